/*
 * Shows one tab of branch-format matches as a single RecyclerView list that is built in two
 * stages. initViews reads the tab arguments, creates the adapter and works out whether the live
 * entry is shown. onRefresh asks the presenter for banners; showBanners rebuilds the list with a
 * banner block, a menu row and a title, then requests column matches; showColumns appends those
 * columns, or a placeholder, and hands the whole list to the adapter. Load-more stays off, and the
 * remaining MatchContract callbacks are empty here.
 */
package com.bradevex.mooken.ui.match.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.BanArray;
import com.bradevex.mooken.network.response.entities.BigHandicapBean;
import com.bradevex.mooken.network.response.entities.ColumnMatchJoinTeamListBean;
import com.bradevex.mooken.network.response.entities.CommentContent;
import com.bradevex.mooken.network.response.entities.GameList;
import com.bradevex.mooken.network.response.entities.GameMatchBean;
import com.bradevex.mooken.network.response.entities.GameMatchListBean;
import com.bradevex.mooken.network.response.entities.GamePageData;
import com.bradevex.mooken.network.response.entities.HotJoinTeamListBean;
import com.bradevex.mooken.network.response.entities.MatchBannerItem;
import com.bradevex.mooken.network.response.entities.MatchBannerListBean;
import com.bradevex.mooken.network.response.entities.MatchColumnListBean;
import com.bradevex.mooken.network.response.entities.MatchColumnListItem;
import com.bradevex.mooken.network.response.entities.MatchCommentListBean;
import com.bradevex.mooken.network.response.entities.MatchLiveListBean;
import com.bradevex.mooken.network.response.entities.MatchMenuItem;
import com.bradevex.mooken.network.response.entities.MatchMenuListBean;
import com.bradevex.mooken.network.response.entities.MatchTipListBean;
import com.bradevex.mooken.network.response.entities.matchdom.MatchTitleItem;
import com.bradevex.mooken.network.response.entities.matchdom.NullItem;
import com.bradevex.mooken.ui.match.mvp.contract.MatchContract;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.match.adapter.SingleMatchAdapter;
import com.bradevex.mooken.ui.me.fragment.BaseListFragment;
import com.bradevex.mooken.utils.GameIconUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * @description 分支赛赛制比赛tab
 */
public class MatchMainBranchFragment extends BaseListFragment<MultiItemEntity, SingleMatchAdapter, MatchPresenterImpl> implements MatchContract.MatchView {

    /**
     * Set by MatchMainBranchFragment_ViewBinding from the fragment's view and cleared to null on
     * unbind; initViews hands both views to the base class.
     */
    @BindView(R.id.recy_single_game)
    RecyclerView mRecyclerView_;

    @BindView(R.id.refresh_match_list)
    SmartRefreshLayout mRefreshLayout_;

    private SingleMatchAdapter adapter2;

    /**
     * Read from the "FromFiled" argument and passed as the tab selector to the adapter and to both
     * presenter load calls.
     */
    int fromType;//比赛属于哪一tab

    String fromName;//比赛所属游戏

    /**
     * From the "extra_data" argument; GameIconUtils uses it to pick the icons for the menu
     * entries.
     */
    private String extraData;

    /**
     * Decides whether the live menu entry is added; it starts as false.
     */
    private Boolean liveEnabled = false;

    @Override
    protected void initView() {
        // Injection through the component supplies the presenter that getPresenter() returns
        // later, including the one given to the adapter.
        buildComponent().injectMatchMainBranchFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_game;
    }


    @Override
    protected void initViews() {
        //当前tab请求比赛的状态，不同需要显示不同数据和布局
        fromType = getArguments().getInt("FromFiled");

        fromName = getArguments().getString("FromFiled2");

        extraData = getArguments().getString("extra_data");

        // The adapter is built only on the first call and shares the base class's data list, which
        // showBanners and showColumns change in place.
        if (adapter2 == null)
            adapter2 = new SingleMatchAdapter(data, fromType, getPresenter());

        setAdapter(adapter2);
        setRecyclerView(mRecyclerView_);
        setRefreshLayout(mRefreshLayout_);

        // Only one refresh feeds the list, so load-more is turned off here and again in
        // onFirstVisible and onLoadMore.
        refreshLayout.setEnableLoadMore(false);

        setShowDivider(false);
        // Any RuntimeException from the base initViews is swallowed, so updateLiveEnabled still
        // runs.
        try {
            super.initViews();
        } catch (RuntimeException e) {
        }
        updateLiveEnabled();
    }

