/*
 * Fills a DebrisConfirmOrderActivity from two providers. injectMembers rejects a null activity
 * with NullPointerException. It then passes the AddressPresenterImpl provider to
 * IViewActivityMembersInjector.injectMembers, and after that it stores a MookenApi taken from the
 * second provider in the activity's api field.
 */
package com.bradevex.mooken.ui.guess.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.ui.me.presenter.AddressPresenterImpl;

import javax.inject.Provider;

public final class DebrisConfirmOrderActivityMembersInjector implements MembersInjector<DebrisConfirmOrderActivity> {
  private final Provider<AddressPresenterImpl> presenter;

  private final Provider<MookenApi> apiServiceProvider;

  public DebrisConfirmOrderActivityMembersInjector(
      Provider<AddressPresenterImpl> presenter, Provider<MookenApi> apiServiceProvider) {
    // These asserts only check for null providers when the JVM runs with assertions enabled;
    // without that, a null provider is kept and fails on its first get call.
    assert presenter != null;
    this.presenter = presenter;
    assert apiServiceProvider != null;
    this.apiServiceProvider = apiServiceProvider;
  }

  public static MembersInjector<DebrisConfirmOrderActivity> create(
      Provider<AddressPresenterImpl> presenter, Provider<MookenApi> apiServiceProvider) {
    return new DebrisConfirmOrderActivityMembersInjector(presenter, apiServiceProvider);
  }

  @Override
  public void injectMembers(DebrisConfirmOrderActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    IViewActivityMembersInjector.injectMembers(instance, presenter);
    instance.api = apiServiceProvider.get();
  }

  /**
   * Sets only the api field. It skips both the presenter step and the null check on the activity.
   */
  public static void injectApiService(
      DebrisConfirmOrderActivity instance, Provider<MookenApi> apiServiceProvider) {
    instance.api = apiServiceProvider.get();
  }
}
