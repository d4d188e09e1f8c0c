/*
 * Injects a GuessCategoryActivity. injectMembers throws on a null activity and then passes the
 * GuessPresenter provider to IViewActivityMembersInjector.injectMembers; no other field is set
 * here.
 */
package com.bradevex.mooken.ui.guess.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.ui.guess.presenter.GuessPresenter;

import javax.inject.Provider;

public final class GuessCategoryActivityMembersInjector implements MembersInjector<GuessCategoryActivity> {
  private final Provider<GuessPresenter> presenter;

  public GuessCategoryActivityMembersInjector(Provider<GuessPresenter> presenter) {
    // Applies only when assertions are enabled; otherwise a null provider is stored without
    // complaint.
    assert presenter != null;
    this.presenter = presenter;
  }

  public static MembersInjector<GuessCategoryActivity> create(
      Provider<GuessPresenter> presenter) {
    return new GuessCategoryActivityMembersInjector(presenter);
  }

  @Override
  public void injectMembers(GuessCategoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    IViewActivityMembersInjector.injectMembers(instance, presenter);
  }
}
