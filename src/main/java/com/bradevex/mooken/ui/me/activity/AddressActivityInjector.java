/*
 * Hands AddressActivity and an AddressPresenterImpl provider to the shared
 * IViewActivityMembersInjector helper, which does the injection; create and the constructor only
 * store the provider.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.ui.me.presenter.AddressPresenterImpl;

import javax.inject.Provider;

public final class AddressActivityInjector implements MembersInjector<AddressActivity> {
    private final Provider<AddressPresenterImpl> provider;

    public AddressActivityInjector(Provider<AddressPresenterImpl> provider) {
        // Checked only when assertions are enabled; otherwise a null provider is kept and passed
        // on.
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<AddressActivity> create(Provider<AddressPresenterImpl> provider) {
        return new AddressActivityInjector(provider);
    }

    @Override
    public void injectMembers(AddressActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // No field is set here directly.
        IViewActivityMembersInjector.injectMembers(instance, provider);
    }
}
