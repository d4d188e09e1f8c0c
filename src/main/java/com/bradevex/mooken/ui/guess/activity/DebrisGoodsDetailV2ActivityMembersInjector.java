/*
 * Supplies a DebrisGoodsDetailV2Activity with a MookenApi from the provider. Both injectMembers
 * and injectApiService store it in the activity's presenter field rather than in an api field, and
 * injectMembers first throws on a null activity.
 */
package com.bradevex.mooken.ui.guess.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class DebrisGoodsDetailV2ActivityMembersInjector implements MembersInjector<DebrisGoodsDetailV2Activity> {
  private final Provider<MookenApi> apiServiceProvider;

  public DebrisGoodsDetailV2ActivityMembersInjector(Provider<MookenApi> apiServiceProvider) {
    // Checked only under enabled assertions; otherwise a null provider is accepted here and fails
    // when get is first called.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<DebrisGoodsDetailV2Activity> create(
      Provider<MookenApi> apiServiceProvider) {
    return new DebrisGoodsDetailV2ActivityMembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(DebrisGoodsDetailV2Activity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = apiServiceProvider.get();
  }

  public static void injectApiService(
      DebrisGoodsDetailV2Activity instance, Provider<MookenApi> apiServiceProvider) {
    instance.presenter = apiServiceProvider.get();
  }
}
