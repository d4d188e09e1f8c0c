/*
 * Injects a NewsPresenter into NewsV2Fragment. After refusing a null fragment, it passes the
 * stored provider to MvpFragmentMembersInjector.injectMembers. Instances come from create.
 */
package com.bradevex.mooken.ui.news.fragment;

import com.bradevex.mooken.base.MvpFragmentMembersInjector;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsV2FragmentMembersInjector
    implements MembersInjector<NewsV2Fragment> {
  private final Provider<NewsPresenter> newsPresenterProvider;

  public NewsV2FragmentMembersInjector(
      Provider<NewsPresenter> newsPresenterProvider) {
    // This runs only with assertions enabled; otherwise a null provider is accepted.
    assert newsPresenterProvider != null;
    this.newsPresenterProvider = newsPresenterProvider;
  }

  public static MembersInjector<NewsV2Fragment> create(
      Provider<NewsPresenter> newsPresenterProvider) {
    return new NewsV2FragmentMembersInjector(newsPresenterProvider);
  }

  @Override
  public void injectMembers(NewsV2Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragmentMembersInjector.injectMembers(instance, newsPresenterProvider);
  }
}
