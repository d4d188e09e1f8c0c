/*
 * Shows a pull-to-refresh list of redeemable goods supplied by the injected presenter, and routes
 * taps to the goods detail, login, order confirmation or recharge screens. A pull-down calls the
 * presenter's loadGoodsList(1, 0), and the presenter answers through showGoodsList or showEmpty;
 * both end the refresh animation. The last delivered list is kept in items, so coming back to the
 * fragment shows it again without a request, and a new automatic refresh runs only when nothing
 * was kept. Guests get a login dialog before any goods action. The classification, search and
 * shop-goods callbacks of the view contract do nothing here.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.content.Intent;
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
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.me.activity.ConfirmOrderActivity;
import com.bradevex.mooken.ui.me.activity.GoodsDetailActivity;
import com.bradevex.mooken.ui.me.activity.MBRechargeActivity;
import com.bradevex.mooken.ui.me.adapter.ShopRedeemAdapter;
import com.bradevex.mooken.ui.me.contract.ShopContract;
import com.bradevex.mooken.ui.me.presenter.ShopPresenterImpl;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 商城-兑换界面
 */
public class ShopRedeemFragment extends MvpFragment<ShopPresenterImpl>
        implements BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener,ShopContract.ShopView{

    /**
     * Assigned directly by the generated ShopRedeemFragment_ViewBinding, so the bound fields
     * cannot be private.
     */
    @BindView(R.id.recy_shop)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_shop)
    SmartRefreshLayout refreshLayout;

    /**
     * The last list passed to showGoodsList. It is null until the first successful load, and
     * onReVisible reuses it.
     */
    private List<MultiItemEntity> items;
    private ShopRedeemAdapter adapter;

    public static ShopRedeemFragment newInstance(){
        return new ShopRedeemFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initInjection() {
    	// Fills this fragment's injected members through the component that buildComponent
    	// returns.
    	buildComponent().injectShopRedeemFragment(this);
    }

    @Override
    protected void initViews() {
        // Only pull-down refresh is offered: every refresh requests loadGoodsList(1, 0), so no
        // later page is ever fetched.
        refreshLayout.setEnableLoadMore(false);
        // The cast picks which listener interface the lambda implements.
        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) layout->getPresenter().loadGoodsList(1,0));

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no rows; rows arrive only through setNewData in showGoodsList or
        // onReVisible.
        adapter = new ShopRedeemAdapter(null);
        // Binding first gives the adapter the RecyclerView it needs to inflate the layout id
        // passed to setEmptyView in showEmpty.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // autoRefresh fires the refresh listener, so the first time the fragment is visible it
        // loads the goods.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onReVisible() {
        super.onReVisible();
        // A kept, non-empty list is shown again without a request. A null or empty list goes
        // through onFirstVisible instead, which triggers a new refresh.
        if(items != null && !items.isEmpty()){
            adapter.setNewData(items);
        } else {
            onFirstVisible();
        }
    }

    @Override
    public void showClassifications(List<ShopClassification> classification){}

    @Override
    public void showSearchResult(ShopSearchList response) {}

    @Override
    public void showShopGoods(ShopGoodsListBean shopGoods) {}

    @Override
    public void showGoodsList(List<MultiItemEntity> list){
        // Ends the refresh in both result callbacks so the header stops spinning whatever the
        // outcome.
        refreshLayout.finishRefresh();
        this.items = list;
        adapter.setNewData(list);
    }

    @Override
    public void showEmpty() {
        refreshLayout.finishRefresh();
        // Only sets the empty layout; items and the adapter's current rows are left as they were.
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A row of view type 0 is cast to a GoodsList group and a row of type 2 to a single
        // GoodsInfo. Taps on any other type are ignored.
        switch (adapter.getItemViewType(position)){
            case 0: {
                // 分组项打开其中第一个商品
                GoodsList goodsList = (GoodsList) adapter.getItem(position);
                // A null or empty group does nothing. Otherwise its first entry is opened, the
                // same as tapping that single item.
                if (goodsList != null && goodsList.goodsList != null && !goodsList.goodsList.isEmpty()) {
                    openGoodsDetail(goodsList.goodsList.get(0));
                }
                break;
            }
            case 2:
                GoodsInfo info = (GoodsInfo) adapter.getItem(position);
                openGoodsDetail(info);
                break;
        }
    }

    private void openGoodsDetail(GoodsInfo info){
        // A guest sees a login dialog whose button opens LoginActivity, and no detail screen is
        // opened.
        if (App.getAppContext().isGuest(getActivity(),false)) {
            DialogUtils.showConfirmDialog(getActivity(),"提示","您当前属于未登录状态，无法进行商品兑换",
                    v->getActivity().startActivity(new Intent(getActivity(), LoginActivity.class)),
                    "立即登录");
        } else {
            // A null item is ignored. The numeric id reaches GoodsDetailActivity as a string.
            if(info!=null){
            GoodsDetailActivity.start(getActivity(),String.valueOf(info.id));
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any child-view click on a row starts the redeem flow, but only for a user who is not a
        // guest.
        if (App.getAppContext().isGuest(getActivity(),false)) {
            DialogUtils.showConfirmDialog(getActivity(),"是否立即登录？", v -> {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            },"立即登录");
        } else {
            GoodsInfo info = (GoodsInfo) adapter.getItem(position);
            // Reads the stored profile object saved under the key user_info in shared preferences.
            UserInfo userInfo = (UserInfo)
                    SharedPrefsUtils.getObject(App.getAppContext(),"user_info");
            // The balance must be strictly greater than the price. For example, a balance of 100
            // against a price of 100 shows the recharge dialog, while 101 opens
            // ConfirmOrderActivity. A null item also leads to the recharge dialog.
            if (info!=null && userInfo.getMagicBlockValue()
                    > info.currentPrice) {
                ConfirmOrderActivity.start(getActivity(), info);
            } else {
                DialogUtils.showConfirmDialog(getActivity(), "您的魔块数量不足\n" + "是否立即充值",
                    v -> startActivity(new Intent(getActivity(), MBRechargeActivity.class)),
                    "获取魔块");
            }
        }
    }
}
