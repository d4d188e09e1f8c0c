/*
 * Keeps the two inputs needed to produce a presenter: a MookenApi provider for the constructor and
 * a MembersInjector for injection that happens after construction.
 */
package com.bradevex.mooken.ui.match.mvp.presenter;

import com.bradevex.mooken.network.MookenApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Dagger factory: it constructs the presenter with MookenApi and then runs member injection,
 * returning a new instance on each get().
 */
public final class MatchListAssetPresenterFactory implements Factory<MatchListAssetPresenter> {
    private final MembersInjector<MatchListAssetPresenter> membersInjector;

    private final Provider<MookenApi> apiProvider;

    public MatchListAssetPresenterFactory(
            MembersInjector<MatchListAssetPresenter> membersInjector,
            Provider<MookenApi> apiProvider) {
        // These asserts run only with assertions enabled; otherwise a null argument surfaces as a
        // failure in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public MatchListAssetPresenter get() {
        // Order matters: the instance must exist before injectMembers can fill its injected
        // members.
        return MembersInjectors.injectMembers(
                membersInjector, new MatchListAssetPresenter(apiProvider.get()));
    }

    /**
     * Static shortcut returning the factory typed as Factory, same as calling the constructor.
     */
    public static Factory<MatchListAssetPresenter> create(
            MembersInjector<MatchListAssetPresenter> membersInjector,
            Provider<MookenApi> apiProvider) {
        return new MatchListAssetPresenterFactory(membersInjector, apiProvider);
    }
}
