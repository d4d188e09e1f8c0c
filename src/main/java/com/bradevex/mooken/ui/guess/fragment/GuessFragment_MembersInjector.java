/*
 * Fills a GuessFragment from a provider of GuessBannerPresenter. create wraps the provider, and
 * injectMembers rejects a null fragment before passing the fragment and the provider to
 * MvpFragmentMembersInjector, which sets the fields.
 */
package com.bradevex.mooken.ui.guess.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.base.MvpFragmentMembersInjector;
import com.bradevex.mooken.ui.guess.presenter.GuessBannerPresenter;

import javax.inject.Provider;

public final class GuessFragment_MembersInjector implements MembersInjector<GuessFragment> {
  private final Provider<GuessBannerPresenter> provider;

  public GuessFragment_MembersInjector(Provider<GuessBannerPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GuessFragment> create(Provider<GuessBannerPresenter> provider) {
    return new GuessFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(GuessFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call hands over the provider, so each injection may get its own presenter.
    MvpFragmentMembersInjector.injectMembers(instance, provider);
  }
}
