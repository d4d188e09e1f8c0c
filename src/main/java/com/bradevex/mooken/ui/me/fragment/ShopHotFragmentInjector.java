/*
 * Passes a ShopHotFragment and the stored ShopPresenterImpl provider to
 * MvpFragmentMembersInjector, which performs the field injection.
 */
package com.bradevex.mooken.ui.me.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.base.MvpFragmentMembersInjector;
import com.bradevex.mooken.ui.me.presenter.ShopPresenterImpl;

import javax.inject.Provider;

public final class ShopHotFragmentInjector implements MembersInjector<ShopHotFragment> {

  private final Provider<ShopPresenterImpl> provider;

  public ShopHotFragmentInjector(Provider<ShopPresenterImpl> provider) {
    // With assertions disabled, a null provider is accepted here.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ShopHotFragment> create(Provider<ShopPresenterImpl> provider) {
    return new ShopHotFragmentInjector(provider);
  }

  @Override
  public void injectMembers(ShopHotFragment instance) {
    // A null fragment throws here rather than inside the shared helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragmentMembersInjector.injectMembers(instance, provider);
  }
}
