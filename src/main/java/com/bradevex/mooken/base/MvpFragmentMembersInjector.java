/*
 * Assigns MvpFragment's package-private presenter from a Provider; being in the same package is
 * what gives it access.
 */
package com.bradevex.mooken.base;

import com.bradevex.mooken.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MvpFragmentMembersInjector<P extends BasePresenter>
    implements MembersInjector<MvpFragment<P>> {
  private final Provider<P> provider;

  public MvpFragmentMembersInjector(Provider<P> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static <P extends BasePresenter> MembersInjector<MvpFragment<P>> create(
      Provider<P> provider) {
    return new MvpFragmentMembersInjector<P>(provider);
  }

  @Override
  public void injectMembers(MvpFragment<P> instance) {
    // The instance method rejects null with a NullPointerException, but the static injectMembers
    // below does not check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public static <P extends BasePresenter> void injectMembers(
      MvpFragment<P> instance, Provider<P> provider) {
    instance.presenter = provider.get();
  }
}
