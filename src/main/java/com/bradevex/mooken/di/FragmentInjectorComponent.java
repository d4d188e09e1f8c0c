/*
 * Implements FragmentInjector by building one members injector for each injected fragment or
 * adapter type, fed by presenter, data-source and API providers that all trace back to an
 * AppComponent. Callers go through Builder: setModule stores the AppComponent, and build rejects a
 * missing one and then calls the private constructor, which runs initialize. initialize creates
 * the API provider first, then each presenter or data-source provider before the injectors that
 * take it, and lets several injectors share one provider. Afterwards each inject method hands its
 * argument to the matching injector, except NewsDetailFragment, which goes to a no-op injector.
 */
package com.bradevex.mooken.di;

import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.ui.account.data.AccountDataSource;
import com.bradevex.mooken.ui.account.data.AccountDataSourceFactory;
import com.bradevex.mooken.ui.discovery.adapter.DiscoveryAdapter;
import com.bradevex.mooken.ui.discovery.adapter.DiscoveryAdapter_MembersInjector;
import com.bradevex.mooken.ui.discovery.adapter.DiscoveryMultiAdapter;
import com.bradevex.mooken.ui.discovery.adapter.DiscoveryMultiAdapter_MembersInjector;
import com.bradevex.mooken.ui.discovery.fragment.DiscoveryFragment;
import com.bradevex.mooken.ui.discovery.fragment.DiscoveryFragment_MembersInjector;
import com.bradevex.mooken.ui.discovery.presenter.DiscoveryPresenter;
import com.bradevex.mooken.ui.discovery.presenter.DiscoveryPresenterFactory;
import com.bradevex.mooken.ui.guess.fragment.DebrisExchangeShopFragment;
import com.bradevex.mooken.ui.guess.fragment.DebrisExchangeShopFragment_MembersInjector;
import com.bradevex.mooken.ui.guess.fragment.GuessDetailFragment;
import com.bradevex.mooken.ui.guess.fragment.GuessDetailFragment_MembersInjector;
import com.bradevex.mooken.ui.guess.fragment.GuessDetailMultiFragment;
import com.bradevex.mooken.ui.guess.fragment.GuessDetailMultiFragment_MembersInjector;
import com.bradevex.mooken.ui.guess.fragment.GuessFragment;
import com.bradevex.mooken.ui.guess.fragment.GuessFragment_MembersInjector;
import com.bradevex.mooken.ui.guess.fragment.GuessGameFragment;
import com.bradevex.mooken.ui.guess.fragment.GuessGameFragment_MembersInjector;
import com.bradevex.mooken.ui.guess.fragment.GuessListFragment;
import com.bradevex.mooken.ui.guess.fragment.GuessListFragment_MembersInjector;
import com.bradevex.mooken.ui.guess.presenter.BetDetailPresenter;
import com.bradevex.mooken.ui.guess.presenter.BetDetailPresenter_Factory;
import com.bradevex.mooken.ui.guess.presenter.GuessBannerPresenter;
import com.bradevex.mooken.ui.guess.presenter.GuessBannerPresenter_Factory;
import com.bradevex.mooken.ui.guess.presenter.GuessPresenter;
import com.bradevex.mooken.ui.guess.presenter.GuessPresenterFactory;
import com.bradevex.mooken.ui.guess.shop.ShopDebrisFragment;
import com.bradevex.mooken.ui.guess.shop.ShopDebrisFragment_MembersInjector;
import com.bradevex.mooken.ui.match.fragment.LeagueMatchListFragment;
import com.bradevex.mooken.ui.match.fragment.LeagueMatchListFragmentInjector;
import com.bradevex.mooken.ui.match.fragment.MatchCommentFragment;
import com.bradevex.mooken.ui.match.fragment.MatchCommentFragmentInjector;
import com.bradevex.mooken.ui.match.fragment.MatchFragment;
import com.bradevex.mooken.ui.match.fragment.MatchFragmentInjector;
import com.bradevex.mooken.ui.match.fragment.MatchGuessFragment;
import com.bradevex.mooken.ui.match.fragment.MatchGuessFragmentInjector;
import com.bradevex.mooken.ui.match.fragment.MatchJoinTeamFragment;
import com.bradevex.mooken.ui.match.fragment.MatchJoinTeamFragmentInjector;
import com.bradevex.mooken.ui.match.fragment.MatchMainBranchFragment;
import com.bradevex.mooken.ui.match.fragment.MatchMainBranchFragmentInjector;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImplFactory;
import com.bradevex.mooken.ui.me.adapter.MineMenuAdapter;
import com.bradevex.mooken.ui.me.adapter.MineMenuAdapter_MembersInjector;
import com.bradevex.mooken.ui.me.fragment.MainBrandFragment;
import com.bradevex.mooken.ui.me.fragment.MainBrandFragmentInjector;
import com.bradevex.mooken.ui.me.fragment.MainBrandV2Fragment;
import com.bradevex.mooken.ui.me.fragment.MainBrandV2FragmentInjector;
import com.bradevex.mooken.ui.me.fragment.MineBillFragment;
import com.bradevex.mooken.ui.me.fragment.MineBillFragmentInjector;
import com.bradevex.mooken.ui.me.fragment.MineFragment;
import com.bradevex.mooken.ui.me.fragment.MineFragmentInjector;
import com.bradevex.mooken.ui.me.fragment.MineGuessFragment;
import com.bradevex.mooken.ui.me.fragment.MineGuessFragmentInjector;
import com.bradevex.mooken.ui.me.fragment.MineMailFragment;
import com.bradevex.mooken.ui.me.fragment.MineMailFragmentInjector;
import com.bradevex.mooken.ui.me.fragment.MineMsgFragment;
import com.bradevex.mooken.ui.me.fragment.MineMsgFragmentInjector;
import com.bradevex.mooken.ui.me.fragment.MineV2Fragment;
import com.bradevex.mooken.ui.me.fragment.MineV2FragmentInjector;
import com.bradevex.mooken.ui.me.fragment.ShopColumnFragment;
import com.bradevex.mooken.ui.me.fragment.ShopColumnFragmentInjector;
import com.bradevex.mooken.ui.me.fragment.ShopHotFragment;
import com.bradevex.mooken.ui.me.fragment.ShopHotFragmentInjector;
import com.bradevex.mooken.ui.me.fragment.ShopRedeemFragment;
import com.bradevex.mooken.ui.me.fragment.ShopRedeemFragmentInjector;
import com.bradevex.mooken.ui.me.fragment.SubRankBrandFragment;
import com.bradevex.mooken.ui.me.fragment.SubRankBrandFragmentInjector;
import com.bradevex.mooken.ui.me.fragment.TaskEventFragment;
import com.bradevex.mooken.ui.me.fragment.TaskEventFragmentInjector;
import com.bradevex.mooken.ui.me.fragment.TaskEventV2Fragment;
import com.bradevex.mooken.ui.me.fragment.TaskEventV2FragmentInjector;
import com.bradevex.mooken.ui.me.fragment.TaskFragment;
import com.bradevex.mooken.ui.me.fragment.TaskFragmentInjector;
import com.bradevex.mooken.ui.me.presenter.HomePresenterImpl;
import com.bradevex.mooken.ui.me.presenter.HomePresenterImpl_Factory;
import com.bradevex.mooken.ui.me.presenter.ShopPresenterImpl;
import com.bradevex.mooken.ui.me.presenter.ShopPresenterImpl_Factory;
import com.bradevex.mooken.ui.me.presenter.TaskPresenter;
import com.bradevex.mooken.ui.me.presenter.TaskPresenterFactory;
import com.bradevex.mooken.ui.news.adapter.NewsChampionBrandAdapter;
import com.bradevex.mooken.ui.news.adapter.NewsChampionBrandAdapter_MembersInjector;
import com.bradevex.mooken.ui.news.fragment.ESChampionMemberBrandFragment;
import com.bradevex.mooken.ui.news.fragment.ESChampionMemberBrandFragmentMembersInjector;
import com.bradevex.mooken.ui.news.fragment.ESChampionTeamBrandFragment;
import com.bradevex.mooken.ui.news.fragment.ESChampionTeamBrandFragmentMembersInjector;
import com.bradevex.mooken.ui.news.fragment.NewsColumnListFragment;
import com.bradevex.mooken.ui.news.fragment.NewsColumnListFragmentMembersInjector;
import com.bradevex.mooken.ui.news.fragment.NewsDetailFragment;
import com.bradevex.mooken.ui.news.fragment.NewsFragment;
import com.bradevex.mooken.ui.news.fragment.NewsFragmentMembersInjector;
import com.bradevex.mooken.ui.news.fragment.NewsGameLiveFragment;
import com.bradevex.mooken.ui.news.fragment.NewsGameLiveFragmentMembersInjector;
import com.bradevex.mooken.ui.news.fragment.NewsListFragment;
import com.bradevex.mooken.ui.news.fragment.NewsListFragmentMembersInjector;
import com.bradevex.mooken.ui.news.fragment.NewsListV2Fragment;
import com.bradevex.mooken.ui.news.fragment.NewsListV2FragmentMembersInjector;
import com.bradevex.mooken.ui.news.fragment.NewsV2Fragment;
import com.bradevex.mooken.ui.news.fragment.NewsV2FragmentMembersInjector;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Every field below is assigned exactly once, inside initialize, and never reassigned, so a built
 * component's wiring is fixed even though the fields are not final.
 */
