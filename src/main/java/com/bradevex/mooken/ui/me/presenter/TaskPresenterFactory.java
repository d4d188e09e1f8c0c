package com.bradevex.mooken.ui.me.presenter;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

/**
 * Builds a TaskPresenter from the injected MookenApi provider.
 */
public final class TaskPresenterFactory implements b.a.e_2<TaskPresenter> {
  private final b.g_2<TaskPresenter> membersInjector;

  private final Provider<MookenApi> apiProvider;

  public TaskPresenterFactory(
      b.g_2<TaskPresenter> membersInjector, Provider<MookenApi> apiProvider) {
    // Asserts run only with assertions enabled. Otherwise null arguments are stored without a
    // check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TaskPresenter get() {
    // Each call constructs a new presenter with a fresh api from the provider.
    return b.a.j.a(
        membersInjector, new TaskPresenter(apiProvider.get()));
  }

  public static b.a.e_2<TaskPresenter> create(
      b.g_2<TaskPresenter> membersInjector, Provider<MookenApi> apiProvider) {
    return new TaskPresenterFactory(membersInjector, apiProvider);
  }
}
