/*
 * Dagger members injector that sets MineGuessFragment's guessService field from an
 * AccountDataSource provider. create builds an injector around the provider, and
 * injectAccountProvider does the same assignment without an injector instance.
 */
package com.bradevex.mooken.ui.me.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.ui.account.data.AccountDataSource;

import javax.inject.Provider;

public final class MineGuessFragmentInjector implements MembersInjector<MineGuessFragment> {
  private final Provider<AccountDataSource> accountProvider;

  public MineGuessFragmentInjector(Provider<AccountDataSource> accountProvider) {
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails at the first injection.
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  @Override
  public void injectMembers(MineGuessFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether fragments share one instance depends on the
    // provider's scope.
    instance.guessService = accountProvider.get();
  }

  public static MembersInjector<MineGuessFragment> create(
      Provider<AccountDataSource> accountProvider) {
    return new MineGuessFragmentInjector(accountProvider);
  }

  public static void injectAccountProvider(MineGuessFragment instance, Provider<AccountDataSource> accountProvider) {
    instance.guessService = accountProvider.get();
  }
}
