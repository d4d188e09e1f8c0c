/*
 * Exchange-shop screen that shows the user's debris count from saved user info and a two-column
 * grid of goods loaded page by page. Its toolbar icon and text views open the orders, address and
 * obtain-channel screens, and guests get a login prompt before orders or address. autoRefresh
 * triggers onRefresh, which loads startPage with 10 rows, and load-more asks for page + 1. The
 * presenter replies through showShopGoods, which replaces the list on page 1 and appends later
 * pages, or through showEmpty or showError, which stop both indicators. EventBus registration in
 * onCreate and removal in onDestroy let onEvent refresh the debris text whenever a UserInfo is
 * posted.
 */
package com.bradevex.mooken.ui.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.IViewActivity;
import com.bradevex.mooken.network.response.entities.GoodsInfov2;
import com.bradevex.mooken.network.response.entities.ShopClassification;
import com.bradevex.mooken.network.response.entities.ShopGoodsListBean;
import com.bradevex.mooken.network.response.entities.ShopSearchList;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.guess.activity.DebrisGoodsDetailV2Activity;
import com.bradevex.mooken.ui.me.adapter.ShopHotv2Adapter;
import com.bradevex.mooken.ui.me.contract.ShopContract;
import com.bradevex.mooken.ui.me.presenter.ShopPresenterImpl;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

/**********
 * 兑换商城Ａctivity
 */
