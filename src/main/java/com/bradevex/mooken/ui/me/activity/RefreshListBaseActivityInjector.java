/*
 * Acts as a generic injector for RefreshListBaseActivity: it sets the presenter field to a P from
 * the provider, where P is any BasePresenter subtype and T and A only shape the activity type.
 */
package com.bradevex.mooken.ui.me.activity;

import dagger.MembersInjector;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.mvp.BasePresenter;

import javax.inject.Provider;

public final class RefreshListBaseActivityInjector<T,A extends BaseQuickAdapter,P extends BasePresenter>  implements MembersInjector<RefreshListBaseActivity<T,A,P>> {
  private final Provider<P> provider;

  public RefreshListBaseActivityInjector(Provider<P> provider) {
    assert provider != null;
    this.provider = provider;
  }

  /**
   * Type arguments are inferred from the caller's target type, so one provider of P yields an
   * injector for any matching T and A.
   */
  public static <T,A extends BaseQuickAdapter,P extends BasePresenter> MembersInjector<RefreshListBaseActivity<T,A,P>> create(Provider<P> provider) {
    return new RefreshListBaseActivityInjector<T,A,P>(provider);
  }

  @Override
  public void injectMembers(RefreshListBaseActivity<T,A,P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = provider.get();
  }

  /**
   * Static form with no null check on instance.
   */
  public static  <T,A extends BaseQuickAdapter,P extends BasePresenter> void injectPresenter(RefreshListBaseActivity<T,A,P> instance, Provider<P> provider) {
    instance.presenter = provider.get();
  }
}
