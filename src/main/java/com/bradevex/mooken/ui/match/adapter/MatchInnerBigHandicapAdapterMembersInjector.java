/*
 * Dagger members injector that fills the guessService field of a MatchInnerBigHandicapAdapter from
 * a Provider of MookenApi; create wraps the provider, and both injectMembers and the static
 * injectNetworkProvider ask the provider for a value on every call, so whether adapters share one
 * api object depends on the provider.
 */
package com.bradevex.mooken.ui.match.adapter;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class MatchInnerBigHandicapAdapterMembersInjector
    implements MembersInjector<MatchInnerBigHandicapAdapter> {
  private final Provider<MookenApi> networkProvider;

  public MatchInnerBigHandicapAdapterMembersInjector(Provider<MookenApi> networkProvider) {
    assert networkProvider != null;
    this.networkProvider = networkProvider;
  }

  public static MembersInjector<MatchInnerBigHandicapAdapter> create(
      Provider<MookenApi> networkProvider) {
    return new MatchInnerBigHandicapAdapterMembersInjector(networkProvider);
  }

  @Override
  public void injectMembers(MatchInnerBigHandicapAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.guessService = networkProvider.get();
  }

  public static void injectNetworkProvider(
      MatchInnerBigHandicapAdapter instance, Provider<MookenApi> networkProvider) {
    instance.guessService = networkProvider.get();
  }
}
