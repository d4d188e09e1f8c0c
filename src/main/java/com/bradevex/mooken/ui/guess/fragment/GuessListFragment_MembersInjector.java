/*
 * Fills a GuessListFragment from a provider of GuessPresenter. create wraps the provider, and
 * injectMembers rejects a null fragment before passing the fragment and the provider to
 * MvpFragmentMembersInjector, which sets the presenter field.
 */
package com.bradevex.mooken.ui.guess.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.base.MvpFragmentMembersInjector;
import com.bradevex.mooken.ui.guess.presenter.GuessPresenter;

import javax.inject.Provider;

public final class GuessListFragment_MembersInjector implements MembersInjector<GuessListFragment> {
  private final Provider<GuessPresenter> provider;

  public GuessListFragment_MembersInjector(Provider<GuessPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<GuessListFragment> create(Provider<GuessPresenter> provider) {
    return new GuessListFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(GuessListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // getPresenter in the fragment relies on this having run through initInjection.
    MvpFragmentMembersInjector.injectMembers(instance, provider);
  }
}
