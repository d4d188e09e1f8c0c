/*
 * Shows shop classifications in a three-column grid with a search box as the list header. A
 * pull-to-refresh, started automatically when the fragment is first visible, asks the presenter
 * for the classifications, and the presenter answers through showClassifications or showError. The
 * received list is cached so a later visit can redraw it without a new request. A search submitted
 * from the keyboard and a tap on a classification both open ShopSearchActivity, one with a keyword
 * and the other with the classification's id.
 */
package com.bradevex.mooken.ui.me.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.MvpFragment;
import com.bradevex.mooken.network.response.entities.ShopClassification;
import com.bradevex.mooken.network.response.entities.ShopGoodsListBean;
import com.bradevex.mooken.network.response.entities.ShopSearchList;
import com.bradevex.mooken.ui.me.activity.ShopSearchActivity;
import com.bradevex.mooken.ui.me.adapter.ShopColumnAdapter;
import com.bradevex.mooken.ui.me.contract.ShopContract;
import com.bradevex.mooken.ui.me.presenter.ShopPresenterImpl;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * Implements the shared ShopView contract, but only the classification and error callbacks do work
 * here; the other view callbacks are left empty.
 */
public class ShopColumnFragment extends MvpFragment<ShopPresenterImpl> implements BaseQuickAdapter.OnItemClickListener,ShopContract.ShopView{
    @BindView(R.id.recy_shop)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_shop)
    SmartRefreshLayout refreshLayout;
    private ShopColumnAdapter columnAdapter;

    /**
     * Last list delivered by the presenter; onReVisible reuses it when it is non-empty.
     */
    private List<ShopClassification> classifications;

    public static ShopColumnFragment newInstance() {
        return new ShopColumnFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initInjection() {
        buildComponent().injectShopColumnFragment(this);
    }

    @Override
    protected void initViews() {
        columnAdapter = new ShopColumnAdapter(R.layout.item_shop_column);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        recyclerView.setAdapter(columnAdapter);

        // Inflated against the RecyclerView's parent for layout params but not attached, because
        // the adapter adds it as a header.
        View includeSearch = LayoutInflater.from(getActivity()).inflate(R.layout.include_search, (ViewGroup) recyclerView.getParent(), false);
        searchInput = (EditText) includeSearch.findViewById(R.id.et_search);
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search IME action is handled; a blank or whitespace-only keyword opens
            // nothing.
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                String keyword = searchInput.getText().toString().trim();
                if(!TextUtils.isEmpty(keyword)){
                    // Opens the search screen for the keyword with 0 as the classification id.
                    startActivity(ShopSearchActivity.createIntent(getActivity(),keyword,0));
                }
            }
            // Returning false leaves the editor action to its default handling as well.
            return false;
        });
        columnAdapter.addHeaderView(includeSearch);
        columnAdapter.setOnItemClickListener(this);

        // Classifications come in one response, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> getPresenter().loadClassifications());

    }

    EditText searchInput;

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onReVisible() {
        super.onReVisible();
        // A cached non-empty list is shown again; otherwise the first-visible path reloads from
        // the presenter.
        if(classifications != null && !classifications.isEmpty()){
            columnAdapter.setNewData(classifications);
        }else{
            onFirstVisible();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem can return null for a position outside the data, and a null result opens
        // nothing.
        ShopClassification classification = (ShopClassification) adapter.getItem(position);
        if(classification != null){
            // Opens the search screen by classification id with no keyword.
            startActivity(ShopSearchActivity.createIntent(getActivity(),null, classification.id));
        }
    }

    @Override
    public void showClassifications(List<ShopClassification> classificationList) {
        // Stops the refresh animation before the list is cached and shown.
        refreshLayout.finishRefresh();
        classifications = classificationList;
        columnAdapter.setNewData(classificationList);
    }

    @Override
    public void showGoodsList(List<MultiItemEntity> goodsItems) {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError(int errCode, String errMsg) {
        // Ends the refresh animation, then leaves the error to the base class; no empty view is
        // set.
        refreshLayout.finishRefresh();
        super.showError(errCode, errMsg);
    }

    @Override
    public void showSearchResult(ShopSearchList searchList) {
    }

    @Override
    public void showShopGoods(ShopGoodsListBean shopGoodsListBean) {

    }
}
