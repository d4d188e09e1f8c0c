/*
 * Shows a paged list of live matches in a two-column grid with pull-to-refresh and load-more.
 * Refresh and load-more pass a page number, a page size of 10 and the intent's extra_data value to
 * the presenter. The presenter answers through showLiveMatches or showMoreLiveMatches, which copy
 * each record, tag its view type and fill the shared items list before notifying the adapter. The
 * first record of a fresh page is tagged type 2, so the span lookup stretches it across both
 * columns. Of the MatchContract.MatchView callbacks, only the two live-match ones do any work.
 */
package com.bradevex.mooken.ui.match.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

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
import com.bradevex.mooken.ui.match.mvp.contract.MatchContract;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.match.adapter.MatchLiveAdapter;
import com.bradevex.mooken.ui.me.activity.RefreshListBaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * 赛事直播
 */
public class MatchLiveActivity extends RefreshListBaseActivity<MatchLiveItemBean, MatchLiveAdapter, MatchPresenterImpl>
        implements MatchContract.MatchView {
    @BindView(R.id.recy_match_live)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_match_live)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Read from the launching intent under extra_data, 0 when absent, and sent as a string with
     * every live-match request.
     */
    private int extraData;

    @Override
    protected void initLayout() {
        // Fills the presenter and other members from the activity's component; getPresenter() in
        // the refresh callbacks relies on this.
        buildComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match_live;
    }

    @Override
    protected void initData() {
        setTitleText("直播大厅");

        extraData = getIntent().getIntExtra("extra_data", 0);

        // The adapter wraps the same items list that the callbacks change, so those changes appear
        // once notifyDataSetChanged runs.
        setAdapter(new MatchLiveAdapter(items));
        setRecyclerView(mRecyclerView);
        setRefreshLayout(mRefreshLayout);
        setDividerEnabled(false);
        super.initData();
        // Set after super.initData(), so this grid manager replaces any layout manager the
        // RecyclerView had before.
        initLayoutManager();

        // Starts a refresh at once, so the first page loads without a pull from the user.
        mRefreshLayout.autoRefresh();
    }

    private void initLayoutManager() {
        // Two spans per row: type 1 items take one span each, so two of them sit side by side.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            // Any type other than 2 takes one span. For example, types 2,1,1,1 lay out as one full
            // row, then a row of two, then a single item.
            @Override
            public int getSpanSize(int position) {
                // items of type 2 span the full row
                if (items.get(position).getItemType() == 2) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    @Override
    public void onRefresh(SmartRefreshLayout recyclerView, MatchLiveAdapter adapter) {
        // Goes back to page one and empties the list before the request, so stale rows don't show
        // while it loads.
        currentPage = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        getPresenter().loadLiveMatches(currentPage, 10, String.valueOf(extraData));
    }

    @Override
    public void onLoadMore(SmartRefreshLayout recyclerView, MatchLiveAdapter adapter) {
        // The pre-increment asks for the next page, e.g. currentPage 1 requests page 2;
        // showMoreLiveMatches then sets currentPage from the response.
        super.onLoadMore(recyclerView, adapter);
        getPresenter().loadLiveMatches(++currentPage, 10, String.valueOf(extraData));
    }

    /**
     * Clones src by writing it to an in-memory byte array with Java serialization and reading it
     * back, so src and everything it references must be Serializable. Any exception ends in a null
     * return.
     */
    @Override
    public Object deepCopy(Object src) {
        try {
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
            ObjectOutputStream objOut = new ObjectOutputStream(byteOut);
            objOut.writeObject(src);
            ByteArrayInputStream byteInt = new ByteArrayInputStream(byteOut.toByteArray());
            ObjectInputStream objInt = new ObjectInputStream(byteInt);
            return objInt.readObject();
        } catch (Exception e) {
        }
        return null;
    }

    ArrayList<MatchLiveItemBean> liveItems;
    // ------------------------------MatchView----------------------------------------

    @Override
    public void showTips(ResponseData<MatchTipListBean> bean) {

    }

    @Override
    public void showBanners(ResponseData<MatchBannerListBean> bean) {

    }

    @Override
    public void showColumns(ResponseData<MatchColumnListBean> bean) {

    }

    @Override
    public void showColumnJoinTeams(ResponseData<ColumnMatchJoinTeamListBean> bean) {

    }

    @Override
    public void showHotJoinTeams(ResponseData<HotJoinTeamListBean> bean) {

    }

    @Override
    public void showMoreJoinTeams(ResponseData<HotJoinTeamListBean> bean) {
    }

    @Override
    public void showLiveMatches(ResponseData<MatchLiveListBean> bean) {
        // With no data payload it only updates the refresh state, with 0 as the first argument on
        // this refresh path, and adds no rows.
        if (bean.data == null) {
            updateRefreshState(0, false, mRefreshLayout, adapter);
        } else {
            updateRefreshState(0, true, mRefreshLayout, adapter);

            // The page position and page count come from the server response, not from the local
            // counter.
            currentPage = bean.data.getCurrent();
            totalPages = bean.data.getPages();
            // Cleared again here, so each response replaces the whole list.
            items.clear();
            // Each record is copied before setType, so the tag goes on the copy and not on the
            // response object. Index 0 becomes type 2 and spans both columns, and the rest become
            // type 1. For example, 5 records give one full-width row, then two rows of two.
            for (int i = 0; i < bean.data.getRecords().size(); i++) {
                if (i == 0) {
                    MatchLiveItemBean bean1 = (MatchLiveItemBean) deepCopy(bean.data.getRecords().get(0));
                    bean1.setType(2);
                    items.add(bean1);
                } else {
                    MatchLiveItemBean bean1 = (MatchLiveItemBean) deepCopy(bean.data.getRecords().get(i));
                    bean1.setType(1);
                    items.add(bean1);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreLiveMatches(ResponseData<MatchLiveListBean> bean) {
        // Mirrors the refresh handler, but passes 1 as the first argument for the load-more path.
        if (bean.data == null) {
            updateRefreshState(1, false, mRefreshLayout, adapter);
        } else {
            updateRefreshState(1, true, mRefreshLayout, adapter);
            currentPage = bean.data.getCurrent();
            totalPages = bean.data.getPages();
            // Appends without clearing, and every appended record is type 1, so only the first
            // record of a refresh spans the full row.
            for (int i = 0; i < bean.data.getRecords().size(); i++) {
                MatchLiveItemBean bean1 = (MatchLiveItemBean) deepCopy(bean.data.getRecords().get(i));
                bean1.setType(1);
                items.add(bean1);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showGameMatches(ResponseData<GameMatchListBean> bean) {

    }

    @Override
    public void showMoreGameMatches(ResponseData<GameMatchListBean> bean) {

    }

    @Override
    public void showHistoryMatches(ResponseData<GameMatchListBean> bean) {

    }

    @Override
    public void showMoreHistoryMatches(ResponseData<GameMatchListBean> bean) {

    }

    @Override
    public void showCommentContent(ResponseData<CommentContent> bean) {

    }

    @Override
    public void showBigHandicap(ResponseData<BigHandicapBean> bean) {

    }

    @Override
    public void showComments(ResponseData<MatchCommentListBean> bean) {
    }

    @Override
    public void showMoreComments(ResponseData<MatchCommentListBean> bean) {

    }

    @Override
    public void showGameMatch(ResponseData<GameMatchBean> bean) {

    }

    @Override
    public void showGamePage(GameList<GamePageData> bean) {

    }

    @Override
    public void showGameData(GamePageData bean) {

    }

    @Override
    public void showEmptyState() {

    }
}
