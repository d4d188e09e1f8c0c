/*
 * Shows the teams joined to a match as a three-column grid, loaded once when the views are set up.
 * initViews reads the match id and asks the presenter for the column join teams. The result
 * arrives in showColumnJoinTeams, which attaches the adapter to the recycler and either appends
 * the records to teams or shows an empty layout. finishRefresh maps a result code and a data flag
 * onto refresh-layout states and empty views. Every other MatchView callback is empty.
 */
package com.bradevex.mooken.ui.match.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.MvpFragment;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.BigHandicapBean;
import com.bradevex.mooken.network.response.entities.ColumnMatchJoinTeamListBean;
import com.bradevex.mooken.network.response.entities.CommentContent;
import com.bradevex.mooken.network.response.entities.GameList;
import com.bradevex.mooken.network.response.entities.GameMatchBean;
import com.bradevex.mooken.network.response.entities.GameMatchListBean;
import com.bradevex.mooken.network.response.entities.GamePageData;
import com.bradevex.mooken.network.response.entities.HotJoinTeamListBean;
import com.bradevex.mooken.network.response.entities.MatchBannerListBean;
import com.bradevex.mooken.network.response.entities.MatchColumnListBean;
import com.bradevex.mooken.network.response.entities.MatchCommentListBean;
import com.bradevex.mooken.network.response.entities.MatchLiveListBean;
import com.bradevex.mooken.network.response.entities.MatchTipListBean;
import com.bradevex.mooken.network.response.entities.matchdom.SingleTeamBean;
import com.bradevex.mooken.ui.match.mvp.contract.MatchContract;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.match.adapter.JoinTeamAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class MatchJoinTeamFragment extends MvpFragment<MatchPresenterImpl> implements MatchContract.MatchView{
    @BindView(R.id.recy_match_join_teams)
    RecyclerView mRecyclerView;
    private JoinTeamAdapter adapter;
    private int matchId;

    /**
     * Backing list shared with the adapter, so appending to it and notifying is enough to update
     * the grid.
     */
    private ArrayList<SingleTeamBean> teams = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.layout_join_team;
    }

    @Override
    protected void initViews() {
        // The adapter is created here but attached to the recycler only when the response arrives
        // in showColumnJoinTeams.
        adapter = createAdapter(teams);
        // Bundle.getInt without a default yields 0 when "FromFiled" is absent, and that 0 is then
        // sent as the match id.
        matchId = getArguments().getInt("FromFiled");
        getPresenter().loadColumnJoinTeams(1,50,matchId);
    }

    private JoinTeamAdapter createAdapter(ArrayList<SingleTeamBean> teams) {
        return new JoinTeamAdapter(R.layout.item_join_team, teams);
    }

    private void setupRecyclerView(RecyclerView recyclerView, JoinTeamAdapter adapter) {
        // The grid has three columns. bindToRecyclerView is called after setAdapter so the quick
        // adapter can put its empty view inside this recycler.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
    }

    @Override
    protected void initInjection() {
        buildComponent().injectMatchJoinTeamFragment(this);
    }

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
        // Setup runs on every response, so the layout manager and adapter are set again each time
        // this callback fires.
        setupRecyclerView(mRecyclerView,adapter);
        // Records are appended without clearing teams, so a second response adds to the grid. A
        // null body or zero records shows the full-size empty layout instead.
        if (data.data!=null && data.data.getRecords().size()>0) {
            teams.addAll(data.data.getRecords());
            adapter.notifyDataSetChanged();
        }else{
            adapter.setEmptyView(R.layout.layout_empty_match_fullparent);
        }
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
    public void showGameMatch(ResponseData<GameMatchBean> data) {

    }

    @Override
    public void showGamePage(GameList<GamePageData> gameList) {

    }

    @Override
    public void showGameData(GamePageData pageData) {

    }

    @Override
    public void showEmptyState() {

    }

    // Updates the refresh layout and empty view according to the result code.
    public void finishRefresh(int code, boolean dataNotEmpty, RefreshLayout refreshLayout, BaseQuickAdapter adapter) {
        switch (code) {
            // Failure ends the refresh, marks that there is no more data, keeps pull-to-refresh
            // available, turns load more off and shows the network error layout.
            case -1: // failed
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(false);
                adapter.setEmptyView(R.layout.layout_error_network_state);
                break;
            // Code 0 is a refresh result. With data, only the refresh animation ends. Without
            // data, both animations end, load more is disabled and the empty layout is shown.
            case 0:
                if (dataNotEmpty) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(false);
                    adapter.setEmptyView(R.layout.layout_empty);
                }
                break;
            // Code 1 is a load-more result. An empty page marks the end of the data and also
            // disables pull-to-refresh. Any code other than -1, 0 or 1 changes nothing.
            case 1:
                if (dataNotEmpty) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setEnableRefresh(false);
                }
                break;
            default:
                break;
        }
    }
}
