/*
 * Builds BannerPresenterImpl instances for Dagger. Each get call takes a MookenApi from the
 * provider, passes it to the constructor, then runs the members injector on the new presenter
 * before returning it.
 */
package com.bradevex.mooken.ui.news.presenter;

import dagger.internal.MembersInjectors;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class BannerPresenterImplFactory implements dagger.internal.Factory {

    private final dagger.MembersInjector<BannerPresenterImpl> membersInjector;
    private final Provider<MookenApi> apiProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public BannerPresenterImplFactory(
            dagger.MembersInjector<BannerPresenterImpl> membersInjector, Provider<MookenApi> apiProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
        // stored as given.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public BannerPresenterImpl createInstance() {
        return MembersInjectors.injectMembers(membersInjector, new BannerPresenterImpl(apiProvider.get()));
    }

    /**
     * Static entry point that returns the factory typed as Factory<BannerPresenterImpl>.
     */
    public static dagger.internal.Factory<BannerPresenterImpl> create(
            dagger.MembersInjector<BannerPresenterImpl> membersInjector, Provider<MookenApi> apiProvider) {
        return new BannerPresenterImplFactory(membersInjector, apiProvider);
    }
}
