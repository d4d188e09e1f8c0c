/*
 * Provides Dagger member injection for BindOldAccountActivity. It holds one AccountPresenter
 * provider, supplied through create or the constructor, and forwards every injectMembers call with
 * that provider to the shared IViewActivityMembersInjector.
 */
package com.bradevex.mooken.ui.account.activity;

import dagger.MembersInjector;
import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.ui.account.mvp.AccountPresenter;

import javax.inject.Provider;

public final class BindOldAccountActivity_MembersInjector implements MembersInjector<BindOldAccountActivity> {
  private final Provider<AccountPresenter> presenterProvider;

  public BindOldAccountActivity_MembersInjector(Provider<AccountPresenter> presenterProvider) {
    // The assert only checks anything when Java assertions are enabled at runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindOldAccountActivity> create(
      Provider<AccountPresenter> presenterProvider) {
    return new BindOldAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindOldAccountActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    IViewActivityMembersInjector.injectMembers(instance, presenterProvider);
  }
}
