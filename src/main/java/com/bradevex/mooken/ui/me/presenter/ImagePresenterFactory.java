package com.bradevex.mooken.ui.me.presenter;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

/**
 * Builds an ImagePresenter from the injected MookenApi provider.
 */
public final class ImagePresenterFactory implements b.a.e_2<ImagePresenter> {
  private final b.g_2<ImagePresenter> membersInjector;

  private final Provider<MookenApi> apiProvider;

  public ImagePresenterFactory(
      b.g_2<ImagePresenter> membersInjector, Provider<MookenApi> apiProvider) {
    // Asserts are checked only when assertions are enabled. Otherwise null arguments are stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ImagePresenter get() {
    // Each call constructs a new presenter, with an api taken from the provider at that moment.
    return b.a.j.a(
        membersInjector, new ImagePresenter(apiProvider.get()));
  }

  public static b.a.e_2<ImagePresenter> create(
      b.g_2<ImagePresenter> membersInjector, Provider<MookenApi> apiProvider) {
    return new ImagePresenterFactory(membersInjector, apiProvider);
  }
}
