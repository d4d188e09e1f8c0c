/*
 * Creates GamePresenter instances for dependency injection. Each get() builds a presenter around a
 * GameModel taken from the provider and then fills its injected members.
 */
package com.bradevex.mooken.ui.game.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.bradevex.mooken.ui.game.model.GameModel;

import javax.inject.Provider;

public final class GamePresenter_Factory implements Factory<GamePresenter> {
  private final MembersInjector<GamePresenter> gamePresenterMembersInjector;
  private final Provider<GameModel> provider;

  public GamePresenter_Factory(
      MembersInjector<GamePresenter> gamePresenterMembersInjector, Provider<GameModel> provider) {  
    assert gamePresenterMembersInjector != null;
    this.gamePresenterMembersInjector = gamePresenterMembersInjector;
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public GamePresenter get() {  
    // Injection runs after construction, so the presenter's constructor cannot rely on injected
    // members; the same instance is returned.
    return MembersInjectors.injectMembers(
        gamePresenterMembersInjector, new GamePresenter(provider.get()));
  }

  public static Factory<GamePresenter> create(
      MembersInjector<GamePresenter> gamePresenterMembersInjector, Provider<GameModel> provider) {  
    return new GamePresenter_Factory(gamePresenterMembersInjector, provider);
  }
}
