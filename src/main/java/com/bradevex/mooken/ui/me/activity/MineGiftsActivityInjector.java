/*
 * Puts a MookenApi from the provider into MineGiftsActivity.apiService, via injectMembers with its
 * null check or via the unchecked static injectApiService.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class MineGiftsActivityInjector implements MembersInjector<MineGiftsActivity>{
  private final Provider<MookenApi> provider;

  public MineGiftsActivityInjector(Provider<MookenApi> provider) {  
    assert provider != null;
    // Not checked with assertions off, in which case a null provider fails at get().
    this.provider = provider;
  }

  public static MembersInjector<MineGiftsActivity> create(Provider<MookenApi> provider) {
    return new MineGiftsActivityInjector(provider);
  }

  @Override
  public void injectMembers(MineGiftsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Makes one get() per call, so repeated injection replaces the field.
    instance.apiService = provider.get();
  }
  
  public static void injectApiService(MineGiftsActivity instance, Provider<MookenApi> provider) {  
    instance.apiService = provider.get();
  }
}