public class Shopv2Activity extends IViewActivity<ShopPresenterImpl> implements BaseQuickAdapter.OnItemClickListener,
        ShopContract.ShopView {

    @BindView(R.id.tv_user_debris)
    TextView tv_user_debris;
    @BindView(R.id.tv_user_address)
    TextView tv_user_address;
    @BindView(R.id.tv_obtain_channel)
    TextView tv_obtain_channel;
    @BindView(R.id.recy_exchange_shop)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh_shopv2)
    SmartRefreshLayout mRefreshlayout;

    private ShopHotv2Adapter adapter;
    /**
     * Set from the server's current page in showShopGoods. The next-page callback asks for the
     * page after it, so after page 2 is shown it asks for page 3.
     */
    private int page = 1;
    /**
     * Holds only the first page's records handed to setNewData; later pages go straight to the
     * adapter.
     */
    private List<GoodsInfov2> goodsList;
    /**
     * Page requested by every pull-to-refresh; nothing in this class reassigns it.
     */
    private int startPage = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopv2;
    }

    @Override
    protected void initData() {
        initToolbar();

        adapter = new ShopHotv2Adapter();
        adapter.setOnItemClickListener(this);
        adapter.bindToRecyclerView(mRecyclerview);
        mRecyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerview.setAdapter(adapter);
        mRefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Uses the same row count as load-more, so page numbers line up across both
                // requests.
                int rows = 10;
                getPresenter().loadShopGoods(startPage, rows);
            }
        });
        mRefreshlayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                int nextPage = page + 1;
                int rows = 10;
                getPresenter().loadShopGoods(nextPage, rows);
            }
        });
        // Starts the first load through the onRefresh listener above.
        mRefreshlayout.autoRefresh();
    }

    private void initToolbar() {
        setTitleText("兑换商城");
        refreshDebrisValue();
        ImageView icon_right = findViewById(R.id.icon_right);
        icon_right.setVisibility(View.VISIBLE);
        icon_right.setBackground(getResources().getDrawable(R.drawable.wodedingdan));
        // Sizes the icon to 13 by 16 dp, converted to pixels, and aligns it to the end of the
        // toolbar.
        Toolbar.LayoutParams mParams = new Toolbar.LayoutParams(DensityUtils.dp2px(this, 13.0F /* 宽13*/),
                DensityUtils.dp2px(this, 16.0F /*高16*/));
        mParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        icon_right.setLayoutParams(mParams);
        icon_right.setOnClickListener(view -> {
            // A guest gets a confirm dialog whose button opens LoginActivity; anyone else goes
            // straight to the orders screen.
            if (App.getAppContext().isGuest(this, false)) {
                DialogUtils.showConfirmDialog(this, "提示", "是否立即登录？",
                        v -> {
                            startActivity(new Intent(this, LoginActivity.class));
                        },
                        "立即登录");
            } else {
                this.startActivity(new Intent(this, MineOrderV2Activity.class));
            }
        });

        tv_obtain_channel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The saved value defaults to an empty string and is forwarded to
                // DebrisObtainActivity under the same key.
                String pan_url = (String) SharedPrefsUtils.get(Shopv2Activity.this, "pan_url", "");
                Intent send_intent = new Intent(Shopv2Activity.this, DebrisObtainActivity.class);
                send_intent.putExtra("pan_url", pan_url);
                startActivity(send_intent);
            }
        });

        tv_user_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applies the same guest gate as the order icon before opening AddressActivity.
                if (App.getAppContext().isGuest(Shopv2Activity.this, false)) {
                    DialogUtils.showConfirmDialog(Shopv2Activity.this, "提示", "是否立即登录？",
                            v -> {
                                startActivity(new Intent(Shopv2Activity.this, LoginActivity.class));
                            },
                            "立即登录");
                } else {
                    Intent address_intent = new Intent(Shopv2Activity.this, AddressActivity.class);
                    startActivity(address_intent);
                }
            }
        });
    }

    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }

    /**
     * Users of type 1 are shown 0. Any other type shows the debris value converted with
     * Double.valueOf and passed to formatNumberDown with 0. A missing saved UserInfo leaves the
     * text unchanged.
     */
    private void refreshDebrisValue() {
        UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(App.getAppContext(),
                "user_info");
        if (userInfo != null && userInfo.getType() != 1) {
            tv_user_debris.setText("我的碎片： " + NumberFormatUtils.formatNumberDown(Double.valueOf(userInfo.getDebrisValue()), 0));
        } else if (userInfo != null && userInfo.getType() == 1) {
            tv_user_debris.setText("我的碎片： " + 0);
        }
    }

    @Override
    public void showGoodsList(List<MultiItemEntity> goods) {

    }

    @Override
    public void showEmpty() {
        // The presenter does not say which request this answers, so both the refresh and load-more
        // indicators are stopped.
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void showError(int errorCode, String message) {
        // Lets the base class handle the error first, then clears the loading state the same way
        // showEmpty does.
        super.showError(errorCode, message);
        mRefreshlayout.finishRefresh();
        mRefreshlayout.finishLoadMore();
        adapter.setEmptyView(R.layout.layout_empty);
    }

    @Override
    public void showClassifications(List<ShopClassification> classifications) {

    }

    @Override
    public void showSearchResult(ShopSearchList result) {

    }

    @Override
    public void showShopGoods(ShopGoodsListBean goods) {
        int total_pages = goods.getPages();
        int current_page = goods.getCurrent();
        // Stores the server's current page, so the next load-more asks for the following one.
        page = current_page;
        // Page 1 is the reply to a refresh from startPage, so the list is replaced rather than
        // appended.
        if (current_page == 1) {
            mRefreshlayout.finishRefresh();
            if (goods != null && goods.getRecords() != null && goods.getRecords().size() > 0) {
                goodsList = goods.getRecords();
                adapter.setNewData(goodsList);
                // Re-enables load-more because an earlier last page may have disabled it. With
                // pages 1 and current 1, the check below disables it again at once.
                mRefreshlayout.setEnableLoadMore(true);
                if (current_page >= total_pages) {
                    mRefreshlayout.finishLoadMore();
                    mRefreshlayout.setEnableLoadMore(false);
                }
            } else {
                // With no records on page 1 the old list is not replaced; only the empty view is
                // set.
                adapter.setEmptyView(R.layout.layout_empty);
            }
        } else{
            // Both branches append the records. The last-page branch adds only the extra setEnableLoadMore(false)
            // call.
            if (current_page < total_pages) {
                mRefreshlayout.finishLoadMore();
                adapter.addData(goods.getRecords());
            } else if (current_page >= total_pages) {
                mRefreshlayout.finishLoadMore();
                mRefreshlayout.setEnableLoadMore(false);
                adapter.addData(goods.getRecords());
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds GoodsInfov2 records supplied by showShopGoods, hence the cast.
        openGoodsDetail((GoodsInfov2) adapter.getItem(position));
    }

    private void openGoodsDetail(GoodsInfov2 goodsInfo) {
        if (goodsInfo != null) {
            DebrisGoodsDetailV2Activity.start(this, String.valueOf(goodsInfo.getId()), goodsInfo);
        }
    }

    /**
     * EventBus calls this for each posted UserInfo, and it redraws the debris text from the saved
     * user info.
     */
    @Subscribe
    public void onEvent(UserInfo info) {
        refreshDebrisValue();
        Log.d("DEBUG", "refresh user debris value in the -Shopv2Activity- page.");
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Registered after super.onCreate and unregistered in onDestroy, so a destroyed activity
        // stops receiving UserInfo events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
