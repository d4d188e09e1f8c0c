/*
 * Connects an AppComponent to the app's screens and adapters. Builder takes the AppComponent,
 * build() checks that it was set and constructs the component, and initialize() creates every
 * provider and members injector held in the fields, once per instance. Every provider and injector
 * created there is handed networkClientProvider, either directly or through a presenter or
 * data-source provider built on it. After construction, each inject overload passes its argument
 * to the matching injector's injectMembers, or to a no-op injector when no field exists for that
 * type. Callers therefore need a component from Builder.build() before any screen calls inject.
 */
package com.bradevex.mooken.di;

import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.ui.account.activity.BindNewAccountActivity;
import com.bradevex.mooken.ui.account.activity.BindNewAccountActivity_MembersInjector;
import com.bradevex.mooken.ui.account.activity.BindOldAccountActivity;
import com.bradevex.mooken.ui.account.activity.BindOldAccountActivity_MembersInjector;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.account.activity.LoginActivity_MembersInjector;
import com.bradevex.mooken.ui.account.activity.RegisterActivity;
import com.bradevex.mooken.ui.account.activity.RegisterActivity_MembersInjector;
import com.bradevex.mooken.ui.account.activity.RegisterInfoActivity;
import com.bradevex.mooken.ui.account.activity.RegisterInfoActivity_MembersInjector;
import com.bradevex.mooken.ui.account.activity.RetrievePwdActivity;
import com.bradevex.mooken.ui.account.activity.RetrievePwdActivity_MembersInjector;
import com.bradevex.mooken.ui.account.data.AccountDataSource;
import com.bradevex.mooken.ui.account.data.AccountDataSourceFactory;
import com.bradevex.mooken.ui.account.mvp.AccountPresenter;
import com.bradevex.mooken.ui.account.mvp.AccountPresenterFactory;
import com.bradevex.mooken.ui.discovery.activity.COSColumnActivity;
import com.bradevex.mooken.ui.discovery.activity.COSColumnActivity_MembersInjector;
import com.bradevex.mooken.ui.discovery.activity.GuessGameActivity;
import com.bradevex.mooken.ui.discovery.activity.GuessGameActivity_MembersInjector;
import com.bradevex.mooken.ui.game.activity.GameCourseActivity;
import com.bradevex.mooken.ui.game.activity.GameCourseActivity_MembersInjector;
import com.bradevex.mooken.ui.game.presenter.CoursePresenter;
import com.bradevex.mooken.ui.game.presenter.CoursePresenter_Factory;
import com.bradevex.mooken.ui.guess.activity.DebrisConfirmOrderActivity;
import com.bradevex.mooken.ui.guess.activity.DebrisConfirmOrderActivityMembersInjector;
import com.bradevex.mooken.ui.guess.activity.DebrisConfirmOrderV2Activity;
import com.bradevex.mooken.ui.guess.activity.DebrisConfirmOrderV2ActivityMembersInjector;
import com.bradevex.mooken.ui.guess.activity.DebrisGoodsDetailActivity;
import com.bradevex.mooken.ui.guess.activity.DebrisGoodsDetailActivityMembersInjector;
import com.bradevex.mooken.ui.guess.activity.DebrisGoodsDetailV2Activity;
import com.bradevex.mooken.ui.guess.activity.DebrisGoodsDetailV2ActivityMembersInjector;
import com.bradevex.mooken.ui.guess.activity.GuessCategoryActivity;
import com.bradevex.mooken.ui.guess.activity.GuessCategoryActivityMembersInjector;
import com.bradevex.mooken.ui.guess.activity.GuessDetailActivity;
import com.bradevex.mooken.ui.guess.activity.LeagueCompetiitonActivity;
import com.bradevex.mooken.ui.guess.activity.LeagueCompetitionActivityMembersInjector;
import com.bradevex.mooken.ui.guess.presenter.BetDetailPresenter;
import com.bradevex.mooken.ui.guess.presenter.BetDetailPresenter_Factory;
import com.bradevex.mooken.ui.guess.presenter.GuessPresenter;
import com.bradevex.mooken.ui.guess.presenter.GuessPresenterFactory;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.main.MainActivity_MembersInjector;
import com.bradevex.mooken.ui.main.presenter.MainPresenterImpl;
import com.bradevex.mooken.ui.main.presenter.MainPresenterImpl_Factory;
import com.bradevex.mooken.ui.match.activity.GameMatchListActivity;
import com.bradevex.mooken.ui.match.activity.GameMatchListActivity_MembersInjector;
import com.bradevex.mooken.ui.match.activity.HotTeamActivity;
import com.bradevex.mooken.ui.match.activity.HotTeamActivity_MembersInjector;
import com.bradevex.mooken.ui.match.activity.MatchDetailActivity;
import com.bradevex.mooken.ui.match.activity.MatchDetailActivity_MembersInjector;
import com.bradevex.mooken.ui.match.activity.MatchLiveActivity;
import com.bradevex.mooken.ui.match.activity.MatchLiveActivity_MembersInjector;
import com.bradevex.mooken.ui.match.adapter.MatchInnerBigHandicapAdapter;
import com.bradevex.mooken.ui.match.adapter.MatchInnerBigHandicapAdapterMembersInjector;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImplFactory;
import com.bradevex.mooken.ui.me.activity.AchieveActivity;
import com.bradevex.mooken.ui.me.activity.AchieveActivityInjector;
import com.bradevex.mooken.ui.me.activity.AddressActivity;
import com.bradevex.mooken.ui.me.activity.AddressActivityInjector;
import com.bradevex.mooken.ui.me.activity.AddressManagerActivity;
import com.bradevex.mooken.ui.me.activity.AddressManagerActivityInjector;
import com.bradevex.mooken.ui.me.activity.ChangePwdActivity;
import com.bradevex.mooken.ui.me.activity.ChangePwdActivityInjector;
import com.bradevex.mooken.ui.me.activity.ConfirmOrderActivity;
import com.bradevex.mooken.ui.me.activity.ConfirmOrderActivityInjector;
import com.bradevex.mooken.ui.me.activity.DebrisObtainActivity;
import com.bradevex.mooken.ui.me.activity.EventActivity;
import com.bradevex.mooken.ui.me.activity.EventActivityInjector;
import com.bradevex.mooken.ui.me.activity.GoodsDetailActivity;
import com.bradevex.mooken.ui.me.activity.GoodsDetailActivityInjector;
import com.bradevex.mooken.ui.me.activity.MBRechargeActivity;
import com.bradevex.mooken.ui.me.activity.MBRechargeActivityInjector;
import com.bradevex.mooken.ui.me.activity.MailBoxActivity;
import com.bradevex.mooken.ui.me.activity.MailBoxActivityInjector;
import com.bradevex.mooken.ui.me.activity.MineBillActivity;
import com.bradevex.mooken.ui.me.activity.MineCollectActivity;
import com.bradevex.mooken.ui.me.activity.MineCollectActivityInjector;
import com.bradevex.mooken.ui.me.activity.MineGiftsActivity;
import com.bradevex.mooken.ui.me.activity.MineGiftsActivityInjector;
import com.bradevex.mooken.ui.me.activity.MineGuessActivity;
import com.bradevex.mooken.ui.me.activity.MineGuessActivityInjector;
import com.bradevex.mooken.ui.me.activity.MineGuessV2Activity;
import com.bradevex.mooken.ui.me.activity.MineGuessV2ActivityInjector;
import com.bradevex.mooken.ui.me.activity.MineOrderActivity;
import com.bradevex.mooken.ui.me.activity.MineOrderActivityInjector;
import com.bradevex.mooken.ui.me.activity.MineOrderV2Activity;
import com.bradevex.mooken.ui.me.activity.MineOrderV2ActivityInjector;
import com.bradevex.mooken.ui.me.activity.MineSettingsActivity;
import com.bradevex.mooken.ui.me.activity.MineSettingsActivityInjector;
import com.bradevex.mooken.ui.me.activity.RedeemActivity;
import com.bradevex.mooken.ui.me.activity.RedeemActivityInjector;
import com.bradevex.mooken.ui.me.activity.ShopSearchActivity;
import com.bradevex.mooken.ui.me.activity.ShopSearchActivityInjector;
import com.bradevex.mooken.ui.me.activity.Shopv2Activity;
import com.bradevex.mooken.ui.me.activity.Shopv2ActivityInjector;
import com.bradevex.mooken.ui.me.activity.SystemSettingActivity;
import com.bradevex.mooken.ui.me.activity.SystemSettingActivityInjector;
import com.bradevex.mooken.ui.me.activity.UserActivity;
import com.bradevex.mooken.ui.me.activity.UserSelfDataActivity;
import com.bradevex.mooken.ui.me.activity.UserSelfDataActivityInjector;
import com.bradevex.mooken.ui.me.adapter.RankBrandPagerAdapter;
import com.bradevex.mooken.ui.me.adapter.RankBrandPagerAdapterMembersInjector;
import com.bradevex.mooken.ui.me.presenter.AddressPresenterImpl;
import com.bradevex.mooken.ui.me.presenter.AddressPresenterImpl_Factory;
import com.bradevex.mooken.ui.me.presenter.ImagePresenter;
import com.bradevex.mooken.ui.me.presenter.ImagePresenterFactory;
import com.bradevex.mooken.ui.me.presenter.ShopPresenterImpl;
import com.bradevex.mooken.ui.me.presenter.ShopPresenterImpl_Factory;
import com.bradevex.mooken.ui.me.presenter.TaskPresenter;
import com.bradevex.mooken.ui.me.presenter.TaskPresenterFactory;
import com.bradevex.mooken.ui.news.activity.NewsListActivity;
import com.bradevex.mooken.ui.news.activity.NewsListActivity_MembersInjector;
import com.bradevex.mooken.ui.news.activity.NewsSearchActivity;
import com.bradevex.mooken.ui.news.activity.NewsSearchActivity_MembersInjector;
import com.bradevex.mooken.ui.news.activity.NewsSearchResultsListActivity;
import com.bradevex.mooken.ui.news.activity.NewsSearchResultsListActivity_MembersInjector;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter_Factory;
import com.bradevex.mooken.ui.splash.SplashActivity;
import com.bradevex.mooken.ui.splash.SplashActivity_MembersInjector;
import com.bradevex.mooken.ui.web.H5GameWebViewActivity;
import com.bradevex.mooken.ui.web.H5GameWebViewActivity_MembersInjector;
import com.bradevex.mooken.ui.web.WebViewActivity;
import com.bradevex.mooken.ui.web.WebViewActivity_MembersInjector;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.ui.web.WebViewActivityMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Fields are assigned only in initialize and never reassigned, so all inject calls on one instance
 * share the same provider and injector objects. None of the providers here is wrapped in
 * DoubleCheck, unlike those in DaggerCoreComponent.
 */
