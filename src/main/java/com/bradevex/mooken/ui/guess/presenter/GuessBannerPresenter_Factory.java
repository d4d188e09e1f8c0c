/*
 * Dagger factory for GuessBannerPresenter. Each get call builds a new presenter with the provided
 * MookenApi, runs members injection on it and returns it, so every call yields a fresh instance.
 * create wraps the constructor.
 */
package com.bradevex.mooken.ui.guess.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.bradevex.mooken.network.MookenApi;

public final class GuessBannerPresenter_Factory implements Factory<GuessBannerPresenter> {
  private final MembersInjector<GuessBannerPresenter> membersInjector;

  private final Provider<MookenApi> apiProvider;

  public GuessBannerPresenter_Factory(
      MembersInjector<GuessBannerPresenter> membersInjector, Provider<MookenApi> apiProvider) {
    // These asserts check only when assertions are enabled; otherwise a null provider fails later,
    // inside get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public GuessBannerPresenter get() {
    // apiProvider.get runs on every call, so whether presenters share one API instance depends on
    // that provider's scoping.
    return MembersInjectors.injectMembers(
        membersInjector, new GuessBannerPresenter(apiProvider.get()));
  }

  public static Factory<GuessBannerPresenter> create(
      MembersInjector<GuessBannerPresenter> membersInjector, Provider<MookenApi> apiProvider) {
    return new GuessBannerPresenter_Factory(membersInjector, apiProvider);
  }
}
