/*
 * Shows one shop goods list in a pull-to-refresh RecyclerView, chosen by the int passed to
 * newInstance. A refresh asks the presenter for the list, and the presenter answers through
 * showGoodsList, showEmpty or showError, each of which ends the refresh spinner. The last list
 * received is cached in items and reused when the page becomes visible again. Tapping a row
 * resolves a GoodsInfo and opens its detail screen for a logged-in user, while a guest gets a
 * login prompt.
 */
package com.bradevex.mooken.ui.guess.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.MvpFragment;
import com.bradevex.mooken.network.response.entities.GoodsInfo;
import com.bradevex.mooken.network.response.entities.GoodsList;
import com.bradevex.mooken.network.response.entities.ShopClassification;
import com.bradevex.mooken.network.response.entities.ShopGoodsListBean;
import com.bradevex.mooken.network.response.entities.ShopSearchList;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.guess.activity.DebrisGoodsDetailActivity;
import com.bradevex.mooken.ui.me.adapter.ShopHotAdapter;
import com.bradevex.mooken.ui.me.contract.ShopContract;
import com.bradevex.mooken.ui.me.presenter.ShopPresenterImpl;
import com.bradevex.mooken.utils.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 热门商品.折扣区.土豪区,同一个fragment,通过不同的分类ID区分
 *
 *
 */

public class ShopDebrisFragment extends MvpFragment<ShopPresenterImpl> implements BaseQuickAdapter.OnItemClickListener, ShopContract.ShopView {
    @BindView(R.id.refresh_shop)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recy_shop)
    RecyclerView recyclerView;

    private ShopHotAdapter adapter;
    /**
     * Last list from showGoodsList. It is null until the first answer arrives, and showEmpty and
     * showError leave it unchanged.
     */
    private List<MultiItemEntity> items;

    /**
     * Stores the index under the "extra_data" key that initViews reads back; ShopDebrisActivity
     * passes 5, 6 or 7.
     */
    public static ShopDebrisFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_data", index);
        ShopDebrisFragment fragment = new ShopDebrisFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initViews() {
        // Falls back to 0 when no index was stored, as with a fragment built without newInstance.
        final int index = getArguments().getInt("extra_data", 0);
        adapter = new ShopHotAdapter();
        adapter.setRankStyle(1);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // Only pull-down refresh is enabled. Each refresh reloads the whole list with the same
        // arguments, index and 1, and nothing loads further rows.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> {
            getPresenter().loadGoodsList(index, 1);  //商品列表
        });
    }

    @Override
    protected void initInjection() {
        buildComponent().injectShopDebrisFragment(this);
    }


    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // autoRefresh fires the refresh listener set in initViews, which starts the first load.
        refreshLayout.autoRefresh();      //进入就自动刷新
    }

    @Override
    protected void onReVisible() {
        super.onReVisible();
        //第二次进入的时候,如果没有数据才进行刷新
        if (items == null || items.isEmpty()) {
            onFirstVisible();
        } else {
            adapter.setNewData(items);         //将原来的数据重置一下
        }
    }


    @Override
    public void showClassifications(List<ShopClassification> classifications) {

    }

    @Override
    public void showGoodsList(List<MultiItemEntity> items) {
        refreshLayout.finishRefresh();
        this.items = items;
        adapter.setNewData(items);
    }

    @Override
    public void showSearchResult(ShopSearchList datas) {

    }

    @Override
    public void showShopGoods(ShopGoodsListBean goods) {

    }

    @Override
    public void showEmpty() {
        // items keeps any earlier list here, so a later onReVisible restores that list instead of
        // reloading.
        refreshLayout.finishRefresh();
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void showError(int errorCode, String errorMsg) {
        // The base class handles the error first, and the page then looks the same as an empty
        // result.
        super.showError(errorCode, errorMsg);
        refreshLayout.finishRefresh();
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows of view type 0 hold a GoodsList whose first entry is opened, rows of type 2 hold
        // one GoodsInfo, and other types ignore the tap. For example, a type 0 row with goodsList
        // [A, B] opens A, and one with an empty goodsList does nothing.
        switch (adapter.getItemViewType(position)) {
            case 0:
                GoodsList object = (GoodsList) adapter.getItem(position);
                if (object == null || object.goodsList == null || object.goodsList.isEmpty())
                    return;
                exchangeGoods(object.goodsList.get(0));
                break;
            case 2:
                exchangeGoods((GoodsInfo) adapter.getItem(position));
                break;
            default:
                break;
        }
    }


    private void exchangeGoods(GoodsInfo goodsInfo) {
        // 先判断用户是否登录
        boolean userStatus = App.getAppContext().isGuest(getActivity(), false);
        if (userStatus) {
            // The confirm action only starts LoginActivity; the tapped item is not kept for after
            // login.
            DialogUtils.showConfirmDialog(getActivity(), "提示", "您当前属于未登录状态，无法进行商品兑换", v -> getActivity().startActivity(new Intent(getActivity(), LoginActivity.class)), "立即登录");
        } else {
            //跳转到商品详情页
            if (goodsInfo != null)
                DebrisGoodsDetailActivity.start(getActivity(), String.valueOf(goodsInfo.id));
        }
    }

}
