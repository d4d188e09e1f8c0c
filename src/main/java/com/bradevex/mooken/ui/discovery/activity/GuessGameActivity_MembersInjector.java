/*
 * Sets a GuessGameActivity's apiService field from a Provider<MookenApi>. injectMembers rejects a
 * null activity and then assigns whatever the provider's get() returns. The static
 * injectApiService makes the same assignment from a caller-supplied provider, without the null
 * check on the activity.
 */
package com.bradevex.mooken.ui.discovery.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class GuessGameActivity_MembersInjector implements MembersInjector<GuessGameActivity> {
  private final Provider<MookenApi> apiServiceProvider;

  public GuessGameActivity_MembersInjector(Provider<MookenApi> apiServiceProvider) {
    // This null check only runs when JVM assertions are enabled.
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<GuessGameActivity> create(Provider<MookenApi> apiServiceProvider) {
    return new GuessGameActivity_MembersInjector(apiServiceProvider);
  }

  @Override
  public void injectMembers(GuessGameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = apiServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance, so a null activity fails with a plain
   * NullPointerException on the assignment.
   */
  public static void injectApiService(GuessGameActivity instance, Provider<MookenApi> apiServiceProvider) {
    instance.apiService = apiServiceProvider.get();
  }
}
