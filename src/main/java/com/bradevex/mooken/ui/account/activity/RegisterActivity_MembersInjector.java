/*
 * Connects RegisterActivity to Dagger by storing an AccountPresenter provider and, on
 * injectMembers, passing it to IViewActivityMembersInjector; this injector sets no fields itself
 * and only delegates.
 */
package com.bradevex.mooken.ui.account.activity;

import dagger.MembersInjector;
import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.ui.account.mvp.AccountPresenter;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<AccountPresenter> presenterProvider;

  public RegisterActivity_MembersInjector(Provider<AccountPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<RegisterActivity> create(
      Provider<AccountPresenter> presenterProvider) {
    return new RegisterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    IViewActivityMembersInjector.injectMembers(instance, presenterProvider);
  }
}