public final class FragmentInjectorComponent implements FragmentInjector {
  /**
   * Fills ESChampionMemberBrandFragment straight from the API provider; the team variant below is
   * wired the same way.
   */
  private MembersInjector<ESChampionMemberBrandFragment>
      esChampionMemberBrandFragmentMembersInjector;

  private MembersInjector<ESChampionTeamBrandFragment> esChampionTeamBrandFragmentMembersInjector;

  private MembersInjector<MineBillFragment> mineBillFragmentInjector;

  private MembersInjector<MineGuessFragment> mineGuessFragmentInjector;

  private MembersInjector<MainBrandFragment> mainBrandFragmentInjector;

  private MembersInjector<TaskFragment> taskFragmentInjector;

  private MembersInjector<ShopRedeemFragment> shopRedeemFragmentInjector;

  private MembersInjector<DebrisExchangeShopFragment> debrisExchangeShopFragmentInjector;

  private MembersInjector<MainBrandV2Fragment> mainBrandV2FragmentInjector;

  private MembersInjector<SubRankBrandFragment> subRankBrandFragmentInjector;

  private MembersInjector<TaskEventFragment> taskEventFragmentInjector;

  /**
   * Provider for the task presenter; it is assigned before the three task injectors that read it,
   * and moving them ahead of it would hand them a null provider.
   */
  private Provider<TaskPresenter> taskPresenterProvider;

