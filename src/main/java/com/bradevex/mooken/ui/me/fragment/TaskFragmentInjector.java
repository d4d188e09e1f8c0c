/*
 * Injects a TaskFragment by passing it and a TaskPresenter provider to MvpFragmentMembersInjector;
 * the constructor and create both just store the provider.
 */
package com.bradevex.mooken.ui.me.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.base.MvpFragmentMembersInjector;
import com.bradevex.mooken.ui.me.presenter.TaskPresenter;

import javax.inject.Provider;

public final class TaskFragmentInjector implements MembersInjector<TaskFragment> {

  private final Provider<TaskPresenter> provider;

  public TaskFragmentInjector(Provider<TaskPresenter> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<TaskFragment> create(Provider<TaskPresenter> provider) {
    return new TaskFragmentInjector(provider);
  }

  @Override
  public void injectMembers(TaskFragment instance) {
    // Throwing here keeps a null fragment away from the shared helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragmentMembersInjector.injectMembers(instance, provider);
  }
}
