/*
 * Injects a NewsPresenter into NewsFragment by passing the stored provider to
 * MvpFragmentMembersInjector.injectMembers, once a null fragment has been rejected. Instances come
 * from create.
 */
package com.bradevex.mooken.ui.news.fragment;

import com.bradevex.mooken.base.MvpFragmentMembersInjector;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragmentMembersInjector
    implements MembersInjector<NewsFragment> {
  private final Provider<NewsPresenter> newsPresenterProvider;

  public NewsFragmentMembersInjector(
      Provider<NewsPresenter> newsPresenterProvider) {
    // This runs only with assertions enabled, so otherwise a null provider is not caught at
    // construction.
    assert newsPresenterProvider != null;
    this.newsPresenterProvider = newsPresenterProvider;
  }

  public static MembersInjector<NewsFragment> create(
      Provider<NewsPresenter> newsPresenterProvider) {
    return new NewsFragmentMembersInjector(newsPresenterProvider);
  }

  @Override
  public void injectMembers(NewsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragmentMembersInjector.injectMembers(instance, newsPresenterProvider);
  }
}
