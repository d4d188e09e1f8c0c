/*
 * Fills RedeemActivity.redeemApi with a MookenApi from the provider, either through injectMembers
 * or through the static injectApiService, which writes the same field.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class RedeemActivityInjector implements MembersInjector<RedeemActivity>{
  private final Provider<MookenApi> provider;

  public RedeemActivityInjector(Provider<MookenApi> provider) {  
    assert provider != null;
    // Enforced only when assertions are enabled.
    this.provider = provider;
  }

  public static MembersInjector<RedeemActivity> create(Provider<MookenApi> provider) {
    return new RedeemActivityInjector(provider);
  }

  @Override
  public void injectMembers(RedeemActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Runs only for a non-null activity.
    instance.redeemApi = provider.get();
  }
  
  public static void injectApiService(RedeemActivity instance, Provider<MookenApi> provider) {  
    // Skips the null check that injectMembers does first.
    instance.redeemApi = provider.get();
  }
}
