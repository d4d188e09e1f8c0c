/*
 * Creates a GameModel for dependency injection from a provider of the MookenApi service.
 */
package com.bradevex.mooken.ui.game.model;

import dagger.internal.Factory;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

public final class GameModel_Factory implements Factory<GameModel> {
  private final Provider<MookenApi> provider;

  public GameModel_Factory(Provider<MookenApi> provider) {  
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public GameModel get() {  
    // Builds a new GameModel on every get(), taking the service from the provider each time.
    return new GameModel(provider.get());
  }

  public static Factory<GameModel> create(Provider<MookenApi> provider) {  
    return new GameModel_Factory(provider);
  }
}