public final class DaggerAppComponent implements ActivityComponent {
  /**
   * Single source of MookenApi for this component. Every other provider and injector built in
   * initialize receives this object, so MookenApi always comes from the AppComponent passed to the
   * Builder.
   */
  private Provider<MookenApi> networkClientProvider;

  private MembersInjector<SplashActivity> splashInjector;

  /**
   * Supplies AccountDataSource. It is shared by mainPresenterProvider and by both MineGuess
   * injectors (mineGuessInjector and mineGuessV2Injector).
   */
  private Provider<AccountDataSource> accountRepositoryProvider;

  /**
   * Supplies MainPresenterImpl. It is the only provider here built from two providers: the network
   * provider and AccountDataSource.
   */
  private Provider<MainPresenterImpl> mainPresenterProvider;

  private MembersInjector<MainActivity> mainInjector;

  /**
   * Supplies AccountPresenter to the six account-screen injectors, from login through password
   * retrieval.
   */
  private Provider<AccountPresenter> accountViewModelProvider;

  private MembersInjector<LoginActivity> loginInjector;

  private MembersInjector<RegisterActivity> registerInjector;

  private MembersInjector<RegisterInfoActivity> registerInfoInjector;

  private MembersInjector<BindNewAccountActivity> bindNewAccountInjector;

