/*
 * Provides Dagger member injection for RegisterInfoActivity by forwarding each non-null instance,
 * together with the AccountPresenter provider stored at construction, to
 * IViewActivityMembersInjector.injectMembers.
 */
package com.bradevex.mooken.ui.account.activity;

import dagger.MembersInjector;
import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.ui.account.mvp.AccountPresenter;

import javax.inject.Provider;

public final class RegisterInfoActivity_MembersInjector implements MembersInjector<RegisterInfoActivity> {
  private final Provider<AccountPresenter> presenterProvider;

  public RegisterInfoActivity_MembersInjector(Provider<AccountPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterInfoActivity> create(
      Provider<AccountPresenter> presenterProvider) {
    return new RegisterInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterInfoActivity instance) {
    // Throwing here keeps a null activity from reaching the shared base injector; the message is
    // the only diagnostic given.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    IViewActivityMembersInjector.injectMembers(instance, presenterProvider);
  }
}
