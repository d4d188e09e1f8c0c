/*
 * Lists the user's collected news in a paged pull-to-refresh list, requesting pages of 10 from
 * listCollectedNews through the presenter's apiService. initData hands the adapter, recycler view
 * and refresh layout to the inherited list base and then calls autoRefresh to start the first
 * load. onRefresh reloads page 1 and replaces the items, while onLoadMore appends the following
 * pages until isLastPage. Both paths copy the server's current page and page count into the
 * inherited currentPage and totalPages, and report each outcome through updateRefreshState. The
 * NormalNewsView callbacks do nothing here, because the list is loaded directly through
 * apiService.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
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
import com.bradevex.mooken.ui.news.adapter.NormalNewsListAdapter;
import com.bradevex.mooken.ui.news.contract.NormalNewsContract;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

public class MineCollectActivity extends RefreshListBaseActivity<MultiItemEntity, NormalNewsListAdapter, NewsPresenter> implements NormalNewsContract.NormalNewsView {


    @BindView(R.id.recy_mine_collect)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_mine_collect)
    SmartRefreshLayout mRefreshLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_collect;
    }

    /**
     * Sets the navigation icon and status bar, then hands the list pieces to the base class. The
     * order matters: the setters run before super.initData, and autoRefresh runs last, once the
     * adapter and refresh layout are in place for the load it starts.
     */
    @Override
    protected void initData() {
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        StatusBarUtils.initStatusBar(this);
        // The adapter wraps the inherited items list, so the clear and addAll in onRefresh
        // change what the adapter holds.
        setAdapter(new NormalNewsListAdapter(items));

        setRecyclerView(mRecyclerView);
        setRefreshLayout(mRefreshLayout);
        setItemDecoration(null);
        setTitleText("我的收藏");
        super.initData();
        mRefreshLayout.autoRefresh();
    }



    @Override
    protected void initLayout() {
        // Runs the dependency injection that supplies what getPresenter() returns, which both
        // loaders reach apiService through.
        buildComponent().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Left empty, like the other NormalNewsView callbacks below. This screen fills its list from
     * its own listCollectedNews subscriptions, not from these presenter results.
     */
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

    }

    @Override
    public void appendNewsColumns(ResponseData<NormalNewsColumnBean> response) {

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
    /**
     * Reloads from the first page. In every outcome it calls updateRefreshState with 0 as the
     * first argument, except on a network or parse error, where it passes -1.
     */
    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout, NormalNewsListAdapter adapter) {
        // A refresh always asks for page 1 with a page size of 10, whatever page was loaded
        // before.
        currentPage = 1;
        addSubscription(getPresenter().apiService.listCollectedNews(currentPage, 10)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<NormalNewsListBean>>(this) {
                    @Override
                    public void onSuccess(ResponseData<NormalNewsListBean> entity) {
                        dismissLoadingDialog();
                        // The page number the server reports replaces the local one, so the next
                        // load-more step counts from the server's value.
                        currentPage = entity.data.getCurrent();
                        totalPages = entity.data.getPages();
                        ArrayList<NormalNewsItem> records = entity.data.getRecords();
                        // Only a non-null, non-empty page replaces the list. For an empty page or
                        // null records, the old items stay and the second argument is false.
                        if (records != null && entity.data.getRecords().size() > 0) {
                            items.clear();
                            items.addAll(records);
                            adapter.setNewData(items);
                            updateRefreshState(0, true, refreshLayout, adapter);
                        } else {
                            updateRefreshState(0, false, refreshLayout, adapter);
                        }
                    }

                    @Override
                    public void onSucceedWithoutData(ResponseData<NormalNewsListBean> data, int templateCode, String tempMsg) {
                        updateRefreshState(0, false, refreshLayout, adapter);
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        updateRefreshState(0, false, refreshLayout, adapter);
                    }

                    // The base handling runs first, then the refresh is ended with -1 and true.
                    @Override
                    public void onErrorDetail(Throwable e, int code, String message) {
                        super.onErrorDetail(e, code, message);
                        updateRefreshState(-1, true, refreshLayout, adapter);
                    }
                }));

    }

    /**
     * Loads the next page and appends it. Nothing is requested once isLastPage() holds, for
     * example when currentPage equals totalPages.
     */
    @Override
    public void onLoadMore(SmartRefreshLayout refreshLayout, NormalNewsListAdapter adapter) {
        super.onLoadMore(refreshLayout, adapter);
        if (!isLastPage()) {
            // The pre-increment requests the page after the current one: with currentPage 1, page
            // 2 is fetched. onSuccess then overwrites currentPage with the server's value.
            addSubscription(getPresenter().apiService.listCollectedNews(++currentPage, 10)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeWith(new ResponseObserver<ResponseData<NormalNewsListBean>>(this) {
                        @Override
                        public void onSuccess(ResponseData<NormalNewsListBean> entity) {
                            dismissLoadingDialog();
                            currentPage = entity.data.getCurrent();
                            totalPages = entity.data.getPages();
                            ArrayList<NormalNewsItem> records = entity.data.getRecords();
                            if (records != null && entity.data.getRecords() != null && entity.data.getRecords().size() > 0) {
                                //组装更多数据
                                adapter.addData(records);
                                updateRefreshState(1,true,refreshLayout,adapter);
                            }else {
                                updateRefreshState(1,false,refreshLayout,adapter);
                            }
                        }
                        // These no-data and failure paths pass 0 as the first argument, the same
                        // value the refresh path uses, while the load-more success path passes 1.
                        @Override
                        public void onSucceedWithoutData(ResponseData<NormalNewsListBean> data, int templateCode, String tempMsg) {
                            updateRefreshState(0,false,refreshLayout,adapter);
                        }

                        @Override
                        public void onFailure(int errorCode, String msg) {
                            updateRefreshState(0,false,refreshLayout,adapter);
                        }

                        @Override
                        public void onErrorDetail(Throwable e, int code, String message) {
                            super.onErrorDetail(e, code, message);
                            updateRefreshState(-1, true, refreshLayout, adapter);
                        }
                    }));

        }

    }

    /**
     * Returns 0 as the start page to the base class. onRefresh still sets currentPage to 1 on its
     * own.
     */
    @Override
    public int getStartPage() {
        return 0;
    }

    /**
     * While a video is in full screen, back first returns the video to its window. Only otherwise
     * does the activity handle back normally.
     */
    @Override
    public void onBackPressed() {
        if (GSYVideoManager.instance().isFullState(this)) {
            GSYVideoManager.instance().backFromWindowFull(this);
        } else {
            super.onBackPressed();
        }
    }
}