  private MembersInjector<ShopColumnFragment> shopColumnFragmentInjector;

  /**
   * Shop presenter provider read by five injectors; no caching wrapper is added here, so whether
   * those fragments share a presenter depends on ShopPresenterImpl_Factory alone.
   */
  private Provider<ShopPresenterImpl> shopPresenterImplProvider;

  private MembersInjector<MineMailFragment> mineMailFragmentInjector;

  private MembersInjector<MineMsgFragment> mineMsgFragmentInjector;

  /**
   * Account data source provider built from the API provider; the MineBill and MineGuess injectors
   * both read it.
   */
  private Provider<AccountDataSource> accountDataSourceProvider;

  private MembersInjector<ShopHotFragment> shopHotFragmentInjector;

  private MembersInjector<TaskEventV2Fragment> taskEventV2FragmentInjector;

  /**
   * Banner presenter provider, used only by the GuessFragment injector.
   */
  private Provider<GuessBannerPresenter> guessBannerPresenterProvider;

  private MembersInjector<GuessFragment> guessFragmentInjector;

  private MembersInjector<GuessGameFragment> guessGameFragmentInjector;

  private MembersInjector<ShopDebrisFragment> shopDebrisFragmentInjector;

  private MembersInjector<GuessDetailFragment> guessDetailFragmentInjector;

  private MembersInjector<GuessDetailMultiFragment> guessDetailMultiFragmentInjector;

  /**
   * Bet detail presenter provider shared by the single and multi guess detail injectors.
   */
  private Provider<BetDetailPresenter> betDetailPresenterProvider;

  private MembersInjector<GuessListFragment> guessListFragmentInjector;

  private Provider<GuessPresenter> guessPresenterProvider;

  private MembersInjector<MatchFragment> matchFragmentInjector;

  private MembersInjector<LeagueMatchListFragment> leagueMatchListFragmentInjector;

  private MembersInjector<MatchMainBranchFragment> matchMainBranchFragmentInjector;

