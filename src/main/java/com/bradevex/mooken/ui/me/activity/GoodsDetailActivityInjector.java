/*
 * Writes a MookenApi from the provider into GoodsDetailActivity.apiService; injectMembers adds a
 * null check, while the static injectApiService does not.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class GoodsDetailActivityInjector implements MembersInjector<GoodsDetailActivity>{
  private final Provider<MookenApi> provider;

  public GoodsDetailActivityInjector(Provider<MookenApi> provider) {  
    assert provider != null;
    // Stored as given when assertions are off, so a null provider breaks at the first get().
    this.provider = provider;
  }

  public static MembersInjector<GoodsDetailActivity> create(Provider<MookenApi> provider) {
    return new GoodsDetailActivityInjector(provider);
  }

  @Override
  public void injectMembers(GoodsDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Each injection calls get() once and overwrites any earlier value.
    instance.apiService = provider.get();
  }
  
  public static void injectApiService(GoodsDetailActivity instance, Provider<MookenApi> provider) {  
    instance.apiService = provider.get();
  }
}
