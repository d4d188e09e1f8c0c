/*
 * Hands a GameMatchListActivity its MatchPresenterImpl through Dagger's MembersInjector contract.
 * The provider is kept from construction, and each injectMembers call passes it to
 * RefreshListBaseActivityInjector.injectPresenter, which does the assignment on the shared list
 * base class.
 */
package com.bradevex.mooken.ui.match.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.me.activity.RefreshListBaseActivityInjector;

import javax.inject.Provider;

public final class GameMatchListActivity_MembersInjector implements MembersInjector<GameMatchListActivity> {
  private final Provider<MatchPresenterImpl> presenterProvider;

  public GameMatchListActivity_MembersInjector(Provider<MatchPresenterImpl> presenterProvider) {  
    // Checked only when the JVM runs with assertions enabled; otherwise a null provider is stored
    // as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameMatchListActivity> create(Provider<MatchPresenterImpl> presenterProvider) {  
    return new GameMatchListActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GameMatchListActivity instance) {  
    // A null target fails with a NullPointerException before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    RefreshListBaseActivityInjector.injectPresenter(instance, presenterProvider);  
  }

}