  private MembersInjector<BindOldAccountActivity> bindOldAccountInjector;

  private MembersInjector<RetrievePwdActivity> retrievePwdInjector;

  private MembersInjector<WebViewActivity> webViewInjector;

  private MembersInjector<GoodsDetailActivity> goodsDetailInjector;

  /**
   * Supplies AddressPresenterImpl to the two address injectors and to the three order-confirmation
   * injectors; the latter also receive the network provider.
   */
  private Provider<AddressPresenterImpl> mineRepositoryProvider;

  private MembersInjector<AddressManagerActivity> addressManagerInjector;

  private MembersInjector<AddressActivity> addressInjector;

  private MembersInjector<SystemSettingActivity> systemSettingInjector;

  private MembersInjector<ConfirmOrderActivity> confirmOrderInjector;

  private MembersInjector<MineOrderActivity> mineOrderInjector;

  private MembersInjector<MineGuessActivity> mineGuessInjector;

  /**
   * Supplies ImagePresenter, used only by userSelfDataInjector, which also gets the network
   * provider.
   */
  private Provider<ImagePresenter> imagePresenterProvider;

  private MembersInjector<UserSelfDataActivity> userSelfDataInjector;

  private MembersInjector<MineSettingsActivity> mineSettingsInjector;

  private MembersInjector<ChangePwdActivity> changePwdInjector;

