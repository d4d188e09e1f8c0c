/*
 * Injects ConfirmOrderActivity with two dependencies: an AddressPresenterImpl provider handed to
 * the shared IViewActivityMembersInjector helper, then a MookenApi written into apiService. The
 * static injectApiService covers only the second part.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.ui.me.presenter.AddressPresenterImpl;

import javax.inject.Provider;

public final class ConfirmOrderActivityInjector implements MembersInjector<ConfirmOrderActivity> {
    /**
     * Passed to the helper unresolved, because this class never calls get() on it.
     */
    private final Provider<AddressPresenterImpl> presenterProvider;
    private final Provider<MookenApi> apiProvider;

    public ConfirmOrderActivityInjector(Provider<AddressPresenterImpl> presenterProvider, Provider<MookenApi> apiProvider) {
        // Each assert runs only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<ConfirmOrderActivity> create(Provider<AddressPresenterImpl> presenterProvider, Provider<MookenApi> apiProvider) {
        return new ConfirmOrderActivityInjector(presenterProvider, apiProvider);
    }

    @Override
    public void injectMembers(ConfirmOrderActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Runs first, so if the helper throws, apiService stays unset.
        IViewActivityMembersInjector.injectMembers(instance, presenterProvider);
        instance.apiService = apiProvider.get();
    }

    /**
     * No null check here, so a null instance throws on the field write.
     */
    public static void injectApiService(ConfirmOrderActivity instance, Provider<MookenApi> provider) {
        instance.apiService = provider.get();
    }
}
