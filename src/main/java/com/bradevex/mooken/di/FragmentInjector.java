/*
 * Lists the entry points through which fragments and adapters of the discovery, guess, match, me
 * and news screens get their dependencies filled in. Each method takes an object the caller has
 * already constructed and populates its injected members in place, returning nothing. The
 * interface is a Dagger component that depends on AppComponent, so no implementation can be built
 * until an AppComponent is supplied; FragmentInjectorComponent implements it and is created
 * through its Builder. An object's injected fields are set only once its matching method runs, so
 * they must not be read before that call.
 */
package com.bradevex.mooken.di;

import com.bradevex.mooken.ui.discovery.adapter.DiscoveryAdapter;
import com.bradevex.mooken.ui.discovery.adapter.DiscoveryMultiAdapter;
import com.bradevex.mooken.ui.discovery.fragment.DiscoveryFragment;
import com.bradevex.mooken.ui.guess.fragment.DebrisExchangeShopFragment;
import com.bradevex.mooken.ui.guess.fragment.GuessDetailFragment;
import com.bradevex.mooken.ui.guess.fragment.GuessDetailMultiFragment;
import com.bradevex.mooken.ui.guess.fragment.GuessFragment;
import com.bradevex.mooken.ui.guess.fragment.GuessGameFragment;
import com.bradevex.mooken.ui.guess.fragment.GuessListFragment;
import com.bradevex.mooken.ui.guess.shop.ShopDebrisFragment;
import com.bradevex.mooken.ui.match.fragment.LeagueMatchListFragment;
import com.bradevex.mooken.ui.match.fragment.MatchCommentFragment;
import com.bradevex.mooken.ui.match.fragment.MatchFragment;
import com.bradevex.mooken.ui.match.fragment.MatchGuessFragment;
import com.bradevex.mooken.ui.match.fragment.MatchJoinTeamFragment;
import com.bradevex.mooken.ui.match.fragment.MatchMainBranchFragment;
import com.bradevex.mooken.ui.me.adapter.MineMenuAdapter;
import com.bradevex.mooken.ui.me.fragment.MainBrandFragment;
import com.bradevex.mooken.ui.me.fragment.MainBrandV2Fragment;
import com.bradevex.mooken.ui.me.fragment.MineBillFragment;
import com.bradevex.mooken.ui.me.fragment.MineFragment;
import com.bradevex.mooken.ui.me.fragment.MineGuessFragment;
import com.bradevex.mooken.ui.me.fragment.MineMailFragment;
import com.bradevex.mooken.ui.me.fragment.MineMsgFragment;
import com.bradevex.mooken.ui.me.fragment.MineV2Fragment;
import com.bradevex.mooken.ui.me.fragment.ShopColumnFragment;
import com.bradevex.mooken.ui.me.fragment.ShopHotFragment;
import com.bradevex.mooken.ui.me.fragment.ShopRedeemFragment;
import com.bradevex.mooken.ui.me.fragment.SubRankBrandFragment;
import com.bradevex.mooken.ui.me.fragment.TaskEventFragment;
import com.bradevex.mooken.ui.me.fragment.TaskEventV2Fragment;
import com.bradevex.mooken.ui.me.fragment.TaskFragment;
import com.bradevex.mooken.ui.news.adapter.NewsChampionBrandAdapter;
import com.bradevex.mooken.ui.news.fragment.ESChampionMemberBrandFragment;
import com.bradevex.mooken.ui.news.fragment.ESChampionTeamBrandFragment;
import com.bradevex.mooken.ui.news.fragment.NewsColumnListFragment;
import com.bradevex.mooken.ui.news.fragment.NewsDetailFragment;
import com.bradevex.mooken.ui.news.fragment.NewsFragment;
import com.bradevex.mooken.ui.news.fragment.NewsGameLiveFragment;
import com.bradevex.mooken.ui.news.fragment.NewsListFragment;
import com.bradevex.mooken.ui.news.fragment.NewsListV2Fragment;
import com.bradevex.mooken.ui.news.fragment.NewsV2Fragment;

import dagger.Component;

/**
 * Declaring AppComponent as a dependency means this component draws its bindings from what
 * AppComponent exposes, such as the API service through provideApiService, and the implementation
 * refuses to build without it.
 */
@Component(dependencies = AppComponent.class)
@FragmentScope
public interface FragmentInjector {

  /**
   * The two champion brand fragments receive the API service directly in the implementation, with
   * no presenter in between.
   */
  void injectESChampionMemberBrandFragment(ESChampionMemberBrandFragment esChampionMemberBrandFragment);

  void injectESChampionTeamBrandFragment(ESChampionTeamBrandFragment esChampionTeamBrandFragment);

