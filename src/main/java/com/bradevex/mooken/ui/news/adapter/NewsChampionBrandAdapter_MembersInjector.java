package com.bradevex.mooken.ui.news.adapter;

import b.g_2;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class NewsChampionBrandAdapter_MembersInjector
    implements g_2<NewsChampionBrandAdapter> {
  private final Provider<MookenApi> apiProvider;

  public NewsChampionBrandAdapter_MembersInjector(Provider<MookenApi> apiProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider is stored and
    // fails later at get().
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static g_2<NewsChampionBrandAdapter> create(Provider<MookenApi> apiProvider) {
    return new NewsChampionBrandAdapter_MembersInjector(apiProvider);
  }

  @Override
  public void a(NewsChampionBrandAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiProvider.get();
  }

  /**
   * Unlike a(...), this does not check the instance for null before assigning.
   */
  public static void injectApi(
      NewsChampionBrandAdapter instance, Provider<MookenApi> apiProvider) {
    instance.apiService = apiProvider.get();
  }
}
