/*
 * Fills a DebrisExchangeShopFragment from a provider of ShopPresenterImpl. create wraps the
 * provider, and injectMembers rejects a null fragment before passing the fragment and the provider
 * to MvpFragmentMembersInjector, which does the field work.
 */
package com.bradevex.mooken.ui.guess.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.base.MvpFragmentMembersInjector;
import com.bradevex.mooken.ui.me.presenter.ShopPresenterImpl;

import javax.inject.Provider;

public final class DebrisExchangeShopFragment_MembersInjector implements MembersInjector<DebrisExchangeShopFragment> {
  private final Provider<ShopPresenterImpl> provider;

  public DebrisExchangeShopFragment_MembersInjector(Provider<ShopPresenterImpl> provider) {
    // The assert only checks while assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<DebrisExchangeShopFragment> create(Provider<ShopPresenterImpl> provider) {
    return new DebrisExchangeShopFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(DebrisExchangeShopFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Passes the provider itself rather than an instance, so the shared injector decides when get
    // is called.
    MvpFragmentMembersInjector.injectMembers(instance, provider);
  }
}
