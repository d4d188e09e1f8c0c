/*
 * Dagger members injector for NewsSearchActivity: it holds a NewsPresenter provider and, on each
 * injectMembers call, hands the activity and that provider to the shared
 * IViewActivityMembersInjector helper, which fills the field.
 */
package com.bradevex.mooken.ui.news.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter;

import javax.inject.Provider;

public final class NewsSearchActivity_MembersInjector
        implements MembersInjector<NewsSearchActivity> {
    private final Provider<NewsPresenter> presenterProvider;

    public NewsSearchActivity_MembersInjector(Provider<NewsPresenter> presenterProvider) {
        // This null check runs only when the JVM has assertions enabled; otherwise a null provider
        // is stored without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewsSearchActivity> create(
            Provider<NewsPresenter> presenterProvider) {
        return new NewsSearchActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NewsSearchActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        IViewActivityMembersInjector.injectMembers(instance, presenterProvider);
    }
}
