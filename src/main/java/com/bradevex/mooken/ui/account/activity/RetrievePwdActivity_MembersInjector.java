/*
 * Lets Dagger inject RetrievePwdActivity. The only field is an AccountPresenter provider fixed at
 * construction, and injectMembers checks the activity for null before handing both to
 * IViewActivityMembersInjector.injectMembers.
 */
package com.bradevex.mooken.ui.account.activity;

import dagger.MembersInjector;
import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.ui.account.mvp.AccountPresenter;

import javax.inject.Provider;

public final class RetrievePwdActivity_MembersInjector implements MembersInjector<RetrievePwdActivity> {
  private final Provider<AccountPresenter> presenterProvider;

  public RetrievePwdActivity_MembersInjector(Provider<AccountPresenter> presenterProvider) {
    // The assert is evaluated only when assertions are enabled for the runtime.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RetrievePwdActivity> create(
      Provider<AccountPresenter> presenterProvider) {
    return new RetrievePwdActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RetrievePwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    IViewActivityMembersInjector.injectMembers(instance, presenterProvider);
  }
}
