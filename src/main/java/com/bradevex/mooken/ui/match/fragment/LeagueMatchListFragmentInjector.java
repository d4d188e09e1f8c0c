/*
 * Fills a LeagueMatchListFragment's dependencies through Dagger: create wraps a presenter provider
 * in an injector, and injectMembers passes the fragment and that provider to
 * ListFragmentInjector.injectPresenter, the same helper the other list-based match fragments use.
 */
package com.bradevex.mooken.ui.match.fragment;

import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.me.fragment.ListFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeagueMatchListFragmentInjector implements MembersInjector<LeagueMatchListFragment> {
  private final Provider<MatchPresenterImpl> presenterProvider;

  public LeagueMatchListFragmentInjector(Provider<MatchPresenterImpl> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LeagueMatchListFragment> create(Provider<MatchPresenterImpl> presenterProvider) {
    return new LeagueMatchListFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LeagueMatchListFragment instance) {
    // A null fragment is rejected with NullPointerException before the provider is handed on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ListFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
