/*
 * Injects a MatchFragment through Dagger: create builds the injector from a presenter provider,
 * and injectMembers passes the fragment and provider to MvpFragmentMembersInjector.injectMembers,
 * the MVP base-fragment path, not the list-fragment helper.
 */
package com.bradevex.mooken.ui.match.fragment;

import com.bradevex.mooken.base.MvpFragmentMembersInjector;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchFragmentInjector implements MembersInjector<MatchFragment> {
  private final Provider<MatchPresenterImpl> presenterProvider;

  public MatchFragmentInjector(Provider<MatchPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchFragment> create(Provider<MatchPresenterImpl> presenterProvider) {
    return new MatchFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchFragment instance) {
    // Null fragments throw NullPointerException before the provider is passed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragmentMembersInjector.injectMembers(instance, presenterProvider);
  }
}
