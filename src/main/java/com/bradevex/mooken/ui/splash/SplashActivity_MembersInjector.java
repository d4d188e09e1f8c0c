/*
 * Fills SplashActivity.apiService from a Provider and calls get() once per injection, so whether
 * each activity gets a fresh MookenApi depends on what the provider returns.
 */
package com.bradevex.mooken.ui.splash;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<MookenApi> apiServiceProvider;

  public SplashActivity_MembersInjector(Provider<MookenApi> apiServiceProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later,
    // with a NullPointerException at the first get() in injectMembers.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<MookenApi> apiServiceProvider) {
      return new SplashActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  public static void injectApiService(SplashActivity instance, Provider<MookenApi> apiServiceProvider) {
    // Unlike injectMembers(), there is no null check on instance.
    instance.apiService = apiServiceProvider.get();
  }
}
