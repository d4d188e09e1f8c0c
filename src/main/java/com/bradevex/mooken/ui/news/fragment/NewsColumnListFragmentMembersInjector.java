/*
 * Injects a NewsPresenter into a column list fragment. After rejecting a null fragment with a
 * NullPointerException, it passes the stored provider to ListFragmentInjector.injectPresenter.
 * create is the factory entry point.
 */
package com.bradevex.mooken.ui.news.fragment;

import com.bradevex.mooken.ui.me.fragment.ListFragmentInjector;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsColumnListFragmentMembersInjector
    implements MembersInjector<NewsColumnListFragment> {
  private final Provider<NewsPresenter> newsPresenterProvider;

  public NewsColumnListFragmentMembersInjector(
      Provider<NewsPresenter> newsPresenterProvider) {
    // This runs only with assertions enabled; otherwise a null provider goes unnoticed until a
    // presenter is needed.
    assert newsPresenterProvider != null;
    this.newsPresenterProvider = newsPresenterProvider;
  }

  public static MembersInjector<NewsColumnListFragment> create(
      Provider<NewsPresenter> newsPresenterProvider) {
    return new NewsColumnListFragmentMembersInjector(newsPresenterProvider);
  }

  @Override
  public void injectMembers(NewsColumnListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ListFragmentInjector.injectPresenter(instance, newsPresenterProvider);
  }
}
