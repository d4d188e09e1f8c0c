/*
 * Lists the guess groups of one category, passed in under "extra_data", under a banner image, with
 * a pull-to-refresh list and a link to the guess rules. Loading runs through refresh: afterInit
 * calls autoRefresh, the refresh listener asks GuessPresenter.loadGroupList for the category id,
 * and the presenter answers through the GuessGroupContract.View callbacks, where appendItems ends
 * the refresh and replaces the adapter's data. Sharing goes through the Umeng share SDK:
 * showShareInfo opens its share board with shareListener as the callback, and onActivityResult
 * forwards results to UMShareAPI.
 */
package com.bradevex.mooken.ui.guess.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.IViewActivity;
import com.bradevex.mooken.config.AppConstants;
import com.bradevex.mooken.network.response.entities.GuessGroupList;
import com.bradevex.mooken.network.response.entities.GuessHandicapList;
import com.bradevex.mooken.network.response.entities.GuessList;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.network.response.entities.ShareInfo;
import com.bradevex.mooken.ui.guess.contract.GuessGroupContract;
import com.bradevex.mooken.ui.guess.presenter.GuessPresenter;
import com.bradevex.mooken.ui.guess.adapter.GuessCategoryAdapter;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.me.multi_image_selector.ImageLoader2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

public class GuessCategoryActivity extends IViewActivity<GuessPresenter> implements BaseQuickAdapter.OnItemClickListener, GuessGroupContract.View {

    @BindView(R.id.recy_guess_category)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_guess_category)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_category_banner)
    ImageView bannerImg;
    private GuessCategoryAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_detail;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBar(this, toolbar);
    }

    @Override
    protected void initData() {
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        // Declared final so the refresh lambda can capture it; it is null when the Intent carried
        // no category, and both the listener and the banner code test for that.
        final GuessList category = (GuessList) getIntent().getSerializableExtra("extra_data");

        // Only pull-down refresh is used; with load-more off, each load replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            // With no category there is nothing to request, so the refresh is ended at once
            // instead of waiting for a presenter reply that would never be asked for.
            if (category == null) {
                layout.finishRefresh();
                return;
            }
            getPresenter().loadGroupList(category.id);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GuessCategoryAdapter();
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        if (category != null)
            ImageLoader2.with(this).load(category.imgUrl).placeholder(R.drawable.zhijiaoqianse).into(bannerImg);
    }

    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }

    @Override
    protected void afterInit() {
        // autoRefresh starts the refresh animation and fires the listener set in initData, which
        // makes the first load.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.tv_guess_category_mine, R.id.tv_guess_category_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_guess_category_mine:
                break;
            case R.id.tv_guess_category_rule:
                // The rules page opens in WebViewX5Activity at AppConstants.GUESS_URL with sharing
                // turned off.
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.shouldShare = false;
                shareEntity.url = AppConstants.GUESS_URL;
                shareEntity.title = "竞猜规则";
                WebViewX5Activity.start(this, shareEntity);
                break;
        }
    }

    @Override
    public void showItems(List<MultiItemEntity> items) {

    }

    /**
     * Presenter results land here: the refresh spinner is stopped first, then setNewData replaces
     * the adapter's list rather than adding to it.
     */
    @Override
    public void appendItems(List<MultiItemEntity> items) {
        refreshLayout.finishRefresh();
        adapter.setNewData(items);
    }

    @Override
    public void showGroupList(GuessGroupList group) {

    }

    @Override
    public void showHandicapList(GuessHandicapList handicap, List<MultiItemEntity> items) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showShareInfo(ShareInfo shareInfo) {
        // Builds a web link card from shareInfo: contentUrl is the link, imgUrl the thumbnail, and
        // title and intro its text.
        UMWeb web = new UMWeb(shareInfo.contentUrl);
        web.setTitle(shareInfo.title);
        web.setThumb(new UMImage(this, shareInfo.imgUrl));
        web.setDescription(shareInfo.intro);

        // The board offers Sina, WeChat and QQ, and every outcome is reported to shareListener.
        new ShareAction(this)
                .withText(getResources().getString(R.string.share))  //分享的标题和内容
                .withMedia(web)  //传入分享的连接
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ).setCallback(shareListener).open();
    }

    /**
     * Each callback only shows a toast: toast_22 on start, toast_19 on success, toast_21 on
     * cancel, and the throwable's message on error.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            CustomToastUtils.showToast(GuessCategoryActivity.this, R.string.toast_22);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            CustomToastUtils.showToast(GuessCategoryActivity.this, R.string.toast_19);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            CustomToastUtils.showToast(GuessCategoryActivity.this, throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            CustomToastUtils.showToast(GuessCategoryActivity.this, R.string.toast_21);
        }
    };

    /**
     * Puts the category under "extra_data", the same key initData reads back.
     */
    public static void start(Context context, GuessList category) {
        Intent intent = new Intent(context, GuessCategoryActivity.class);
        intent.putExtra("extra_data", category);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (adapter.getItemViewType(position)) {
            case 1:
                GuessGroupList group = (GuessGroupList) adapter.getItem(position);
                if (group != null) {
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Umeng SDK receive results of activities it started for a
        // share.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
