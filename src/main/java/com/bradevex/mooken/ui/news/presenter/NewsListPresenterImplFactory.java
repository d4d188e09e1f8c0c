/*
 * Creates NewsListPresenterImpl for Dagger; the constructor is package-private, so the factory
 * lives in the same package. Every get call builds a new presenter around apiProvider.get() and
 * then applies the members injector.
 */
package com.bradevex.mooken.ui.news.presenter;

import dagger.internal.MembersInjectors;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class NewsListPresenterImplFactory implements dagger.internal.Factory {

    private final dagger.MembersInjector<NewsListPresenterImpl> membersInjector;
    private final Provider<MookenApi> apiProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public NewsListPresenterImplFactory(
            dagger.MembersInjector<NewsListPresenterImpl> membersInjector, Provider<MookenApi> apiProvider) {
        // Checked only with assertions enabled; without them a null is stored.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public NewsListPresenterImpl createInstance() {
        return MembersInjectors.injectMembers(membersInjector, new NewsListPresenterImpl(apiProvider.get()));
    }

    /**
     * Returns the factory under the typed Factory interface, though the class itself implements
     * the raw one.
     */
    public static dagger.internal.Factory<NewsListPresenterImpl> create(
            dagger.MembersInjector<NewsListPresenterImpl> membersInjector, Provider<MookenApi> apiProvider) {
        return new NewsListPresenterImplFactory(membersInjector, apiProvider);
    }
}
