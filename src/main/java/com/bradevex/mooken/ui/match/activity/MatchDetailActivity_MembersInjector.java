/*
 * Hands a MatchDetailActivity its MookenApi service through Dagger's MembersInjector contract.
 * Unlike the presenter injectors beside it, it writes the activity's apiService field directly
 * with a value read from the provider on each call.
 */
package com.bradevex.mooken.ui.match.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class MatchDetailActivity_MembersInjector implements MembersInjector<MatchDetailActivity> {
  private final Provider<MookenApi> serviceProvider;

  public MatchDetailActivity_MembersInjector(Provider<MookenApi> serviceProvider) {  
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<MatchDetailActivity> create(Provider<MookenApi> serviceProvider) {  
    return new MatchDetailActivity_MembersInjector(serviceProvider);
  }

  @Override
  public void injectMembers(MatchDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is read at injection time, so its own scoping decides whether activities share
    // one service.
    instance.apiService = serviceProvider.get();  
  }

  /**
   * Static form of the same assignment; it has no null check, so a null instance throws on the
   * field write.
   */
  public static void injectService(MatchDetailActivity instance, Provider<MookenApi> serviceProvider) {  
    instance.apiService = serviceProvider.get();  
  }
}
