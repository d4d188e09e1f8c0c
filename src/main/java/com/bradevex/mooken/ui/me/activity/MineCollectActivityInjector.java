/*
 * Fills MineCollectActivity.presenter with a NewsPresenter from the provider; with no static
 * helper, injectMembers is the only entry point.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.ui.news.presenter.NewsPresenter;

import javax.inject.Provider;

public final class MineCollectActivityInjector implements MembersInjector<MineCollectActivity> {
    private final Provider<NewsPresenter> provider;

    public MineCollectActivityInjector(Provider<NewsPresenter> provider) {
        assert provider != null;
        // The assert checks only when assertions are enabled; otherwise null reaches get() and
        // throws there.
        this.provider = provider;
    }

    public static MembersInjector<MineCollectActivity> create(Provider<NewsPresenter> provider) {
        return new MineCollectActivityInjector(provider);
    }

    @Override
    public void injectMembers(MineCollectActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Overwrites any presenter set earlier.
        instance.presenter = provider.get();
    }
}
