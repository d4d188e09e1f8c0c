/*
 * Sets a SubRankBrandFragment's apiService from a MookenApi provider, either through injectMembers
 * or through the static injectApiService.
 */
package com.bradevex.mooken.ui.me.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class SubRankBrandFragmentInjector implements MembersInjector<SubRankBrandFragment> {

  private final Provider<MookenApi> provider;

  public SubRankBrandFragmentInjector(Provider<MookenApi> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<SubRankBrandFragment> create(Provider<MookenApi> provider) {
    return new SubRankBrandFragmentInjector(provider);
  }

  @Override
  public void injectMembers(SubRankBrandFragment instance) {
    // A null fragment throws before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = provider.get();
  }

  /**
   * Static form with the same effect, minus the null check on instance.
   */
  public static void injectApiService(SubRankBrandFragment instance, Provider<MookenApi> provider) {
    instance.apiService = provider.get();
  }
}
