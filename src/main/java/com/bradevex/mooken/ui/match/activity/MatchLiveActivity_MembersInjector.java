/*
 * Hands a MatchLiveActivity its MatchPresenterImpl through Dagger's MembersInjector contract. The
 * stored provider goes to RefreshListBaseActivityInjector.injectPresenter on each injectMembers
 * call, which sets the presenter that onRefresh and onLoadMore later fetch through getPresenter().
 */
package com.bradevex.mooken.ui.match.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.me.activity.RefreshListBaseActivityInjector;

import javax.inject.Provider;

public final class MatchLiveActivity_MembersInjector implements MembersInjector<MatchLiveActivity> {
  private final Provider<MatchPresenterImpl> presenterProvider;

  public MatchLiveActivity_MembersInjector(Provider<MatchPresenterImpl> presenterProvider) {  
    // Enforced only when the JVM has assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchLiveActivity> create(Provider<MatchPresenterImpl> presenterProvider) {  
    return new MatchLiveActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchLiveActivity instance) {  
    // A null activity throws before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RefreshListBaseActivityInjector.injectPresenter(instance, presenterProvider);  
  }

}
