/*
 * Builds AddressPresenterImpl for dependency injection: each get() takes a MookenApi from the
 * provider, constructs a new presenter with it, then runs the members injector on that instance
 * before returning it.
 */
package com.bradevex.mooken.ui.me.presenter;

import com.bradevex.mooken.network.MookenApi;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddressPresenterImpl_Factory implements Factory<AddressPresenterImpl> {
  public AddressPresenterImpl_Factory(
      MembersInjector<AddressPresenterImpl> addressPresenterImplMembersInjector,
      Provider<MookenApi> apiProvider) {
    // These null checks are Java asserts, so they only run when assertions are enabled.
    assert addressPresenterImplMembersInjector != null;
    this.addressPresenterImplMembersInjector = addressPresenterImplMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddressPresenterImpl get() {
    return MembersInjectors.injectMembers(
        addressPresenterImplMembersInjector,
        new AddressPresenterImpl(apiProvider.get()));
  }

  private final MembersInjector<AddressPresenterImpl> addressPresenterImplMembersInjector;
  private final Provider<MookenApi> apiProvider;

  public static Factory<AddressPresenterImpl> create(
      MembersInjector<AddressPresenterImpl> addressPresenterImplMembersInjector,
      Provider<MookenApi> apiProvider) {
    // Static entry point equivalent to calling the constructor directly.
    return new AddressPresenterImpl_Factory(addressPresenterImplMembersInjector, apiProvider);
  }
}
