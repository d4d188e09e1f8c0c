/*
 * A Dagger factory for MookenApi. Each get asks the client provider for an OkHttpClient, hands it
 * to AppModule.provideApiService, and throws if the result is null.
 */
package com.bradevex.mooken.di;

import com.bradevex.mooken.network.MookenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceFactory implements Factory<MookenApi> {
  private final AppModule module;

  private final Provider<OkHttpClient> clientProvider;

  public ApiServiceFactory(AppModule module, Provider<OkHttpClient> clientProvider) {
    // An assert only runs when assertions are enabled. Otherwise a null argument is stored here
    // and the failure only shows up later, inside get.
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public MookenApi get() {
    // This factory keeps no instance: each call builds a new Retrofit service, so sharing one
    // instance depends on the caller caching it.
    return Preconditions.checkNotNull(
        module.provideApiService(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MookenApi> create(AppModule module, Provider<OkHttpClient> clientProvider) {
    return new ApiServiceFactory(module, clientProvider);
  }
}
