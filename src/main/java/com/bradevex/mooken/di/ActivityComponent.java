/*
 * Declares the member-injection entry points for screens and two list adapters. It is a Dagger
 * component that depends on AppComponent, so the only bindings it can supply are the two that
 * AppComponent exposes: the application Context and MookenApi. A screen builds it with the app's
 * AppComponent as its dependency and calls the inject overload for its own class, before it reads
 * any injected field. Each overload fills the @Inject members of exactly its declared type, and
 * the overload is chosen from the argument's static type at compile time.
 */
package com.bradevex.mooken.di;

import com.bradevex.mooken.ui.account.activity.BindNewAccountActivity;
import com.bradevex.mooken.ui.account.activity.BindOldAccountActivity;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.account.activity.RegisterActivity;
import com.bradevex.mooken.ui.account.activity.RegisterInfoActivity;
import com.bradevex.mooken.ui.account.activity.RetrievePwdActivity;
import com.bradevex.mooken.ui.discovery.activity.COSColumnActivity;
import com.bradevex.mooken.ui.discovery.activity.GuessGameActivity;
import com.bradevex.mooken.ui.game.activity.GameCourseActivity;
import com.bradevex.mooken.ui.guess.activity.DebrisConfirmOrderActivity;
import com.bradevex.mooken.ui.guess.activity.DebrisConfirmOrderV2Activity;
import com.bradevex.mooken.ui.guess.activity.DebrisGoodsDetailActivity;
import com.bradevex.mooken.ui.guess.activity.DebrisGoodsDetailV2Activity;
import com.bradevex.mooken.ui.guess.activity.GuessCategoryActivity;
import com.bradevex.mooken.ui.guess.activity.GuessDetailActivity;
import com.bradevex.mooken.ui.guess.activity.LeagueCompetiitonActivity;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.match.activity.GameMatchListActivity;
import com.bradevex.mooken.ui.match.activity.HotTeamActivity;
import com.bradevex.mooken.ui.match.activity.MatchDetailActivity;
import com.bradevex.mooken.ui.match.activity.MatchLiveActivity;
import com.bradevex.mooken.ui.match.adapter.MatchInnerBigHandicapAdapter;
import com.bradevex.mooken.ui.me.activity.AchieveActivity;
import com.bradevex.mooken.ui.me.activity.AddressActivity;
import com.bradevex.mooken.ui.me.activity.AddressManagerActivity;
import com.bradevex.mooken.ui.me.activity.ChangePwdActivity;
import com.bradevex.mooken.ui.me.activity.ConfirmOrderActivity;
import com.bradevex.mooken.ui.me.activity.DebrisObtainActivity;
import com.bradevex.mooken.ui.me.activity.EventActivity;
import com.bradevex.mooken.ui.me.activity.GoodsDetailActivity;
import com.bradevex.mooken.ui.me.activity.MBRechargeActivity;
import com.bradevex.mooken.ui.me.activity.MailBoxActivity;
import com.bradevex.mooken.ui.me.activity.MineBillActivity;
import com.bradevex.mooken.ui.me.activity.MineCollectActivity;
import com.bradevex.mooken.ui.me.activity.MineGiftsActivity;
import com.bradevex.mooken.ui.me.activity.MineGuessActivity;
import com.bradevex.mooken.ui.me.activity.MineGuessV2Activity;
import com.bradevex.mooken.ui.me.activity.MineOrderActivity;
import com.bradevex.mooken.ui.me.activity.MineOrderV2Activity;
import com.bradevex.mooken.ui.me.activity.MineSettingsActivity;
import com.bradevex.mooken.ui.me.activity.RedeemActivity;
import com.bradevex.mooken.ui.me.activity.ShopSearchActivity;
import com.bradevex.mooken.ui.me.activity.Shopv2Activity;
import com.bradevex.mooken.ui.me.activity.SystemSettingActivity;
import com.bradevex.mooken.ui.me.activity.UserActivity;
import com.bradevex.mooken.ui.me.activity.UserSelfDataActivity;
import com.bradevex.mooken.ui.me.adapter.RankBrandPagerAdapter;
import com.bradevex.mooken.ui.news.activity.NewsListActivity;
import com.bradevex.mooken.ui.news.activity.NewsSearchActivity;
import com.bradevex.mooken.ui.news.activity.NewsSearchResultsListActivity;
import com.bradevex.mooken.ui.splash.SplashActivity;
import com.bradevex.mooken.ui.web.H5GameWebViewActivity;
import com.bradevex.mooken.ui.web.WebViewActivity;
import com.bradevex.mooken.ui.web.WebViewX5Activity;

