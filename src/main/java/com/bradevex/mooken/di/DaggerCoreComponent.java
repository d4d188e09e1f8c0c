/*
 * Holds the app-wide Context, OkHttpClient and MookenApi providers, built from an AppModule.
 * Builder requires the module, initialize wires the three providers, and the two provide methods
 * read from them.
 */
package com.bradevex.mooken.di;

import android.content.Context;

import com.bradevex.mooken.network.MookenApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class DaggerCoreComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<MookenApi> networkClientProvider;

  private DaggerCoreComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.contextProvider = ContextFactory.create(builder.coreModule);

    // DoubleCheck caches the first client, so later get() calls and the MookenApi factory share
    // one OkHttpClient. The Context provider is not cached this way.
    this.okHttpClientProvider =
        DoubleCheck.provider(OkHttpClientFactory.create(builder.coreModule));

    this.networkClientProvider =
        DoubleCheck.provider(ApiServiceFactory.create(builder.coreModule, okHttpClientProvider));
  }

  @Override
  public Context provideContext() {
    return contextProvider.get();
  }

  @Override
  public MookenApi provideApiService() {
    // Returns the same MookenApi on every call, through DoubleCheck.
    return networkClientProvider.get();
  }

  public static final class Builder {
    private AppModule coreModule;

    private Builder() {
    }

    public AppComponent build() {
      if (coreModule == null) {
        // The message reads "com.bradevex.mooken.di.AppModule must be set".
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCoreComponent(this);
    }

    public Builder coreModule(AppModule coreModule) {
      this.coreModule = Preconditions.checkNotNull(coreModule);
      return this;
    }
  }
}
