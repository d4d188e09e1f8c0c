/*
 * Does the same delegation for TaskEventV2Fragment: the stored TaskPresenter provider and the
 * fragment go to MvpFragmentMembersInjector once the fragment is known to be non-null.
 */
package com.bradevex.mooken.ui.me.fragment;

import dagger.MembersInjector;

import com.bradevex.mooken.base.MvpFragmentMembersInjector;
import com.bradevex.mooken.ui.me.presenter.TaskPresenter;

import javax.inject.Provider;

public final class TaskEventV2FragmentInjector implements MembersInjector<TaskEventV2Fragment> {

  private final Provider<TaskPresenter> provider;

  public TaskEventV2FragmentInjector(Provider<TaskPresenter> provider) {
    // Checked only under enabled assertions.
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Factory with the same effect as the constructor.
   */
  public static MembersInjector<TaskEventV2Fragment> create(Provider<TaskPresenter> provider) {
    return new TaskEventV2FragmentInjector(provider);
  }

  @Override
  public void injectMembers(TaskEventV2Fragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    MvpFragmentMembersInjector.injectMembers(instance, provider);
  }
}
