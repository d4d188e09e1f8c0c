/*
 * Shows a paged news list, fetched ten records at a time through the presenter's
 * apiService.listDiscoverCos and displayed by a NormalNewsListAdapter that the refresh-list base
 * class drives. Pull-to-refresh reloads page 1 and replaces the list, while load-more asks for the
 * page after currentPage and appends to it. Both paths copy the reply's current and pages values
 * into currentPage and totalPages, which the next load-more and isLastPage() then read. Each
 * outcome ends in updateRefreshState, with 0 from refresh, 1 from load-more and -1 from errors.
 * GSYVideoManager playback is paused, resumed and released along with the activity's lifecycle.
 */
package com.bradevex.mooken.ui.discovery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.GuessRecords;
import com.bradevex.mooken.network.response.entities.NewsBannerItem;
import com.bradevex.mooken.network.response.entities.NewsBannerListBean;
import com.bradevex.mooken.network.response.entities.NewsGameNameListBean;
import com.bradevex.mooken.network.response.entities.NormalNewsColumnBean;
import com.bradevex.mooken.network.response.entities.NormalNewsItem;
import com.bradevex.mooken.network.response.entities.newsdom.GameSelectorTipBean;
import com.bradevex.mooken.network.response.entities.newsdom.HotPlusHistorySearchItem;
import com.bradevex.mooken.network.response.entities.newsdom.MainPartitionBean;
import com.bradevex.mooken.network.response.entities.newsdom.NormalNewsListBean;
import com.bradevex.mooken.network.response.entities.newsdom.SubPartitions;
import com.bradevex.mooken.ui.me.activity.RefreshListBaseActivity;
import com.bradevex.mooken.ui.news.adapter.NormalNewsListAdapter;
import com.bradevex.mooken.ui.news.contract.NormalNewsContract;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

public class COSColumnActivity extends RefreshListBaseActivity<MultiItemEntity,NormalNewsListAdapter, NewsPresenter> implements NormalNewsContract.NormalNewsView {

    String columnId;
    String columnName;

    SubPartitions subPartitions;

    private int loadingState;
    private int refreshState;
    private ArrayList<NewsBannerItem> bannerItems;
    int lastVisibleItem;
    /**
     * Starts false, and nothing in this class sets it true, so an empty refresh page normally ends
     * with updateRefreshState(0, false, ...).
     */
    private boolean showEmptyList = false;


    @BindView(R.id.recy_news_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_news_list)
    SmartRefreshLayout mRefreshLayout;
    private int retryCount = 0;

    @Override
    protected void initLayout() {
        // Component injection fills the presenter through RefreshListBaseActivityInjector.
        // getPresenter() in initData and in both load handlers depends on this having run.
        buildComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_cos_news_list;
    }


    int scrollOffset;
    @Override
    public int getStartPage() {
        return 0;
    }

    @Override
    protected void initData() {
        toolbar.setNavigationIcon(R.drawable.baisefanhui);

        StatusBarUtils.setStatusBar(this);
        // The title comes from the "extra_data" extra that start() puts in the intent;
        // getStringExtra gives null when that extra is absent.
        setTitleText(getIntent().getStringExtra("extra_data"));
        // The adapter shares the base class's items list and the injected presenter, so the
        // presenter must already be set at this point.
        setAdapter(new NormalNewsListAdapter(items, this.getPresenter()));
        setRecyclerView( mRecyclerView);
        setRefreshLayout( mRefreshLayout);
        setItemDecoration((DividerItemDecoration) null);
        // super.initData() runs only after the adapter, list view and refresh layout are handed
        // over. autoRefresh comes last, so the first load starts once all of that setup is in
        // place.
        super.initData();
        mRefreshLayout.autoRefresh();
    }


