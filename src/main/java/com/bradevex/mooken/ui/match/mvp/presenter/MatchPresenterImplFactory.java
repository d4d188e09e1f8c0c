/*
 * Builds a MatchPresenterImpl for Dagger: get() takes a MookenApi from its provider, calls the
 * constructor, then passes the new presenter through the MembersInjector before returning it. Each
 * call yields a separate presenter.
 */
package com.bradevex.mooken.ui.match.mvp.presenter;

import com.bradevex.mooken.network.MookenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchPresenterImplFactory implements Factory<MatchPresenterImpl> {
    private final MembersInjector<MatchPresenterImpl> membersInjector;

    private final Provider<MookenApi> apiProvider;

    public MatchPresenterImplFactory(
            MembersInjector<MatchPresenterImpl> membersInjector, Provider<MookenApi> apiProvider) {
        // These null checks are asserts, active only when the JVM enables them.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public MatchPresenterImpl get() {
        return MembersInjectors.injectMembers(
                membersInjector, new MatchPresenterImpl(apiProvider.get()));
    }

    /**
     * Static form of the constructor that returns the Factory interface type.
     */
    public static Factory<MatchPresenterImpl> create(
            MembersInjector<MatchPresenterImpl> membersInjector, Provider<MookenApi> apiProvider) {
        return new MatchPresenterImplFactory(membersInjector, apiProvider);
    }
}
