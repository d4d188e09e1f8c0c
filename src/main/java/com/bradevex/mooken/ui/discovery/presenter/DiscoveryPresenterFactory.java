/*
 * Supplies DiscoveryPresenter instances to Dagger: get() takes a MookenApi from the provider,
 * constructs the presenter and then runs member injection on it.
 */
package com.bradevex.mooken.ui.discovery.presenter;

import com.bradevex.mooken.network.MookenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() constructs a new DiscoveryPresenter with the provided MookenApi, then injects its
 * members. No instance is reused.
 */
public final class DiscoveryPresenterFactory implements Factory<DiscoveryPresenter> {
    private final MembersInjector<DiscoveryPresenter> membersInjector;
    private final Provider<MookenApi> apiProvider;

    public DiscoveryPresenterFactory(MembersInjector<DiscoveryPresenter> membersInjector, Provider<MookenApi> apiProvider) {
        // Checked only when Java assertions are enabled; otherwise a null apiProvider is accepted
        // here and fails at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public DiscoveryPresenter get() {
        // Injection follows construction, so the constructor sees only the api argument, not
        // injected members.
        return MembersInjectors.injectMembers(
                membersInjector, new DiscoveryPresenter(apiProvider.get()));
    }

    /**
     * Gives the same result as calling the constructor directly.
     */
    public static Factory<DiscoveryPresenter> create(
            MembersInjector<DiscoveryPresenter> membersInjector, Provider<MookenApi> apiProvider) {
        return new DiscoveryPresenterFactory(membersInjector, apiProvider);
    }
}
