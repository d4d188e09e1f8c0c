/*
 * Sets a MainBrandFragment's apiService from a MookenApi provider, calling get() on each
 * injection.
 */
package com.bradevex.mooken.ui.me.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class MainBrandFragmentInjector implements MembersInjector<MainBrandFragment> {

  private final Provider<MookenApi> provider;

  public MainBrandFragmentInjector(Provider<MookenApi> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MainBrandFragment> create(Provider<MookenApi> provider) {
    return new MainBrandFragmentInjector(provider);
  }

  @Override
  public void injectMembers(MainBrandFragment instance) {
    // A null fragment fails fast with a NullPointerException before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = provider.get();
  }

  /**
   * The static form needs no injector object and skips the null check on instance.
   */
  public static void injectApiService(MainBrandFragment instance, Provider<MookenApi> provider) {
    instance.apiService = provider.get();
  }
}
