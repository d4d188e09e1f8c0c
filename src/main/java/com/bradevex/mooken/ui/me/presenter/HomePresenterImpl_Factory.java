/*
 * Supplies HomePresenterImpl instances for dependency injection. get() pulls a MookenApi from the
 * provider, builds a fresh presenter, runs the members injector on it and returns it, so each call
 * yields a new presenter.
 */
package com.bradevex.mooken.ui.me.presenter;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomePresenterImpl_Factory implements Factory<HomePresenterImpl> {
  public HomePresenterImpl_Factory(
      MembersInjector<HomePresenterImpl> homePresenterImplMembersInjector,
      Provider<MookenApi> apiProvider) {
    // These are Java asserts: the null checks apply only when assertions are enabled at runtime.
    assert homePresenterImplMembersInjector != null;
    this.homePresenterImplMembersInjector = homePresenterImplMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public HomePresenterImpl get() {
    return MembersInjectors.injectMembers(
        homePresenterImplMembersInjector,
        new HomePresenterImpl(apiProvider.get()));
  }

  private final MembersInjector<HomePresenterImpl> homePresenterImplMembersInjector;
  private final Provider<MookenApi> apiProvider;

  /**
   * Static shortcut that wraps the constructor with the same two arguments.
   */
  public static Factory<HomePresenterImpl> create(
      MembersInjector<HomePresenterImpl> homePresenterImplMembersInjector,
      Provider<MookenApi> apiProvider) {
    return new HomePresenterImpl_Factory(homePresenterImplMembersInjector, apiProvider);
  }
}
