/*
 * Dagger factory for GuessPresenter: each get() call builds a new presenter around
 * apiProvider.get() and runs member injection on it before returning it.
 */
package com.bradevex.mooken.ui.guess.presenter;

import dagger.internal.MembersInjectors;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

/**
 * Builds a GuessPresenter from the api provider, then passes it through
 * MembersInjectors.injectMembers together with guessPresenterProvider before returning it.
 */
public final class GuessPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<GuessPresenter> guessPresenterProvider;
  private final Provider<MookenApi> apiProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public GuessPresenterFactory(dagger.MembersInjector<GuessPresenter> guessPresenterProvider, Provider<MookenApi> apiProvider) {  
    // These asserts run only when the JVM has assertions enabled.
    assert guessPresenterProvider != null;
    this.guessPresenterProvider = guessPresenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public GuessPresenter createPresenter() {
    // The presenter is built through its constructor first, then the members injector fills any
    // injected fields.
    return MembersInjectors.injectMembers(guessPresenterProvider, new GuessPresenter(apiProvider.get()));
  }

  public static dagger.internal.Factory<GuessPresenter> create(dagger.MembersInjector<GuessPresenter> guessPresenterProvider, Provider<MookenApi> apiProvider) {  
      return new GuessPresenterFactory(guessPresenterProvider, apiProvider);
  }
}
