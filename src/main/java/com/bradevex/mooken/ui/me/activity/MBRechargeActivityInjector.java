/*
 * Gives MBRechargeActivity its MookenApi: the value from the provider is assigned to apiService by
 * injectMembers or by the static injectApiService.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class MBRechargeActivityInjector implements MembersInjector<MBRechargeActivity> {
    private final Provider<MookenApi> provider;

    public MBRechargeActivityInjector(Provider<MookenApi> provider) {
        assert provider != null;
        // With assertions off a null provider is kept, and the NullPointerException moves to get()
        // in either injection method.
        this.provider = provider;
    }

    public static MembersInjector<MBRechargeActivity> create(Provider<MookenApi> provider) {
        return new MBRechargeActivityInjector(provider);
    }

    @Override
    public void injectMembers(MBRechargeActivity instance) {
        // Fails fast on a null activity.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = provider.get();
    }

    public static void injectApiService(MBRechargeActivity instance, Provider<MookenApi> provider) {
        instance.apiService = provider.get();
    }
}
