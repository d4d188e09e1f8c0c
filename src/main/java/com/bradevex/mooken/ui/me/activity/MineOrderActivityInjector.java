/*
 * Assigns a MookenApi from the provider to MineOrderActivity.orderService, through injectMembers
 * or through the static injectApiService, which target that same field.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class MineOrderActivityInjector implements MembersInjector<MineOrderActivity>{
  private final Provider<MookenApi> provider;

  public MineOrderActivityInjector(Provider<MookenApi> provider) {  
    assert provider != null;
    // Stored even if null when assertions are off.
    this.provider = provider;
  }

  public static MembersInjector<MineOrderActivity> create(Provider<MookenApi> provider) {
    return new MineOrderActivityInjector(provider);
  }

  @Override
  public void injectMembers(MineOrderActivity instance) {
    // A null activity is rejected here; the static method has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Replaces any earlier value.
    instance.orderService = provider.get();
  }
  
  public static void injectApiService(MineOrderActivity instance, Provider<MookenApi> provider) {  
    instance.orderService = provider.get();
  }
}
