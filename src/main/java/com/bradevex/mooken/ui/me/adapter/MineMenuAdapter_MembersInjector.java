/*
 * Fills the apiService field of a MineMenuAdapter from a MookenApi provider, either through the
 * MembersInjector interface or through the static injectClient helper. Each injection asks the
 * provider for a fresh value rather than caching one.
 */
package com.bradevex.mooken.ui.me.adapter;

import com.bradevex.mooken.network.MookenApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineMenuAdapter_MembersInjector implements MembersInjector<MineMenuAdapter> {
  private final Provider<MookenApi> clientProvider;

  public MineMenuAdapter_MembersInjector(Provider<MookenApi> clientProvider) {
    // This check runs only when Java assertions are enabled, so otherwise a null provider fails
    // later, at the first get call.
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<MineMenuAdapter> create(Provider<MookenApi> clientProvider) {
    return new MineMenuAdapter_MembersInjector(clientProvider);
  }

  @Override
  public void injectMembers(MineMenuAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.apiService = clientProvider.get();
  }

  public static void injectClient(
      MineMenuAdapter instance, Provider<MookenApi> clientProvider) {
    // Unlike injectMembers, a null instance here fails with a plain NullPointerException and no
    // explanatory message.
    instance.apiService = clientProvider.get();
  }
}
