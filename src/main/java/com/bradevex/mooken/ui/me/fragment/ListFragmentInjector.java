/*
 * Fills the presenter field of a BaseListFragment from a Provider, either through the
 * MembersInjector interface or through the static injectPresenter helper. The provider is kept
 * from construction and asked for a value again on every injection.
 */
package com.bradevex.mooken.ui.me.fragment;

import dagger.MembersInjector;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.mvp.BasePresenter;

import javax.inject.Provider;

public final class ListFragmentInjector<T, A extends BaseQuickAdapter, P extends BasePresenter> implements MembersInjector<BaseListFragment<T, A, P>> {

  private final Provider<P> provider;

  public ListFragmentInjector(Provider<P> provider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored and
    // fails at get().
    assert provider != null;
    this.provider = provider;
  }

  public static <T, A extends BaseQuickAdapter, P extends BasePresenter> MembersInjector<BaseListFragment<T, A, P>> create(Provider<P> provider) {
    return new ListFragmentInjector<>(provider);
  }

  @Override
  public void injectMembers(BaseListFragment<T, A, P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  public static <T, A extends BaseQuickAdapter, P extends BasePresenter> void injectPresenter(BaseListFragment<T, A, P> instance, Provider<P> provider) {
    instance.presenter = provider.get();
  }
}
