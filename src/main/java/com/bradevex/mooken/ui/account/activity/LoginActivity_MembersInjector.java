/*
 * Performs Dagger member injection for LoginActivity: the AccountPresenter provider given to
 * create is kept for the injector's lifetime and handed, with each non-null activity, to
 * IViewActivityMembersInjector.injectMembers.
 */
package com.bradevex.mooken.ui.account.activity;

import dagger.MembersInjector;
import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.ui.account.mvp.AccountPresenter;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<AccountPresenter> presenterProvider;

  public LoginActivity_MembersInjector(Provider<AccountPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AccountPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Null is rejected up front, so the base-class injector always receives a real activity.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    IViewActivityMembersInjector.injectMembers(instance, presenterProvider);
  }
}
