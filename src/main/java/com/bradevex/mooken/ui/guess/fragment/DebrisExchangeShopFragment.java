/*
 * Shows a two-column grid of goods that can be exchanged for debris, loaded in pages of 10, above
 * the user's debris balance and links to the obtain-channel and address screens. initViews wires
 * the adapter and the refresh and load-more listeners, then autoRefresh asks the presenter for the
 * first page. Results come back through showShopGoods, which replaces the data on page 1, appends
 * it on later pages, and turns load-more off once the last page arrives. showEmpty and showError
 * stop the spinners. EventBus registration, held from onCreate to onDestroy, lets each posted
 * UserInfo re-read the balance.
 */
package com.bradevex.mooken.ui.guess.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.MvpFragment;
import com.bradevex.mooken.network.response.entities.GoodsInfov2;
import com.bradevex.mooken.network.response.entities.ShopClassification;
import com.bradevex.mooken.network.response.entities.ShopGoodsListBean;
import com.bradevex.mooken.network.response.entities.ShopSearchList;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.guess.activity.DebrisGoodsDetailV2Activity;
import com.bradevex.mooken.ui.me.activity.AddressActivity;
import com.bradevex.mooken.ui.me.activity.DebrisObtainActivity;
import com.bradevex.mooken.ui.me.adapter.ShopHotv2Adapter;
import com.bradevex.mooken.ui.me.contract.ShopContract;
import com.bradevex.mooken.ui.me.presenter.ShopPresenterImpl;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DebrisExchangeShopFragment extends MvpFragment<ShopPresenterImpl> implements BaseQuickAdapter.OnItemClickListener, ShopContract.ShopView {

    @BindView(R.id.recy_exchange_shop)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_user_debris)
    TextView tv_user_debris;
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;
    @BindView(R.id.tv_obtain_channel)
    TextView tv_obtain_channel;
    @BindView(R.id.refresh_shopv2)
    SmartRefreshLayout mRefreshlayout;

    private ShopHotv2Adapter goodsAdapter;
    private List<GoodsInfov2> goodsList;
    /**
     * Last page shown. showShopGoods overwrites it with the server's page number, and load-more
     * requests the page after it.
     */
    private int currentPage = 1;
    /**
     * Page that every pull-to-refresh requests, so a refresh always restarts the list from here.
     */
    private int startPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopv2;
    }

    @Override
    protected void initViews() {

        // Fills the debris balance and click handlers before the list starts loading.
        setClickListeners();

        goodsAdapter = new ShopHotv2Adapter();
        goodsAdapter.setOnItemClickListener(this);
        // The adapter is bound to its RecyclerView here, and later setEmptyView calls that take a
        // layout id use this binding.
        goodsAdapter.bindToRecyclerView(mRecyclerview);
        mRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerview.setAdapter(goodsAdapter);

        // refresh listener
        mRefreshlayout.setOnRefreshListener((OnRefreshListener) refreshLayout -> {
            // showShopGoods disables load-more on the last page, so a refresh turns it back on
            // before reloading from the first page.
            mRefreshlayout.setEnableLoadMore(true);
            getPresenter().loadShopGoods(startPage, 10);
        });
        // load more listener
        mRefreshlayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
            // Requests the page after the last one shown: after page 2, this
            // asks for page 3 with a page size of 10.
            getPresenter().loadShopGoods(currentPage + 1, 10);
        });

        // Starting the refresh programmatically runs the refresh listener above, so the first load
        // goes through the same path as a manual pull.
        mRefreshlayout.autoRefresh();
    }

    private void setClickListeners() {

        // The balance is shown once here and is updated again on each UserInfo event.
        updateDebrisValue();

        // tool bar menu setting
        Toolbar.LayoutParams tempLp = new Toolbar.LayoutParams(DensityUtils.dp2px(getActivity(), 13.0F), DensityUtils.dp2px(getActivity(), 16.0F));
        tempLp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        // obtain debris channel
        tv_obtain_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored URL defaults to an empty string when none is saved, and it is passed
                // on unchanged as an extra.
                String panURL = (String) SharedPrefsUtils.get(getActivity(), "pan_url", "");
                Intent intent = new Intent(getActivity(), DebrisObtainActivity.class);
                intent.putExtra("pan_url", panURL);
                startActivity(intent);
            }
        });
        // user address, guests are asked to log in first
        tv_user_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests get a confirm dialog whose action opens login. Users who are not guests
                // go straight to their addresses.
                if (App.getAppContext().isGuest(getActivity(), false)) {
                    DialogUtils.showConfirmDialog(getActivity(), "提示", "是否立即登录？", dialogView -> {
                        getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                    }, "立即登录");
                } else {
                    startActivity(new Intent(getActivity(), AddressActivity.class));
                }
            }
        });
    }

    @Override
    protected void initInjection() {
        buildComponent().injectDebrisExchangeShopFragment(this);
    }

    /**
     * Reads the user info stored in shared preferences. A missing record or type 1 shows zero, and
     * any other type shows its debris value passed through formatNumberDown with 0 as the second
     * argument.
     */
    private void updateDebrisValue() {
        UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(App.getAppContext(), "user_info");
        if (userInfo != null && 1 != userInfo.getType()) {
            tv_user_debris.setText("我的碎片： " + NumberFormatUtils.formatNumberDown(userInfo.getDebrisValue(), 0));
        } else if (userInfo == null || userInfo.getType() == 1) {
            tv_user_debris.setText("我的碎片： 0");
        }
    }

    @Override
    public void showGoodsList(List<MultiItemEntity> goodsList) {
    }

    @Override
    public void showEmpty() {
        // Both spinners are stopped because the empty result may answer either a refresh or a
        // load-more.
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        goodsAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void showError(int code, String msg) {
        // The base class handles the error first, then the list ends any spinner and shows the
        // empty layout.
        super.showError(code, msg);
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        goodsAdapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void showClassifications(List<ShopClassification> classificationList) {
    }

    @Override
    public void showSearchResult(ShopSearchList shopSearchList) {
    }

    @Override
    public void showShopGoods(ShopGoodsListBean shopGoodsListBean) {
        int pages = shopGoodsListBean.getPages();
        int current = shopGoodsListBean.getCurrent();
        // The page is taken from the server's reply before branching, so the next load-more asks
        // for current + 1.
        currentPage = current;
        // Refresh
        if (current == 1) {
            mRefreshlayout.finishRefresh();
            if (shopGoodsListBean == null || shopGoodsListBean.getRecords() == null || shopGoodsListBean.getRecords().size() <= 0) {
                goodsAdapter.setEmptyView(R.layout.layout_empty);
            } else {
                goodsList = shopGoodsListBean.getRecords();
                goodsAdapter.setNewData(goodsList);
                // A single-page result, for example pages = 1 and current = 1, turns load-more off
                // right away.
                if (current >= pages) {
                    mRefreshlayout.finishRefresh();
                    mRefreshlayout.finishLoadMore();
                    mRefreshlayout.setEnableLoadMore(false);
                }
            }
            // LoadMore
        } else if (current < pages) {
            mRefreshlayout.finishRefresh();
            mRefreshlayout.finishLoadMore();
            goodsAdapter.addData(shopGoodsListBean.getRecords());
        } else if (current >= pages) {
            mRefreshlayout.finishRefresh();
            mRefreshlayout.finishLoadMore();
            mRefreshlayout.setEnableLoadMore(false);
            goodsAdapter.addData(shopGoodsListBean.getRecords());
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds GoodsInfov2 items, so the cast matches. A null item is ignored by
        // openGoodsDetail.
        GoodsInfov2 goodsInfo = (GoodsInfov2) adapter.getItem(position);
        openGoodsDetail(goodsInfo);
    }

    private void openGoodsDetail(GoodsInfov2 goodsInfov2) {
        if (goodsInfov2 != null) {
            // The detail screen gets the goods id as a string along with the whole goods object.
            DebrisGoodsDetailV2Activity.start(getActivity(), String.valueOf(goodsInfov2.getId()), goodsInfov2);
        }
    }

    @Subscribe
    public void onEvent(UserInfo userInfo) {
        // The balance is re-read from stored preferences rather than from the event's payload.
        updateDebrisValue();
        Log.d("DEBUG", "refresh user debris value in the -Shopv2Activity- page.");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the subscription for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
