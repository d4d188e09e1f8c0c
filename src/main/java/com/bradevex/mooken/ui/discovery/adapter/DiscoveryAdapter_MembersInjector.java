/*
 * Sets the API service on a DiscoveryAdapter from a provider stored at construction; injectMembers
 * rejects a null target, while the static helper writes the field directly.
 */
package com.bradevex.mooken.ui.discovery.adapter;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class DiscoveryAdapter_MembersInjector implements MembersInjector<DiscoveryAdapter> {
    private final Provider<MookenApi> apiProvider;

    public DiscoveryAdapter_MembersInjector(Provider<MookenApi> apiProvider) {
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<DiscoveryAdapter> create(Provider<MookenApi> apiProvider) {
        return new DiscoveryAdapter_MembersInjector(apiProvider);
    }

    @Override
    public void injectMembers(DiscoveryAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each call asks the provider again, so whether adapters share one service depends on
            // the provider's scope.
            instance.apiService = apiProvider.get();
        }
    }

    /**
     * Skips the null check that injectMembers performs, so a null instance fails only when the
     * field is written.
     */
    public static void injectApiService(DiscoveryAdapter instance, Provider<MookenApi> apiProvider) {
        instance.apiService = apiProvider.get();
    }
}
