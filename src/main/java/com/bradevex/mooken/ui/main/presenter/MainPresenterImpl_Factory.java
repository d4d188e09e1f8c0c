package com.bradevex.mooken.ui.main.presenter;

import b.a.e_2;
import b.a.j;
import b.g_2;

import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.ui.account.data.AccountDataSource;

import javax.inject.Provider;

/**
 * Builds a new MainPresenterImpl on every get(), taking dependencies from both providers each
 * time.
 */
public final class MainPresenterImpl_Factory implements e_2 {
  private final g_2<MainPresenterImpl> membersInjector;
  private final Provider<MookenApi> apiServiceProvider;
  private final Provider<AccountDataSource> accountServiceProvider;

  public MainPresenterImpl_Factory(
      g_2<MainPresenterImpl> membersInjector,
      Provider<MookenApi> apiServiceProvider,
      Provider<AccountDataSource> accountServiceProvider) {
    // These checks run only with assertions enabled; otherwise nulls are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
    assert accountServiceProvider != null;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public Object b() {
    return get();
  }

  public MainPresenterImpl get() {
    // The constructed instance is passed with membersInjector to j.a, and its result is returned.
    return j.a(
        membersInjector,
        new MainPresenterImpl(apiServiceProvider.b(), accountServiceProvider.b()));
  }

  public static e_2<MainPresenterImpl> create(
      g_2<MainPresenterImpl> membersInjector,
      Provider<MookenApi> apiServiceProvider,
      Provider<AccountDataSource> accountServiceProvider) {
    return new MainPresenterImpl_Factory(
        membersInjector, apiServiceProvider, accountServiceProvider);
  }
}
