/*
 * Sets EventActivity.apiService from a MookenApi provider, through injectMembers or through the
 * static injectApiService, which do the same field write.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class EventActivityInjector implements MembersInjector<EventActivity>{
  private final Provider<MookenApi> provider;

  public EventActivityInjector(Provider<MookenApi> provider) {  
    // Enforced only when assertions are enabled; a null provider then fails later at get().
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<EventActivity> create(Provider<MookenApi> provider) {
    return new EventActivityInjector(provider);
  }

  @Override
  public void injectMembers(EventActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.apiService = provider.get();
  }
  
  /**
   * Has no null check on instance, unlike injectMembers.
   */
  public static void injectApiService(EventActivity instance, Provider<MookenApi> provider) {  
    instance.apiService = provider.get();
  }
}
