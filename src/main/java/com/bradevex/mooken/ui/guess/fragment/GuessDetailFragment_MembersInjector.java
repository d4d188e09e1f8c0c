/*
 * Fills a GuessDetailFragment from a provider of BetDetailPresenter. create wraps the provider,
 * and injectMembers rejects a null fragment before passing the fragment and the provider to
 * MvpFragmentMembersInjector, which sets the fields.
 */
package com.bradevex.mooken.ui.guess.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.base.MvpFragmentMembersInjector;
import com.bradevex.mooken.ui.guess.presenter.BetDetailPresenter;

import javax.inject.Provider;

public final class GuessDetailFragment_MembersInjector implements MembersInjector<GuessDetailFragment> {
  private final Provider<BetDetailPresenter> provider;

  public GuessDetailFragment_MembersInjector(Provider<BetDetailPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GuessDetailFragment> create(Provider<BetDetailPresenter> provider) {
    return new GuessDetailFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(GuessDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter instance comes from MvpFragmentMembersInjector calling the provider.
    MvpFragmentMembersInjector.injectMembers(instance, provider);
  }
}