  private MembersInjector<MBRechargeActivity> mbRechargeInjector;

  private MembersInjector<MineGiftsActivity> mineGiftsInjector;

  private MembersInjector<MailBoxActivity> mailBoxInjector;

  /**
   * Injector for RankBrandPagerAdapter. It is one of two adapter types injected here instead of an
   * activity; the other is MatchInnerBigHandicapAdapter.
   */
  private MembersInjector<RankBrandPagerAdapter> mineAdapterInjector;

  private MembersInjector<EventActivity> eventInjector;

  /**
   * Supplies TaskPresenter; achieveInjector is its only consumer.
   */
  private Provider<TaskPresenter> mineDataProvider;

  private MembersInjector<AchieveActivity> achieveInjector;

  /**
   * Supplies ShopPresenterImpl to the shop search and Shopv2 injectors.
   */
  private Provider<ShopPresenterImpl> mineApiProvider;

  private MembersInjector<ShopSearchActivity> shopSearchInjector;

  private MembersInjector<RedeemActivity> redeemInjector;

  private MembersInjector<MineGuessV2Activity> mineGuessV2Injector;

  private MembersInjector<Shopv2Activity> shopV2Injector;

  private MembersInjector<DebrisGoodsDetailV2Activity> debrisGoodsDetailV2Injector;

  private MembersInjector<DebrisConfirmOrderV2Activity> debrisConfirmOrderV2Injector;

  private MembersInjector<MineOrderV2Activity> mineOrderV2Injector;

  /**
   * Supplies GuessPresenter, used only by guessCategoryInjector.
   */
  private Provider<GuessPresenter> guessRepositoryProvider;

  private MembersInjector<GuessCategoryActivity> guessCategoryInjector;

  private MembersInjector<DebrisGoodsDetailActivity> debrisGoodsDetailInjector;

  private MembersInjector<DebrisConfirmOrderActivity> debrisConfirmOrderInjector;

  private MembersInjector<H5GameWebViewActivity> h5GameWebViewInjector;

  /**
   * Supplies CoursePresenter, used only by gameCourseInjector.
   */
  private Provider<CoursePresenter> gameRepositoryProvider;

  private MembersInjector<GameCourseActivity> gameCourseInjector;

  /**
   * Supplies MatchPresenterImpl to the match list, hot team and match live injectors. The match
   * detail and handicap adapter injectors take the network provider directly instead.
   */
  private Provider<MatchPresenterImpl> matchRepositoryProvider;

  private MembersInjector<GameMatchListActivity> gameMatchListInjector;

  private MembersInjector<HotTeamActivity> hotTeamInjector;

  private MembersInjector<MatchLiveActivity> matchLiveInjector;

  private MembersInjector<MatchInnerBigHandicapAdapter> matchInnerBigHandicapAdapterInjector;

  private MembersInjector<MatchDetailActivity> matchDetailInjector;

  /**
   * Supplies NewsPresenter to five injectors: news list, search results, news search, MineCollect
   * and COSColumn.
   */
  private Provider<NewsPresenter> newsRepositoryProvider;

  private MembersInjector<NewsListActivity> newsListInjector;

  private MembersInjector<NewsSearchResultsListActivity> newsSearchResultsInjector;

  private MembersInjector<NewsSearchActivity> newsSearchInjector;

  /**
   * Filled from WebViewActivityMembersInjector, which is a different class from the
   * WebViewActivity_MembersInjector that fills webViewInjector.
   */
  private MembersInjector<WebViewX5Activity> webViewX5Injector;

  private MembersInjector<MineCollectActivity> mineCollectInjector;

  private MembersInjector<GuessGameActivity> guessGameInjector;

  private MembersInjector<COSColumnActivity> cosColumnInjector;

  /**
   * Supplies BetDetailPresenter, used only by leagueCompetitionInjector.
   */
  private Provider<BetDetailPresenter> guessDataProvider;

  private MembersInjector<LeagueCompetiitonActivity> leagueCompetitionInjector;

  /**
   * Reachable only through Builder.build(), which has already rejected a missing AppComponent. The
   * assert runs only when JVM assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Starts an empty Builder; coreComponent(...) must be called on it before build().
   */
  public static Builder builder() {
    return new Builder();
  }


