/*
 * Fills the apiService field of an H5GameWebViewActivity from a Provider of MookenApi. The
 * constructor and create keep the provider, and injectMembers asks it for a value on every call,
 * so the provider decides whether instances share one object.
 */
package com.bradevex.mooken.ui.web;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class H5GameWebViewActivity_MembersInjector
        implements MembersInjector<H5GameWebViewActivity> {
    private final Provider<MookenApi> apiServiceProvider;

    public H5GameWebViewActivity_MembersInjector(Provider<MookenApi> apiServiceProvider) {
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<H5GameWebViewActivity> create(
            Provider<MookenApi> apiServiceProvider) {
        return new H5GameWebViewActivity_MembersInjector(apiServiceProvider);
    }

    @Override
    public void injectMembers(H5GameWebViewActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiService = apiServiceProvider.get();
    }

    /**
     * This static variant takes its own provider and has no null check, so a null instance fails
     * with a plain NullPointerException on the assignment.
     */
    public static void injectApiService(
            H5GameWebViewActivity instance, Provider<MookenApi> apiServiceProvider) {
        instance.apiService = apiServiceProvider.get();
    }
}
