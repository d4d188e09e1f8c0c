/*
 * Shows a pull-to-refresh, paged list of news results for one search keyword. The keyword comes
 * from the "extra_data" extra that NewsSearchActivity sets. initData hands the adapter and views
 * to the base class and calls autoRefresh to start the first load through onRefresh. onRefresh and
 * onLoadMore ask NewsPresenter's loadMoreNormalNews for page 1 or the next page, 10 items each.
 * showNormalNews replaces the list and appendNormalNews adds to it, and both store the server's
 * page numbers in the shared currentPage and totalPages fields. It reuses the same layout as
 * NewsListActivity.
 */
package com.bradevex.mooken.ui.news.activity;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.GuessRecords;
import com.bradevex.mooken.network.response.entities.NewsBannerListBean;
import com.bradevex.mooken.network.response.entities.NewsGameNameListBean;
import com.bradevex.mooken.network.response.entities.NormalNewsColumnBean;
import com.bradevex.mooken.network.response.entities.NormalNewsItem;
import com.bradevex.mooken.network.response.entities.newsdom.GameSelectorTipBean;
import com.bradevex.mooken.network.response.entities.newsdom.HotPlusHistorySearchItem;
import com.bradevex.mooken.network.response.entities.newsdom.MainPartitionBean;
import com.bradevex.mooken.network.response.entities.newsdom.NormalNewsListBean;
import com.bradevex.mooken.ui.me.activity.RefreshListBaseActivity;
import com.bradevex.mooken.ui.news.adapter.NormalNewsListAdapter;
import com.bradevex.mooken.ui.news.contract.NormalNewsContract;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter;
import com.bradevex.mooken.utils.AppDataUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

/**
 * @Description: 新闻搜索结果列表
 */
public class NewsSearchResultsListActivity extends RefreshListBaseActivity<MultiItemEntity, NormalNewsListAdapter, NewsPresenter> implements NormalNewsContract.NormalNewsView {

    @BindView(R.id.recy_news_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_news_list)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The search keyword. It is used as the toolbar title and sent with every page request.
     */
    private String keyWord;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    public int getStartPage() {
        return 0;
    }

    @Override
    protected void initLayout() {
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        // Sets the toolbar's back icon before the rest of the setup.
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        StatusBarUtils.setStatusBarStyle(this);
        //创建适配器
        setAdapter(new NormalNewsListAdapter(items));
        //设置控件
        setRecyclerView(mRecyclerView);
        setRefreshLayout(mRefreshLayout);
        // The cast picks which setItemDecoration overload receives the null.
        setItemDecoration((DividerItemDecoration) null);
        // The "extra_data" string is null if the launcher did not set it, and null is then used as
        // both title and keyword.
        keyWord = getIntent().getStringExtra("extra_data");
        setTitleText(keyWord);
        // The base class's setup runs only after the adapter, RecyclerView and refresh layout have
        // been handed to it.
        super.initData();
        mRefreshLayout.autoRefresh();
    }

    private ArrayList<MultiItemEntity> createEmptyList() {
        return new ArrayList<MultiItemEntity>();
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshlayout, NormalNewsListAdapter adapter) {
        // A refresh always restarts at page 1 and asks for 10 results tagged "refresh".
        // loadMoreNormalNews serves both refresh and paging here.
        currentPage = 1;
        getPresenter().loadMoreNormalNews(keyWord, AppDataUtils.getUserToken(this), currentPage,
                10, "refresh");
    }

    @Override
    public void onLoadMore(SmartRefreshLayout layout, NormalNewsListAdapter adapter) {
        // The base class's load-more handling runs first, whether or not a new page is requested.
        super.onLoadMore(layout, adapter);
        // On the last page nothing is requested. Otherwise currentPage advances first, for example
        // from 1 to 2, so the request asks for the next page.
        if (!isLastPage()) {
            currentPage++;
            getPresenter().loadMoreNormalNews(keyWord, AppDataUtils.getUserToken(this), currentPage,
                    10, "loadmore");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // While a video plays full screen, Back only leaves full screen instead of closing the
        // results.
        if (GSYVideoManager.instance().isFullState(this)) {
            GSYVideoManager.instance().backFromWindowFull(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showNormalNews(ResponseData<NormalNewsListBean> responseData) {
        // responseData.data must be non-null, since it is read before any check. The server's
        // current page and page count replace the local values, so paging continues from where the
        // server says it is.
        currentPage = responseData.data.getCurrent();
        totalPages = responseData.data.getPages();
        ArrayList<NormalNewsItem> newsitems = responseData.data.getRecords();
        // A non-empty page replaces the list. An empty or null page ends the refresh with a false
        // state update.
        if (newsitems != null && responseData.data.getRecords().size() > 0) {
            // The shared items list, which the adapter was built with, is cleared and refilled
            // before setNewData. The refresh path passes 0 to updateRefreshState and the load-more
            // path passes 1.
            items.clear();
            items.addAll(newsitems);
            adapter.setNewData(items);
            updateRefreshState(0, true, mRefreshLayout, adapter);
        } else {
            updateRefreshState(0, false, mRefreshLayout, adapter);
        }
    }

    @Override
    public void appendNormalNews(ResponseData<NormalNewsListBean> responseData) {
        currentPage = responseData.data.getCurrent();
        totalPages = responseData.data.getPages();
        ArrayList<NormalNewsItem> newsitems = responseData.data.getRecords();
        if (newsitems != null && responseData.data.getRecords() != null && responseData.data.getRecords().size() > 0) {
            // Results are appended after the rows already shown, and earlier rows are kept.
            adapter.addData(newsitems);
            updateRefreshState(1, true, mRefreshLayout, adapter);
        } else {
            updateRefreshState(1, false, mRefreshLayout, adapter);
        }
    }

    /**
     * Only the news callbacks matter on this screen, so this and the remaining NormalNewsView
     * callbacks are empty.
     */
    @Override
    public void showMainPartitions(ResponseData<ArrayList<MainPartitionBean>> responseData) {

    }

    @Override
    public void showHotSearchHistory(ResponseData<ArrayList<HotPlusHistorySearchItem>> responseData) {

    }

    @Override
    public void showNewsColumns(ResponseData<NormalNewsColumnBean> responseData) {

    }

    @Override
    public void appendNewsColumns(ResponseData<NormalNewsColumnBean> responseData) {

    }

    @Override
    public void showGameSelectorTips(ResponseData<ArrayList<GameSelectorTipBean>> responseData) {

    }

    @Override
    public void showNewsBanners(ResponseData<NewsBannerListBean> responseData) {

    }

    @Override
    public void showGameNames(ResponseData<NewsGameNameListBean> responseData) {

    }

    @Override
    public void showGuessRecords(ResponseData<ArrayList<GuessRecords>> responseData) {

    }
}
