/*
 * Shows a paged list of goods matching either a keyword or a category taken from the launching
 * Intent, and opens a goods detail screen when a row is tapped. afterInit builds one shared params
 * map and calls autoRefresh. The refresh listener set in initData then writes "page" into that map
 * and asks the presenter to searchGoods. The presenter answers through showSearchResult or
 * showEmpty, and both use the loadingMore flag to choose which indicator to stop and whether to
 * append or replace rows.
 */
package com.bradevex.mooken.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.IViewActivity;
import com.bradevex.mooken.network.response.entities.GoodsInfo;
import com.bradevex.mooken.network.response.entities.ShopClassification;
import com.bradevex.mooken.network.response.entities.ShopGoodsListBean;
import com.bradevex.mooken.network.response.entities.ShopSearchList;
import com.bradevex.mooken.ui.me.adapter.ShopSearchAdapter;
import com.bradevex.mooken.ui.me.contract.ShopContract;
import com.bradevex.mooken.ui.me.presenter.ShopPresenterImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * @content: 商品搜索结果
 */
public class ShopSearchActivity extends IViewActivity<ShopPresenterImpl> implements BaseQuickAdapter.OnItemClickListener,
        ShopContract.ShopView {

    private ShopSearchAdapter adapter;

    @BindView(R.id.recy_search)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_search)
    SmartRefreshLayout refreshLayout;

    /**
     * True while the latest request came from pull-up load-more; finishLoading and
     * showSearchResult read it to pick the indicator to stop and to choose between appending and
     * replacing.
     */
    private boolean loadingMore = false;
    /**
     * Holds the page last requested, then the server's current page once a result arrives;
     * onLoadMore requests the page after it.
     */
    private int page;
    /**
     * Request parameters reused by every search call: built once in afterInit, and only the "page"
     * entry is rewritten per request.
     */
    private ArrayMap<String, String> params;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_search;
    }

    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        setTitleText("商品搜索");
        adapter = new ShopSearchAdapter(R.layout.item_shop_search_content);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            // load the next page
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                loadingMore = true;
                // If the last result reported current page 2, this requests page 3.
                page++;
                params.put("page", String.valueOf(page));
                getPresenter().searchGoods(params);
            }

            // reload from the first page
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
                loadingMore = false;
                page = 1;
                params.put("page", String.valueOf(page));
                getPresenter().searchGoods(params);
            }
        });
    }

    @Override
    protected void afterInit() {
        // Must exist before any refresh callback fires, because both callbacks write "page" into
        // it; it is created here before autoRefresh is called.
        params = new ArrayMap<>();
        String keyWord = getIntent().getStringExtra("goodsName");
        // Falls back to 0 when the extra is absent.
        int categoryId = getIntent().getIntExtra("categoryId", 0);
        // The keyword wins: with a non-empty goodsName no categoryId is sent, and a null or empty
        // keyword falls back to the category, so createIntent(ctx, null, 5) sends categoryId "5".
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("goodsName", keyWord);
        } else {
            params.put("categoryId", String.valueOf(categoryId));
        }
        params.put("castType", "0");
        // Page size sent with every request.
        params.put("rows", "20");
        // Triggers onRefresh, which sets page 1 and issues the first search.
        refreshLayout.autoRefresh();
    }

    /**
     * Puts both extras under the same keys that afterInit reads back.
     */
    public static Intent createIntent(Context context, String goodsName, int categoryId) {
        Intent intent = new Intent(context, ShopSearchActivity.class);
        intent.putExtra("goodsName", goodsName);
        intent.putExtra("categoryId", categoryId);
        return intent;
    }

    @Override
    public void showGoodsList(List<MultiItemEntity> goods) {

    }

    @Override
    public void showEmpty() {
        // Passing true makes an empty load-more reply end in the no-more-data state; an empty
        // refresh reply just finishes the refresh.
        finishLoading(true);
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void showClassifications(List<ShopClassification> classifications) {

    }

    @Override
    public void showSearchResult(ShopSearchList result) {
        // Adopts the server's page number, so the next load-more continues from what the server
        // reported.
        page = result.current;
        // For example, current 3 with pages 3 gives true, and a load-more then ends with
        // finishLoadMoreWithNoMoreData so no further page is asked for.
        boolean isLastPage = (page == result.pages);
        finishLoading(isLastPage);
        List<GoodsInfo> goodsInfos = result.records;
        if (goodsInfos != null && !goodsInfos.isEmpty()) {
            // A next page is appended; a first page replaces the adapter's whole list.
            if (loadingMore) {
                adapter.addData(goodsInfos);
            } else {
                adapter.setNewData(goodsInfos);
            }
        } else {
            // With no records nothing is added or replaced; only the empty view is set.
            adapter.setEmptyView(R.layout.layout_empty);
        }
    }

    @Override
    public void showShopGoods(ShopGoodsListBean goods) {

    }

    /**
     * Stops the indicator that matches the kind of request in flight; isLastPage only matters for
     * load-more.
     */
    private void finishLoading(boolean isLastPage) {
        if (loadingMore) {
            if (isLastPage) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GoodsInfo goodsInfo = (GoodsInfo) adapter.getItem(position);
        // The null check skips opening the detail screen when the adapter returns no item for the
        // position.
        if (goodsInfo != null) {
            GoodsDetailActivity.start(this, String.valueOf(goodsInfo.id));
        }
    }
}
