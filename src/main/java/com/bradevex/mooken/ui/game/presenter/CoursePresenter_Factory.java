/*
 * Creates CoursePresenter instances for dependency injection. Each one is built through its
 * constructor with the service from the provider, then the members injector runs over it. Both
 * collaborators are stored once and reused for every get().
 */
package com.bradevex.mooken.ui.game.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class CoursePresenter_Factory implements Factory<CoursePresenter> {
  private final MembersInjector<CoursePresenter> coursePresenterMembersInjector;
  private final Provider<MookenApi> provider;

  public CoursePresenter_Factory(
      MembersInjector<CoursePresenter> coursePresenterMembersInjector,
      Provider<MookenApi> provider) {  
    assert coursePresenterMembersInjector != null;
    this.coursePresenterMembersInjector = coursePresenterMembersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public CoursePresenter get() {  
    // Construction comes first and member injection after, so the returned object is the same new
    // instance with any injected members filled in.
    return MembersInjectors.injectMembers(coursePresenterMembersInjector, new CoursePresenter(provider.get()));
  }

  public static Factory<CoursePresenter> create(
      MembersInjector<CoursePresenter> coursePresenterMembersInjector,
      Provider<MookenApi> provider) {  
    return new CoursePresenter_Factory(coursePresenterMembersInjector, provider);
  }
}
