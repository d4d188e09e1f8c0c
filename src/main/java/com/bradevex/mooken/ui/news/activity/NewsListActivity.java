/*
 * Shows a pull-to-refresh, paged list of news items for a category passed in through the launching
 * Intent. initData reads the Intent extras and hands the adapter, RecyclerView and refresh layout
 * to the base class. It then calls autoRefresh, which starts the first load through onRefresh.
 * onRefresh asks NewsPresenter for page 1 and onLoadMore for the next page, 10 items each.
 * showNormalNews replaces the list and appendNormalNews adds to it, and both store the server's
 * page numbers in the shared currentPage and totalPages fields that the next request builds on.
 * The other view callbacks do nothing here.
 */
package com.bradevex.mooken.ui.news.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

public class NewsListActivity extends RefreshListBaseActivity<MultiItemEntity, NormalNewsListAdapter, NewsPresenter> implements NormalNewsContract.NormalNewsView {

    @BindView(R.id.recy_news_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_news_list)
    SmartRefreshLayout mRefreshLayout;

    private int sortType;
    /**
     * Read from the "FromFiled" extra, or -1 when the Intent lacks it. It is passed as the sixth
     * argument of every loadNormalNews call.
     */
    private int fromType;
    private String extraData;

    /**
     * Read from the "FromFiled2" extra, or -1 when absent. It is passed as the first argument of
     * every loadNormalNews call.
     */
    private int subType;
    private int retryCount;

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
        // Fills the injected members, including the presenter that
        // NewsListActivity_MembersInjector sets through RefreshListBaseActivityInjector, so
        // getPresenter has a value once this has run.
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        //创建适配器
        setAdapter(new NormalNewsListAdapter(items));
        //设置控件
        setRecyclerView(mRecyclerView);
        setRefreshLayout(mRefreshLayout);
        // The "extra_data" string becomes the toolbar title and is null when the launcher did not
        // set it.
        extraData = getIntent().getStringExtra("extra_data");
        fromType = getIntent().getIntExtra("FromFiled", -1);
        subType = getIntent().getIntExtra("FromFiled2", -1);
        setTitleText(extraData);
        // The base class's setup runs only after the adapter, RecyclerView and refresh layout have
        // been handed to it.
        super.initData();
        // Triggers the refresh callback programmatically, which is how the first page gets
        // requested without a user pull.
        mRefreshLayout.autoRefresh();
    }

    private ArrayList<MultiItemEntity> createEmptyList() {
        return new ArrayList<MultiItemEntity>();
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshlayout, NormalNewsListAdapter adapter) {
        // A refresh always restarts at page 1, whatever page was loaded before, and asks for 10
        // items tagged "refresh".
        currentPage = 1;
        getPresenter().loadNormalNews(Integer.valueOf(subType), AppDataUtils.getUserToken(this), currentPage,
                10, Integer.valueOf(fromType), "refresh", -1);
    }

    @Override
    public void onLoadMore(SmartRefreshLayout layout, NormalNewsListAdapter adapter) {
        // The base class's load-more handling runs first, whether or not a new page is requested.
        super.onLoadMore(layout, adapter);
        // On the last page nothing is requested and currentPage stays put. Otherwise it advances
        // before the call, for example from 2 to 3, so the request asks for the next page.
        if (!isLastPage()) {
            currentPage++;
            getPresenter().loadNormalNews(Integer.valueOf(subType), AppDataUtils.getUserToken(this), currentPage,
                    10, Integer.valueOf(fromType), "loadmore", -1);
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
        // While a video plays full screen, Back only leaves full screen. The activity closes on a
        // later press.
        if (GSYVideoManager.instance().isFullState(this)) {
            GSYVideoManager.instance().backFromWindowFull(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showNormalNews(ResponseData<NormalNewsListBean> responseData) {
        // responseData.data is dereferenced before any check, so it must be non-null. The server's
        // page numbers overwrite the local ones, for example current 1 and pages 4, so the next
        // load-more asks for page 2.
        currentPage = responseData.data.getCurrent();
        totalPages = responseData.data.getPages();
        ArrayList<NormalNewsItem> newsitems = responseData.data.getRecords();
        // A non-empty page replaces the whole list. An empty or null page ends the refresh with a
        // false state update.
        if (newsitems != null && responseData.data.getRecords().size() > 0) {
            // The shared items list, which the adapter was built with, is cleared and refilled
            // before setNewData. The first argument to updateRefreshState is 0 on this refresh
            // path and 1 in appendNormalNews.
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
            // The new records are appended after the rows already shown. Nothing is cleared, so a
            // repeated page would appear twice.
            adapter.addData(newsitems);
            updateRefreshState(1, true, mRefreshLayout, adapter);
        } else {
            updateRefreshState(1, false, mRefreshLayout, adapter);
        }
    }

    /**
     * This screen only handles normal news, so this and the remaining NormalNewsView callbacks are
     * left empty.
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