    /**
     * Opens this screen and passes title under "extra_data", which becomes the toolbar text.
     */
    public static void start(Context context,  String title){
        Intent intent = new Intent(context, COSColumnActivity.class);
        intent.putExtra("extra_data",title);
        context.startActivity(intent);

    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout, NormalNewsListAdapter adapter) {
        // Refresh always restarts at page 1 with a page size of 10. The reply then overwrites the
        // page counters: for example, current 1 and pages 4 make the next load-more ask for page
        // 2.
        currentPage = 1;
        // The second argument to updateRefreshState is true only when the list was reset to items,
        // or when an error is reported. Every other outcome passes false.
        trackSubscription(getPresenter().apiService.listDiscoverCos(currentPage,10).compose(RxSchedulers.applySchedulers()).
                subscribeWith(new ResponseObserver<ResponseData<NormalNewsListBean>>(COSColumnActivity.this) {

                    @Override
                    public void onSuccess(ResponseData<NormalNewsListBean> data) {
                        dismissLoadingDialog();
                        // currentPage is taken from the server's reply rather than kept at the 1
                        // that was sent.
                        currentPage = data.data.getCurrent();
                        totalPages = data.data.getPages();
                        ArrayList<NormalNewsItem>  list = data.data.getRecords();
                        // Only a non-empty page replaces the list. Records go into items, the same
                        // list the adapter was built on, and the adapter is then reset to that list.
                        if(list != null && data.data.getRecords().size()>0) {
                            items.clear();
                            items.addAll(list);
                            adapter.setNewData(items);
                            dismissLoadingDialog();
                            updateRefreshState(0, true, refreshLayout, adapter);

                        }else{
                            // an empty page still shows the current items when showEmptyList is set
                            if(list!= null && (data.data.getRecords() == null  || data.data.getRecords().size()<= 0 )){
                                if(showEmptyList){
                                    adapter.setNewData(items);
                                    updateRefreshState(0, true, refreshLayout, adapter);
                                }else
                                    updateRefreshState(0, false, refreshLayout, adapter);

                            }else
                                updateRefreshState(0, false, refreshLayout, adapter);
                        }

                    }

                    // A success reply without a data body ends the refresh the same way as a
                    // failure code: state 0 and false.
                    @Override
                    public void onSucceedWithoutData(ResponseData<NormalNewsListBean> data, int responseCode, String message) {
                        updateRefreshState(0, false, refreshLayout, adapter);

                    }

                    @Override
                    public void onFailure(int responseCode, String message) {
                        updateRefreshState(0, false, refreshLayout, adapter);
                    }

                    @Override
                    public void onErrorDetail(Throwable t, int responseCode, String message) {
                        // The observer's own error handling runs first, then the list is set to
                        // state -1 with true, the same call that showError makes.
                        super.onErrorDetail(t, responseCode, message);
                        updateRefreshState(-1, true, refreshLayout, adapter);
                    }
                }));
    }

    @Override
    public void onLoadMore(SmartRefreshLayout refreshLayout, NormalNewsListAdapter adapter) {
        // The base handler runs first, and the next page is requested only while isLastPage() is
        // false. On the last page nothing is fetched here.
        super.onLoadMore(refreshLayout, adapter);
           if (!isLastPage()) {


               // This asks for currentPage + 1 but does not increment currentPage itself; the
               // reply's current value sets it. For example, after a reply with current 2, the
               // next call asks for page 3.
               trackSubscription(getPresenter().apiService.listDiscoverCos(currentPage + 1,10).compose(RxSchedulers.applySchedulers()).
                       subscribeWith(new ResponseObserver<ResponseData<NormalNewsListBean>>(COSColumnActivity.this) {

                           @Override
                           public void onSuccess(ResponseData<NormalNewsListBean> data) {
                               dismissLoadingDialog();
                               currentPage = data.data.getCurrent();
                               totalPages = data.data.getPages();
                               ArrayList<NormalNewsItem>  list = data.data.getRecords();
                               if(list != null && data.data.getRecords()!= null && data.data.getRecords().size()>0) {
                                   // Appending instead of clearing items keeps the earlier pages
                                   // on screen.
                                   adapter.addData(list);
                                   updateRefreshState(1, true, refreshLayout, adapter);

                               }else{
                                       // An empty or null page ends load-more with state 1 and
                                       // false, and leaves the list unchanged.
                                       updateRefreshState(1, false, refreshLayout, adapter);
                               }

                           }

                           @Override
                           public void onSucceedWithoutData(ResponseData<NormalNewsListBean> data, int responseCode, String message) {
                               updateRefreshState(1, false, refreshLayout, adapter);

                           }

                           @Override
                           public void onFailure(int responseCode, String message) {
                               updateRefreshState(1, false, refreshLayout, adapter);
                           }

                           @Override
                           public void onErrorDetail(Throwable t, int responseCode, String message) {
                               super.onErrorDetail(t, responseCode, message);
                               // Errors during load-more also report -1 rather than 1, matching
                               // the refresh handler.
                               updateRefreshState(-1, true, refreshLayout, adapter);
                           }
                       }));

            }



    }



    @Override
    public void showMainPartitions(ResponseData<ArrayList<MainPartitionBean>> data) {

    }

    @Override
    public void showHotSearchHistory(ResponseData<ArrayList<HotPlusHistorySearchItem>> data) {

    }
    @Override
    public void showNewsColumns(ResponseData<NormalNewsColumnBean> data) {

    }

    @Override
    public void appendNewsColumns(ResponseData<NormalNewsColumnBean> data) {

    }

    @Override
    public void showGameSelectorTips(ResponseData<ArrayList<GameSelectorTipBean>> data) {

    }

    @Override
    public void showNewsBanners(ResponseData<NewsBannerListBean> data) {

    }

    @Override
    public void showGameNames(ResponseData<NewsGameNameListBean> data) {

    }

    @Override
    public void showGuessRecords(ResponseData<ArrayList<GuessRecords>> data) {

    }

    @Override
    public void showNormalNews(ResponseData<NormalNewsListBean> data) {

    }

    @Override
    public void appendNormalNews(ResponseData<NormalNewsListBean> data) {

    }

    @Override
    public void onPause() {
        super.onPause();

        // Video playback is paused and resumed along with the activity. onStop and onDestroy both
        // release all videos.
        GSYVideoManager.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void showError(int responseCode, String message) {
        super.showError(responseCode,message);

        // After the base class shows the error, the list gets the same -1 refresh state that
        // network errors produce in the load handlers.
        updateRefreshState(-1, true, mRefreshLayout, adapter);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }
}
