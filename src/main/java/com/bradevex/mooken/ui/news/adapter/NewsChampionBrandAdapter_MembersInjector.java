/*
 * Dagger members injector that sets a NewsChampionBrandAdapter's apiService field from a MookenApi
 * provider. create wraps the provider. injectMembers rejects a null instance and then asks the
 * provider for a value on every call, and the static injectApi does the same assignment without
 * the null check.
 */
package com.bradevex.mooken.ui.news.adapter;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class NewsChampionBrandAdapter_MembersInjector
    implements MembersInjector<NewsChampionBrandAdapter> {
  private final Provider<MookenApi> apiProvider;

  public NewsChampionBrandAdapter_MembersInjector(Provider<MookenApi> apiProvider) {
    // Java assertions are usually disabled at runtime, so a null provider is normally only caught
    // later, when get() is called during injection.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<NewsChampionBrandAdapter> create(Provider<MookenApi> apiProvider) {
    return new NewsChampionBrandAdapter_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(NewsChampionBrandAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so whether adapters share one MookenApi depends
    // on that provider's scoping.
    instance.apiService = apiProvider.get();
  }

  /**
   * Unlike injectMembers(...), this does not check the instance for null before assigning.
   */
  public static void injectApi(
      NewsChampionBrandAdapter instance, Provider<MookenApi> apiProvider) {
    instance.apiService = apiProvider.get();
  }
}
