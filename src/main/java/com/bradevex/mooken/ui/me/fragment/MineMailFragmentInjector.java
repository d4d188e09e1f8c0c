/*
 * Dagger members injector that sets MineMailFragment's mailService field from a MookenApi
 * provider. create wraps a provider in a new injector, and injectNetworkProvider performs the same
 * assignment statically.
 */
package com.bradevex.mooken.ui.me.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class MineMailFragmentInjector implements MembersInjector<MineMailFragment> {
  private final Provider<MookenApi> networkProvider;

  public MineMailFragmentInjector(Provider<MookenApi> networkProvider) {
    assert networkProvider != null;
    this.networkProvider = networkProvider;
  }

  @Override
  public void injectMembers(MineMailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; sharing depends on the provider's scope.
    instance.mailService = networkProvider.get();
  }

  public static MembersInjector<MineMailFragment> create(
      Provider<MookenApi> networkProvider) {
    return new MineMailFragmentInjector(networkProvider);
  }

  public static void injectNetworkProvider(MineMailFragment instance, Provider<MookenApi> networkProvider) {
    instance.mailService = networkProvider.get();
  }
}
