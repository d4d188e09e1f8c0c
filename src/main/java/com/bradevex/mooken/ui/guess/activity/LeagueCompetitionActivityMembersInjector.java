/*
 * Injects members into LeagueCompetiitonActivity for Dagger. create wraps a BetDetailPresenter
 * provider, and injectMembers rejects a null activity and then passes the activity and that
 * provider to IViewActivityMembersInjector.
 */
package com.bradevex.mooken.ui.guess.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.ui.guess.presenter.BetDetailPresenter;

import javax.inject.Provider;

public final class LeagueCompetitionActivityMembersInjector implements MembersInjector<LeagueCompetiitonActivity> {
    private final Provider<BetDetailPresenter> presenterProvider;

    public LeagueCompetitionActivityMembersInjector(Provider<BetDetailPresenter> presenterProvider) {
        // This check runs only when Java assertions are enabled, whereas the null check in
        // injectMembers always runs.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LeagueCompetiitonActivity> create(
            Provider<BetDetailPresenter> presenterProvider) {
        return new LeagueCompetitionActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LeagueCompetiitonActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        IViewActivityMembersInjector.injectMembers(instance, presenterProvider);
    }
}
