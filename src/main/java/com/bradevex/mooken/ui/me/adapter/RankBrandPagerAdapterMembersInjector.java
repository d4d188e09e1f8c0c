/*
 * Sets the apiService field of a RankBrandPagerAdapter from a Provider of MookenApi, acting as a
 * Dagger MembersInjector. Both injectMembers and the static injectNetworkService write the field
 * directly, which works because the field is package-private and this class is in the same
 * package.
 */
package com.bradevex.mooken.ui.me.adapter;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class RankBrandPagerAdapterMembersInjector implements MembersInjector<RankBrandPagerAdapter> {
    private final Provider<MookenApi> networkServiceProvider;

    public RankBrandPagerAdapterMembersInjector(Provider<MookenApi> networkServiceProvider) {
        // A Java assert runs only when assertions are enabled, so in normal runs a null provider
        // is kept and fails later at get().
        assert networkServiceProvider != null;
        this.networkServiceProvider = networkServiceProvider;
    }

    public static MembersInjector<RankBrandPagerAdapter> create(Provider<MookenApi> networkServiceProvider) {
        return new RankBrandPagerAdapterMembersInjector(networkServiceProvider);
    }

    @Override
    public void injectMembers(RankBrandPagerAdapter instance) {
        // A null instance fails at once with a clear message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.apiService = this.networkServiceProvider.get();
        }
    }

    public static void injectNetworkService(
            RankBrandPagerAdapter instance, Provider<MookenApi> networkServiceProvider) {
        instance.apiService = networkServiceProvider.get();
    }
}
