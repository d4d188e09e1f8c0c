/*
 * Has the same shape as ShopSearchActivityInjector but for Shopv2Activity: the activity and a
 * ShopPresenterImpl provider go to the shared IViewActivityMembersInjector helper.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.ui.me.presenter.ShopPresenterImpl;

import javax.inject.Provider;

public final class Shopv2ActivityInjector implements MembersInjector<Shopv2Activity> {
    private final Provider<ShopPresenterImpl> provider;

    public Shopv2ActivityInjector(Provider<ShopPresenterImpl> provider) {
        assert provider != null;
        // Not enforced when assertions are off.
        this.provider = provider;
    }

    public static MembersInjector<Shopv2Activity> create(Provider<ShopPresenterImpl> provider) {
        return new Shopv2ActivityInjector(provider);
    }

    @Override
    public void injectMembers(Shopv2Activity instance) {
        // Stops a null activity before the helper is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // No field is set directly in this class.
        IViewActivityMembersInjector.injectMembers(instance, provider);
    }
}
