/*
 * Sets the API service on a DiscoveryMultiAdapter from a provider stored at construction;
 * injectMembers rejects a null target, while the static helper writes the field without that
 * check.
 */
package com.bradevex.mooken.ui.discovery.adapter;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class DiscoveryMultiAdapter_MembersInjector implements MembersInjector<DiscoveryMultiAdapter> {
    private final Provider<MookenApi> apiProvider;

    public DiscoveryMultiAdapter_MembersInjector(Provider<MookenApi> apiProvider) {
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<DiscoveryMultiAdapter> create(Provider<MookenApi> apiProvider) {
        return new DiscoveryMultiAdapter_MembersInjector(apiProvider);
    }

    @Override
    public void injectMembers(DiscoveryMultiAdapter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is queried on every injection, so sharing of the service across
            // adapters follows the provider's scope.
            instance.apiService = apiProvider.get();
        }
    }

    /**
     * No null check here, unlike injectMembers; a null instance fails when the field is assigned.
     */
    public static void injectApiService(DiscoveryMultiAdapter instance, Provider<MookenApi> apiProvider) {
        instance.apiService = apiProvider.get();
    }
}
