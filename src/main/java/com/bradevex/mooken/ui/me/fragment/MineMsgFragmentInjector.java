/*
 * Dagger members injector that sets MineMsgFragment's mineMsgApi field from a MookenApi provider.
 * create wraps a provider in a new injector, and injectNetworkProvider performs the same
 * assignment statically.
 */
package com.bradevex.mooken.ui.me.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class MineMsgFragmentInjector implements MembersInjector<MineMsgFragment> {
  private final Provider<MookenApi> networkProvider;

  public MineMsgFragmentInjector(Provider<MookenApi> networkProvider) {
    assert networkProvider != null;
    this.networkProvider = networkProvider;
  }

  @Override
  public void injectMembers(MineMsgFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again; sharing depends on the provider's scope.
    instance.mineMsgApi = networkProvider.get();
  }

  public static MembersInjector<MineMsgFragment> create(
      Provider<MookenApi> networkProvider) {
    return new MineMsgFragmentInjector(networkProvider);
  }

  public static void injectNetworkProvider(MineMsgFragment instance, Provider<MookenApi> networkProvider) {
    instance.mineMsgApi = networkProvider.get();
  }
}
