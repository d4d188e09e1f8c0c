/*
 * Binds the menu cards of the "me" screen. Each card has a title, an intro, a background image
 * loaded from its banner URL and a tip icon. The constructor mirrors the item list into menuItems,
 * one unselected entry per item, and injects apiService. bindMenuItem shows the tip for rows whose
 * entry is selected. The PositionCallback methods set that flag for the card titled "热门活动" or
 * "每日任务" and redraw. A tap opens a screen chosen by title or URL, then reports the view to the
 * server.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.di.FragmentInjectorComponent;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.NewsBannerItem;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.ui.me.activity.EventActivity;
import com.bradevex.mooken.ui.me.activity.RankListBrandActivity;
import com.bradevex.mooken.ui.me.activity.TaskActivity;
import com.bradevex.mooken.ui.me.fragment.PositionCallback;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.agentwebx5.CommonActivity;
import com.me.multi_image_selector.ImageLoader2;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 我的 banner adapter
 */
public class MineMenuAdapter extends BaseQuickAdapter<NewsBannerItem, BaseViewHolder> implements PositionCallback {
    @Inject
    MookenApi apiService;

    /**
     * Parallel to the adapter data by index and built once in the constructor, so it needs an
     * entry for every adapter position that gets bound.
     */
    private ArrayList<NewsBannerEntry> menuItems = new ArrayList<NewsBannerEntry>();

    public MineMenuAdapter(int layoutResId, ArrayList<NewsBannerItem> datas) {
        super(layoutResId, datas);
        for (NewsBannerItem item : datas) {
            NewsBannerEntry entry = new NewsBannerEntry();
            entry.setSelected(false);
            entry.setBanner(item);
            menuItems.add(entry);
        }
        // Injection fills apiService, which every tap uses to report a view count, so it has to
        // run here before any row can be clicked.
        FragmentInjectorComponent.builder()
                .setModule(App.getAppContext().getAppComponent())
                .build()
                .injectMineMenuAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBannerItem item) {
        bindMenuItem(helper, item);
    }

    protected void bindMenuItem(BaseViewHolder helper, NewsBannerItem item) {

        // The tip state is looked up by adapter position, not by item, so menuItems and the data
        // must stay in the same order.
        if (menuItems.get(helper.getAdapterPosition()).isSelected()) {
            helper.setVisible(R.id.iv_task_visiable_tip, true);
        } else {
            helper.setVisible(R.id.iv_task_visiable_tip, false);
        }
        helper.setText(R.id.tv_menu_title, item.getTitle())
                .setText(R.id.tv_menu_intro, item.getContent());
        ImageView iconImageView = helper.getView(R.id.iv_menu_icon);
        View.OnClickListener onClickListener = view -> {
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.id = String.valueOf(item.getId());
            shareEntity.title = item.getTitle();
            if (item.getTitle().equals("每日任务")) {
                mContext.startActivity(new Intent(mContext, TaskActivity.class));
            } else if (item.getTitle().equals("热门活动")) {
                mContext.startActivity(new Intent(mContext, EventActivity.class));
            } else if (item.getTitle().equals("排行榜")) {
                mContext.startActivity(new Intent(mContext, RankListBrandActivity.class));
            } else {
                // With jumpActive false, the item's static page opens in WebViewX5Activity with
                // sharing on and the jump id as the share id. With it true, the jump URL, or ""
                // when it is null, opens in CommonActivity with sharing off.
                if (!item.getJumpActive()) {
                    shareEntity.id = String.valueOf(item.getJumpId());
                    shareEntity.url = item.getStaticUrl();
                    shareEntity.title = item.getTitle();

                    shareEntity.shareTitle = "";
                    shareEntity.shareDesc = "";
                    shareEntity.shareThumb = String.valueOf(R.mipmap.ic_launcher);
                    shareEntity.shouldShare = true;
                    WebViewX5Activity.startMatchBanner(mContext, shareEntity);
                } else {
                    shareEntity.url = item.getJumpUrl() == null ? "" : item.getJumpUrl();
                    shareEntity.shouldShare = false;
                    shareEntity.shareTitle = "";
                    shareEntity.shareDesc = "";
                    shareEntity.shareThumb = String.valueOf(R.mipmap.ic_launcher);
                    CommonActivity.startWithUrl(mContext, shareEntity.url);
                }

            }
            // The view count is reported on every tap, whichever branch ran, and always with
            // item.getId() rather than the jump id; success only logs.
            apiService.addBannerViewCount(item.getId()).compose(RxSchedulers.applySchedulers()).subscribeWith(new ResponseObserver<ResponseData<String>>(mContext) {
                @Override
                public void onSuccess(ResponseData<String> responseData) {
                    Log.d("DiscoveryAdapter", "Banner访问成功--NormalNewsListAdapter,id为：" + item.getId());
                }
            });
        };

        RelativeLayout menuLayout = (RelativeLayout) helper.getView(R.id.rl_mine_menu_item);
        // Glide loads the banner URL and sets the drawable as the row layout's background.
        // View.setBackground exists only from API 16, so older devices keep the layout's own
        // background.
        ImageLoader2.with(mContext).load(item.getBannerUrl()).into(new com.bumptech.glide.request.target.ViewTarget<RelativeLayout, Drawable>(menuLayout) {
            @Override
            public void onResourceReady(Drawable drawable, com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                if (Build.VERSION.SDK_INT >= 16)
                    menuLayout.setBackground(drawable);
            }
        });
        helper.itemView.setOnClickListener(onClickListener);
    }


    @Override
    public void onPageSelected(int position) {
        ArrayList<NewsBannerItem> datas = (ArrayList<NewsBannerItem>) getData();
        int eventPosition = -1, i = 0;
        // The loop keeps overwriting eventPosition, so with duplicate titles the last match wins.
        // Titles [每日任务, 热门活动, 排行榜] give eventPosition 1.
        for (NewsBannerItem data : datas) {
            if (data.getTitle().equals("热门活动"))
                eventPosition = i;
            ++i;
        }
        if (eventPosition == -1)
            return;
        // Position 0 changes nothing, and no code here resets the flag to false, so once a tip is
        // shown these callbacks never hide it.
        if (position > 0) {
            menuItems.get(eventPosition).setSelected(true);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrolled(int position) {
        // Same search as onPageSelected, but for "每日任务". In the example list taskPosition is 0, so
        // that card's tip shows once any position above 0 is reported.
        ArrayList<NewsBannerItem> datas = (ArrayList<NewsBannerItem>) getData();
        int taskPosition = -1, i = 0;
        for (NewsBannerItem data : datas) {
            if (data.getTitle().equals("每日任务"))
                taskPosition = i;
            ++i;
        }
        if (taskPosition == -1)
            return;
        if (position > 0) {
            menuItems.get(taskPosition).setSelected(true);
            notifyDataSetChanged();
        }
    }

}