    /**
     * A corp-publish build always enables live. Otherwise live turns on only when the ban array
     * exists with livelobby set, and then only if App.isBan() is false. In all other cases the
     * previous value stays. Example: not corp, livelobby true, isBan true gives false.
     */
    private void updateLiveEnabled() {
        if (App.getAppContext().getIsCorpPublish()) {
            liveEnabled = true;
        } else {
            BanArray banArray = App.getAppContext().getPackBanArray();
            if (banArray != null && banArray.getLivelobby()) {
                liveEnabled = !App.isBan();
            }
        }
    }


    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Load-more is disabled again after super.onFirstVisible() so it stays off on first
        // display.
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Asks the server whether the live room is open and stores the answer in liveEnabled. Success,
     * failure and error all then call onRefresh, so the list loads whatever the outcome; only
     * success changes liveEnabled.
     */
    @Deprecated
    public void loadLiveEnabled() {
        addSubscription(getPresenter().getApi()
                .isLiveRoomOpen()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<Boolean>>(getActivity()) {
                    @Override
                    public void onSuccess(ResponseData<Boolean> data) {
                        liveEnabled = data.data;
                        onRefresh(refreshLayout, adapter);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        onRefresh(refreshLayout, adapter);
                    }

                    @Override
                    public void onErrorDetail(Throwable e, int code, String msg) {
                        super.onErrorDetail(e, code, msg);
                        onRefresh(refreshLayout, adapter);
                    }
                }));

    }

    @Override
    protected void onReVisible() {
        super.onReVisible();
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout, SingleMatchAdapter adapter) {
        // First stage: banners for currentPage with a page size of 10 for this tab. The column
        // request is made later, from showBanners.
        getPresenter().loadBanners(currentPage, 10, fromType);
    }

    @Override
    public void onLoadMore(SmartRefreshLayout refreshLayout, SingleMatchAdapter adapter) {
        // Any load-more attempt is finished at once and load-more is switched off again.
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void showEmptyState() {
    }

    @Override
    public void showBanners(ResponseData<MatchBannerListBean> data) {
        // With records present, the list is cleared and rebuilt, starting with one banner block.
        // Without records the empty state is shown, and the menu, the title and the column request
        // are all skipped.
        if (data.data != null && data.data.getRecords() != null) {
                this.data.clear();
                // deepCopy's result is cast to ArrayList; the items are then placed in a new
                // MatchBannerListBean that holds only records.
                ArrayList<MatchBannerItem> records = (ArrayList<MatchBannerItem>) deepCopy(data.data.getRecords());
                MatchBannerListBean copy = new MatchBannerListBean();
                copy.setRecords(new ArrayList<>());
                for (MatchBannerItem item : records)
                    copy.getRecords().add(item);
                this.data.add(copy);
        } else {
            updateEmptyState(0, false, refreshLayout, adapter);
            return;
        }
        //竞猜，直播，战队入口
        MatchMenuListBean matchMenuListBean = new MatchMenuListBean();
        // The guess and team entries are always added. Live sits between them only when
        // liveEnabled is true, so the row has 2 or 3 entries. Icons are resource ids for slots 0,
        // 1 and 2, stored as strings.
        MatchMenuItem menuItem = new MatchMenuItem();
        menuItem.name = "竞猜";
        menuItem.imageUrl = String.valueOf(GameIconUtils.getGameIconResId(extraData, 0));
        matchMenuListBean.list.add(menuItem);
        if (liveEnabled) {
            menuItem = new MatchMenuItem();
            menuItem.name = "直播";
            menuItem.imageUrl = String.valueOf(GameIconUtils.getGameIconResId(extraData, 1));
            matchMenuListBean.list.add(menuItem);
        }
        menuItem = new MatchMenuItem();
        menuItem.name = "战队";
        menuItem.imageUrl = String.valueOf(GameIconUtils.getGameIconResId(extraData, 2));
        matchMenuListBean.list.add(menuItem);

        this.data.add(matchMenuListBean);
        // Tells the adapter whether the row just built contains the live entry.
        adapter.setHasLiveMenu(liveEnabled);

        //标题
        MatchTitleItem matchTitleItem = new MatchTitleItem();
        this.data.add(matchTitleItem);
        //按赛制展示
        getPresenter().loadColumnMatches(currentPage, 20, fromType);
    }

    @Override
    public void showTips(ResponseData<MatchTipListBean> data) {
    }

    @Override
    public void showColumns(ResponseData<MatchColumnListBean> data) {
        // updateEmptyState runs with true first. Columns are then appended after the banner, menu
        // and title items, or a NullItem when there are none. Example: after a full showBanners, 3
        // columns give 6 items.
        updateEmptyState(0, true, refreshLayout, adapter);
        // 按赛制展示
        if (data.data != null && data.data.getRecords() != null && data.data.getRecords().size() > 0) {
            for (MatchColumnListItem item : data.data.getRecords())
                this.data.add(item);

        } else {
            this.data.add(new NullItem());
        }

        ((SingleMatchAdapter) adapter).setNewData(this.data);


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
    public void showCommentContent(ResponseData<CommentContent> content) {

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
    public void showGamePage(GameList<GamePageData> list) {

    }

    @Override
    public void showGameData(GamePageData data) {
    }
}
