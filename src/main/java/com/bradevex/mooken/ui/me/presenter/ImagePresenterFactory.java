/*
 * Dagger factory for ImagePresenter. get builds a new presenter with the MookenApi taken from
 * apiProvider, then runs the members injector on it before returning it. The null asserts in the
 * constructor only take effect when the JVM has assertions enabled.
 */
package com.bradevex.mooken.ui.me.presenter;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class ImagePresenterFactory implements dagger.internal.Factory<ImagePresenter> {
  private final dagger.MembersInjector<ImagePresenter> membersInjector;

  private final Provider<MookenApi> apiProvider;

  public ImagePresenterFactory(
      dagger.MembersInjector<ImagePresenter> membersInjector, Provider<MookenApi> apiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ImagePresenter get() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new ImagePresenter(apiProvider.get()));
  }

  /**
   * Static entry point that wraps both arguments in a new factory.
   */
  public static dagger.internal.Factory<ImagePresenter> create(
      dagger.MembersInjector<ImagePresenter> membersInjector, Provider<MookenApi> apiProvider) {
    return new ImagePresenterFactory(membersInjector, apiProvider);
  }
}