  private MembersInjector<MatchJoinTeamFragment> matchJoinTeamFragmentInjector;

  private MembersInjector<MatchGuessFragment> matchGuessFragmentInjector;

  /**
   * Match presenter provider read by seven injectors: the six match fragment injectors and the
   * NewsGameLive one.
   */
  private Provider<MatchPresenterImpl> matchPresenterImplProvider;

  private MembersInjector<MatchCommentFragment> matchCommentFragmentInjector;

  private MembersInjector<NewsFragment> newsFragmentMembersInjector;

  private MembersInjector<NewsListFragment> newsListFragmentMembersInjector;

  private MembersInjector<NewsColumnListFragment> newsColumnListFragmentMembersInjector;

  /**
   * Root provider of the API service; every presenter and data-source provider and many injectors
   * take it, so it must exist before any of them is created.
   */
  private Provider<MookenApi> getNetworkServiceProvider;

  private MembersInjector<DiscoveryFragment> discoveryFragmentMembersInjector;

  /**
   * Discovery presenter provider, consumed only by the DiscoveryFragment injector.
   */
  private Provider<DiscoveryPresenter> discoveryPresenterImplProvider;

  private MembersInjector<DiscoveryAdapter> discoveryAdapterMembersInjector;

  private MembersInjector<MineMenuAdapter> mineMenuAdapterMembersInjector;

  private MembersInjector<NewsChampionBrandAdapter> newsChampionBrandAdapterMembersInjector;

  /**
   * News presenter provider read by five news fragment injectors.
   */
  private Provider<NewsPresenter> newsPresenterProvider;

  private MembersInjector<NewsListV2Fragment> newsListV2FragmentMembersInjector;

  /**
   * Home presenter provider shared by the MineFragment and MineV2Fragment injectors.
   */
  private Provider<HomePresenterImpl> homePresenterImplProvider;

  private MembersInjector<MineV2Fragment> mineV2FragmentMembersInjector;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private MembersInjector<DiscoveryMultiAdapter> discoveryMultiAdapterMembersInjector;

  private MembersInjector<NewsGameLiveFragment> newsGameLiveFragmentMembersInjector;

  private MembersInjector<NewsV2Fragment> newsV2FragmentMembersInjector;

