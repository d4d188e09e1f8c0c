/*
 * Sets a MineBillFragment's accountService to a value from an AccountDataSource provider, through
 * the MembersInjector contract or the static injectAccountService helper.
 */
package com.bradevex.mooken.ui.me.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.ui.account.data.AccountDataSource;

import javax.inject.Provider;

public final class MineBillFragmentInjector implements MembersInjector<MineBillFragment> {
  private final Provider<AccountDataSource> provider;

  public MineBillFragmentInjector(Provider<AccountDataSource> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<MineBillFragment> create(
      Provider<AccountDataSource> provider) {
    return new MineBillFragmentInjector(provider);
  }

  @Override
  public void injectMembers(MineBillFragment instance) {
    // Null instances throw NullPointerException before get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.accountService = provider.get();
  }

  /**
   * Static variant: writes the same field but has no null guard on instance.
   */
  public static void injectAccountService(MineBillFragment instance,
      Provider<AccountDataSource> provider) {
    instance.accountService = provider.get();
  }
}
