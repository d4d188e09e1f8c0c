/*
 * Shows recharge options in a RecyclerView with two item types: type 1 is a clickable price card,
 * and type 2 is a bottom tip whose view is hidden. Tapping a card asks a guest to log in through a
 * confirm dialog. A logged-in user goes to WebViewActivity with a ShareEntity that carries the
 * page URL, the goods id and the price. On the first bind, a scroll listener is attached once; it
 * re-lays out the last fully visible card and records the position after it. A separate
 * applyShadow wraps a given view in a shadow through ShadowHelper.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.network.response.entities.minedom.MBRechargeItem;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.web.WebViewActivity;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.widget.cslibrary.ShadowHelper;
import com.me.multi_image_selector.ImageLoader2;

import java.util.ArrayList;
import java.util.HashSet;

public class MBRechargeAdapter extends BaseMultiItemQuickAdapter<MBRechargeItem, BaseViewHolder> {
    private GradientDrawable shadowDrawable;
    private int defaultPosition = 0;
    /**
     * Flipped to false after the first bind, so the scroll listener is attached only once even
     * though bindRecharge runs for every row.
     */
    private boolean needScrollListener = true;
    /**
     * A raw set that collects the position-plus-one values recorded by the scroll listener.
     */
    private HashSet visiblePositions = new HashSet<>();

    public MBRechargeAdapter(@Nullable ArrayList<MBRechargeItem> data) {
        super(data);
        addItemType(1, R.layout.item_mb_recharge_grid);
        addItemType(2, R.layout.item_mb_recharge_bottom_tip);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void convert(BaseViewHolder helper, MBRechargeItem item) {
        bindRecharge(helper,item);
    }

    /**
     * The annotation marks this path as needing API level 24 (Android N) or higher, so callers
     * must not run it on older devices.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void bindRecharge(BaseViewHolder helper, MBRechargeItem item) {
        // This is called on every bind but does nothing after the first call; it needs
        // getRecyclerView() to return the list this adapter is attached to.
        addScrollListener();
        switch (helper.getItemViewType()) {
            case 1:
                RelativeLayout rlRechargeItem= helper.getView(R.id.rl_recharge_item);
                // Type-2 rows set their root to GONE, so a recycled type-1 holder is made visible
                // again here.
                helper.itemView.setVisibility(View.VISIBLE);
                bindRechargeContent(helper,item);
                helper.getView(R.id.rl_recharge_item).setOnClickListener(view -> {
                    // The guest check runs at tap time, not at bind time, so a user who logs in
                    // afterwards gets the web page without a rebind.
                    if(App.getAppContext().isGuest(mContext,false)){
                        DialogUtils.showConfirmDialog(mContext,"提示","您当前属于未登录状态，无法进行充值",view2 -> {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        },"立即登录");
                    }
                    else {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.title = "充值";
                        shareEntity.type = "0";
                        // Normally the item supplies the URL; in developer mode, the debug flag
                        // instead picks one of two fixed pay pages.
                        if (!App.isDeveloper()) {
                            shareEntity.url = item.getRechargeViewUrlPre();
                        } else {
                            shareEntity.url = App.isDebug() ? "http://test.recharge.example/app/index.html#/pay" : "http://zs.recharge.example/app/index.html#/pay";
                        }
                        // The id and the price are passed as strings, so the web page gets text
                        // rather than numbers.
                        shareEntity.goodsId = String.valueOf(item.getId());
                        shareEntity.price = String.valueOf(item.getCurrentPrice());
                        // The receiving activity has to read the entity under this exact key,
                        // "FromFiled".
                        intent.putExtra("FromFiled", shareEntity);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 2:
                helper.itemView.setVisibility(View.GONE);
                break;
        }
    }

    private void addScrollListener() {
        if (needScrollListener) {
            getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The layout manager must be a LinearLayoutManager or a subclass of it, or
                    // this cast throws ClassCastException.
                    int lastCompletelyVisibleItemPosition = ((LinearLayoutManager) getRecyclerView().getLayoutManager()).findLastCompletelyVisibleItemPosition();
                    // For example, with 10 items and position 5 fully visible, 6 <= 10 holds, so
                    // that card is re-laid out and 6 is recorded.
                    if(lastCompletelyVisibleItemPosition+1<=recyclerView.getAdapter().getItemCount()){
                        View lastCompletelyVisibleItemView = getViewByPosition(recyclerView, lastCompletelyVisibleItemPosition, R.id.rl_recharge_item);
                        if(lastCompletelyVisibleItemView != null) {
                            lastCompletelyVisibleItemView.requestLayout();
                        }
                        visiblePositions.add(lastCompletelyVisibleItemPosition+1);
                    }
                }
            });
            needScrollListener = false;
        }
    }

    //生成带阴影的背景图
    public void applyShadow(View view) {
        ViewGroup contentParent = (ViewGroup) view.getParent();
        ViewGroup rootParent = (ViewGroup) contentParent.getParent();
        // The method returns without doing anything if the view's parent already has a parent or
        // already holds two or more children. The view must have a parent, or the second getParent
        // call throws NullPointerException.
        if (rootParent != null || contentParent.getChildCount() >= 2) {
            return;
        }
        // The builder sets a 5dp corner radius and a 4dp shadow radius, converted to pixels for
        // the current density, plus three shadow colours and the "wrapper" tag.
        ShadowHelper.Builder shadowHelper = new ShadowHelper.Builder()
                .setContext(mContext)
                .setShadowSide(4096)
                .setShapeRadius(DensityUtils.dpToPx(mContext, 5))
                .setShadowRadius(DensityUtils.dpToPx(mContext, 4))
                .setShadowColors(new int[]{0x29E06E41, 0x12E06E41, 0xE06E41})
                .setTag("wrapper");
        shadowHelper.applyTo(view);
    }

    /**
     * Fills the card's icon, title, subtitle and price; the price is turned into a String so
     * setText does not read it as a resource id.
     */
    private void bindRechargeContent(BaseViewHolder helper,MBRechargeItem format) {
        ImageView ivIcon=helper.getView(R.id.iv_mb_recharge_format_icon);
        ImageLoader2.with(mContext)
                .load(format.getImgUrl())
                .into(ivIcon);
        helper.setText(R.id.tv_mb_recharge_title, format.getTitle());
        helper.setText(R.id.tv_mb_desc, format.getSubTitle());
        helper.setText(R.id.tv_mb_recharge_format_price, String.valueOf(format.getCurrentPrice()));
    }
}