  /**
   * Private so that only Builder.build creates components, after it has checked the AppComponent;
   * the assert fires only when JVM assertions are enabled, and build always passes itself, never
   * null.
   */
  private FragmentInjectorComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with no AppComponent set, so setModule must be called before
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs once from the constructor; statement order matters because each create call reads
   * provider fields at that moment, and a field not yet assigned would be passed as null.
   */
  private void initialize(final Builder builder) {

    // Constructing this wrapper does not call provideApiService; that call happens only inside
    // get, each time a consumer asks for the service.
    this.getNetworkServiceProvider = new NetworkServiceProvider(builder.module);

    // MembersInjectors.noOp() does nothing when asked to inject, so the factory adds no field
    // injection to the presenter it supplies; the API provider is its only other input.
    this.discoveryPresenterImplProvider =
        DiscoveryPresenterFactory.create(
            MembersInjectors.noOp(), getNetworkServiceProvider);

    // Must come after the discovery presenter provider, which it reads.
    this.discoveryFragmentMembersInjector =
        DiscoveryFragment_MembersInjector.create(discoveryPresenterImplProvider);

    // Created here, well before the other shop injectors further down, because the debris exchange
    // injector right after it already needs it.
    this.shopPresenterImplProvider =
        ShopPresenterImpl_Factory.create(MembersInjectors.noOp(), getNetworkServiceProvider);

    this.debrisExchangeShopFragmentInjector =
        DebrisExchangeShopFragment_MembersInjector.create(shopPresenterImplProvider);

    this.newsPresenterProvider =
        NewsPresenter_Factory.create(MembersInjectors.noOp(), getNetworkServiceProvider);

    // Needs newsPresenterProvider from the previous statement; the other news injectors at the end
    // of this method reuse the same provider.
    this.newsV2FragmentMembersInjector = NewsV2FragmentMembersInjector.create(newsPresenterProvider);

    // Built early because the NewsGameLive injector right after it reads it; the match fragment
    // injectors later reuse it.
    this.matchPresenterImplProvider =
        MatchPresenterImplFactory.create(MembersInjectors.noOp(), getNetworkServiceProvider);

    this.newsGameLiveFragmentMembersInjector =
        NewsGameLiveFragmentMembersInjector.create(matchPresenterImplProvider);

    this.newsListV2FragmentMembersInjector =
        NewsListV2FragmentMembersInjector.create(newsPresenterProvider);

    // This injector and the five after it take the API provider directly, with no presenter in
    // between.
    this.esChampionMemberBrandFragmentMembersInjector =
        ESChampionMemberBrandFragmentMembersInjector.create(getNetworkServiceProvider);

    this.esChampionTeamBrandFragmentMembersInjector =
        ESChampionTeamBrandFragmentMembersInjector.create(getNetworkServiceProvider);

    this.newsChampionBrandAdapterMembersInjector =
        NewsChampionBrandAdapter_MembersInjector.create(getNetworkServiceProvider);

    this.discoveryAdapterMembersInjector =
        DiscoveryAdapter_MembersInjector.create(getNetworkServiceProvider);

    this.discoveryMultiAdapterMembersInjector =
        DiscoveryMultiAdapter_MembersInjector.create(getNetworkServiceProvider);

    this.mineMenuAdapterMembersInjector =
        MineMenuAdapter_MembersInjector.create(getNetworkServiceProvider);

    // Home presenter provider, created just before the two mine injectors that read it.
    this.homePresenterImplProvider =
        HomePresenterImpl_Factory.create(MembersInjectors.noOp(), getNetworkServiceProvider);

    this.mineV2FragmentMembersInjector =
        MineV2FragmentInjector.create(homePresenterImplProvider);

    this.mineFragmentMembersInjector = MineFragmentInjector.create(homePresenterImplProvider);

    // These three brand fragment injectors also take the API provider directly.
    this.mainBrandFragmentInjector = MainBrandFragmentInjector.create(getNetworkServiceProvider);

    this.mainBrandV2FragmentInjector =
        MainBrandV2FragmentInjector.create(getNetworkServiceProvider);

    this.subRankBrandFragmentInjector =
        SubRankBrandFragmentInjector.create(getNetworkServiceProvider);

    // Must precede the MineBill and MineGuess injectors on the next lines, which read this
    // provider.
    this.accountDataSourceProvider = AccountDataSourceFactory.create(getNetworkServiceProvider);

    this.mineBillFragmentInjector = MineBillFragmentInjector.create(accountDataSourceProvider);

    this.mineGuessFragmentInjector = MineGuessFragmentInjector.create(accountDataSourceProvider);

    // Task presenter provider; the Task, TaskEvent and TaskEventV2 injectors read it, the last one
    // further down.
    this.taskPresenterProvider =
        TaskPresenterFactory.create(MembersInjectors.noOp(), getNetworkServiceProvider);

    this.taskFragmentInjector = TaskFragmentInjector.create(taskPresenterProvider);

    this.taskEventFragmentInjector = TaskEventFragmentInjector.create(taskPresenterProvider);

    // Reuses the shop presenter provider assigned earlier in this method, as do the ShopColumn,
    // ShopHot and ShopDebris injectors.
    this.shopRedeemFragmentInjector = ShopRedeemFragmentInjector.create(shopPresenterImplProvider);

    // The mail and message injectors take the API provider directly.
    this.mineMailFragmentInjector = MineMailFragmentInjector.create(getNetworkServiceProvider);

    this.mineMsgFragmentInjector = MineMsgFragmentInjector.create(getNetworkServiceProvider);

    this.shopColumnFragmentInjector = ShopColumnFragmentInjector.create(shopPresenterImplProvider);

    this.shopHotFragmentInjector = ShopHotFragmentInjector.create(shopPresenterImplProvider);

    this.taskEventV2FragmentInjector =
        TaskEventV2FragmentInjector.create(taskPresenterProvider);

    // Each guess presenter provider is created immediately before its first reader.
    this.guessBannerPresenterProvider =
        GuessBannerPresenter_Factory.create(MembersInjectors.noOp(), getNetworkServiceProvider);

    this.guessFragmentInjector = GuessFragment_MembersInjector.create(guessBannerPresenterProvider);

    // GuessGameFragment's injector takes the API provider itself rather than a presenter.
    this.guessGameFragmentInjector =
        GuessGameFragment_MembersInjector.create(getNetworkServiceProvider);

    this.betDetailPresenterProvider =
        BetDetailPresenter_Factory.create(MembersInjectors.noOp(), getNetworkServiceProvider);

    this.guessDetailFragmentInjector =
        GuessDetailFragment_MembersInjector.create(betDetailPresenterProvider);

    this.guessPresenterProvider =
        GuessPresenterFactory.create(MembersInjectors.noOp(), getNetworkServiceProvider);

    this.guessListFragmentInjector = GuessListFragment_MembersInjector.create(guessPresenterProvider);

    this.shopDebrisFragmentInjector =
        ShopDebrisFragment_MembersInjector.create(shopPresenterImplProvider);

    // Shares betDetailPresenterProvider with the single detail injector.
    this.guessDetailMultiFragmentInjector =
        GuessDetailMultiFragment_MembersInjector.create(betDetailPresenterProvider);

    // The match fragment injectors from here on all reuse matchPresenterImplProvider, built
    // earlier for NewsGameLive.
    this.matchFragmentInjector = MatchFragmentInjector.create(matchPresenterImplProvider);

    this.matchMainBranchFragmentInjector =
        MatchMainBranchFragmentInjector.create(matchPresenterImplProvider);

    this.leagueMatchListFragmentInjector =
        LeagueMatchListFragmentInjector.create(matchPresenterImplProvider);

    this.matchJoinTeamFragmentInjector =
        MatchJoinTeamFragmentInjector.create(matchPresenterImplProvider);

    this.matchGuessFragmentInjector =
        MatchGuessFragmentInjector.create(matchPresenterImplProvider);

    // The only injector built from two providers: the match presenter and the API service.
    this.matchCommentFragmentInjector =
        MatchCommentFragmentInjector.create(
            matchPresenterImplProvider, getNetworkServiceProvider);

    // The news fragment injectors reuse newsPresenterProvider from early in this method.
    this.newsFragmentMembersInjector = NewsFragmentMembersInjector.create(newsPresenterProvider);

    this.newsListFragmentMembersInjector =
        NewsListFragmentMembersInjector.create(newsPresenterProvider);

    this.newsColumnListFragmentMembersInjector =
        NewsColumnListFragmentMembersInjector.create(newsPresenterProvider);
  }

