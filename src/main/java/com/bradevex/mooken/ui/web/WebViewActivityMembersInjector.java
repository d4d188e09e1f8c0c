/*
 * Dagger members injector that fills the apiService field of a WebViewX5Activity from a MookenApi
 * provider.
 */
package com.bradevex.mooken.ui.web;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class WebViewActivityMembersInjector implements MembersInjector<WebViewX5Activity> {

    private final Provider<MookenApi> apiProvider;

    public WebViewActivityMembersInjector(Provider<MookenApi> apiProvider) {
        // The assert only runs when assertions are enabled. Otherwise a null provider fails later,
        // at the first injection.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<WebViewX5Activity> create(Provider<MookenApi> apiProvider) {
        return new WebViewActivityMembersInjector(apiProvider);
    }

    @Override
    public void injectMembers(WebViewX5Activity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Calls get() once per injection, so the provider decides whether activities share one
            // MookenApi.
            instance.apiService = this.apiProvider.get();
        }
    }

    /**
     * Does the same assignment as injectMembers but without the explicit null check. A null
     * instance still throws NullPointerException on the field write.
     */
    public static void injectApi(WebViewX5Activity instance, Provider<MookenApi> apiProvider) {
        instance.apiService = apiProvider.get();
    }
}
