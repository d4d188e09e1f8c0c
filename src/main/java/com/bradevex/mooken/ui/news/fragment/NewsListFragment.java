/*
 * Shows one news channel as a list of mixed item types, paged ten at a time through the news
 * presenter. For a sub partition that needs a banner, a refresh asks for hot search history.
 * showNewsBanners clears the list, puts the banner bean first and requests news, and
 * showNormalNews then adds a type-7 item before the new news. Without a banner, a refresh clears
 * the list and loads page 1, and load-more appends pages until the last. A 'change_games_tips'
 * EventBus message triggers a refresh, and lifecycle methods drive GSYVideoManager.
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
import com.bradevex.mooken.utils.AppDataUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsListFragment extends BaseListFragment<MultiItemEntity, NormalNewsListAdapter, NewsPresenter> implements NormalNewsContract.NormalNewsView {

    @BindView(R.id.recy_news_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_news_list)
    SmartRefreshLayout mRefreshLayout;

    private int pageIndex;
    String sourceTag;
    SubPartitions subPartitions;
    /**
     * Parsed with Integer.valueOf on every request, so it must hold a decimal integer or
     * NumberFormatException is thrown.
     */
    String channelId;
    private int extraCount;
    private ArrayList<NewsBannerItem> bannerItems;
    /**
     * Only showNormalNews sets this, to true, and nothing here resets it. After that, every
     * showNormalNews call with records adds the type-7 item, even into an emptied list.
     */
    private boolean hasBanner = false;

    @Override
    protected void initView() {
        buildComponent().injectNewsListFragment(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news_list;
    }

    @Override
    public int getFirstPage() {
        return 0;
    }

    @Override
    protected void initViews() {

        setAdapter(new NormalNewsListAdapter(data, getPresenter()));
        setRecyclerView(mRecyclerView);
        setRefreshLayout(mRefreshLayout);
        // The cast picks which setItemDecoration overload receives null.
        setItemDecoration((DividerItemDecoration) null);

        sourceTag = getArguments().getString("FromFiled");
        channelId = getArguments().getString("FromFiled2");
        // subPartitions may be absent; onRefresh checks it for null before calling getNeedBanner.
        subPartitions = (SubPartitions) getArguments().getSerializable("extra_data");

        super.initViews();
    }

    @Override
    public void onRefresh(SmartRefreshLayout refreshLayout, NormalNewsListAdapter adapter) {
        currentPage = 1;
        // This path leaves the list untouched; showNewsBanners does the clearing.
        if (subPartitions != null && subPartitions.getNeedBanner()) {
            getPresenter().loadHotSearchHistory(Integer.valueOf(channelId), 1, 10);
        } else {
            data.clear();
            adapter.notifyDataSetChanged();
            getPresenter().loadNormalNews(Integer.valueOf(channelId), AppDataUtils.getSelectedGameId(getActivity()), currentPage, 10,-1, "refresh", -1);
        }
    }

    @Override
    public void onLoadMore(SmartRefreshLayout refreshLayout, NormalNewsListAdapter adapter) {
        super.onLoadMore(refreshLayout, adapter);
        // The page counter moves on only while pages remain. On the last page the base onLoadMore
        // still runs, but no request is made.
        if (!isLastPage()) {
            currentPage += 1;
            getPresenter().loadNormalNews(Integer.valueOf(channelId), AppDataUtils.getSelectedGameId(getActivity()),currentPage, 10,-1, "loadmore", -1);
        }
    }

    @Override
    public void showNormalNews(ResponseData<NormalNewsListBean> data) {
        // Entries already present, such as the banner bean from showNewsBanners, mark the list as
        // having a banner.
        if (this.data.size() > 0) {
            hasBanner = true;
        }

        currentPage = data.data.getCurrent();
        lastPage = data.data.getPages();

        ArrayList<NormalNewsItem> newsItems = data.data.getRecords();

        if ((newsItems != null && data.data.getRecords().size() > 0)) {
            // For example, a list holding the banner bean plus a response of 5 records ends with 7
            // entries: the banner, the type-7 item, then the 5 news items.
            if (hasBanner) {
                NormalNewsItem item = new NormalNewsItem();
                item.setType(7);
                this.data.add(item);
            }

            this.data.addAll(newsItems);
            ((NormalNewsListAdapter) adapter).setNewData(this.data);
            updateEmptyState(0, true, mRefreshLayout, adapter);
        } else if((newsItems != null && (data.data.getRecords() == null || data.data.getRecords().size() <= 0)) && hasBanner) {
            //creates the case only have Banner
            ((NormalNewsListAdapter) adapter).setNewData(this.data);
            updateEmptyState(0, true, mRefreshLayout, adapter);
        } else {
            // Reached when records are null, or empty with no banner; a null records list shows
            // the empty state even when a banner is present.
            updateEmptyState(0, false, mRefreshLayout, adapter);
        }
    }

    /**
     * Pages are appended through the adapter with no type-7 item; missing or empty records report
     * the page as empty with code 1.
     */
    @Override
    public void appendNormalNews(ResponseData<NormalNewsListBean> data) {
        currentPage = data.data.getCurrent();
        lastPage = data.data.getPages();

        ArrayList<NormalNewsItem> newsItems = data.data.getRecords();
        if ((newsItems != null && data.data.getRecords() != null && data.data.getRecords().size() > 0)) {
            ((NormalNewsListAdapter) adapter).addData(newsItems);
            updateEmptyState(1, true, mRefreshLayout, adapter);
        } else {
            updateEmptyState(1, false, mRefreshLayout, adapter);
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

        // The list is emptied first, so the banner bean, when present, becomes entry 0.
        this.data.clear();
        adapter.notifyDataSetChanged();
        NewsBannerListBean bannerListBean = data.data;
        if (bannerListBean != null && bannerListBean.getRecords().size() > 0) {
            NewsBannerListBean newsBannerListBean = data.data;
            bannerItems = data.data.getRecords();
            this.data.add(newsBannerListBean);

            currentPage = 1;
            // News is requested after the banner is in place, so showNormalNews finds a non-empty
            // list and inserts the type-7 item.
            getPresenter().loadNormalNews(Integer.valueOf(channelId), AppDataUtils.getSelectedGameId(getActivity()), currentPage, 10,-1, "refresh", -1);
        } else {
            // Without banners, news is requested with whatever page currentPage already holds.
            updateEmptyState(0, true, mRefreshLayout, adapter);
            getPresenter().loadNormalNews(Integer.valueOf(channelId), AppDataUtils.getSelectedGameId(getActivity()), currentPage, 10,-1, "refresh", -1);
        }
    }

    @Override
    public void showGameNames(ResponseData<NewsGameNameListBean> data) {

    }


    @Override
    public void showGuessRecords(ResponseData<ArrayList<GuessRecords>> data) {

    }

    @Override
    public void showError(int code, String errMsg) {
        super.showError(code, errMsg);
        updateEmptyState(-1, true, mRefreshLayout, adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSelf(String msg) {
        // Only this exact message reacts; autoRefresh starts the refresh layout's refresh on the
        // main thread.
        if (msg.equals("change_games_tips")) {
            mRefreshLayout.autoRefresh();
            Log.d(getTag(), "EventBus gain post info is " + "--" + "change_games_tips");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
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
        // Videos are released on stop, on view destruction and on destroy, while pause and resume
        // just pass the state to GSYVideoManager.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy, so the subscription outlives any
        // recreation of the view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