  /**
   * Every inject method delegates the whole job to its field's injectMembers and adds no checks of
   * its own; the fields are always set because the private constructor runs initialize before any
   * component is returned.
   */
  @Override
  public void injectESChampionMemberBrandFragment(ESChampionMemberBrandFragment esChampionMemberBrandFragment) {
    esChampionMemberBrandFragmentMembersInjector.injectMembers(esChampionMemberBrandFragment);
  }

  @Override
  public void injectESChampionTeamBrandFragment(ESChampionTeamBrandFragment esChampionTeamBrandFragment) {
    esChampionTeamBrandFragmentMembersInjector.injectMembers(esChampionTeamBrandFragment);
  }

  @Override
  public void injectMineBillFragment(MineBillFragment mineBillFragment) {
    mineBillFragmentInjector.injectMembers(mineBillFragment);
  }

  @Override
  public void injectMineGuessFragment(MineGuessFragment mineGuessFragment) {
    mineGuessFragmentInjector.injectMembers(mineGuessFragment);
  }

  @Override
  public void injectMainBrandFragment(MainBrandFragment mainBrandFragment) {
    mainBrandFragmentInjector.injectMembers(mainBrandFragment);
  }

  @Override
  public void injectTaskFragment(TaskFragment taskFragment) {
    // The three task methods route to injectors built on one task presenter provider.
    taskFragmentInjector.injectMembers(taskFragment);
  }

  @Override
  public void injectShopRedeemFragment(ShopRedeemFragment shopRedeemFragment) {
    // Shop redeem, column, hot, debris and debris exchange fragments all get presenters from the
    // same provider object, so a change to ShopPresenterImpl_Factory's wiring affects all five.
    shopRedeemFragmentInjector.injectMembers(shopRedeemFragment);
  }

  @Override
  public void injectDebrisExchangeShopFragment(DebrisExchangeShopFragment debrisExchangeShopFragment) {
    debrisExchangeShopFragmentInjector.injectMembers(debrisExchangeShopFragment);
  }

