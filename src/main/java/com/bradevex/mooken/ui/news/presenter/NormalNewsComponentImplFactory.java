/*
 * Builds NormalNewsComponentImpl for Dagger by passing apiProvider.get() to the constructor on
 * each get call.
 */
package com.bradevex.mooken.ui.news.presenter;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class NormalNewsComponentImplFactory implements dagger.internal.Factory {

    private final Provider<MookenApi> apiProvider;

    @Override
    public Object get() {
        return createInstance();
    }

    public NormalNewsComponentImplFactory(Provider<MookenApi> apiProvider) {
        // Enforced only with assertions enabled.
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    public NormalNewsComponentImpl createInstance() {
        // No members injector is involved, unlike the presenter factories; construction is the
        // whole setup.
        return new NormalNewsComponentImpl(apiProvider.get());
    }

    public static dagger.internal.Factory<NormalNewsComponentImpl> create(Provider<MookenApi> apiProvider) {
        return new NormalNewsComponentImplFactory(apiProvider);
    }
}
