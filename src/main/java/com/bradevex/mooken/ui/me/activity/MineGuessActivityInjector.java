/*
 * Sets MineGuessActivity.apiService to an AccountDataSource from the provider; both injectMembers
 * and the static injectAccountPresenter write that same field.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.ui.account.data.AccountDataSource;

import javax.inject.Provider;

public final class MineGuessActivityInjector implements MembersInjector<MineGuessActivity> {
  private final Provider<AccountDataSource> provider;

  public MineGuessActivityInjector(Provider<AccountDataSource> provider) {
    assert provider != null;
    // Only enforced with assertions enabled.
    this.provider = provider;
  }

  public static MembersInjector<MineGuessActivity> create(Provider<AccountDataSource> provider) {
    return new MineGuessActivityInjector(provider);
  }

  @Override
  public void injectMembers(MineGuessActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call queries the provider once and replaces any earlier value.
    instance.apiService = provider.get();
  }

  /**
   * Writes apiService without the null check on instance.
   */
  public static void injectAccountPresenter(MineGuessActivity instance, Provider<AccountDataSource> provider) {
    instance.apiService = provider.get();
  }
}
