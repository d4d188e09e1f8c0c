/*
 * Shows a pull-to-refresh list of one type of wealth records, fetched from
 * AccountDataSource.getWealthTotals at 10 records per page. The "extra_data" argument picks the
 * type (0 or 1) and the adapter mode. Refresh requests page 1 and replaces the list; load-more
 * requests the next page and appends, though initViews turns load-more off on the refresh layout.
 * Both copy current and pages from the response into the inherited currentPage and totalPage, and
 * report outcomes through updateEmptyState with 0 for refresh, 1 for load-more and -1 for failure.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.UserTypeWealth;
import com.bradevex.mooken.network.response.entities.UserTypeWealthItem;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.account.data.AccountDataSource;
import com.bradevex.mooken.ui.me.adapter.VaultListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import javax.inject.Inject;

public class MineBillFragment extends AbstractListFragment<UserTypeWealthItem, VaultListAdapter> {
    @Inject
    AccountDataSource accountService;
    @BindView(R.id.refresh_activity_vault2)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recy_mine_account)
    RecyclerView recy_mine_account;
    /**
     * Record type sent to getWealthTotals; stays 0 unless the argument is 1.
     */
    private int vaultType;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_bill;
    }

    @Override
    public int getEmptyCount() {
        // Returns a layout resource id, which initViews passes as VaultListAdapter's first
        // argument.
        return R.layout.item_vault_minev2;
    }

    @Override
    protected void initViews() {
        // Injection must precede any refresh, which calls accountService.
        buildComponent().injectMineBillFragment(this);
        // The adapter is built over the inherited dataList.
        VaultListAdapter adapter = new VaultListAdapter(getEmptyCount(), dataList);
        setAdapter(adapter);
        setRecyclerView(recy_mine_account);
        setRefreshLayout(refreshLayout);
        // Only pull-to-refresh is enabled on this screen.
        refreshLayout.setEnableLoadMore(false);

        // Values other than 0 and 1 match no case, leaving vaultType 0 and the adapter mode unset.
        int fromPosition = getArguments().getInt("extra_data");
        switch (fromPosition) {
            case 0:
                vaultType = 0;
                adapter.setMode(fromPosition);
                break;
            case 1:
                vaultType = 1;
                adapter.setMode(fromPosition);
                break;
        }
        // Called last, after the adapter, recycler view and refresh layout have been handed to the
        // base class.
        super.initViews();
    }

    @Override
    public void onRefresh(final SmartRefreshLayout refresh, final VaultListAdapter adapter) {
        // Reset before the request so the call below asks for page 1.
        currentPage = 1;
        //这里是用户账户信息的流通情况
        accountService.getWealthTotals(vaultType, currentPage, 10).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<ResponseData<UserTypeWealth>>(getActivity()) {

                    @Override
                    public void onSuccess(ResponseData<UserTypeWealth> responseDataUserTypeWealth) {
                        // A null body, null records or an empty page counts as an empty result
                        // rather than a failure.
                        if (responseDataUserTypeWealth.data != null && responseDataUserTypeWealth.data.getRecords() != null && responseDataUserTypeWealth.data.getRecords().size() > 0) {
                            ArrayList<UserTypeWealthItem> userTypeWealthis = responseDataUserTypeWealth.data.getRecords();
                            adapter.setNewData(userTypeWealthis);
                            // Paging state is taken from the response, not computed locally.
                            currentPage = responseDataUserTypeWealth.data.getCurrent();
                            totalPage = responseDataUserTypeWealth.data.getPages();
                            updateEmptyState(0, true, refresh, adapter);
                        } else {
                            updateEmptyState(0, false, refresh, adapter);
                        }
                    }

                    @Override
                    public void onFailure(int tag, String msg) {
                        super.onFailure(tag, msg);
                        // Service failures and transport errors below both report -1.
                        updateEmptyState(-1, true, refresh, adapter);
                    }

                    @Override
                    public void onErrorDetail(Throwable error, int code, String message) {
                        updateEmptyState(-1, true, refresh, adapter);
                    }
                });
    }

    @Override
    public void onLoadMore(final SmartRefreshLayout refresh, final VaultListAdapter adapter) {
        // Base handling runs before the request is sent.
        super.onLoadMore(refresh, adapter);
        //这里是用户账户信息的流通情况
        accountService.getWealthTotals(vaultType, ++currentPage, 10).compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<ResponseData<UserTypeWealth>>(getActivity()) {
                    @Override
                    public void onSuccess(ResponseData<UserTypeWealth> responseDataUserTypeWealth) {
                        currentPage = responseDataUserTypeWealth.data.getCurrent();
                        totalPage = responseDataUserTypeWealth.data.getPages();
                        ArrayList<UserTypeWealthItem> userTypeWealthis = responseDataUserTypeWealth.data.getRecords();
                        if (userTypeWealthis != null && responseDataUserTypeWealth.data.getRecords() != null && responseDataUserTypeWealth.data.getRecords().size() > 0) {
                            // Appends to the rows already shown instead of replacing them.
                            adapter.addData(userTypeWealthis);
                            updateEmptyState(1, true, refresh, adapter);
                        } else {
                            updateEmptyState(1, false, refresh, adapter);
                        }
                    }

                    @Override
                    public void onFailure(int tag, String msg) {
                        super.onFailure(tag, msg);
                        updateEmptyState(-1, true, refresh, adapter);
                    }

                    @Override
                    public void onErrorDetail(Throwable error, int code, String message) {
                        // Unlike onRefresh, the base error handling runs before the state update.
                        super.onErrorDetail(error, code, message);
                        updateEmptyState(-1, true, refresh, adapter);
                    }
                });
    }
}
