/*
 * Fills in a ShopDebrisFragment's presenter for Dagger by passing the fragment and the
 * ShopPresenterImpl provider to MvpFragmentMembersInjector.injectMembers. The constructor's assert
 * checks the provider for null only when assertions are enabled. A null fragment in injectMembers
 * always throws NullPointerException.
 */
package com.bradevex.mooken.ui.guess.shop;

import dagger.MembersInjector;

import com.bradevex.mooken.base.MvpFragmentMembersInjector;
import com.bradevex.mooken.ui.me.presenter.ShopPresenterImpl;

import javax.inject.Provider;

public final class ShopDebrisFragment_MembersInjector implements MembersInjector<ShopDebrisFragment> {
    private final Provider<ShopPresenterImpl> presenterProvider;

    public ShopDebrisFragment_MembersInjector(Provider<ShopPresenterImpl> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ShopDebrisFragment> create(Provider<ShopPresenterImpl> presenterProvider) {
        return new ShopDebrisFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ShopDebrisFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        MvpFragmentMembersInjector.injectMembers(instance, presenterProvider);
    }
}
