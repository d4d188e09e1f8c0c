/*
 * Gives MineGuessV2Activity an AccountDataSource from the provider, stored in guessService;
 * injectMembers and the static injectAccountPresenter assign the same field, and only the first
 * rejects a null activity.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.ui.account.data.AccountDataSource;

import javax.inject.Provider;

public final class MineGuessV2ActivityInjector implements MembersInjector<MineGuessV2Activity> {
    private final Provider<AccountDataSource> provider;

    public MineGuessV2ActivityInjector(Provider<AccountDataSource> provider) {
        assert provider != null;
        // Checked only when assertions are enabled; otherwise a null provider fails at get().
        this.provider = provider;
    }

    public static MembersInjector<MineGuessV2Activity> create(Provider<AccountDataSource> provider) {
        return new MineGuessV2ActivityInjector(provider);
    }

    @Override
    public void injectMembers(MineGuessV2Activity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() once per injection and overwrites any earlier value.
        instance.guessService = provider.get();
    }

    public static void injectAccountPresenter(MineGuessV2Activity instance, Provider<AccountDataSource> provider) {
        instance.guessService = provider.get();
    }
}
