package com.bradevex.mooken.ui.news.presenter;

import b.a.j;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

/**
 * Each get() builds a new NewsPresenter from apiProvider.get() and passes it with membersInjector
 * to j.a. Instances are never reused.
 */
public final class NewsPresenter_Factory implements b.a.e_2<NewsPresenter> {
    private final b.g_2<NewsPresenter> membersInjector;
    private final Provider<MookenApi> apiProvider;

    public NewsPresenter_Factory(b.g_2<NewsPresenter> membersInjector, Provider<MookenApi> apiProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public NewsPresenter get() {
        return j.a(membersInjector, new NewsPresenter(apiProvider.get()));
    }

    public static b.a.e_2<NewsPresenter> create(b.g_2<NewsPresenter> membersInjector, Provider<MookenApi> apiProvider) {
        return new NewsPresenter_Factory(membersInjector, apiProvider);
    }
}
