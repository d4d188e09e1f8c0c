/*
 * Injects a MatchJoinTeamFragment: create wraps a presenter provider, and injectMembers sends the
 * fragment and provider to MvpFragmentMembersInjector.injectMembers, the same path
 * MatchFragmentInjector uses.
 */
package com.bradevex.mooken.ui.match.fragment;

import com.bradevex.mooken.base.MvpFragmentMembersInjector;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchJoinTeamFragmentInjector implements MembersInjector<MatchJoinTeamFragment> {
  private final Provider<MatchPresenterImpl> presenterProvider;

  public MatchJoinTeamFragmentInjector(Provider<MatchPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchJoinTeamFragment> create(Provider<MatchPresenterImpl> presenterProvider) {
    return new MatchJoinTeamFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchJoinTeamFragment instance) {
    // A null fragment fails at once with NullPointerException; otherwise all injection is left to
    // the shared MVP fragment helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragmentMembersInjector.injectMembers(instance, presenterProvider);
  }
}
