/*
 * Supplies AccountPresenter instances to Dagger: get() takes a MookenApi from the provider,
 * constructs the presenter, then runs member injection on it and returns the result.
 */
package com.bradevex.mooken.ui.account.mvp;

import com.bradevex.mooken.network.MookenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new AccountPresenter from the current MookenApi, then runs member injection
 * on it. No instance is cached.
 */
public final class AccountPresenterFactory implements Factory<AccountPresenter> {
    private final MembersInjector<AccountPresenter> membersInjector;

    private final Provider<MookenApi> apiProvider;

    @Override
    public AccountPresenter get() {
        // Member injection runs after construction, so injected fields are not yet set inside the
        // constructor.
        return MembersInjectors.injectMembers(
                membersInjector, new AccountPresenter(apiProvider.get()));
    }

    public AccountPresenterFactory(
            MembersInjector<AccountPresenter> membersInjector, Provider<MookenApi> apiProvider) {
        // These asserts fire only when Java assertions are enabled; otherwise a null apiProvider
        // is stored and fails at the first get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public static Factory<AccountPresenter> create(
            MembersInjector<AccountPresenter> membersInjector, Provider<MookenApi> apiProvider) {
        return new AccountPresenterFactory(membersInjector, apiProvider);
    }
}
