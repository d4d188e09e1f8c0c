/*
 * Dagger factory for TaskPresenter. get constructs the presenter with the MookenApi from
 * apiProvider, then applies the members injector to the new instance. Each call to get builds a
 * fresh presenter, and the constructor's null asserts only run when assertions are enabled.
 */
package com.bradevex.mooken.ui.me.presenter;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class TaskPresenterFactory implements dagger.internal.Factory<TaskPresenter> {
  private final dagger.MembersInjector<TaskPresenter> membersInjector;

  private final Provider<MookenApi> apiProvider;

  public TaskPresenterFactory(
      dagger.MembersInjector<TaskPresenter> membersInjector, Provider<MookenApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public TaskPresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new TaskPresenter(apiProvider.get()));
  }

  /**
   * Static entry point that creates a factory from the injector and provider.
   */
  public static dagger.internal.Factory<TaskPresenter> create(
      dagger.MembersInjector<TaskPresenter> membersInjector, Provider<MookenApi> apiProvider) {
    return new TaskPresenterFactory(membersInjector, apiProvider);
  }
}
