/*
 * Lists the items of one news column in a pull-to-refresh list, loading pages through the injected
 * NewsPresenter. The "FromFiled2" argument is parsed as the column id, which is set as the
 * adapter's source type and sent with each page request. Refresh asks for page 1, and load-more
 * asks for the next page unless the base class reports the last page. Of the NormalNewsView
 * callbacks, only showNewsColumns and appendNewsColumns act: one replaces the list and the other
 * adds to it, and both copy the server's current page and page count into the paging fields.
 */
package com.bradevex.mooken.ui.news.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.GuessRecords;
import com.bradevex.mooken.network.response.entities.NewsBannerListBean;
import com.bradevex.mooken.network.response.entities.NewsGameNameListBean;
import com.bradevex.mooken.network.response.entities.NormalNewsColumnBean;
import com.bradevex.mooken.network.response.entities.newsdom.GameSelectorTipBean;
import com.bradevex.mooken.network.response.entities.newsdom.HotPlusHistorySearchItem;
import com.bradevex.mooken.network.response.entities.newsdom.MainPartitionBean;
import com.bradevex.mooken.network.response.entities.newsdom.NormalNewsColumnItem;
import com.bradevex.mooken.network.response.entities.newsdom.NormalNewsListBean;
import com.bradevex.mooken.ui.me.fragment.BaseListFragment;
import com.bradevex.mooken.ui.news.adapter.NormalNewsColumnListAdapter;
import com.bradevex.mooken.ui.news.contract.NormalNewsContract;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class NewsColumnListFragment extends BaseListFragment<NormalNewsColumnItem, NormalNewsColumnListAdapter, NewsPresenter>
        implements NormalNewsContract.NormalNewsView {

    @BindView(R.id.refresh_news_list)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recy_news_list)
    RecyclerView mRecyclerView;
    String fromField;
    String columnId;
    private int pageSize3;
    private int columnType;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    /**
     * 初始页从0开始
     */
    @Override
    public int getFirstPage() {
        // A refresh here still asks for page 1 whatever this value is, because onRefresh sets
        // currentPage itself.
        return 0;
    }


    @Override
    protected void initViews() {
        // The adapter starts on the base class's data list, and showNewsColumns later swaps in a
        // new list through both the field and setNewData.
        NormalNewsColumnListAdapter adapter1 = new NormalNewsColumnListAdapter(data);
        setAdapter(adapter1);
        setRecyclerView(mRecyclerView);
        setRefreshLayout(mRefreshLayout);

        fromField = getArguments().getString("FromFiled");
        columnId = getArguments().getString("FromFiled2");
        // Integer.valueOf throws NumberFormatException if the argument is absent or not numeric;
        // the same parse is repeated in each request.
        adapter1.setSourceType(Integer.valueOf(columnId));
        super.initViews();
        setItemDecoration((DividerItemDecoration) null);
    }

    /**
     * 在 refresh了之后，当前页移动到 首页
     */
    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout, NormalNewsColumnListAdapter adapter) {
        currentPage = 1;
        final String pageSize = "10";
        // The "refresh" tag and page 1 mark this as a full reload, and the page size parses to 10.
        getPresenter().loadGameSelectorTips(Integer.valueOf(columnId), currentPage, Integer.valueOf(pageSize), "refresh");

    }

    /**
     * 当加在更多时，当前页移动到 下一页
     */
    @Override
    public void onLoadMore(SmartRefreshLayout refreshLayout, NormalNewsColumnListAdapter adapter) {
        // The base class's load-more handling runs first; when isLastPage() is true no request is
        // made here.
        super.onLoadMore(refreshLayout, adapter);
        if (!isLastPage()) {
            // For example, after page 2 of 5 this asks for page 3.
            currentPage++;
            final String pageSize = "10";
            getPresenter().loadGameSelectorTips(Integer.valueOf(columnId), currentPage, Integer.valueOf(pageSize), "loadmore");
        }

    }

    @Override
    protected void initView() {
        // Runs the component injection for this fragment, which the presenter calls depend on.
        buildComponent().injectNewsColumnListFragment(this);
    }

    @Override
    public void showNormalNews(ResponseData<NormalNewsListBean> response) {

    }

    @Override
    public void appendNormalNews(ResponseData<NormalNewsListBean> response) {

    }

    @Override
    public void showMainPartitions(ResponseData<ArrayList<MainPartitionBean>> response) {

    }

    @Override
    public void showHotSearchHistory(ResponseData<ArrayList<HotPlusHistorySearchItem>> response) {


    }

    @Override
    public void showNewsColumns(ResponseData<NormalNewsColumnBean> response) {
        // Only a non-null body with at least one record replaces the list. updateEmptyState
        // receives 0 for this refresh path, true when records arrived and false otherwise.
        if (response.data != null && response.data.getRecords().size() > 0) {
            // The server's current page and page count replace the local values that isLastPage
            // and the next load-more depend on.
            currentPage = response.data.getCurrent();
            lastPage = response.data.getPages();
            data = response.data.getRecords();
            adapter.setNewData(data);
            updateEmptyState(0, true, mRefreshLayout, adapter);
        } else {
            updateEmptyState(0, false, mRefreshLayout, adapter);
        }
    }

    @Override
    public void appendNewsColumns(ResponseData<NormalNewsColumnBean> response) {
        // The same check as showNewsColumns applies, but records are appended with addData and
        // updateEmptyState receives 1 for the load-more path.
        if (response.data != null && response.data.getRecords().size() > 0) {
            currentPage = response.data.getCurrent();
            lastPage = response.data.getPages();
            ArrayList<NormalNewsColumnItem> temp = response.data.getRecords();
            adapter.addData(temp);
            updateEmptyState(1, true, mRefreshLayout, adapter);
        } else {
            updateEmptyState(1, false, mRefreshLayout, adapter);
        }
    }

    @Override
    public void showGameSelectorTips(ResponseData<ArrayList<GameSelectorTipBean>> response) {

    }

    @Override
    public void showNewsBanners(ResponseData<NewsBannerListBean> response) {

    }

    @Override
    public void showGameNames(ResponseData<NewsGameNameListBean> response) {

    }

    @Override
    public void showGuessRecords(ResponseData<ArrayList<GuessRecords>> response) {

    }
}
