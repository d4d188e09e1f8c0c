/*
 * Injects BindNewAccountActivity for Dagger: create wraps a Provider of AccountPresenter, and
 * injectMembers passes each activity with that provider to
 * IViewActivityMembersInjector.injectMembers, which does the actual work.
 */
package com.bradevex.mooken.ui.account.activity;

import dagger.MembersInjector;
import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.ui.account.mvp.AccountPresenter;

import javax.inject.Provider;

public final class BindNewAccountActivity_MembersInjector implements MembersInjector<BindNewAccountActivity> {
  private final Provider<AccountPresenter> presenterProvider;

  public BindNewAccountActivity_MembersInjector(Provider<AccountPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BindNewAccountActivity> create(
      Provider<AccountPresenter> presenterProvider) {
    return new BindNewAccountActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BindNewAccountActivity instance) {
    // A null activity fails here with a NullPointerException before anything reaches the
    // base-class injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    IViewActivityMembersInjector.injectMembers(instance, presenterProvider);
  }
}
