/*
 * Passes ShopSearchActivity and a ShopPresenterImpl provider to the shared
 * IViewActivityMembersInjector helper; this class stores the provider and checks the activity for
 * null, nothing more.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.ui.me.presenter.ShopPresenterImpl;

import javax.inject.Provider;

public final class ShopSearchActivityInjector implements MembersInjector<ShopSearchActivity> {
    private final Provider<ShopPresenterImpl> provider;

    public ShopSearchActivityInjector(Provider<ShopPresenterImpl> provider) {
        assert provider != null;
        // The assert only runs when assertions are enabled, so null may be handed on.
        this.provider = provider;
    }

    public static MembersInjector<ShopSearchActivity> create(Provider<ShopPresenterImpl> provider) {
        return new ShopSearchActivityInjector(provider);
    }

    @Override
    public void injectMembers(ShopSearchActivity instance) {
        if (instance == null) {
            // Uses the same message as every other injector in this package.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        IViewActivityMembersInjector.injectMembers(instance, provider);
    }
}
