/*
 * Supplies NewsListActivity's presenter. create wraps a Provider of NewsPresenter. injectMembers
 * passes that provider and the activity to RefreshListBaseActivityInjector.injectPresenter, so the
 * presenter lands in the base class's field rather than a field declared in NewsListActivity.
 */
package com.bradevex.mooken.ui.news.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.ui.me.activity.RefreshListBaseActivityInjector;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter;

import javax.inject.Provider;

public final class NewsListActivity_MembersInjector implements MembersInjector<NewsListActivity> {
    private final Provider<NewsPresenter> presenterProvider;

    public NewsListActivity_MembersInjector(Provider<NewsPresenter> presenterProvider) {
        // The assert only runs when assertions are enabled. Otherwise a null provider is stored
        // and the failure shows up later.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewsListActivity> create(Provider<NewsPresenter> presenterProvider) {
        return new NewsListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NewsListActivity instance) {
        // Rejects a null activity at once with a clear message instead of failing inside
        // injectPresenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        RefreshListBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
