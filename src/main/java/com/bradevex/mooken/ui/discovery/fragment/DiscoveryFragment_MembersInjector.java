/*
 * Wires a DiscoveryFragment during dependency injection; create and the constructor only store the
 * provider, and the work happens when injectMembers is called with a non-null fragment.
 */
package com.bradevex.mooken.ui.discovery.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.ui.discovery.presenter.DiscoveryPresenter;
import com.bradevex.mooken.ui.me.fragment.ListFragmentInjector;

import javax.inject.Provider;

/**
 * The provider supplies DiscoveryPresenter. Injection goes through
 * ListFragmentInjector.injectPresenter instead of setting a field here.
 */
public final class DiscoveryFragment_MembersInjector implements MembersInjector<DiscoveryFragment> {
    private final Provider<DiscoveryPresenter> apiProvider;

    public DiscoveryFragment_MembersInjector(Provider<DiscoveryPresenter> apiProvider) {
        assert apiProvider != null;
        // The assert only fires when assertions are enabled, so a null provider can otherwise slip
        // through until injection.
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<DiscoveryFragment> create(Provider<DiscoveryPresenter> apiProvider) {
        return new DiscoveryFragment_MembersInjector(apiProvider);
    }

    @Override
    public void injectMembers(DiscoveryFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider itself is passed on rather than its value, so when get() is called is
            // up to ListFragmentInjector.
            ListFragmentInjector.injectPresenter(instance, apiProvider);
        }
    }
}
