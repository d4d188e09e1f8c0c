/*
 * Injects a MineFragment by handing it and a HomePresenterImpl provider to
 * MvpFragmentMembersInjector; this class only stores the provider and checks for a null fragment.
 */
package com.bradevex.mooken.ui.me.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.base.MvpFragmentMembersInjector;
import com.bradevex.mooken.ui.me.presenter.HomePresenterImpl;

import javax.inject.Provider;

public final class MineFragmentInjector implements MembersInjector<MineFragment> {

  private final Provider<HomePresenterImpl> provider;

  public MineFragmentInjector(Provider<HomePresenterImpl> provider) {
    // Assertion-only check; with assertions off a null provider passes through.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MineFragment> create(Provider<HomePresenterImpl> provider) {
    return new MineFragmentInjector(provider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Which fields receive the presenter is decided by MvpFragmentMembersInjector, not here.
    MvpFragmentMembersInjector.injectMembers(instance, provider);
  }
}
