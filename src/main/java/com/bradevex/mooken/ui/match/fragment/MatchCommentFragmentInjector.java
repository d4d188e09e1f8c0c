/*
 * Supplies a MatchCommentFragment with its dependencies. injectMembers first passes the presenter
 * provider to ListFragmentInjector.injectPresenter, then sets commentApi from the API provider.
 * The static injectApi does only the second step, so a caller can set the API field on its own.
 */
package com.bradevex.mooken.ui.match.fragment;

import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.me.fragment.ListFragmentInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchCommentFragmentInjector implements MembersInjector<MatchCommentFragment> {
  private final Provider<MatchPresenterImpl> presenterProvider;

  private final Provider<MookenApi> apiProvider;

  /**
   * Both providers are kept and called on each injection. The asserts check for null only when
   * Java assertions are enabled.
   */
  public MatchCommentFragmentInjector(Provider<MatchPresenterImpl> presenterProvider, Provider<MookenApi> apiProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<MatchCommentFragment> create(Provider<MatchPresenterImpl> presenterProvider, Provider<MookenApi> apiProvider) {
    return new MatchCommentFragmentInjector(presenterProvider, apiProvider);
  }

  @Override
  public void injectMembers(MatchCommentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ListFragmentInjector.injectPresenter(instance, presenterProvider);
    // The API is set after the presenter step, with one get() per injection.
    instance.commentApi = apiProvider.get();
  }

  public static void injectApi(MatchCommentFragment instance, Provider<MookenApi> apiProvider) {
    instance.commentApi = apiProvider.get();
  }
}