  /**
   * MineBillFragment and MineGuessFragment both draw on one account data source provider built
   * from the API service.
   */
  void injectMineBillFragment(MineBillFragment mineBillFragment);

  void injectMineGuessFragment(MineGuessFragment mineGuessFragment);

  void injectMainBrandFragment(MainBrandFragment mainBrandFragment);

  /**
   * TaskFragment, TaskEventFragment and TaskEventV2Fragment share one task presenter provider in
   * the implementation.
   */
  void injectTaskFragment(TaskFragment taskFragment);

  /**
   * The shop fragments, including the debris exchange and shop debris ones, all take their
   * presenter from one shared shop presenter provider.
   */
  void injectShopRedeemFragment(ShopRedeemFragment shopRedeemFragment);

  void injectDebrisExchangeShopFragment(DebrisExchangeShopFragment debrisExchangeShopFragment);

  void injectMainBrandV2Fragment(MainBrandV2Fragment mainBrandV2Fragment);

  void injectSubRankBrandFragment(SubRankBrandFragment subRankBrandFragment);

  void injectTaskEventFragment(TaskEventFragment taskEventFragment);

  void injectShopColumnFragment(ShopColumnFragment shopColumnFragment);

  void injectMineMailFragment(MineMailFragment mineMailFragment);

  void injectMineMsgFragment(MineMsgFragment mineMsgFragment);

  void injectShopHotFragment(ShopHotFragment shopHotFragment);

  void injectTaskEventV2Fragment(TaskEventV2Fragment taskEventV2Fragment);

  /**
   * GuessFragment gets a banner presenter, the two guess detail fragments share a bet detail
   * presenter, GuessListFragment gets a guess presenter, and GuessGameFragment takes the API
   * service directly.
   */
  void injectGuessFragment(GuessFragment guessFragment);

  void injectGuessGameFragment(GuessGameFragment guessGameFragment);

  void injectShopDebrisFragment(ShopDebrisFragment shopDebrisFragment);

  void injectGuessDetailFragment(GuessDetailFragment guessDetailFragment);

  void injectGuessListFragment(GuessListFragment guessListFragment);

  void injectGuessDetailMultiFragment(GuessDetailMultiFragment guessDetailMultiFragment);

  /**
   * Every match fragment here, and also NewsGameLiveFragment, is filled from one match presenter
   * provider; MatchCommentFragment also gets the API service.
   */
  void injectMatchFragment(MatchFragment matchFragment);

  void injectMatchMainBranchFragment(MatchMainBranchFragment matchMainBranchFragment);

  void injectLeagueMatchListFragment(LeagueMatchListFragment leagueMatchListFragment);

  void injectMatchJoinTeamFragment(MatchJoinTeamFragment matchJoinTeamFragment);

  void injectMatchGuessFragment(MatchGuessFragment matchGuessFragment);

  void injectMatchCommentFragment(MatchCommentFragment matchCommentFragment);

  /**
   * NewsFragment, NewsListFragment, NewsColumnListFragment and the two V2 news fragments share one
   * news presenter provider.
   */
  void injectNewsFragment(NewsFragment newsFragment);

  void injectNewsListFragment(NewsListFragment newsListFragment);

  /**
   * The implementation has no injector for this type and hands it to a no-op injector, so calling
   * this leaves the fragment's fields unchanged.
   */
  void injectNewsDetailFragment(NewsDetailFragment newsDetailFragment);

  void injectNewsColumnListFragment(NewsColumnListFragment newsColumnListFragment);

  void injectDiscoveryFragment(DiscoveryFragment discoveryFragment);

  /**
   * Adapters are injected through this component too; all four adapter methods give their adapter
   * the API service directly.
   */
  void injectDiscoveryAdapter(DiscoveryAdapter discoveryAdapter);

  void injectMineMenuAdapter(MineMenuAdapter mineMenuAdapter);

  void injectNewsChampionBrandAdapter(NewsChampionBrandAdapter newsChampionBrandAdapter);

  void injectNewsListV2Fragment(NewsListV2Fragment newsListV2Fragment);

  /**
   * MineFragment and MineV2Fragment share one home presenter provider.
   */
  void injectMineV2Fragment(MineV2Fragment mineV2Fragment);

  void injectMineFragment(MineFragment mineFragment);

  void injectDiscoveryMultiAdapter(DiscoveryMultiAdapter discoveryMultiAdapter);

  void injectNewsGameLiveFragment(NewsGameLiveFragment newsGameLiveFragment);

  void injectNewsV2Fragment(NewsV2Fragment newsV2Fragment);
}
