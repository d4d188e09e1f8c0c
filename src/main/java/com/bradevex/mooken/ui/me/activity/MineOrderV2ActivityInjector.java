/*
 * Does the same injection as for MineOrderActivity, applied to MineOrderV2Activity: a MookenApi
 * from the provider lands in orderService, via injectMembers or the static injectApiService.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class MineOrderV2ActivityInjector implements MembersInjector<MineOrderV2Activity> {
    private final Provider<MookenApi> provider;

    public MineOrderV2ActivityInjector(Provider<MookenApi> provider) {
        assert provider != null;
        // The assert is enforced only with assertions on; otherwise a null provider fails at
        // get().
        this.provider = provider;
    }

    public static MembersInjector<MineOrderV2Activity> create(Provider<MookenApi> provider) {
        return new MineOrderV2ActivityInjector(provider);
    }

    @Override
    public void injectMembers(MineOrderV2Activity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.orderService = provider.get();
    }

    /**
     * No null check on instance here.
     */
    public static void injectApiService(MineOrderV2Activity instance, Provider<MookenApi> provider) {
        instance.orderService = provider.get();
    }
}
