/*
 * Works like AddressActivityInjector but for AddressManagerActivity: the activity and an
 * AddressPresenterImpl provider go to the shared IViewActivityMembersInjector helper, and nothing
 * else is set.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.ui.me.presenter.AddressPresenterImpl;

import javax.inject.Provider;

public final class AddressManagerActivityInjector implements MembersInjector<AddressManagerActivity> {
    private final Provider<AddressPresenterImpl> provider;

    public AddressManagerActivityInjector(Provider<AddressPresenterImpl> provider) {
        // The assert guards only when assertions are enabled, so null can slip through to the
        // helper.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<AddressManagerActivity> create(Provider<AddressPresenterImpl> provider) {
        return new AddressManagerActivityInjector(provider);
    }

    @Override
    public void injectMembers(AddressManagerActivity instance) {
        // A null activity fails fast here with an explicit message.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        IViewActivityMembersInjector.injectMembers(instance, provider);
    }
}
