/*
 * Injects MineSettingsActivity.apiClient with a MookenApi from the provider; the static
 * injectApiService writes that same apiClient field that injectMembers sets.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class MineSettingsActivityInjector implements MembersInjector<MineSettingsActivity>{
  private final Provider<MookenApi> provider;

  public MineSettingsActivityInjector(Provider<MookenApi> provider) {  
    assert provider != null;
    // With assertions off a null provider is kept and fails at get().
    this.provider = provider;
  }

  public static MembersInjector<MineSettingsActivity> create(Provider<MookenApi> provider) {
    return new MineSettingsActivityInjector(provider);
  }

  @Override
  public void injectMembers(MineSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Each call queries the provider once.
    instance.apiClient = provider.get();
  }
  
  public static void injectApiService(MineSettingsActivity instance, Provider<MookenApi> provider) {  
    instance.apiClient = provider.get();
  }
}