  @Override
  public void injectMainBrandV2Fragment(MainBrandV2Fragment mainBrandV2Fragment) {
    mainBrandV2FragmentInjector.injectMembers(mainBrandV2Fragment);
  }

  @Override
  public void injectSubRankBrandFragment(SubRankBrandFragment subRankBrandFragment) {
    subRankBrandFragmentInjector.injectMembers(subRankBrandFragment);
  }

  @Override
  public void injectTaskEventFragment(TaskEventFragment taskEventFragment) {
    taskEventFragmentInjector.injectMembers(taskEventFragment);
  }

  @Override
  public void injectShopColumnFragment(ShopColumnFragment shopColumnFragment) {
    shopColumnFragmentInjector.injectMembers(shopColumnFragment);
  }

  @Override
  public void injectMineMailFragment(MineMailFragment mineMailFragment) {
    mineMailFragmentInjector.injectMembers(mineMailFragment);
  }

  @Override
  public void injectMineMsgFragment(MineMsgFragment mineMsgFragment) {
    mineMsgFragmentInjector.injectMembers(mineMsgFragment);
  }

  @Override
  public void injectShopHotFragment(ShopHotFragment shopHotFragment) {
    shopHotFragmentInjector.injectMembers(shopHotFragment);
  }

  @Override
  public void injectTaskEventV2Fragment(TaskEventV2Fragment taskEventV2Fragment) {
    taskEventV2FragmentInjector.injectMembers(taskEventV2Fragment);
  }

  @Override
  public void injectGuessFragment(GuessFragment guessFragment) {
    guessFragmentInjector.injectMembers(guessFragment);
  }

  @Override
  public void injectGuessGameFragment(GuessGameFragment guessGameFragment) {
    guessGameFragmentInjector.injectMembers(guessGameFragment);
  }

  @Override
  public void injectShopDebrisFragment(ShopDebrisFragment shopDebrisFragment) {
    shopDebrisFragmentInjector.injectMembers(shopDebrisFragment);
  }

  @Override
  public void injectGuessDetailFragment(GuessDetailFragment guessDetailFragment) {
    guessDetailFragmentInjector.injectMembers(guessDetailFragment);
  }

  @Override
  public void injectGuessListFragment(GuessListFragment guessListFragment) {
    guessListFragmentInjector.injectMembers(guessListFragment);
  }

  @Override
  public void injectGuessDetailMultiFragment(GuessDetailMultiFragment guessDetailMultiFragment) {
    guessDetailMultiFragmentInjector.injectMembers(guessDetailMultiFragment);
  }

  @Override
  public void injectMatchFragment(MatchFragment matchFragment) {
    // Like the other match methods, this one reads from matchPresenterImplProvider.
    matchFragmentInjector.injectMembers(matchFragment);
  }

  @Override
  public void injectMatchMainBranchFragment(MatchMainBranchFragment matchMainBranchFragment) {
    matchMainBranchFragmentInjector.injectMembers(matchMainBranchFragment);
  }

  @Override
  public void injectLeagueMatchListFragment(LeagueMatchListFragment leagueMatchListFragment) {
    leagueMatchListFragmentInjector.injectMembers(leagueMatchListFragment);
  }

  @Override
  public void injectMatchJoinTeamFragment(MatchJoinTeamFragment matchJoinTeamFragment) {
    matchJoinTeamFragmentInjector.injectMembers(matchJoinTeamFragment);
  }

  @Override
  public void injectMatchGuessFragment(MatchGuessFragment matchGuessFragment) {
    matchGuessFragmentInjector.injectMembers(matchGuessFragment);
  }

  @Override
  public void injectMatchCommentFragment(MatchCommentFragment matchCommentFragment) {
    // This injector was built from two providers, so the fragment receives values from both the
    // match presenter provider and the API provider.
    matchCommentFragmentInjector.injectMembers(matchCommentFragment);
  }

  @Override
  public void injectNewsFragment(NewsFragment newsFragment) {
    newsFragmentMembersInjector.injectMembers(newsFragment);
  }

  @Override
  public void injectNewsListFragment(NewsListFragment newsListFragment) {
    newsListFragmentMembersInjector.injectMembers(newsListFragment);
  }

