/*
 * Fills a COSColumnActivity's presenter field from a Provider<NewsPresenter>. The constructor or
 * create keeps the provider, and injectMembers passes the activity and that provider to
 * RefreshListBaseActivityInjector.injectPresenter, the injection step shared with the refresh-list
 * base class.
 */
package com.bradevex.mooken.ui.discovery.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.ui.me.activity.RefreshListBaseActivityInjector;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter;

import javax.inject.Provider;

public final class COSColumnActivity_MembersInjector implements MembersInjector<COSColumnActivity> {
  private final Provider<NewsPresenter> presenterProvider;

  public COSColumnActivity_MembersInjector(Provider<NewsPresenter> presenterProvider) {
    // This null check only runs when JVM assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<COSColumnActivity> create(Provider<NewsPresenter> presenterProvider) {
    return new COSColumnActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(COSColumnActivity instance) {
    // A null activity is rejected with a NullPointerException before the shared injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RefreshListBaseActivityInjector.injectPresenter(instance, presenterProvider);
  }
}