import dagger.Component;

/**
 * The screens and adapters that get their members from the AppComponent; DaggerAppComponent
 * implements it.
 */
@Component(dependencies = AppComponent.class)
public interface ActivityComponent {
  void inject(SplashActivity activity);

  void inject(MainActivity activity);

  void inject(LoginActivity activity);

  void inject(RegisterActivity activity);

  void inject(RegisterInfoActivity activity);

  void inject(BindNewAccountActivity activity);

  void inject(BindOldAccountActivity activity);

  void inject(RetrievePwdActivity activity);

  /**
   * There are three web screens, each with a separate overload (WebViewActivity,
   * H5GameWebViewActivity, WebViewX5Activity). Adding a field to one does not reach the others.
   */
  void inject(WebViewActivity activity);

  void inject(GoodsDetailActivity activity);

  void inject(AddressManagerActivity activity);

  void inject(AddressActivity activity);

  void inject(SystemSettingActivity activity);

  void inject(ConfirmOrderActivity activity);

  void inject(MineOrderActivity activity);

  void inject(MineBillActivity activity);

  void inject(MineGuessActivity activity);

  void inject(UserActivity activity);

  void inject(UserSelfDataActivity activity);

  void inject(MineSettingsActivity activity);

  void inject(ChangePwdActivity activity);

  void inject(MBRechargeActivity activity);

  void inject(MineGiftsActivity activity);

  void inject(MailBoxActivity activity);

  void inject(RankBrandPagerAdapter adapter);

  void inject(EventActivity activity);

  void inject(AchieveActivity activity);

  void inject(ShopSearchActivity activity);

  void inject(RedeemActivity activity);

  void inject(DebrisObtainActivity activity);

  /**
   * The old and V2 versions of the guess, shop, order and debris screens each have their own
   * overload, so both versions can be injected while they exist side by side.
   */
  void inject(MineGuessV2Activity activity);

  void inject(Shopv2Activity activity);

  void inject(DebrisGoodsDetailV2Activity activity);

  void inject(DebrisConfirmOrderV2Activity activity);

  void inject(MineOrderV2Activity activity);

  void inject(GuessCategoryActivity activity);

  void inject(GuessDetailActivity activity);

  void inject(DebrisGoodsDetailActivity activity);

  void inject(DebrisConfirmOrderActivity activity);

  void inject(H5GameWebViewActivity activity);

  void inject(GameCourseActivity activity);

  void inject(GameMatchListActivity activity);

  void inject(HotTeamActivity activity);

  void inject(MatchLiveActivity activity);

  /**
   * This is the second adapter entry. The same rule holds: it gets only Context, MookenApi and
   * whatever can be built from those two bindings.
   */
  void inject(MatchInnerBigHandicapAdapter adapter);

  void inject(MatchDetailActivity activity);

  void inject(NewsListActivity activity);

  void inject(NewsSearchResultsListActivity activity);

  void inject(NewsSearchActivity activity);

  void inject(WebViewX5Activity activity);

  void inject(MineCollectActivity activity);

  void inject(GuessGameActivity activity);

  void inject(COSColumnActivity activity);

  /**
   * The class name is used here exactly as it is spelled in its own declaration; the overload has
   * to match that type.
   */
  void inject(LeagueCompetiitonActivity activity);
}
