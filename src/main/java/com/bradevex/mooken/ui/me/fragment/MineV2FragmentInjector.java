/*
 * Dagger members injector for MineV2Fragment that checks the instance is not null, then hands it
 * and the HomePresenterImpl provider to MvpFragmentMembersInjector. create wraps a provider in a
 * new injector.
 */
package com.bradevex.mooken.ui.me.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.base.MvpFragmentMembersInjector;
import com.bradevex.mooken.ui.me.presenter.HomePresenterImpl;

import javax.inject.Provider;

public final class MineV2FragmentInjector implements MembersInjector<MineV2Fragment> {
    private final Provider<HomePresenterImpl> presenterProvider;

    public MineV2FragmentInjector(Provider<HomePresenterImpl> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MineV2Fragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The work is left to the shared MVP fragment injector instead of assigning a field here.
        MvpFragmentMembersInjector.injectMembers(instance, presenterProvider);
    }

    public static MembersInjector<MineV2Fragment> create(
            Provider<HomePresenterImpl> presenterProvider) {
        return new MineV2FragmentInjector(presenterProvider);
    }
}
