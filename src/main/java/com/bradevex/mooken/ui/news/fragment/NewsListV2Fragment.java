/*
 * Shows a paged news list in a RecyclerView with pull-to-refresh, filled by presenter callbacks
 * that all write into the shared `data` list behind the adapter. The fromField argument picks the
 * refresh path: 0 starts by requesting hot search history, while 1 requests news directly and has
 * showNormalNews replace the list instead of adding after earlier items. Banner and guess-record
 * callbacks put their items at the front and then request the next data, and showNormalNews
 * finishes a refresh by setting lastApiCompete, which onReVisible reads to decide whether to
 * request again. Video playback is paused, resumed and released along with the fragment lifecycle,
 * and an EventBus string event can start a refresh.
 */
package com.bradevex.mooken.ui.news.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.GuessRecords;
import com.bradevex.mooken.network.response.entities.LastestCompetitionListBean;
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
import com.bradevex.mooken.ui.me.fragment.BaseListFragment;
import com.bradevex.mooken.ui.news.adapter.NormalNewsListAdapter;
import com.bradevex.mooken.ui.news.contract.NormalNewsContract;
import com.bradevex.mooken.ui.news.presenter.NewsPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 资讯列表
 */

public class NewsListV2Fragment
        extends BaseListFragment<MultiItemEntity, NormalNewsListAdapter, NewsPresenter>
        implements NormalNewsContract.NormalNewsView {
    String fromFiledArg;
    String fromFiled2Arg;
    @BindView(R.id.recy_news_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_news_list)
    SmartRefreshLayout mRefreshLayout;
    SubPartitions subPartitions;

    /**
     * Id read from the "extra_data" argument and passed as the first argument of every presenter
     * request.
     */
    int dataId;
    /**
     * Mode read from the "FromFiled" argument; onRefresh sends a request only for 0 or 1.
     */
    int fromField;
    private int loadState;
    private int errorCount;
    private ArrayList<NewsBannerItem> bannerItems;


    public
    NewsListV2Fragment() {
    }

    @Override
    protected void initView() {
        buildComponent().injectNewsListV2Fragment(this);
    }

    //加载布局
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    public int getFirstPage() {
        // First page index reported to the base list class; onRefresh itself starts its requests
        // at page 1.
        return 0;
    }

    //初始化控件
    @Override
    protected void initViews() {
        // The adapter wraps the same data list that the presenter callbacks change, so each change
        // here is followed by a notify, setNewData or addData call before it appears.
        setAdapter(new NormalNewsListAdapter(data, getPresenter()));
        setRecyclerView(mRecyclerView);
        setRefreshLayout(mRefreshLayout);
        // The cast picks the DividerItemDecoration overload of setItemDecoration for the null
        // argument.
        setItemDecoration((DividerItemDecoration) null);
        // Bundle.getInt returns 0 for a missing key, so a fragment created without "FromFiled"
        // takes the fromField 0 path.
        dataId = getArguments().getInt("extra_data");
        fromField = getArguments().getInt("FromFiled");
        // Runs last so the adapter, views and arguments are all set before the base setup runs.
        super.initViews();
    }

    /*
     * 列表出现或重新出现
     *  */
    @Override
    protected void onReVisible() {
        // With an empty list, or when the last news refresh never reached showNormalNews, autoRefresh() is
        // called on the refresh layout. Otherwise the cached items are rebound without a request.
        if (data == null || data.size() == 0) {
            mRefreshLayout.autoRefresh();
        } else {
            if (!lastApiCompete) {
                mRefreshLayout.autoRefresh();
                Log.d(">>NewsListV2Fragment<<", "lastApiCompelte==false \u4e4b\u524d\u9875\u9762\u63a5\u53e3\u8bbf\u95ee\u4e0d\u5b8c\u6574\uff0c\u9700\u91cd\u65b0\u5237\u65b0\u5f53\u524d\u9875\u9762");
            } else
                adapter.setNewData(data);
        }
    }

    /**
     * Set to true in showNormalNews when items were already in the list before the news arrived;
     * no code in this class sets it back to false.
     */
    private
    boolean hasLoadedItems = false;
    /**
     * Reset on each refresh and counted up on each empty guess-record response; only the first
     * empty response goes on to request news.
     */
    private
    int guessRetryCount = 0;
    /**
     * False from the start of a refresh until showNormalNews has handled its response.
     */
    private boolean lastApiCompete = false;


    @Override
    public
    void onRefresh(SmartRefreshLayout refreshlayout, NormalNewsListAdapter adapter) {
        // A refresh restarts paging at page 1 and clears the retry count and the completion flag
        // before any request is sent.
        currentPage = 1;
        guessRetryCount = 0;
        lastApiCompete = false;
        //资讯界面第一个页面先获取猜对比列表列表，并放在最前面显示。
        if(fromField==0){
            getPresenter().loadHotSearchHistory(dataId,1,10);
        }else if(fromField==1){
            getPresenter().loadNormalNews(dataId,"",currentPage,10,-1,"refresh",fromField);
        }
    }

    @Override
    public
    void onLoadMore(SmartRefreshLayout refreshlayout, NormalNewsListAdapter adapter) {
        super.onLoadMore(refreshlayout, adapter);
        if (!isLastPage()) {
            // Pre-increment moves the page before the request, so from page 1 this asks for page 2
            // with ten items.
            getPresenter().loadNormalNews(dataId,"",++currentPage,10,-1,"loadmore",fromField);
        }
    }




    @Override
    public
    void showMainPartitions(ResponseData<ArrayList<MainPartitionBean>> data) {

    }

    @Override
    public
    void showHotSearchHistory(ResponseData<ArrayList<HotPlusHistorySearchItem>> data) {

    }

    @Override
    public
    void showNewsColumns(ResponseData<NormalNewsColumnBean> data) {

    }

    @Override
    public
    void appendNewsColumns(ResponseData<NormalNewsColumnBean> data) {

    }

    @Override
    public
    void showGameSelectorTips(ResponseData<ArrayList<GameSelectorTipBean>> data) {

    }

    @Override
    public
    void showGameNames(ResponseData<NewsGameNameListBean> data) {

    }

    @Override
    public
    void showNewsBanners(ResponseData<NewsBannerListBean> data) {
        // Earlier items are dropped and the adapter is notified before the response is examined.
        this.data.clear();
        adapter.notifyDataSetChanged();
        NewsBannerListBean bannerItems=data.data;
        // Both branches request the main partitions; they differ only in whether the banner bean
        // becomes the first list item and currentPage is reset to 1.
        if(bannerItems==null||(bannerItems!=null&& bannerItems.getRecords().size()<=0)){
            getPresenter().loadMainPartitions(dataId);
        }else if((bannerItems!=null&& bannerItems.getRecords().size()>0)){
            this.bannerItems=data.data.getRecords();
            this.data.add(bannerItems);
            currentPage = 1;
            getPresenter().loadMainPartitions(dataId);
        }
    }

    @Override
    public
    void showGuessRecords(ResponseData<ArrayList<GuessRecords>> data) {
        // A non-empty record list is wrapped in a single LastestCompetitionListBean item and
        // appended before news is requested as a "refresh".
        if (data != null && data.data != null
                && (data.data != null && data.data.size() > 0)
        ) {
            ArrayList<GuessRecords> datas = data.data;
            LastestCompetitionListBean bean = new LastestCompetitionListBean();
            bean.setRecords(datas);
            this.data.add(bean);
            getPresenter().loadNormalNews(dataId,"",currentPage,10,-1,"refresh",fromField);
        } else if (data == null ||
        (data != null && data.data== null)
        ||(data != null && data.data != null && data.data.size() <= 0)
                ) {
            // Example: the first empty response makes the count 1 and news is requested; a second
            // empty response in the same refresh makes it 2 and sends no request.
            guessRetryCount++;
            if (guessRetryCount <= 1) {
                getPresenter().loadNormalNews(dataId,"",currentPage,10,-1,"refresh",fromField);
            }
        }
    }

    @Override
    public
    void showNormalNews(ResponseData<NormalNewsListBean> data) {
        hideLoading();
        // In mode 1 each response replaces the list; in other modes items added earlier, such as
        // banners or guess records, stay in front of the news.
        if(fromField==1){
            this.data.clear();
        }
        if(this.data.size()>0){
            hasLoadedItems=true;
        }

        // Paging state comes from the response, so onLoadMore continues from the page and page
        // count that the server reports.
        currentPage = data.data.getCurrent();
        lastPage = data.data.getPages();
        ArrayList<NormalNewsItem> temp = data.data.getRecords();

        if (temp != null &&
        data.data.getRecords() != null && data.data.getRecords().size() > 0) {
            if(hasLoadedItems){
                // When earlier items exist, an extra item of type 7 goes between them and the news
                // records.
                NormalNewsItem tips = new NormalNewsItem();
                tips.setType(7);
                this.data.add(tips);
            }
            this.data.addAll(temp);
            adapter.setNewData(this.data);
            hideLoading();
            // The first argument is 0 here, 1 in appendNormalNews and -1 in showError; the second
            // is true when there is content to show.
            updateEmptyState(0,true, mRefreshLayout, adapter);
        } else if (temp != null &&
        (data.data.getRecords() == null
        || (data.data.getRecords() != null && data.data.getRecords().size() <= 0))
                && hasLoadedItems) {
            // No news came back, but the earlier items are still shown and the state is reported
            // as having content.
            adapter.setNewData(this.data);
            updateEmptyState(0,true, mRefreshLayout, adapter);
        } else {
            updateEmptyState(0,false, mRefreshLayout, adapter);
        }
        // Set only after the response is handled, so onReVisible skips a new request only when the
        // last refresh got this far.
        lastApiCompete = true;

    }

    @Override
    public
    void appendNormalNews(ResponseData<NormalNewsListBean> data) {
        currentPage = data.data.getCurrent();
        lastPage = data.data.getPages();
        ArrayList<NormalNewsItem> temp = data.data.getRecords();
        if (temp != null
                && (data.data.getRecords() != null && data.data.getRecords().size() > 0)) {
            // New records are added at the end of the adapter's items; the type 7 item is never
            // added on load more.
            adapter.addData(temp);
            updateEmptyState(1,true, mRefreshLayout, adapter);
        } else {
            updateEmptyState(1,false, mRefreshLayout, adapter);
        }
    }

    @Override
    public void showError(int code,String errorMsg) {
        super.showError(code, errorMsg);
        // Reports the error state -1 whichever request failed.
        updateEmptyState(-1,true, mRefreshLayout, adapter);
        Log.d(">>NewsListV2Fragment<<","The Api of getting banner list is unwork.");
    }

    @Subscribe(threadMode=ThreadMode.MAIN)
    public void refreshSelf(String event) {
        // Delivered on the main thread, so autoRefresh touches the view from the UI thread; any
        // other string is ignored.
        if (event.equals("change_games_tips")) {
            mRefreshLayout.autoRefresh();
            Log.d(getTag(), "EventBus gain post info is --change_games_tips");
        }
    }

    @Override
    public
    void onPause() {
        super.onPause();
        // Playback follows the fragment: paused here and resumed in onResume.
        GSYVideoManager.onPause();
    }

    @Override
    public
    void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public
    void onStop() {
        super.onStop();
        // Players are released on stop, on view destruction and on destroy, so no video outlives
        // the visible fragment.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public
    void onDestroyView() {
        super.onDestroyView();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public
    void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with EventBus.getDefault().unregister(this) in onDestroy. Keep the two calls in these matching
        // callbacks.
        EventBus.getDefault().register(this);
    }

    @Override
    public
    void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    public
    void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
