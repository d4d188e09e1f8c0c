/*
 * Injects AchieveActivity by passing the activity and the stored TaskPresenter provider to the
 * shared IViewActivityMembersInjector helper.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.bradevex.mooken.base.IViewActivityMembersInjector;

import javax.inject.Provider;

public final class AchieveActivityInjector implements MembersInjector<AchieveActivity>{
  /**
   * Stored unresolved, because this class never calls get() itself.
   */
  private final Provider<com.bradevex.mooken.ui.me.presenter.TaskPresenter> provider;

  public AchieveActivityInjector(Provider<com.bradevex.mooken.ui.me.presenter.TaskPresenter> provider) {  
    // The assert runs only when assertions are enabled, so a null provider can otherwise be
    // stored.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<AchieveActivity> create(Provider<com.bradevex.mooken.ui.me.presenter.TaskPresenter> provider) {  
    return new AchieveActivityInjector(provider);
  }

  @Override
  public void injectMembers(AchieveActivity instance) {
    // Rejects a null activity before anything reaches the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    IViewActivityMembersInjector.injectMembers(instance , provider);
  }
}
