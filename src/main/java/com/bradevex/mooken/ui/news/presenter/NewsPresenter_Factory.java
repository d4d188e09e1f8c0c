/*
 * Dagger factory that supplies NewsPresenter for injection. It holds a members injector and a
 * MookenApi provider, and the static create method builds it from the two.
 */
package com.bradevex.mooken.ui.news.presenter;

import dagger.internal.MembersInjectors;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

/**
 * Each get() builds a new NewsPresenter from apiProvider.get() and passes it with membersInjector
 * to MembersInjectors.injectMembers. Instances are never reused.
 */
public final class NewsPresenter_Factory implements dagger.internal.Factory<NewsPresenter> {
    private final dagger.MembersInjector<NewsPresenter> membersInjector;
    private final Provider<MookenApi> apiProvider;

    public NewsPresenter_Factory(dagger.MembersInjector<NewsPresenter> membersInjector, Provider<MookenApi> apiProvider) {
        // These null checks are Java asserts, so they run only when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public NewsPresenter get() {
        // apiProvider.get() is called once per presenter, so the provider decides whether
        // presenters share one api instance.
        return MembersInjectors.injectMembers(membersInjector, new NewsPresenter(apiProvider.get()));
    }

    public static dagger.internal.Factory<NewsPresenter> create(dagger.MembersInjector<NewsPresenter> membersInjector, Provider<MookenApi> apiProvider) {
        return new NewsPresenter_Factory(membersInjector, apiProvider);
    }
}
