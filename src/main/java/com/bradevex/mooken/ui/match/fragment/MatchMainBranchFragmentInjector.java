package com.bradevex.mooken.ui.match.fragment;

import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.me.fragment.ListFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the presenter, through the list-fragment path. The adapter built in initViews needs
 * this presenter, so injection must come first.
 */
public final class MatchMainBranchFragmentInjector implements MembersInjector<MatchMainBranchFragment> {
  private final Provider<MatchPresenterImpl> presenterProvider;

  public MatchMainBranchFragmentInjector(Provider<MatchPresenterImpl> presenterProvider) {
    // Asserts run only when JVM assertions are enabled. Otherwise a null provider fails at
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchMainBranchFragment> create(Provider<MatchPresenterImpl> presenterProvider) {
    return new MatchMainBranchFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchMainBranchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ListFragmentInjector.injectPresenter(instance, presenterProvider);
  }
}
