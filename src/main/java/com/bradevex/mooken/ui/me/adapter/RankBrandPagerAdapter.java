/*
 * Builds the pages of a ranking ViewPager, one inflated layout per tab, each holding a
 * pull-to-refresh RecyclerView of rankings. instantiateItem creates the layout and its list
 * adapter, wires refresh and load-more to requestFirstPage and requestNextPage, then triggers a
 * refresh so the first page loads at once. Responses arrive on the main thread through
 * ResponseObserver. They fill the list, the viewer's own rank row through bindSelfRankItem, and
 * the refresh layout's state through updateLoadState. Paging state lives in pageNumbers and
 * statisticalPeriods, which are indexed by tab position and shared by all pages.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.di.DaggerAppComponent;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.RankBrandItem;
import com.bradevex.mooken.network.response.entities.RankBrandItemChild;
import com.bradevex.mooken.network.response.entities.RankBrandSingleItem;
import com.bradevex.mooken.network.response.entities.RankSubBrand;
import com.bradevex.mooken.network.response.entities.RankSubBrandExtension;
import com.bradevex.mooken.network.response.entities.SelfRankBrandSingleItem;
import com.bradevex.mooken.network.response.entities.minedom.LoadMoreFunction;
import com.bradevex.mooken.network.response.entities.minedom.RefreshFunction;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.RankUtils;
import com.me.multi_image_selector.ImageLoader2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RankBrandPagerAdapter extends PagerAdapter {

    /**
     * Filled by the Dagger injection in the constructor. Every request method reads it, so it
     * stays null until that injection has run.
     */
    @Inject
    MookenApi apiService;
    public Context context;
    final String tag = this.getClass().getSimpleName();

    public ArrayList<ResponseData<RankSubBrand>> pagedResponses;

    /**
     * Replaced with a fresh list at the start of each instantiateItem, just before
     * createRankAdapter passes it to that page's adapter, so pages do not share a backing list.
     */
    public ArrayList<RankBrandSingleItem> singleItems = new ArrayList<>();
    ArrayList<RankSubBrand> subBrands = new ArrayList<>();
    /**
     * Shared by every tab. Each request overwrites the field, so it holds only the latest refresh
     * or load-more subscription from whichever page started it.
     */
    Disposable refreshCall, loadMoreCall;

    /**
     * Statistical period text per tab position, filled by requestFirstPage. The list starts empty;
     * the 5 is only its initial capacity.
     */
    ArrayList<String> statisticalPeriods = new ArrayList<>(5);

    /**
     * Holds the id of the selected brand item, not the constructor argument of the same name,
     * which is an index. It is sent with each listRankings call.
     */
    public int brandId;
    public int pageCount;
    public ArrayList<RankBrandItem> brandItems;

    // current page per tab
    public ArrayList<Integer> pageNumbers;

    /**
     * Name of the selected brand item. bindSelfRankItem switches on it to choose which columns the
     * own-rank row shows.
     */
    private final String rankName;

    // index of the brand item in brandItems, used for tab titles
    private final int brandIndex;

    /**
     * brandId here is an index into brandItems. For example, brandId 1 makes the field brandId the
     * id of brandItems.get(1), rankName that item's name and brandIndex 1. pageNumbers gets
     * exactly three slots, so tab positions must stay within 0 to 2 for the get and set calls in
     * the request methods.
     */
    public RankBrandPagerAdapter(Context context, int brandId, int pageCount, ArrayList<RankBrandItem> brandItems) {

        this.context = context;
        this.brandId = brandItems.get(brandId).getId();
        this.pageCount = pageCount;
        this.brandItems = brandItems;

        pageNumbers = new ArrayList<>();
        pageNumbers.add(0, 0);
        pageNumbers.add(1, 0);
        pageNumbers.add(2, 0);

        // Injects apiService. It must run here, before instantiateItem can start any request.
        DaggerAppComponent.builder()
                .coreComponent(App.getAppContext().getAppComponent())
                .build()
                .inject(this);

        rankName = brandItems.get(brandId).getName();
        brandIndex = brandId;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Tab titles come from the children of the selected brand item, so that item needs at
        // least pageCount children, each a RankBrandItemChild.
        return ((RankBrandItemChild) brandItems.get(brandIndex).getChildren().get(position)).getName();
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page layout itself as the key, so an identity comparison
        // matches a page view to its key.
        return view == object;
    }

    @SuppressLint("CheckResult")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Must come before createRankAdapter, which passes singleItems into the new adapter.
        singleItems = new ArrayList<>();
        // Inflated without a parent, so the layout is not attached yet; container.addView below
        // attaches it.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.container_rankbrand, null);

        SmartRefreshLayout rankRefreshLayout = layout.findViewById(R.id.srf_rankbrand);
        RecyclerView rankRecy = layout.findViewById(R.id.recy_rankbrand);
        RankBrandRecyAdapter adapter = createRankAdapter(rankRecy, position);

        // The lambdas capture this page's views and position, so each tab's refresh and load-more
        // act only on its own list and layout.
        RefreshFunction refreshFunction = () -> requestFirstPage(rankRefreshLayout, position, rankRecy, adapter, layout);
        LoadMoreFunction loadMoreFunction = () -> requestNextPage(rankRecy, adapter, rankRefreshLayout, position);
        bindRefreshListeners(rankRefreshLayout, refreshFunction, loadMoreFunction);
        // Fires onRefresh through the listener just bound, which runs requestFirstPage. The
        // listeners must be bound first, or the initial load would have no handler.
        rankRefreshLayout.autoRefresh();

        container.addView(layout);

        return (Object) layout;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        super.destroyItem(container, position, object);

        // Disposes whatever subscriptions the shared fields last held. These may belong to another
        // tab's request.
        if (refreshCall != null) refreshCall.dispose();
        if (loadMoreCall != null) loadMoreCall.dispose();
    }

    /**
     * Request for first page of contents list,
     * only executed when refresh
     */
    private void requestFirstPage(RefreshLayout refreshLayout, int position, RecyclerView rankRecy, RankBrandRecyAdapter adapter, RelativeLayout layout) {
        // A refresh always restarts the tab at page 1, and requestNextPage counts on from here.
        pageNumbers.set(position, 1);

        Integer pageNumber = pageNumbers.get(position);

        // Page size is fixed at 10. The call runs on the IO scheduler and its result is delivered
        // on the main thread, where the views below may be touched.
        refreshCall = apiService.listRankings(brandId, position, pageNumber, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ResponseData<RankSubBrand>>(context) {
                    @Override
                    public void onSuccess(ResponseData<RankSubBrand> rankSubBrandResponseData) {
                        refreshLayout.finishRefresh();

                        if (rankSubBrandResponseData.data == null) { // when no data found
                            // Status 0 with load-more off finishes the refresh, shows the empty
                            // layout and turns load-more off.
                            updateLoadState(0, false, refreshLayout, adapter);
                        } else {

                            String statisticalPeriod = rankSubBrandResponseData.data.getStatisticalPeriod();
                            // the list starts empty, so make room for this tab first
                            while (statisticalPeriods.size() <= position) {
                                statisticalPeriods.add(null);
                            }
                            // The padding lets set() stay in range. For example, a first response
                            // for tab 2 leaves [null, null, period].
                            statisticalPeriods.set(position, statisticalPeriod);

                            ArrayList<RankBrandSingleItem> pageItems = new ArrayList<>();
                            // Clears the previous rows right away; pageItems is then filled and
                            // set again below.
                            adapter.setNewData(pageItems);

                            ArrayList<RankBrandSingleItem> invalidItems = rankSubBrandResponseData.data.getRecords();
                            if (invalidItems != null && invalidItems.size() > 0) {

                                //切割数组，前三的合成一个Item，后面的逐条加入，再交给adapter
                                if (invalidItems != null && invalidItems.size() > 3) {
                                    // For 10 records, the new list holds one RankSubBrandExtension
                                    // with records 0 to 2, then records 3 to 9 as single rows, 8
                                    // entries in all. subList returns views over the records list.
                                    RankSubBrandExtension subBrandExtension = new RankSubBrandExtension();
                                    subBrandExtension.list = rankSubBrandResponseData.data.getRecords().subList(0, 3);
                                    List<RankBrandSingleItem> singleItemList = rankSubBrandResponseData.data.getRecords().subList(3, rankSubBrandResponseData.data.getRecords().size());
                                    pageItems.add(subBrandExtension);
                                    pageItems.addAll(singleItemList);
                                    adapter.setNewData(pageItems);
                                }

                                //数据列表数量是 1-3条
                                if (invalidItems != null && invalidItems.size() <= 3) {
                                    // With 1 to 3 records, all of them go into the single
                                    // extension entry; for example, 2 records give a one-entry
                                    // list.
                                    RankSubBrandExtension subBrandExtension = new RankSubBrandExtension();
                                    subBrandExtension.list = rankSubBrandResponseData.data.getRecords().subList(0, invalidItems.size());
                                    pageItems.add(subBrandExtension);
                                    adapter.setNewData(pageItems);
                                }

                                // The viewer's own row is filled only when the response carries
                                // it; otherwise the row keeps its layout defaults.
                                SelfRankBrandSingleItem selfRankBrandSingleItem = rankSubBrandResponseData.data.getSelfRankBrandSingleItem();
                                if (selfRankBrandSingleItem != null) {
                                    bindSelfRankItem(selfRankBrandSingleItem, layout, position);
                                } else {
                                    Log.e(tag, "Self info is null.");
                                }

                            } else {
                                // Records were null or empty, so the empty layout is shown, but
                                // the own-rank row is still filled if the response has it.
                                adapter.setEmptyView(R.layout.layout_empty);
                                if (rankSubBrandResponseData.data != null && rankSubBrandResponseData.data.getSelfRankBrandSingleItem() != null)
                                    bindSelfRankItem(rankSubBrandResponseData.data.getSelfRankBrandSingleItem(), layout, position);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errStr) {
                        super.onFailure(errCode, errStr);
                        // Status -1 ends the refresh, shows the network-error layout and turns
                        // load-more off. Refresh stays enabled so the user can pull again.
                        updateLoadState(-1, true, refreshLayout, adapter);

                    }

                    @Override
                    public void onErrorDetail(Throwable e, int errCode, String message) {
                        super.onErrorDetail(e, errCode, message);
                        updateLoadState(-1, true, refreshLayout, adapter);
                    }
                });
    }

    /**
     * Request for next page,
     * only executed when load more
     */
    private void requestNextPage(RecyclerView rankRecy, RankBrandRecyAdapter adapter, SmartRefreshLayout refreshLayout, int position) {
        // Reads the tab's current page and asks for the next one. pageNumbers itself advances only
        // on a non-empty success, so a failed call leaves it unchanged.
        Integer pageNumber = pageNumbers.get(position);
        pageNumber = Integer.valueOf(pageNumber + 1);

        // Uses the same page size of 10 as the first page, so the page numbers line up.
        loadMoreCall = apiService.listRankings(brandId, position, pageNumber, 10)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ResponseObserver<ResponseData<RankSubBrand>>(context) {
                    @Override
                    public void onFailure(int errCode, String errStr) {
                        super.onFailure(errCode, errStr);
                        updateLoadState(-1, true, refreshLayout, adapter);
                    }

                    @Override
                    public void onSuccess(ResponseData<RankSubBrand> rankSubBrandResponseData) {
                        // Ends the load-more spinner before deciding whether more pages remain.
                        refreshLayout.finishLoadMore();

                        if (rankSubBrandResponseData.data != null && rankSubBrandResponseData.data.getRecords() != null && rankSubBrandResponseData.data.getRecords().size() > 0) {
                            int current = rankSubBrandResponseData.data.getCurrent();
                            int pageCount = rankSubBrandResponseData.data.getPages();
                            // Stores the page the server reports, not the one requested, as this
                            // tab's current page.
                            pageNumbers.set(position, rankSubBrandResponseData.data.getCurrent());

                            // Example: after a refresh the tab is on page 1, so this call asks for
                            // page 2. A reply with current 2 and pages 2 ends paging with
                            // no-more-data, while pages 3 leaves load-more on.
                            if (current >= pageCount) {
                                //没有更多数据了,关闭上拉刷新
                                updateLoadState(1, false, refreshLayout, adapter);
                            } else {
                                updateLoadState(1, true, refreshLayout, adapter);
                            }

                            // Later pages are appended as single rows; only the first page groups
                            // its top three records.
                            adapter.addData(rankSubBrandResponseData.data.getRecords());
                        } else {
                            // An empty or missing page is treated as the end of the list.
                            updateLoadState(1, false, refreshLayout, adapter);
                        }
                    }

                    @Override
                    public void onErrorDetail(Throwable e, int errCode, String message) {
                        super.onErrorDetail(e, errCode, message);
                        // As with the other failures, the network-error layout is shown and
                        // load-more is turned off.
                        updateLoadState(-1, true, refreshLayout, adapter);
                    }
                });
    }

    /**
     * Fills the viewer's own rank row. Views are looked up in the layout passed in, so each tab
     * updates only its own row.
     */
    private void bindSelfRankItem(SelfRankBrandSingleItem rankBrandSingleItem, RelativeLayout layout, int position) {
        final TextView tv_mine_rank_number = layout.findViewById(R.id.tv_mine_rank_number);
        final ImageView iv_mine_brand_avatar = layout.findViewById(R.id.iv_mine_brand_avatar);
        final TextView tv_mine_rankbrand_name = layout.findViewById(R.id.tv_mine_rankbrand_name);
        final TextView tv_rankListPeriod = layout.findViewById(R.id.tv_rankListPeriod);

        final TextView tv_mine_level_under_nickname = layout.findViewById(R.id.tv_mine_level_under_nickname);
        final TextView tvLevelValue = layout.findViewById(R.id.tv_mine_level_align_right);
        final TextView capitalValue = layout.findViewById(R.id.tv_mine_capital_align_right);
        final LinearLayout ll_mine_capital_align_right = layout.findViewById(R.id.ll_mine_capital_align_right);

        // The rank number starts as levelRankSeq. For the second rank name it may be replaced by
        // dashes further down.
        tv_mine_rank_number.setText(String.valueOf(rankBrandSingleItem.getLevelRankSeq()));
        tv_mine_rankbrand_name.setText(rankBrandSingleItem.getNickname());

        String trend = "";
        // Both callers run after requestFirstPage has stored this tab's period, so the list is not
        // empty here and get(position) returns that period, which may itself be null.
        if (statisticalPeriods.size() <= 0) {
            trend = "-- --";
        } else {
            trend = statisticalPeriods.get(position);
        }

        tv_rankListPeriod.setText(trend);

        // Both level views get the same badge; the switch below decides which one is visible.
        RankUtils.setRankBadgeFixed(context, tvLevelValue, rankBrandSingleItem.getLevelValue(), "Lv " + rankBrandSingleItem.getLevelValue());
        RankUtils.setRankBadgeFixed(context, tv_mine_level_under_nickname, rankBrandSingleItem.getLevelValue(), "Lv " + rankBrandSingleItem.getLevelValue());

        ImageLoader2.with(context).load(rankBrandSingleItem.getHeadImgUrl()).into(iv_mine_brand_avatar);

        // Chooses the visible columns by rank name. Any name other than the two cases keeps the
        // visibilities set in the layout.
        switch (rankName) {
            case "等级榜": {
                tv_mine_level_under_nickname.setVisibility(View.GONE);
                tvLevelValue.setVisibility(View.VISIBLE);
                ll_mine_capital_align_right.setVisibility(View.GONE);
                tv_rankListPeriod.setVisibility(View.GONE);
                break;
            }
            case "收益榜": {
                tv_mine_level_under_nickname.setVisibility(View.VISIBLE);
                tvLevelValue.setVisibility(View.GONE);
                ll_mine_capital_align_right.setVisibility(View.VISIBLE);
                tv_rankListPeriod.setVisibility(View.VISIBLE);
                String capital = "";
                // Tab position picks the period: 0 uses the weekly value, 1 the monthly value and
                // 2 the total revenue capital value. Any other position leaves capital empty.
                switch (position) {
                    case 0:
                        capital = String.valueOf(NumberFormatUtils.formatNumberUp(rankBrandSingleItem.getRevenueCapitalValueOfWeek(), 0));
                        break;
                    case 1:
                        capital = String.valueOf(NumberFormatUtils.formatNumberUp(rankBrandSingleItem.getRevenueCapitalValueOfMonth(), 0));
                        break;
                    case 2:
                        capital = String.valueOf(NumberFormatUtils.formatNumberUp(rankBrandSingleItem.getRevenueCapitalValueOfTotal(), 0));
                        break;
                }

                capitalValue.setText(String.valueOf(capital == null ? "null" : capital));
                break;
            }
        }

        //收益榜 如果rankShow为false，显示- - -
        if (rankName.equals("收益榜")) {
            tvLevelValue.setVisibility(View.GONE);
            // Position 0 checks the weekly show flag, 1 the monthly flag and 2 the total flag,
            // which matches the period used for capital above.
            switch (position) {
                case 0:
                    if (!rankBrandSingleItem.getRevenueRankSeqOfWeekShow()) {
                        tv_mine_rank_number.setText("- - -");
                    }
                    break;
                case 1:
                    if (!rankBrandSingleItem.getRevenueRankSeqOfMonthShow()) {
                        tv_mine_rank_number.setText("- - -");
                    }
                    break;
                case 2:
                    if (!rankBrandSingleItem.getRevenueRankSeqOfTotalShow()) {
                        tv_mine_rank_number.setText("- - -");
                    }
                    break;
            }
        }
    }


    /**
     * update the load state for every view request is finished
     */
    public void updateLoadState(int status, boolean enableLoadMore, RefreshLayout refreshLayout, BaseQuickAdapter adapter) {
        // Status -1 is a failed request, 0 an empty first page and 1 a load-more reply.
        // enableLoadMore matters only for 0 and 1, and any other status does nothing.
        switch (status) {
            case -1:
                // Both finish calls are made because the failure may come from either a refresh or
                // a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMoreWithNoMoreData();
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(false);
                adapter.setEmptyView(R.layout.layout_error_network_state);
                break;
            case 0:
                // If load-more is kept, only the refresh spinner stops. Otherwise the list is
                // closed off and the empty layout is shown.
                if (enableLoadMore) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    refreshLayout.setEnableRefresh(true);
                    refreshLayout.setEnableLoadMore(false);
                    adapter.setEmptyView(R.layout.layout_empty);
                }

                break;
            case 1:
                // Either way the load-more spinner stops. The false branch also marks that no more
                // data exists, so the footer stops asking.
                if (enableLoadMore) {
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                break;
        }
    }

    /**
     * Bind adapter to recycler view LinearLayout manager
     */
    public RankBrandRecyAdapter createRankAdapter(RecyclerView rankRecy, int position) {
        rankRecy.setLayoutManager(new LinearLayoutManager(context));

        // Called once per freshly inflated RecyclerView, so each list gets one divider.
        rankRecy.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // The adapter is built over the current singleItems list and is told the board (0 level,
        // 1 earnings) and its tab position (the period).
        RankBrandRecyAdapter adapter = new RankBrandRecyAdapter(singleItems, brandId, position);
        // Gives the adapter its RecyclerView, which the layout-id form of setEmptyView used in
        // updateLoadState relies on.
        adapter.bindToRecyclerView(rankRecy);
        rankRecy.setLayoutManager(new LinearLayoutManager(context));
        attachAdapter(rankRecy, adapter);

        return adapter;
    }

    /**
     * Attach the adapter to the RecyclerView
     */
    public void attachAdapter(RecyclerView rankRecy, RankBrandRecyAdapter adapter) {
        rankRecy.setAdapter(adapter);
    }


    /**
     * Bind listeners for refresh layout
     */
    private void bindRefreshListeners(SmartRefreshLayout layout, RefreshFunction refreshFunction, LoadMoreFunction loadMoreFunction) {
        attachRefreshListeners(layout, refreshFunction, loadMoreFunction);
    }

    /**
     * Set the refresh and load-more listener on the layout.
     */
    private void attachRefreshListeners(SmartRefreshLayout layout, RefreshFunction refreshFunction, LoadMoreFunction loadMoreFunction) {
        // One listener handles both gestures: pull-down and autoRefresh reach onRefresh, and
        // pull-up reaches onLoadMore.
        layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // first page of items refresh
                refreshFunction.func();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // load next page of items
                loadMoreFunction.func();
            }
        });
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the layout that instantiateItem added; ViewPager passes that same layout back as
        // object.
        container.removeView((View) object);
    }
}
