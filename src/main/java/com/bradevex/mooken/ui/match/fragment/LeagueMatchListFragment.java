/*
 * Shows a paged list of game matches for one match type, grouped under date headers. The type
 * comes from the fragment arguments, and pull-to-refresh and load-more ask the presenter for pages
 * of ten. The presenter answers through showGameMatches or showMoreGameMatches, which flatten each
 * reply into one list: a header item (type 1) is added whenever a record's formatted start date
 * differs from the last date seen, followed by a row item (type 2) for every record. lastStartDate
 * carries that date across pages, so grouping continues where the previous page stopped. The other
 * view callbacks of the contract are left empty.
 */
package com.bradevex.mooken.ui.match.fragment;

import android.support.v7.widget.LinearLayoutManager;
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
import com.bradevex.mooken.ui.match.mvp.contract.MatchContract;
import com.bradevex.mooken.ui.match.mvp.presenter.MatchPresenterImpl;
import com.bradevex.mooken.ui.match.adapter.MatchGuessAdapter;
import com.bradevex.mooken.ui.me.fragment.BaseListFragment;
import com.bradevex.mooken.utils.DateUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The list and refresh views are bound by id. The data list, adapter, currentPage and lastPage
 * used below are inherited from the base list fragment.
 */
public class LeagueMatchListFragment extends BaseListFragment<GameMatchBean, MatchGuessAdapter, MatchPresenterImpl> implements MatchContract.MatchView {

