/*
 * Creates ShopPresenterImpl for dependency injection: every get() fetches a MookenApi from its
 * provider, constructs a new presenter, applies the members injector to it and returns the
 * injected instance.
 */
package com.bradevex.mooken.ui.me.presenter;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShopPresenterImpl_Factory implements Factory<ShopPresenterImpl> {
  public ShopPresenterImpl_Factory(
      MembersInjector<ShopPresenterImpl> shopPresenterImplMembersInjector,
      Provider<MookenApi> apiProvider) {
    // Both checks are Java asserts and are skipped unless assertions are enabled.
    assert shopPresenterImplMembersInjector != null;
    this.shopPresenterImplMembersInjector = shopPresenterImplMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public ShopPresenterImpl get() {
    return MembersInjectors.injectMembers(
        shopPresenterImplMembersInjector, new ShopPresenterImpl(apiProvider.get()));
  }

  private final MembersInjector<ShopPresenterImpl> shopPresenterImplMembersInjector;
  private final Provider<MookenApi> apiProvider;

  /**
   * Static helper returning a new factory for the two given dependencies.
   */
  public static Factory<ShopPresenterImpl> create(
      MembersInjector<ShopPresenterImpl> shopPresenterImplMembersInjector,
      Provider<MookenApi> apiProvider) {
    return new ShopPresenterImpl_Factory(shopPresenterImplMembersInjector, apiProvider);
  }
}
