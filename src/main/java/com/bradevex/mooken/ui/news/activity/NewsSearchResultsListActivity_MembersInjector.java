/*
 * Dagger members injector for NewsSearchResultsListActivity: it stores a NewsPresenter provider
 * and, on each injectMembers call, passes the activity and that provider to
 * RefreshListBaseActivityInjector.injectPresenter.
 */
package com.bradevex.mooken.ui.news.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.ui.me.activity.RefreshListBaseActivityInjector;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter;

import javax.inject.Provider;

public final class NewsSearchResultsListActivity_MembersInjector
        implements MembersInjector<NewsSearchResultsListActivity> {
    private final Provider<NewsPresenter> presenterProvider;

    public NewsSearchResultsListActivity_MembersInjector(
            Provider<NewsPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that does the same as the constructor but returns the result typed as the
     * MembersInjector interface.
     */
    public static MembersInjector<NewsSearchResultsListActivity> create(
            Provider<NewsPresenter> presenterProvider) {
        return new NewsSearchResultsListActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NewsSearchResultsListActivity instance) {
        // A null target fails fast with a NullPointerException before the helper is reached, so
        // the helper never sees a null activity.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        RefreshListBaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
