package com.bradevex.mooken.ui.guess.presenter;

import b.a.j;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

/**
 * Builds a GuessPresenter from the api provider, then passes it through j.a together with
 * guessPresenterProvider before returning it.
 */
public final class GuessPresenterFactory implements b.a.e_2 {
  private final b.g_2<GuessPresenter> guessPresenterProvider;
  private final Provider<MookenApi> apiProvider;

  @Override
  public Object b() {
    return createPresenter();
  }

  public GuessPresenterFactory(b.g_2<GuessPresenter> guessPresenterProvider, Provider<MookenApi> apiProvider) {  
    // These asserts only run when assertions are enabled.
    assert guessPresenterProvider != null;
    this.guessPresenterProvider = guessPresenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public GuessPresenter createPresenter() {
    // Makes a new presenter on every call, and apiProvider.get() runs each time.
    return j.a(guessPresenterProvider, new GuessPresenter(apiProvider.get()));
  }

  public static b.a.e_2<GuessPresenter> create(b.g_2<GuessPresenter> guessPresenterProvider, Provider<MookenApi> apiProvider) {  
      return new GuessPresenterFactory(guessPresenterProvider, apiProvider);
  }
}
