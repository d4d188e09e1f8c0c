/*
 * Works the same way for WebViewActivity: each injectMembers call asks the stored Provider of
 * MookenApi for a value and writes it into the activity's api field.
 */
package com.bradevex.mooken.ui.web;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<MookenApi> apiServiceProvider;

  public WebViewActivity_MembersInjector(Provider<MookenApi> apiServiceProvider) {
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<WebViewActivity> create(Provider<MookenApi> apiServiceProvider) {
    return new WebViewActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiServiceProvider.get();
  }

  /**
   * Despite the method name, this writes the api field. It pulls a fresh value from the given
   * provider and does no null check on instance.
   */
  public static void injectApiService(
      WebViewActivity instance, Provider<MookenApi> apiServiceProvider) {
    instance.api = apiServiceProvider.get();
  }
}
