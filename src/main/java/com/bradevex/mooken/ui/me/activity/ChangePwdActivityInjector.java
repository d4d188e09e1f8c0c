/*
 * Fills ChangePwdActivity.apiService with a MookenApi taken from the provider, either through the
 * MembersInjector path or through the static injectApiService.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class ChangePwdActivityInjector implements MembersInjector<ChangePwdActivity>{
  private final Provider<MookenApi> provider;

  public ChangePwdActivityInjector(Provider<MookenApi> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ChangePwdActivity> create(Provider<MookenApi> provider) {
    return new ChangePwdActivityInjector(provider);
  }

  @Override
  public void injectMembers(ChangePwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Calls get() once per injection, and a second injectMembers call overwrites the field.
    instance.apiService = provider.get();
  }
  
  /**
   * Skips the null check, so a null instance fails with a bare NullPointerException.
   */
  public static void injectApiService(ChangePwdActivity instance, Provider<MookenApi> provider) {  
    instance.apiService = provider.get();
  }
}
