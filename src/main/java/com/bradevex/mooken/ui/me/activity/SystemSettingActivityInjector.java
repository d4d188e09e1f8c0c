/*
 * Writes a MookenApi from the provider into SystemSettingActivity.apiService; injectMembers guards
 * against a null activity, and the static injectApiService does not.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class SystemSettingActivityInjector implements MembersInjector<SystemSettingActivity>{
  private final Provider<MookenApi> provider;

  public SystemSettingActivityInjector(Provider<MookenApi> provider) {  
    assert provider != null;
    // Checked only with assertions enabled; otherwise a null provider throws at get().
    this.provider = provider;
  }

  public static MembersInjector<SystemSettingActivity> create(Provider<MookenApi> provider) {
    return new SystemSettingActivityInjector(provider);
  }

  @Override
  public void injectMembers(SystemSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Makes one get() per injection, replacing any earlier apiService.
    instance.apiService = provider.get();
  }
  
  /**
   * Usable without building an injector instance.
   */
  public static void injectApiService(SystemSettingActivity instance, Provider<MookenApi> provider) {  
    instance.apiService = provider.get();
  }
}
