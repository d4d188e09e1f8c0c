/*
 * Loads the recharge options once and shows them in a two-column grid. Injection runs first inside
 * initData, because the load uses apiService. A non-empty result replaces the adapter's data. An
 * empty or missing list shows the empty layout, and a failure shows the error layout after the
 * base handler has run.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.minedom.MBRechargeItem;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.me.adapter.MBRechargeAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 魔块充值: lists the recharge items; a tap on one opens its pay page (MBRechargeAdapter).
 */
public class MBRechargeActivity extends BaseActivity {
    @Inject
    MookenApi apiService;

    @BindView(R.id.recy_mb_recharge)
    RecyclerView mRecyclerView;

    private MBRechargeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mb_recharge;
    }

    @Override
    protected void initData() {
        // This must come before loadRechargeItems, or apiService would be null when the request is
        // built.
        buildComponent().inject(this);
        setTitleText("魔块充值");
        adapter = new MBRechargeAdapter(new ArrayList<>());
        // Two columns, so the options fill the grid left to right: item 0 and item 1 share the
        // first row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecyclerView);
        loadRechargeItems();
    }

    private void loadRechargeItems() {
        // The subscription goes to trackSubscription. RxSchedulers.applySchedulers sets which
        // threads the request and the callbacks run on.
        trackSubscription(apiService.listNewRechargeGoods()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<ArrayList<MBRechargeItem>>>(this) {
                    @Override
                    public void onSuccess(ResponseData<ArrayList<MBRechargeItem>> data) {
                        // A null list and an empty list are treated alike: both show layout_empty
                        // instead of calling setNewData.
                        if (data.data != null && !data.data.isEmpty()) {
                            adapter.setNewData(data.data);
                        } else {
                            adapter.setEmptyView(R.layout.layout_empty);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // The base failure handling runs first; then the grid shows layout_error.
                        super.onFailure(code, msg);
                        adapter.setEmptyView(R.layout.layout_error);
                    }
                }));
    }
}
