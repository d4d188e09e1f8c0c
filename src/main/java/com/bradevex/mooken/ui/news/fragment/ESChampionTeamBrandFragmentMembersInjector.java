/*
 * Sets the fragment's apiService field from a MookenApi provider. The injector from create does
 * this in injectMembers after rejecting a null fragment; the static injectNetworkService writes
 * the field directly, with no null check.
 */
package com.bradevex.mooken.ui.news.fragment;

import com.bradevex.mooken.network.MookenApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ESChampionTeamBrandFragmentMembersInjector
    implements MembersInjector<ESChampionTeamBrandFragment> {
  private final Provider<MookenApi> networkServiceProvider;

  public ESChampionTeamBrandFragmentMembersInjector(
      Provider<MookenApi> networkServiceProvider) {
    // This is checked only when assertions are enabled, so otherwise a null provider is only
    // noticed when get() is called during injection.
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
  }

  public static MembersInjector<ESChampionTeamBrandFragment> create(
      Provider<MookenApi> networkServiceProvider) {
    return new ESChampionTeamBrandFragmentMembersInjector(networkServiceProvider);
  }

  @Override
  public void injectMembers(ESChampionTeamBrandFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = networkServiceProvider.get();
  }

  public static void injectNetworkService(
      ESChampionTeamBrandFragment instance,
      Provider<MookenApi> networkServiceProvider) {
    instance.apiService = networkServiceProvider.get();
  }
}