    @BindView(R.id.recy_match_hadicaplist)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_match_handicaplist)
    SmartRefreshLayout mRefreshLayout;
    
    /**
     * Match type read from the "FromFiled" argument and sent to the presenter as a string on every
     * page request.
     */
    public int matchType;
    /**
     * Formatted start date of the most recent date header. It is shared by showGameMatches and
     * showMoreGameMatches, so a load-more page opens a new group only when its dates move on from
     * those of the previous page.
     */
    String lastStartDate;

    @Override
    protected void initView() {
        // Injects this fragment's dependencies through the component.
        buildComponent().injectLeagueMatchListFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_match_hadicap_list;
    }

    @Override
    protected void initViews() {
        // getArguments() must be non-null here, so the fragment has to be created with a Bundle.
        // If the "FromFiled" key is missing, the type is 0.
        matchType = getArguments().getInt("FromFiled");
        // The adapter is given the inherited data list. The handlers below change that list and
        // then call notifyDataSetChanged.
        setAdapter(new MatchGuessAdapter(data));
        setRecyclerView(mRecyclerView);
        setRefreshLayout(mRefreshLayout);
        setShowDivider(false);
        // The base setup runs last, after the adapter, recycler view, refresh layout and divider
        // choice are set.
        super.initViews();
    }

    @Override
    protected void onReVisible() {
        // When the fragment becomes visible again, the adapter and a fresh vertical
        // LinearLayoutManager are attached before the base handling runs.
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        super.onReVisible();
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshlayout, MatchGuessAdapter adapter) {
            // A refresh always restarts from page 1, and the reply handled by showGameMatches
            // replaces the whole list.
            currentPage=1;
            String pageSize = "10";//默认一页加载10条数据
            getPresenter().loadGameMatches(currentPage,Integer.valueOf(pageSize),String.valueOf(matchType));
            // This runs as soon as the request is sent, before any reply. In this class the first
            // argument is 0 on refresh paths and 1 on load-more paths.
            updateEmptyState(0,true,refreshlayout,adapter);
    }

    @Override
    public void onLoadMore(SmartRefreshLayout refreshlayout, MatchGuessAdapter adapter) {
        super.onLoadMore(refreshlayout,adapter);
        String pageSize = "10";//默认一页加载10条数据
        // The next page is requested; currentPage follows only the server's reply, so a failed
        // load-more asks for the same page again.
        getPresenter().loadGameMatches(currentPage + 1,Integer.valueOf(pageSize),String.valueOf(matchType));
        // As with refresh, this runs right after the request goes out. showMoreGameMatches reports
        // the state again once the reply arrives.
        updateEmptyState(1,true,refreshlayout,adapter);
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

    @Override
    public void showLiveMatches(ResponseData<MatchLiveListBean> data) {

    }

    @Override
    public void showMoreLiveMatches(ResponseData<MatchLiveListBean> data) {

    }

    @Override
    public void showGameMatches(ResponseData<GameMatchListBean> data) {
        // A reply counts as content only when data is non-null and holds at least one record.
        // Otherwise the list is emptied and the full-screen empty layout is shown.
        if (data.data!=null&&data.data.getRecords().size()>0){
            updateEmptyState(0,true,mRefreshLayout,adapter);
            // Paging follows the server's reply: the next load-more asks for getCurrent() + 1, and
            // lastPage takes the page count the reply gives.
            currentPage = data.data.getCurrent();
            lastPage = data.data.getPages();
            this.data.clear();
            List<GameMatchBean> topData = new ArrayList<>();
            // Grouping starts from the first record's date. The first record therefore gets a
            // header here, and the loop adds no second header for it.
            lastStartDate = DateUtils.formatDate(data.data.getRecords().get(0).getStartTime());
            GameMatchBean header = data.data.getRecords().get(0);
            // This first header is the record object itself, not a deepCopy result, with its type
            // set to 1. The loop still adds a type-2 row built by deepCopy from the same record.
            header.setType(1);
            topData.add(header);
            // Example: records A and B on day 1 and C on day 2 give [A header, A row, B row, C
            // header, C row], which is five items for three records.
            for (GameMatchBean record : data.data.getRecords()){
                if (!DateUtils.formatDate(record.getStartTime()).equals(lastStartDate)){
                    GameMatchBean groupdHeader = (GameMatchBean) deepCopy(record);
                    groupdHeader.setType(1);
                    topData.add(groupdHeader);
                    // The new date becomes the current group, so later records on the same day add
                    // rows only.
                    lastStartDate = DateUtils.formatDate(record.getStartTime());
                }
                GameMatchBean gameMatch = (GameMatchBean) deepCopy(record);
                gameMatch.setType(2);
                topData.add(gameMatch);
            }
            // data was cleared above, so a refresh replaces every earlier item instead of
            // appending to them.
            this.data.addAll(topData);
            adapter.notifyDataSetChanged();
        }else {
            updateEmptyState(0,false,mRefreshLayout,adapter);
            this.data.clear();
            adapter.setEmptyView(R.layout.layout_empty_match_fullparent);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMoreGameMatches(ResponseData<GameMatchListBean> data) {
        // A load-more page is used only when data is non-null and has at least one record.
        if (data.data!=null&&data.data.getRecords().size()>0){
            updateEmptyState(1,true,mRefreshLayout,adapter);
            currentPage = data.data.getCurrent();
            lastPage = data.data.getPages();
            List<GameMatchBean> loadMoreData = new ArrayList<>();
            for (GameMatchBean record : data.data.getRecords()){
                // lastStartDate still holds the date of the last group from earlier pages. If the
                // new page starts with another match on that same day, the record joins the
                // existing group with no new header; a record on a new day opens a new header.
                if (!DateUtils.formatDate(record.getStartTime()).equals(lastStartDate)){
                    GameMatchBean header = (GameMatchBean) deepCopy(record);
                    header.setType(1);
                    loadMoreData.add(header);
                    lastStartDate = DateUtils.formatDate(record.getStartTime());
                }
                GameMatchBean gameMatch = (GameMatchBean) deepCopy(record);
                gameMatch.setType(2);
                loadMoreData.add(gameMatch);
            }
            // Items are appended after the current list; nothing is cleared on load-more.
            this.data.addAll(loadMoreData);
            adapter.notifyDataSetChanged();
        }else {
            // A null or empty page leaves the list as it is and only reports the load-more state
            // with false.
            updateEmptyState(1,false,mRefreshLayout,adapter);
        }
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
    public void showGamePage(GameList<GamePageData> data) {

    }

    @Override
    public void showGameData(GamePageData data) {

    }

    @Override
    public void showEmptyState() {

    }
}
