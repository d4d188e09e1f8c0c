/*
 * Sets GuessGameFragment.apiService from a MookenApi provider. It can do this through
 * injectMembers, which rejects a null fragment, or through the static injectApiService. Both call
 * provider.get() each time they run, so whether instances are shared depends on the provider.
 */
package com.bradevex.mooken.ui.guess.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class GuessGameFragment_MembersInjector implements MembersInjector<GuessGameFragment> {
  private final Provider<MookenApi> provider;

  public GuessGameFragment_MembersInjector(Provider<MookenApi> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GuessGameFragment> create(Provider<MookenApi> provider) {
    return new GuessGameFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(GuessGameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = provider.get();
  }

  /**
   * Unlike injectMembers, this does no null check, so a null instance fails on the assignment.
   */
  public static void injectApiService(GuessGameFragment instance, Provider<MookenApi> provider) {
    instance.apiService = provider.get();
  }
}
