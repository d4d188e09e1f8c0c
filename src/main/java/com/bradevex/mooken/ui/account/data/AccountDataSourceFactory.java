/*
 * Dagger factory that builds a new AccountDataSource on every get call, taking a fresh MookenApi
 * from the provider each time; create is the static way to obtain one.
 */
package com.bradevex.mooken.ui.account.data;

import dagger.internal.Factory;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class AccountDataSourceFactory implements Factory<AccountDataSource> {
    private final Provider<MookenApi> apiProvider;

    @Override
    public AccountDataSource get() {
        return createDataSource();
    }

    public AccountDataSourceFactory(Provider<MookenApi> apiProvider) {
        // This check runs only with assertions enabled. Otherwise a null provider fails later, in
        // createDataSource.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }


    public AccountDataSource createDataSource() {
        return new AccountDataSource(apiProvider.get());
    }

    public static Factory<AccountDataSource> create(Provider<MookenApi> apiProvider) {
        return new AccountDataSourceFactory(apiProvider);
    }
}
