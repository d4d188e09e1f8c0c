/*
 * Injects a TaskEventFragment by handing it and a TaskPresenter provider to
 * MvpFragmentMembersInjector after a null check.
 */
package com.bradevex.mooken.ui.me.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.base.MvpFragmentMembersInjector;
import com.bradevex.mooken.ui.me.presenter.TaskPresenter;

import javax.inject.Provider;

public final class TaskEventFragmentInjector implements MembersInjector<TaskEventFragment> {

  private final Provider<TaskPresenter> provider;

  public TaskEventFragmentInjector(Provider<TaskPresenter> provider) {
    // Enforced only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<TaskEventFragment> create(Provider<TaskPresenter> provider) {
    return new TaskEventFragmentInjector(provider);
  }

  @Override
  public void injectMembers(TaskEventFragment instance) {
    // Null instances fail fast with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // MvpFragmentMembersInjector decides which fields get the presenter.
    MvpFragmentMembersInjector.injectMembers(instance, provider);
  }
}