  /**
   * Assigns each field exactly once, in dependency order. A create call receives a provider
   * field's value at the moment it runs, so moving an injector line above the provider it takes
   * would hand it null. Every presenter factory gets MembersInjectors.noOp() as its first
   * argument, an injector that injects nothing.
   */
  private void initialize(final Builder builder) {

    // Wraps the AppComponent read from the builder. It comes first because every later create call
    // takes it, directly or through another provider.
    this.networkClientProvider = new NetworkClientProvider(builder.coreComponent);

    this.splashInjector = SplashActivity_MembersInjector.create(networkClientProvider);

    // Must precede mainPresenterProvider, which takes it as its third argument.
    this.accountRepositoryProvider = AccountDataSourceFactory.create(networkClientProvider);

    // The one factory combining two providers; both networkClientProvider and
    // accountRepositoryProvider must already be assigned.
    this.mainPresenterProvider =
        MainPresenterImpl_Factory.create(
            MembersInjectors.<MainPresenterImpl>noOp(),
            networkClientProvider,
            accountRepositoryProvider);

    // MainActivity is injected through the presenter provider, not directly from the network
    // provider.
    this.mainInjector = MainActivity_MembersInjector.create(mainPresenterProvider);

    // Takes only the network provider, whereas MainPresenterImpl also gets the AccountDataSource.
    this.accountViewModelProvider =
        AccountPresenterFactory.create(
            MembersInjectors.<AccountPresenter>noOp(), networkClientProvider);

    this.loginInjector = LoginActivity_MembersInjector.create(accountViewModelProvider);

    this.registerInjector = RegisterActivity_MembersInjector.create(accountViewModelProvider);

    this.registerInfoInjector =
        RegisterInfoActivity_MembersInjector.create(accountViewModelProvider);

    this.bindNewAccountInjector =
        BindNewAccountActivity_MembersInjector.create(accountViewModelProvider);

    this.bindOldAccountInjector =
        BindOldAccountActivity_MembersInjector.create(accountViewModelProvider);

    this.retrievePwdInjector = RetrievePwdActivity_MembersInjector.create(accountViewModelProvider);

    this.webViewInjector = WebViewActivity_MembersInjector.create(networkClientProvider);

    this.goodsDetailInjector = GoodsDetailActivityInjector.create(networkClientProvider);

    // Assigned before the address and order-confirmation injectors below that take it.
    this.mineRepositoryProvider =
        AddressPresenterImpl_Factory.create(
            MembersInjectors.<AddressPresenterImpl>noOp(), networkClientProvider);

    // Both address screens share this one AddressPresenterImpl provider.
    this.addressManagerInjector = AddressManagerActivityInjector.create(mineRepositoryProvider);

    this.addressInjector = AddressActivityInjector.create(mineRepositoryProvider);

    this.systemSettingInjector = SystemSettingActivityInjector.create(networkClientProvider);

    // Gets the AddressPresenterImpl provider and the network provider. Both Debris
    // order-confirmation injectors later receive the same pair in the same order.
    this.confirmOrderInjector =
        ConfirmOrderActivityInjector.create(mineRepositoryProvider, networkClientProvider);

    this.mineOrderInjector = MineOrderActivityInjector.create(networkClientProvider);

    // Takes the AccountDataSource provider rather than a presenter; mineGuessV2Injector below does
    // the same.
    this.mineGuessInjector = MineGuessActivityInjector.create(accountRepositoryProvider);

    this.imagePresenterProvider =
        ImagePresenterFactory.create(
            MembersInjectors.<ImagePresenter>noOp(), networkClientProvider);

    // Given two providers in the order ImagePresenter, then network.
    this.userSelfDataInjector =
        UserSelfDataActivityInjector.create(imagePresenterProvider, networkClientProvider);

    this.mineSettingsInjector = MineSettingsActivityInjector.create(networkClientProvider);

    this.changePwdInjector = ChangePwdActivityInjector.create(networkClientProvider);

    this.mbRechargeInjector = MBRechargeActivityInjector.create(networkClientProvider);

    this.mineGiftsInjector = MineGiftsActivityInjector.create(networkClientProvider);

    this.mailBoxInjector = MailBoxActivityInjector.create(networkClientProvider);

    // Adapter injector, fed the network provider directly with no presenter in between.
    this.mineAdapterInjector = RankBrandPagerAdapterMembersInjector.create(networkClientProvider);

    this.eventInjector = EventActivityInjector.create(networkClientProvider);

    // Created here because achieveInjector, the next line, needs it.
    this.mineDataProvider =
        TaskPresenterFactory.create(
            MembersInjectors.<TaskPresenter>noOp(), networkClientProvider);

    this.achieveInjector = AchieveActivityInjector.create(mineDataProvider);

    this.mineApiProvider =
        ShopPresenterImpl_Factory.create(
            MembersInjectors.<ShopPresenterImpl>noOp(), networkClientProvider);

    // Must follow mineApiProvider; shopV2Injector below reuses the same provider.
    this.shopSearchInjector = ShopSearchActivityInjector.create(mineApiProvider);

    this.redeemInjector = RedeemActivityInjector.create(networkClientProvider);

    this.mineGuessV2Injector = MineGuessV2ActivityInjector.create(accountRepositoryProvider);

    this.shopV2Injector = Shopv2ActivityInjector.create(mineApiProvider);

    // The V2 Debris goods detail screen takes only the network provider, as does the non-V2 one
    // below.
    this.debrisGoodsDetailV2Injector = DebrisGoodsDetailV2ActivityMembersInjector.create(networkClientProvider);

    this.debrisConfirmOrderV2Injector =
        DebrisConfirmOrderV2ActivityMembersInjector.create(
            mineRepositoryProvider, networkClientProvider);

    this.mineOrderV2Injector = MineOrderV2ActivityInjector.create(networkClientProvider);

    // Precedes guessCategoryInjector, its only consumer.
    this.guessRepositoryProvider =
        GuessPresenterFactory.create(
            MembersInjectors.<GuessPresenter>noOp(), networkClientProvider);

    this.guessCategoryInjector = GuessCategoryActivityMembersInjector.create(guessRepositoryProvider);

    this.debrisGoodsDetailInjector = DebrisGoodsDetailActivityMembersInjector.create(networkClientProvider);

    // Same argument pair as the V2 order-confirmation injector above.
    this.debrisConfirmOrderInjector =
        DebrisConfirmOrderActivityMembersInjector.create(
            mineRepositoryProvider, networkClientProvider);

    this.h5GameWebViewInjector = H5GameWebViewActivity_MembersInjector.create(networkClientProvider);

    this.gameRepositoryProvider =
        CoursePresenter_Factory.create(
            MembersInjectors.<CoursePresenter>noOp(), networkClientProvider);

    // Depends on gameRepositoryProvider, assigned just above.
    this.gameCourseInjector = GameCourseActivity_MembersInjector.create(gameRepositoryProvider);

    this.matchRepositoryProvider =
        MatchPresenterImplFactory.create(
            MembersInjectors.<MatchPresenterImpl>noOp(), networkClientProvider);

    // The first of three match injectors sharing matchRepositoryProvider.
    this.gameMatchListInjector = GameMatchListActivity_MembersInjector.create(matchRepositoryProvider);

    this.hotTeamInjector = HotTeamActivity_MembersInjector.create(matchRepositoryProvider);

    this.matchLiveInjector = MatchLiveActivity_MembersInjector.create(matchRepositoryProvider);

    // Adapter injector taking the network provider rather than the match presenter provider.
    this.matchInnerBigHandicapAdapterInjector = MatchInnerBigHandicapAdapterMembersInjector.create(networkClientProvider);

    this.matchDetailInjector = MatchDetailActivity_MembersInjector.create(networkClientProvider);

    this.newsRepositoryProvider =
        NewsPresenter_Factory.create(
            MembersInjectors.<NewsPresenter>noOp(), networkClientProvider);

    // The first of the injectors that share newsRepositoryProvider, which must already be
    // assigned.
    this.newsListInjector = NewsListActivity_MembersInjector.create(newsRepositoryProvider);

    this.newsSearchResultsInjector = NewsSearchResultsListActivity_MembersInjector.create(newsRepositoryProvider);

    this.newsSearchInjector = NewsSearchActivity_MembersInjector.create(newsRepositoryProvider);

    // WebViewX5Activity's injector draws on the same network provider as webViewInjector.
    this.webViewX5Injector = WebViewActivityMembersInjector.create(networkClientProvider);

    // MineCollectActivity, like COSColumnActivity below, reuses the NewsPresenter provider.
    this.mineCollectInjector = MineCollectActivityInjector.create(newsRepositoryProvider);

    this.guessGameInjector = GuessGameActivity_MembersInjector.create(networkClientProvider);

    this.cosColumnInjector = COSColumnActivity_MembersInjector.create(newsRepositoryProvider);

    this.guessDataProvider =
        BetDetailPresenter_Factory.create(
            MembersInjectors.<BetDetailPresenter>noOp(), networkClientProvider);

    // Final step; it relies on guessDataProvider, assigned just above.
    this.leagueCompetitionInjector = LeagueCompetitionActivityMembersInjector.create(guessDataProvider);
  }

