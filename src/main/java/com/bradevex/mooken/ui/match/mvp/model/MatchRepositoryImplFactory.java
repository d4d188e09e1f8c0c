package com.bradevex.mooken.ui.match.mvp.model;

import com.bradevex.mooken.network.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory: each get() builds a fresh MatchRepositoryImpl from the ApiService provider.
 */
public final class MatchRepositoryImplFactory implements Factory<MatchRepositoryImpl> {
    private final Provider<ApiService> apiProvider;

    public MatchRepositoryImplFactory(Provider<ApiService> apiProvider) {
        // Java asserts run only with assertions enabled; otherwise a null provider passes here.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public MatchRepositoryImpl get() {
        return new MatchRepositoryImpl(apiProvider.get());
    }

    public static Factory<MatchRepositoryImpl> create(Provider<ApiService> apiProvider) {
        return new MatchRepositoryImplFactory(apiProvider);
    }
}
