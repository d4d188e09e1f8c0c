/*
 * Assigns a MookenApi from the provider to MailBoxActivity.apiService; the instance method and the
 * static injectApiService perform the same write.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class MailBoxActivityInjector implements MembersInjector<MailBoxActivity> {
    private final Provider<MookenApi> provider;

    public MailBoxActivityInjector(Provider<MookenApi> provider) {
        assert provider != null;
        // The assert only fires when assertions are enabled.
        this.provider = provider;
    }

    public static MembersInjector<MailBoxActivity> create(Provider<MookenApi> provider) {
        return new MailBoxActivityInjector(provider);
    }

    @Override
    public void injectMembers(MailBoxActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs after the null check, so the provider is never queried for a null activity.
        instance.apiService = provider.get();
    }

    /**
     * The static form checks nothing before calling get().
     */
    public static void injectApiService(MailBoxActivity instance, Provider<MookenApi> provider) {
        instance.apiService = provider.get();
    }
}
