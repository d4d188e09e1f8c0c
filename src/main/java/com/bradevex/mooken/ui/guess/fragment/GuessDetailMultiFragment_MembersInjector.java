/*
 * Fills a GuessDetailMultiFragment from a provider of BetDetailPresenter, the same presenter type
 * the single-detail fragment gets. create wraps the provider, and injectMembers rejects a null
 * fragment before delegating to MvpFragmentMembersInjector.
 */
package com.bradevex.mooken.ui.guess.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.base.MvpFragmentMembersInjector;
import com.bradevex.mooken.ui.guess.presenter.BetDetailPresenter;

import javax.inject.Provider;

public final class GuessDetailMultiFragment_MembersInjector implements MembersInjector<GuessDetailMultiFragment> {
  private final Provider<BetDetailPresenter> provider;

  public GuessDetailMultiFragment_MembersInjector(Provider<BetDetailPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GuessDetailMultiFragment> create(Provider<BetDetailPresenter> provider) {
    return new GuessDetailMultiFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(GuessDetailMultiFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter type must match what MvpFragmentMembersInjector expects for this fragment.
    MvpFragmentMembersInjector.injectMembers(instance, provider);
  }
}
