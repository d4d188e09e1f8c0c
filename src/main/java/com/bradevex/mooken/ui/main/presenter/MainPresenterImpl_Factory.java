/*
 * Builds MainPresenterImpl instances for dependency injection. It keeps a members injector and
 * providers for the API and the account data source. Each get() constructs a new presenter from
 * the current provider values and runs member injection on it.
 */
package com.bradevex.mooken.ui.main.presenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.ui.account.data.AccountDataSource;

import javax.inject.Provider;

public final class MainPresenterImpl_Factory implements Factory {
  private final MembersInjector<MainPresenterImpl> membersInjector;
  private final Provider<MookenApi> apiServiceProvider;
  private final Provider<AccountDataSource> accountServiceProvider;

  public MainPresenterImpl_Factory(
      MembersInjector<MainPresenterImpl> membersInjector,
      Provider<MookenApi> apiServiceProvider,
      Provider<AccountDataSource> accountServiceProvider) {
    // These null checks run only when Java assertions are enabled; otherwise null arguments are
    // stored as given.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  public MainPresenterImpl get() {
    // The constructed instance is passed with membersInjector to MembersInjectors.injectMembers,
    // and its result is returned.
    return MembersInjectors.injectMembers(
        membersInjector,
        new MainPresenterImpl(apiServiceProvider.get(), accountServiceProvider.get()));
  }

  /**
   * Static entry point that only forwards its arguments to the constructor.
   */
  public static Factory<MainPresenterImpl> create(
      MembersInjector<MainPresenterImpl> membersInjector,
      Provider<MookenApi> apiServiceProvider,
      Provider<AccountDataSource> accountServiceProvider) {
    return new MainPresenterImpl_Factory(
        membersInjector, apiServiceProvider, accountServiceProvider);
  }
}
