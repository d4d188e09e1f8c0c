/*
 * Shows the goods for one category, given through newInstance, in a vertical list with
 * pull-to-refresh only. Becoming visible for the first time triggers autoRefresh, whose listener
 * asks the presenter for the category's goods; the result arrives through showGoodsList, showEmpty
 * or showError. The delivered items are cached so a later visit redraws them without a request.
 * Tapping a goods row opens its detail screen, or asks a guest user to log in first.
 */
package com.bradevex.mooken.ui.me.fragment;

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
import com.bradevex.mooken.ui.me.activity.GoodsDetailActivity;
import com.bradevex.mooken.ui.me.adapter.ShopHotAdapter;
import com.bradevex.mooken.ui.me.contract.ShopContract;
import com.bradevex.mooken.ui.me.presenter.ShopPresenterImpl;
import com.bradevex.mooken.utils.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ShopHotFragment extends MvpFragment<ShopPresenterImpl> implements BaseQuickAdapter.OnItemClickListener, ShopContract.ShopView {
    @BindView(R.id.recy_shop)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_shop)
    SmartRefreshLayout refreshLayout;


    private ShopHotAdapter hotAdapter;
    /**
     * Last items delivered by the presenter; onReVisible reuses them when the list is non-empty.
     */
    private List<MultiItemEntity> goodsItems;

    /**
     * The category id travels in the fragment arguments under "extra_data", so it is still there
     * when the fragment is recreated.
     */
    public static ShopHotFragment newInstance(int categoryId) {
        Bundle args = new Bundle();
        args.putInt("extra_data", categoryId);
        ShopHotFragment fragment = new ShopHotFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initViews() {
        // Falls back to 0 when the argument is missing; the refresh lambda captures this value.
        final int categoryId = getArguments().getInt("extra_data", 0);

        hotAdapter = new ShopHotAdapter();
        hotAdapter.setOnItemClickListener(this);
        // Binding the adapter to the list lets showEmpty and showError set empty views by layout
        // id.
        hotAdapter.bindToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(hotAdapter);

        refreshLayout.setEnableLoadMore(false);
        // Every refresh reloads the same category, passing 0 as the second argument.
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> getPresenter().loadGoodsList(categoryId,0));
    }

    @Override
    protected void initInjection() {
        buildComponent().injectShopHotFragment(this);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onReVisible() {
        super.onReVisible();
        // A null or empty cache means nothing was shown yet, so the first-visible path reloads.
        if(goodsItems == null || goodsItems.isEmpty()){
            onFirstVisible();
        }else {
            hotAdapter.setNewData(goodsItems);
        }
    }

    @Override
    public void showGoodsList(List<MultiItemEntity> goodsListItems) {
        refreshLayout.finishRefresh();
        // Cached before display so onReVisible can show the same items later.
        goodsItems = goodsListItems;
        hotAdapter.setNewData(goodsListItems);
    }

    @Override
    public void showEmpty() {
        refreshLayout.finishRefresh();
        hotAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void showError(int errCode, String errMsg) {
        super.showError(errCode, errMsg);
        refreshLayout.finishRefresh();
        // An error shows the same empty layout as an empty result, after the base class has
        // handled the error.
        hotAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void showClassifications(List<ShopClassification> classificationList) {
    }


    @Override
    public void showSearchResult(ShopSearchList searchList) {
    }

    @Override
    public void showShopGoods(ShopGoodsListBean shopGoodsListBean) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // View type 0 rows hold a GoodsList and open its first goods only if the list is
        // non-empty; type 2 rows hold a single GoodsInfo; other types do nothing.
        switch (adapter.getItemViewType(position)){
            case 0:
                GoodsList goodsList = (GoodsList) adapter.getItem(position);
                if(goodsList != null && goodsList.goodsList != null && !goodsList.goodsList.isEmpty()){
                    openGoodsDetail(goodsList.goodsList.get(0));
                }
                break;

            case 2:
                openGoodsDetail((GoodsInfo) adapter.getItem(position));
                break;


        }
    }

    /**
     * Guests get a confirm dialog whose button opens LoginActivity; a null goodsInfo for a
     * logged-in user opens nothing.
     */
    private void openGoodsDetail(GoodsInfo goodsInfo){
        if(App.getAppContext().isGuest(getActivity(), false)){
            DialogUtils.showConfirmDialog(getActivity(),"提示", "您当前属于未登录状态，无法进行商品兑换", v -> getActivity().startActivity(new Intent(getActivity(), LoginActivity.class)), "立即登录");
        }else if(goodsInfo != null){
            // The detail screen takes the goods id as a string.
            GoodsDetailActivity.start(getActivity(),String.valueOf(goodsInfo.id));
        }
    }

}
