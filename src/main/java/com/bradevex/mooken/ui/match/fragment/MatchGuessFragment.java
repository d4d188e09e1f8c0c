/*
 * Shows a match's guess handicap entries in a refreshable list and reloads them on demand. Each
 * refresh clears the shared data list and asks the presenter for the match identified by source.
 * The response comes back through showGameMatch, which refills the list and hands the new match to
 * the adapter. A String event received over the default EventBus starts an automatic refresh and
 * forwards another event. Of all the MatchView callbacks, only showGameMatch does anything here.
 */
package com.bradevex.mooken.ui.match.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.config.AppConstants;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.BigHandicapBean;
import com.bradevex.mooken.network.response.entities.ColumnMatchJoinTeamListBean;
import com.bradevex.mooken.network.response.entities.CommentContent;
import com.bradevex.mooken.network.response.entities.GameList;
import com.bradevex.mooken.network.response.entities.GameMatchBean;
import com.bradevex.mooken.network.response.entities.GameMatchListBean;
import com.bradevex.mooken.network.response.entities.GamePageData;
import com.bradevex.mooken.network.response.entities.GuessGameHandicapListBean;
import com.bradevex.mooken.network.response.entities.HotJoinTeamListBean;
import com.bradevex.mooken.network.response.entities.MatchBannerListBean;
import com.bradevex.mooken.network.response.entities.MatchColumnListBean;
import com.bradevex.mooken.network.response.entities.MatchCommentListBean;
import com.bradevex.mooken.network.response.entities.MatchLiveListBean;
import com.bradevex.mooken.network.response.entities.MatchTipListBean;
import com.bradevex.mooken.ui.match.mvp.contract.MatchContract;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.match.adapter.MatchInnerBigHandicapAdapter;
import com.bradevex.mooken.ui.me.fragment.BaseListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MatchGuessFragment extends BaseListFragment<GuessGameHandicapListBean, MatchInnerBigHandicapAdapter, MatchPresenterImpl> implements MatchContract.MatchView{
    @BindView(R.id.recy_game)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_game)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Read from the "FromFiled" argument with a default of 0, and sent unchanged to loadGameMatch
     * on every refresh.
     */
    int source;
    /**
     * Starts as the "FromFiled2" argument and is replaced by each non-empty response, so the
     * adapter always renders against the latest match.
     */
    GameMatchBean match;
    public static MatchGuessFragment newInstance(){
        return new MatchGuessFragment();
    }

    @Override
    protected void initView() {
        buildComponent().injectMatchGuessFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_guess;
    }

    @Override
    protected void initViews() {
        // Both argument reads assume arguments were supplied, because getArguments() returning
        // null would throw here.
        source = getArguments().getInt("FromFiled",0);
        match = (GameMatchBean) getArguments().getSerializable("FromFiled2");
        // The adapter wraps the inherited data list itself, so later clear/addAll calls on data
        // show up after notifyDataSetChanged.
        setAdapter(new MatchInnerBigHandicapAdapter(R.layout.item_game_detail_guess, data,match));
        setRecyclerView(mRecyclerView);
        setRefreshLayout(mRefreshLayout);
        setShowDivider(false);
        super.initViews();
        // Only pull-to-refresh is offered, because one loadGameMatch call returns the whole
        // handicap list and no page number is ever sent.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
    }

    @Override
    protected void onReVisible() {
        super.onReVisible();
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout, MatchInnerBigHandicapAdapter adapter) {
        // Resets the page and empties the list before the request, so stale entries disappear
        // while the new match loads and showGameMatch starts from an empty list.
        currentPage=1;
        data.clear();
        adapter.notifyDataSetChanged();
        getPresenter().loadGameMatch(source);
    }

    @Override
    public void onLoadMore(SmartRefreshLayout refreshLayout, MatchInnerBigHandicapAdapter adapter) {
        // Load more is switched off in initViews, so this only runs if that is re-enabled, and
        // then it ends the load as code 1 with the data flag true.
        super.onLoadMore(refreshLayout,adapter);
        updateEmptyState(1,true, refreshLayout,adapter);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregistration in onDestroy, so events reach the fragment
        // for its whole lifetime, including while its view is gone.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(String event) {
        // The autoRefresh call drives the normal onRefresh path, and this fragment then reposts
        // the detail-refresh constant. That post also reaches this String subscriber, so the
        // equality check is what stops it from refreshing twice, provided the constant differs
        // from this literal.
        if (event.equals("game_change_games_tips")){
            mRefreshLayout.autoRefresh();
            Log.d("MatchGuessFragment","Get refresh bighandicap event from MatchInnerBigHandicapAdapter.");
            EventBus.getDefault().post(AppConstants.REFRESH_MATCH_DETAIL_EVENT);
            Log.d("MatchGuessFragment","Post event which is refresh BigHandicap from MatchGuessFragment to MatchDetailFragment.");
        }
    }

    /**
     * These MatchView callbacks are left empty because this fragment requests only the game match.
     */
    @Override
    public void showTips(ResponseData<MatchTipListBean> data) {

    }

    @Override
    public void showBanners(ResponseData<MatchBannerListBean> data) {

    }

    @Override
    public void showColumns(ResponseData<MatchColumnListBean> data) {

    }

    @Override
    public void showColumnJoinTeams(ResponseData<ColumnMatchJoinTeamListBean> data) {

    }

    @Override
    public void showHotJoinTeams(ResponseData<HotJoinTeamListBean> data) {

    }

    @Override
    public void showMoreJoinTeams(ResponseData<HotJoinTeamListBean> data) {

    }

    @Override
    public void showLiveMatches(ResponseData<MatchLiveListBean> data) {

    }

    @Override
    public void showMoreLiveMatches(ResponseData<MatchLiveListBean> data) {

    }

    @Override
    public void showGameMatches(ResponseData<GameMatchListBean> data) {

    }

    @Override
    public void showMoreGameMatches(ResponseData<GameMatchListBean> data) {

    }

    @Override
    public void showHistoryMatches(ResponseData<GameMatchListBean> data) {

    }

    @Override
    public void showMoreHistoryMatches(ResponseData<GameMatchListBean> data) {

    }

    @Override
    public void showCommentContent(ResponseData<CommentContent> data) {

    }

    @Override
    public void showBigHandicap(ResponseData<BigHandicapBean> data) {
    }

    @Override
    public void showComments(ResponseData<MatchCommentListBean> data) {

    }

    @Override
    public void showMoreComments(ResponseData<MatchCommentListBean> data) {

    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showGameMatch(ResponseData<GameMatchBean> data) {
        // A null body, a null handicap list or a list of size 0 all count as empty and report code
        // 0 with false, leaving the list cleared by onRefresh. Example: a response with three
        // handicaps reports code 0 with true, then replaces data with those three entries.
        if (data.data==null|| data.data.getGuessGameHandicapList()==null|| data.data.getGuessGameHandicapList().size()==0) {
            updateEmptyState(0,false, mRefreshLayout, adapter);
        }else{
            updateEmptyState(0,true, mRefreshLayout, adapter);
            this.data.clear();
            match = data.data;
            adapter.setGameMatch(match);
            this.data.addAll(data.data.getGuessGameHandicapList());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGamePage(GameList<GamePageData> gameList) {

    }

    @Override
    public void showGameData(GamePageData pageData) {

    }
}