  @Override
  public void inject(SplashActivity activity) {
    // Forwards to the injector set in initialize; that one injector object serves every
    // SplashActivity passed to this component.
    splashInjector.injectMembers(activity);
  }

  @Override
  public void inject(MainActivity activity) {
    // MainActivity gets MainPresenterImpl through mainPresenterProvider, which itself draws on the
    // AccountDataSource provider.
    mainInjector.injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    // The six account screens from here to RetrievePwdActivity all use injectors built on the
    // single accountViewModelProvider.
    loginInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterInfoActivity activity) {
    registerInfoInjector.injectMembers(activity);
  }

  @Override
  public void inject(BindNewAccountActivity activity) {
    bindNewAccountInjector.injectMembers(activity);
  }

  @Override
  public void inject(BindOldAccountActivity activity) {
    bindOldAccountInjector.injectMembers(activity);
  }

  @Override
  public void inject(RetrievePwdActivity activity) {
    retrievePwdInjector.injectMembers(activity);
  }

  @Override
  public void inject(WebViewActivity activity) {
    webViewInjector.injectMembers(activity);
  }

  @Override
  public void inject(GoodsDetailActivity activity) {
    // GoodsDetailActivity's injector holds only the network provider.
    goodsDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddressManagerActivity activity) {
    addressManagerInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddressActivity activity) {
    addressInjector.injectMembers(activity);
  }