  @Override
  public void injectNewsDetailFragment(NewsDetailFragment newsDetailFragment) {
    // No field holds an injector for this type; MembersInjectors.noOp() ignores the instance, so
    // the fragment's fields stay as they were.
    MembersInjectors.noOp().injectMembers(newsDetailFragment);
  }

  @Override
  public void injectNewsColumnListFragment(NewsColumnListFragment newsColumnListFragment) {
    newsColumnListFragmentMembersInjector.injectMembers(newsColumnListFragment);
  }

  @Override
  public void injectDiscoveryFragment(DiscoveryFragment discoveryFragment) {
    // DiscoveryFragment is the only type filled from the discovery presenter provider.
    discoveryFragmentMembersInjector.injectMembers(discoveryFragment);
  }

  @Override
  public void injectDiscoveryAdapter(DiscoveryAdapter discoveryAdapter) {
    // Adapters use the same mechanism as fragments; this one receives the API service from
    // getNetworkServiceProvider.
    discoveryAdapterMembersInjector.injectMembers(discoveryAdapter);
  }

  @Override
  public void injectMineMenuAdapter(MineMenuAdapter mineMenuAdapter) {
    mineMenuAdapterMembersInjector.injectMembers(mineMenuAdapter);
  }

  @Override
  public void injectNewsChampionBrandAdapter(NewsChampionBrandAdapter newsChampionBrandAdapter) {
    newsChampionBrandAdapterMembersInjector.injectMembers(newsChampionBrandAdapter);
  }

  @Override
  public void injectNewsListV2Fragment(NewsListV2Fragment newsListV2Fragment) {
    // Shares the news presenter provider with NewsV2 and the older news list injectors.
    newsListV2FragmentMembersInjector.injectMembers(newsListV2Fragment);
  }

  @Override
  public void injectMineV2Fragment(MineV2Fragment mineV2Fragment) {
    // Both mine fragment methods draw from homePresenterImplProvider.
    mineV2FragmentMembersInjector.injectMembers(mineV2Fragment);
  }

  @Override
  public void injectMineFragment(MineFragment mineFragment) {
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public void injectDiscoveryMultiAdapter(DiscoveryMultiAdapter discoveryMultiAdapter) {
    discoveryMultiAdapterMembersInjector.injectMembers(discoveryMultiAdapter);
  }

  @Override
  public void injectNewsGameLiveFragment(NewsGameLiveFragment newsGameLiveFragment) {
    // NewsGameLiveFragment is filled from the match presenter provider, not the news one.
    newsGameLiveFragmentMembersInjector.injectMembers(newsGameLiveFragment);
  }

  @Override
  public void injectNewsV2Fragment(NewsV2Fragment newsV2Fragment) {
    newsV2FragmentMembersInjector.injectMembers(newsV2Fragment);
  }

  /**
   * Collects the AppComponent before construction; build may be called more than once, and each
   * call yields a separate component with its own providers and injectors.
   */
  public static final class Builder {
    /**
     * Holds the AppComponent dependency despite the field name; it stays null until setModule
     * succeeds.
     */
    private AppComponent module;

    /**
     * Private, so instances come only from FragmentInjectorComponent.builder().
     */
    private Builder() {
    }

    /**
     * Returns the FragmentInjector interface rather than the concrete class, whose private
     * constructor only this method can reach.
     */
    public FragmentInjector build() {
      // Without setModule the build fails at once, with the message
      // "com.bradevex.mooken.di.AppComponent must be set", rather than later inside an injector.
      if (module == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FragmentInjectorComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null never reaches
     * build; calling it again replaces the stored component and returns the same Builder for
     * chaining.
     */
    public Builder setModule(AppComponent module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /** Supplies the API service exposed by the application component. */
  private static class NetworkServiceProvider implements Provider<MookenApi> {

    /**
     * The AppComponent whose provideApiService backs every get call.
     */
    private final AppComponent module;

    /**
     * Package-private and unchecked here; the only shown caller passes builder.module, which
     * setModule has already rejected if null.
     */
    NetworkServiceProvider(AppComponent module) {
      this.module = module;
    }

    @Override
    public MookenApi get() {
      // Asks AppComponent on every call instead of caching, so whether callers share one MookenApi
      // is decided by AppComponent; a null result throws NullPointerException with this message.
      return Preconditions.checkNotNull(
          module.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

}
