/*
 * Injects a MatchGuessFragment: create wraps a presenter provider, and injectMembers delegates to
 * ListFragmentInjector.injectPresenter, as the league and branch match list injectors do.
 */
package com.bradevex.mooken.ui.match.fragment;

import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.me.fragment.ListFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchGuessFragmentInjector implements MembersInjector<MatchGuessFragment> {
  private final Provider<MatchPresenterImpl> presenterProvider;

  public MatchGuessFragmentInjector(Provider<MatchPresenterImpl> presenterProvider) {
    // The assert rejects a null provider only when Java assertions are enabled; the provider is
    // kept and handed on at each injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchGuessFragment> create(Provider<MatchPresenterImpl> presenterProvider) {
    return new MatchGuessFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchGuessFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ListFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