  @Override
  public void inject(SystemSettingActivity activity) {
    systemSettingInjector.injectMembers(activity);
  }

  @Override
  public void inject(ConfirmOrderActivity activity) {
    // ConfirmOrderActivity is filled from both the AddressPresenterImpl provider and the network
    // provider.
    confirmOrderInjector.injectMembers(activity);
  }

  @Override
  public void inject(MineOrderActivity activity) {
    mineOrderInjector.injectMembers(activity);
  }

  @Override
  public void inject(MineBillActivity activity) {
    // No injector field exists for MineBillActivity. The no-op injector leaves the activity's
    // members as they are.
    MembersInjectors.<MineBillActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(MineGuessActivity activity) {
    // MineGuessActivity receives members built from the AccountDataSource provider, not from a
    // presenter provider.
    mineGuessInjector.injectMembers(activity);
  }

  @Override
  public void inject(UserActivity activity) {
    // Same no-op handling as MineBillActivity: nothing is injected into UserActivity.
    MembersInjectors.<UserActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(UserSelfDataActivity activity) {
    userSelfDataInjector.injectMembers(activity);
  }

  @Override
  public void inject(MineSettingsActivity activity) {
    mineSettingsInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangePwdActivity activity) {
    changePwdInjector.injectMembers(activity);
  }

  @Override
  public void inject(MBRechargeActivity activity) {
    mbRechargeInjector.injectMembers(activity);
  }

  @Override
  public void inject(MineGiftsActivity activity) {
    mineGiftsInjector.injectMembers(activity);
  }

  @Override
  public void inject(MailBoxActivity activity) {
    mailBoxInjector.injectMembers(activity);
  }

  @Override
  public void inject(RankBrandPagerAdapter adapter) {
    // Adapter overload: RankBrandPagerAdapter is filled through mineAdapterInjector, which holds
    // only the network provider.
    mineAdapterInjector.injectMembers(adapter);
  }

  @Override
  public void inject(EventActivity activity) {
    eventInjector.injectMembers(activity);
  }

  @Override
  public void inject(AchieveActivity activity) {
    // The only place TaskPresenter's provider reaches a screen.
    achieveInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShopSearchActivity activity) {
    shopSearchInjector.injectMembers(activity);
  }

  @Override
  public void inject(RedeemActivity activity) {
    redeemInjector.injectMembers(activity);
  }

  @Override
  public void inject(DebrisObtainActivity activity) {
    // No-op handling as with MineBillActivity; DebrisObtainActivity has no injector field.
    MembersInjectors.<DebrisObtainActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(MineGuessV2Activity activity) {
    mineGuessV2Injector.injectMembers(activity);
  }

  @Override
  public void inject(Shopv2Activity activity) {
    shopV2Injector.injectMembers(activity);
  }

  @Override
  public void inject(DebrisGoodsDetailV2Activity activity) {
    debrisGoodsDetailV2Injector.injectMembers(activity);
  }

  @Override
  public void inject(DebrisConfirmOrderV2Activity activity) {
    debrisConfirmOrderV2Injector.injectMembers(activity);
  }

  @Override
  public void inject(MineOrderV2Activity activity) {
    mineOrderV2Injector.injectMembers(activity);
  }

  @Override
  public void inject(GuessCategoryActivity activity) {
    guessCategoryInjector.injectMembers(activity);
  }

  @Override
  public void inject(GuessDetailActivity activity) {
    // GuessDetailActivity likewise has no injector field, so its members are left untouched.
    MembersInjectors.<GuessDetailActivity>noOp().injectMembers(activity);
  }

  @Override
  public void inject(DebrisGoodsDetailActivity activity) {
    debrisGoodsDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(DebrisConfirmOrderActivity activity) {
    debrisConfirmOrderInjector.injectMembers(activity);
  }

  @Override
  public void inject(H5GameWebViewActivity activity) {
    h5GameWebViewInjector.injectMembers(activity);
  }

  @Override
  public void inject(GameCourseActivity activity) {
    gameCourseInjector.injectMembers(activity);
  }

  @Override
  public void inject(GameMatchListActivity activity) {
    gameMatchListInjector.injectMembers(activity);
  }

  @Override
  public void inject(HotTeamActivity activity) {
    hotTeamInjector.injectMembers(activity);
  }

  @Override
  public void inject(MatchLiveActivity activity) {
    matchLiveInjector.injectMembers(activity);
  }

  @Override
  public void inject(MatchInnerBigHandicapAdapter adapter) {
    // Second adapter overload; the injector holds the network provider only.
    matchInnerBigHandicapAdapterInjector.injectMembers(adapter);
  }

  @Override
  public void inject(MatchDetailActivity activity) {
    matchDetailInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewsListActivity activity) {
    newsListInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewsSearchResultsListActivity activity) {
    newsSearchResultsInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewsSearchActivity activity) {
    newsSearchInjector.injectMembers(activity);
  }

  @Override
  public void inject(WebViewX5Activity activity) {
    // Uses webViewX5Injector, not webViewInjector, although both were built from the network
    // provider.
    webViewX5Injector.injectMembers(activity);
  }

  @Override
  public void inject(MineCollectActivity activity) {
    mineCollectInjector.injectMembers(activity);
  }

  @Override
  public void inject(GuessGameActivity activity) {
    guessGameInjector.injectMembers(activity);
  }

  @Override
  public void inject(COSColumnActivity activity) {
    cosColumnInjector.injectMembers(activity);
  }

  @Override
  public void inject(LeagueCompetiitonActivity activity) {
    // Fills LeagueCompetiitonActivity from the BetDetailPresenter provider.
    leagueCompetitionInjector.injectMembers(activity);
  }

  /**
   * Collects the one required input, an AppComponent. build() fails before initialize could read a
   * null.
   */
  public static final class Builder {
    /**
     * Null until coreComponent(...) is called; build() checks it.
     */
    private AppComponent coreComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException when no AppComponent was set, with a message built from the
     * class's canonical name, such as "com.bradevex.mooken.di.AppComponent must be set". Otherwise
     * it returns a new instance typed as ActivityComponent.
     */
    public ActivityComponent build() {
      if (coreComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder coreComponent(AppComponent coreComponent) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null is rejected here
      // rather than at build(). A second call replaces the earlier value.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.provideApiService() to Provider<MookenApi>. It caches nothing, so each
   * get() asks the AppComponent again.
   */
  private static class NetworkClientProvider implements Provider<MookenApi> {
    private final AppComponent coreComponent;

    @Override
    public MookenApi get()
    {
        return provideNetworkClient();
    }

    NetworkClientProvider(AppComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    /**
     * Throws NullPointerException with the given message if the AppComponent returns null. When
     * that AppComponent is a DaggerCoreComponent, repeated calls return its one DoubleCheck-held
     * MookenApi.
     */
    public MookenApi provideNetworkClient() {
      return Preconditions.checkNotNull(
          coreComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
