/*
 * Gives a MainBrandV2Fragment its apiService from the stored MookenApi provider, either from
 * injectMembers or from the static injectApiService.
 */
package com.bradevex.mooken.ui.me.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class MainBrandV2FragmentInjector implements MembersInjector<MainBrandV2Fragment> {

  private final Provider<MookenApi> provider;

  public MainBrandV2FragmentInjector(Provider<MookenApi> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MainBrandV2Fragment> create(Provider<MookenApi> provider) {
    return new MainBrandV2FragmentInjector(provider);
  }

  @Override
  public void injectMembers(MainBrandV2Fragment instance) {
    // Rejecting null up front means the provider is never called for a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = provider.get();
  }

  /**
   * Same field write as injectMembers, but static and without the null guard.
   */
  public static void injectApiService(MainBrandV2Fragment instance,
      Provider<MookenApi> provider) {
    instance.apiService = provider.get();
  }
}
