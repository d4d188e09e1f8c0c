/*
 * Injects a GameCourseActivity by passing it and the presenter provider to
 * IViewActivityMembersInjector, since the activity class itself declares no injected members.
 */
package com.bradevex.mooken.ui.game.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.base.IViewActivityMembersInjector;
import com.bradevex.mooken.ui.game.presenter.CoursePresenter;

import javax.inject.Provider;

public final class GameCourseActivity_MembersInjector implements MembersInjector<GameCourseActivity> {
  private final Provider<CoursePresenter> presenterProvider;

  public GameCourseActivity_MembersInjector(Provider<CoursePresenter> presenterProvider) {  
    // Checked only when Java assertions are enabled; otherwise a null provider is stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GameCourseActivity> create(Provider<CoursePresenter> presenterProvider) {  
    return new GameCourseActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GameCourseActivity instance) {  
    // A null activity fails here with a NullPointerException before any delegation.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    IViewActivityMembersInjector.injectMembers(instance, presenterProvider);
  }

}
