/*
 * Dagger factory for BetDetailPresenter. Each get call takes a MookenApi from the provider,
 * constructs a new presenter and runs the members injector on it before returning it. create is
 * the static entry point with the same two dependencies.
 */
package com.bradevex.mooken.ui.guess.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import com.bradevex.mooken.network.MookenApi;

public final class BetDetailPresenter_Factory implements Factory<BetDetailPresenter> {
  private final MembersInjector<BetDetailPresenter> membersInjector;

  private final Provider<MookenApi> apiProvider;

  public BetDetailPresenter_Factory(
      MembersInjector<BetDetailPresenter> membersInjector, Provider<MookenApi> apiProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null dependency surfaces on
    // the first get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public BetDetailPresenter get() {
    // Injection runs after construction, so injected members are not yet set while the constructor
    // runs.
    return MembersInjectors.injectMembers(
        membersInjector, new BetDetailPresenter(apiProvider.get()));
  }

  public static Factory<BetDetailPresenter> create(
      MembersInjector<BetDetailPresenter> membersInjector, Provider<MookenApi> apiProvider) {
    return new BetDetailPresenter_Factory(membersInjector, apiProvider);
  }
}
