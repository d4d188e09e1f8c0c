/*
 * Gives NewsGameLiveFragment a MatchPresenterImpl provider. injectMembers rejects a null fragment
 * with a NullPointerException and then hands the provider to ListFragmentInjector.injectPresenter.
 * create builds the injector.
 */
package com.bradevex.mooken.ui.news.fragment;

import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.me.fragment.ListFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsGameLiveFragmentMembersInjector
    implements MembersInjector<NewsGameLiveFragment> {
  private final Provider<MatchPresenterImpl> matchPresenterProvider;

  public NewsGameLiveFragmentMembersInjector(
      Provider<MatchPresenterImpl> matchPresenterProvider) {
    // This is checked only when assertions are enabled; otherwise a null provider is stored as it
    // is.
    assert matchPresenterProvider != null;
    this.matchPresenterProvider = matchPresenterProvider;
  }

  public static MembersInjector<NewsGameLiveFragment> create(
      Provider<MatchPresenterImpl> matchPresenterProvider) {
    return new NewsGameLiveFragmentMembersInjector(matchPresenterProvider);
  }

  @Override
  public void injectMembers(NewsGameLiveFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ListFragmentInjector.injectPresenter(instance, matchPresenterProvider);
  }
}
