/*
 * Gives a DebrisGoodsDetailActivity its api field from a MookenApi provider. This happens either
 * through injectMembers, which first rejects a null activity, or through the static
 * injectApiService.
 */
package com.bradevex.mooken.ui.guess.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class DebrisGoodsDetailActivityMembersInjector implements MembersInjector<DebrisGoodsDetailActivity> {
  private final Provider<MookenApi> apiServiceProvider;

  public DebrisGoodsDetailActivityMembersInjector(Provider<MookenApi> apiServiceProvider) {
    // Effective only with assertions enabled; when they are off, a null provider is stored and
    // fails on its first get.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<DebrisGoodsDetailActivity> create(
      Provider<MookenApi> apiServiceProvider) {
    return new DebrisGoodsDetailActivityMembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(DebrisGoodsDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiServiceProvider.get();
  }

  public static void injectApiService(
      DebrisGoodsDetailActivity instance, Provider<MookenApi> apiServiceProvider) {
    instance.api = apiServiceProvider.get();
  }
}
