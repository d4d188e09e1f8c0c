/*
 * Supplies MainActivity's MainPresenterImpl through Dagger by passing the activity and the
 * provider to IViewActivityMembersInjector.injectMembers. create is a static factory that matches
 * the constructor. The provider's null check runs only with assertions enabled, while a null
 * activity always throws NullPointerException.
 */
package com.bradevex.mooken.ui.main;

import dagger.MembersInjector;

import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.ui.main.presenter.MainPresenterImpl;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainPresenterImpl> presenterProvider;

    public MainActivity_MembersInjector(Provider<MainPresenterImpl> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MainPresenterImpl> presenterProvider) {
        return new MainActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        IViewActivityMembersInjector.injectMembers(instance, presenterProvider);
    }
}
