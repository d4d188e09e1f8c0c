/*
 * Shows live match items in a two-column grid, loaded ten per page through the match presenter,
 * with dataType sent as the category. A refresh clears the list and asks for page 1.
 * showLiveMatches then replaces the list, and showMoreLiveMatches appends to it; both take the
 * current and last page from the response. Each record is deep-copied before its item type is set,
 * and the grid's span lookup reads that type. The other show methods are empty.
 */
package com.bradevex.mooken.ui.news.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.bradevex.mooken.R;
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
import com.bradevex.mooken.network.response.entities.matchdom.MatchLiveItemBean;
import com.bradevex.mooken.ui.match.adapter.MatchLiveAdapter;
import com.bradevex.mooken.ui.match.mvp.contract.MatchContract;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.me.fragment.BaseListFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class NewsGameLiveFragment extends BaseListFragment<MatchLiveItemBean, MatchLiveAdapter, MatchPresenterImpl> implements MatchContract.MatchView {

    @BindView(R.id.recy_match_live)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_match_live)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    ArrayList<MatchLiveItemBean> liveItems;

    /**
     * Category sent as a string with every live-match request; initViews reads it once from the
     * 'extra_data' argument, with 0 as the default.
     */
    private int dataType;

    @Override
    protected void initView() {
        buildComponent().injectNewsGameLiveFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_live;
    }

    @Override
    protected void initViews() {
        toolbar.setVisibility(View.GONE);
        // getArguments must not be null here, or this line throws.
        dataType = getArguments().getInt("extra_data",0);

        // Adapter, recycler view and refresh layout are handed to the base class before
        // super.initViews is called, and dividers are switched off.
        setAdapter(new MatchLiveAdapter(data));
        setRecyclerView(mRecyclerView);
        setRefreshLayout(mRefreshLayout);
        setShowDivider(false);
        super.initViews();

        // The grid is set only here; after an error, showError replaces it with a linear layout, and
        // only initViews installs the grid again.
        setupGridLayout();
    }

    /**
     * The span lookup reads the current data list each time it is asked, so a type-2 item fills
     * both columns and type-1 items pair up. For example, items typed 2, 1, 1 put the first alone
     * on row one and the next two together on row two.
     */
    private void setupGridLayout() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // items of type 2 take the full row
                if (data.size() > 0) {
                    if (data.get(position).getItemType() == 2) {
                        return 2;
                    } else {
                        return 1;
                    }
                } else {
                    // An empty list has no item to look up, so each position gets one column.
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }


    /**
     * The list is cleared and the adapter notified before page 1 is requested, so old rows leave
     * the screen while the request runs.
     */
    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout, MatchLiveAdapter adapter) {
        currentPage = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        getPresenter().loadLiveMatches(currentPage, 10, String.valueOf(dataType));
    }

    /**
     * The base onLoadMore runs first, then the local page counter moves on by one;
     * showMoreLiveMatches later overwrites it with the server's value.
     */
    @Override
    public void onLoadMore(SmartRefreshLayout refreshLayout, MatchLiveAdapter adapter) {
        super.onLoadMore(refreshLayout, adapter);
        currentPage += 1;
        getPresenter().loadLiveMatches(currentPage, 10, String.valueOf(dataType));
    }

    /**
     * Errors are reported with -1 as the first argument, while first pages use 0 and appended
     * pages use 1.
     */
    @Override
    public void showError(int code, String errMsg) {
        super.showError(code, errMsg);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        updateEmptyState(-1, true, mRefreshLayout, adapter);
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

    }

    @Override
    public void showHotJoinTeams(ResponseData<HotJoinTeamListBean> data) {

    }

    @Override
    public void showMoreJoinTeams(ResponseData<HotJoinTeamListBean> data) {

    }

    /**
     * A null payload marks the first page empty. Otherwise the list is rebuilt: records A, B, C
     * become copies typed 2, 1, 1, so A spans its row.
     */
    @Override
    public void showLiveMatches(ResponseData<MatchLiveListBean> data) {
        if (data.data == null) {
            updateEmptyState(0, false, mRefreshLayout, adapter);
        } else {
            updateEmptyState(0, true, mRefreshLayout, adapter);
            // Page counters come from the response, so the next load-more continues from the
            // server's page number.
            currentPage = data.data.getCurrent();
            lastPage = data.data.getPages();

            // Cleared here as well as in onRefresh, so a first-page response replaces the list
            // instead of adding to it.
            this.data.clear();

            for (int i = 0; i < data.data.getRecords().size(); i++) {
                if (i == 0) {
                    // setType acts on the copy, leaving the response's record unchanged.
                    MatchLiveItemBean item = (MatchLiveItemBean) deepCopy(data.data.getRecords().get(0));
                    item.setType(2);
                    this.data.add(item);
                } else {
                    MatchLiveItemBean item = (MatchLiveItemBean) deepCopy(data.data.getRecords().get(i));
                    item.setType(1);
                    this.data.add(item);
                }
            }

            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Appended copies are all typed 1, so only the first item of a first page spans a full row.
     */
    @Override
    public void showMoreLiveMatches(ResponseData<MatchLiveListBean> data) {
        if (data.data == null) {
            updateEmptyState(1, false, mRefreshLayout, adapter);
        } else {
            updateEmptyState(1, true, mRefreshLayout, adapter);
            currentPage = data.data.getCurrent();
            lastPage = data.data.getPages();

            for (int i = 0; i < data.data.getRecords().size(); i++) {
                MatchLiveItemBean item = (MatchLiveItemBean) deepCopy(data.data.getRecords().get(i));
                item.setType(1);
                this.data.add(item);
            }

            adapter.notifyDataSetChanged();
        }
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
    public void showEmptyState() {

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
    public void showGamePage(GameList<GamePageData> data) {

    }

    @Override
    public void showGameData(GamePageData data) {

    }

    // copies the object through Java serialization; returns null on failure
    @Override
    public Object deepCopy(Object src) {
        Object dest = null;
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
            // Every object reachable from src must be Serializable; otherwise writeObject throws
            // and the empty catch leaves dest null.
            objOut.writeObject(src);
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream objIn = new ObjectInputStream(byteIn);
            dest = objIn.readObject();
        } catch (Exception e) {

        }
        return dest;
    }
}
