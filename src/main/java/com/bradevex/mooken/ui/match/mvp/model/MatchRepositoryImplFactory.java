/*
 * Lets Dagger build a MatchRepositoryImpl whenever get() runs, asking the MookenApi provider for
 * an instance each time, so the repository follows that provider's scope.
 */
package com.bradevex.mooken.ui.match.mvp.model;

import com.bradevex.mooken.network.MookenApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a fresh MatchRepositoryImpl from the MookenApi provider.
 */
public final class MatchRepositoryImplFactory implements Factory<MatchRepositoryImpl> {
    private final Provider<MookenApi> apiProvider;

    public MatchRepositoryImplFactory(Provider<MookenApi> apiProvider) {
        // Java asserts run only when enabled, so in normal runs a null provider fails later, at
        // get().
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public MatchRepositoryImpl get() {
        return new MatchRepositoryImpl(apiProvider.get());
    }

    public static Factory<MatchRepositoryImpl> create(Provider<MookenApi> apiProvider) {
        return new MatchRepositoryImplFactory(apiProvider);
    }
}
