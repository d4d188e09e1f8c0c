/*
 * Injects UserSelfDataActivity in two steps: an ImagePresenter provider goes to the shared
 * IViewActivityMembersInjector helper, then a MookenApi from the second provider is written to
 * apiService. The static injectApiService repeats only the second step.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.ui.me.presenter.ImagePresenter;

import javax.inject.Provider;

public final class UserSelfDataActivityInjector implements MembersInjector<UserSelfDataActivity> {
    /**
     * Passed on unresolved, because this class never calls get() on it.
     */
    private final Provider<ImagePresenter> presenterProvider;
    private final Provider<MookenApi> apiProvider;

    public UserSelfDataActivityInjector(Provider<ImagePresenter> presenterProvider, Provider<MookenApi> apiProvider) {
        // Both asserts apply only when assertions are enabled, so either provider may be stored as
        // null.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static MembersInjector<UserSelfDataActivity> create(Provider<ImagePresenter> presenterProvider, Provider<MookenApi> apiProvider) {
        return new UserSelfDataActivityInjector(presenterProvider, apiProvider);
    }

    @Override
    public void injectMembers(UserSelfDataActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        IViewActivityMembersInjector.injectMembers(instance, presenterProvider);
        // Runs after the helper, so an exception there leaves apiService unset.
        instance.apiService = apiProvider.get();
    }

    /**
     * No null check on instance before the field write.
     */
    public static void injectApiService(UserSelfDataActivity instance, Provider<MookenApi> provider) {
        instance.apiService = provider.get();
    }
}
