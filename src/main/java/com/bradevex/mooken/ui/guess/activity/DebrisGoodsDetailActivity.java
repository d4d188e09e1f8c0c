/*
 * Shows the detail page of one goods item bought with debris, identified by a string id passed in
 * the intent. initData sets up the toolbar, injects the api, creates the adapter over an empty
 * list and wires the confirm and scroll-to-top buttons. afterInit then loads the goods and
 * replaces the adapter data with the four sections that buildItems builds. The loaded goodsInfo is
 * shared with the confirm button. That button compares the stored user's debris balance with the
 * price, then either opens the order confirmation screen or offers to go to the page for obtaining
 * debris.
 */
package com.bradevex.mooken.ui.guess.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.GoodsInfo;
import com.bradevex.mooken.network.response.entities.GoodsInfoDetailPics;
import com.bradevex.mooken.network.response.entities.GoodsInfoOutlineInfo;
import com.bradevex.mooken.network.response.entities.GoodsInfoTipsInfo;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.network.response.entities.minedom.BannerEntity;
import com.bradevex.mooken.network.response.entities.minedom.GoodsDescriptionEntity;
import com.bradevex.mooken.network.response.entities.minedom.GoodsDescriptionPicsEntity;
import com.bradevex.mooken.network.response.entities.minedom.GoodsDescriptionTipEntity;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.guess.adapter.DebrisGoodsDetailAdapter;
import com.bradevex.mooken.ui.me.activity.DebrisObtainActivity;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebrisGoodsDetailActivity extends BaseActivity {
  private GoodsInfo goodsInfo;
  private DebrisGoodsDetailAdapter adapter;
  /**
   * Starts empty; the adapter is created over it in initData and later receives the loaded
   * sections through setNewData.
   */
  private ArrayList<MultiItemEntity> items = new ArrayList<>();

  @Inject MookenApi api;
  @BindView(R.id.recy_goods_details) RecyclerView mRecyclerview;
  @BindView(R.id.tv_goods_real_price) TextView real_price;
  @BindView(R.id.tv_instant_confirm) TextView tv_instant_confirm;
  @BindView(R.id.rl_scroll2top) RelativeLayout rl_scroll2top;

  public static void start(Activity from, String goodsId) {
    Intent intent = new Intent(from, DebrisGoodsDetailActivity.class);
    // The id is passed as a String under "extra_data", which afterInit casts back.
    intent.putExtra("extra_data", goodsId);
    from.startActivity(intent);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_goods_detail;
  }

  @Override protected void afterInit() {
    // Relies on initData having injected api and created adapter. The extra must be a decimal
    // integer string, because Integer.valueOf throws NumberFormatException otherwise.
    String goodsId = (String) getIntent().getSerializableExtra("extra_data");
    // goodsInfo stays null until this request succeeds; the confirm button ignores taps until then.
    trackSubscription(api.loadGoodsInfo(Integer.valueOf(goodsId))
        .compose(RxSchedulers.<ResponseData<GoodsInfo>>applySchedulers())
        .subscribeWith(new ResponseObserver<ResponseData<GoodsInfo>>(this) {
          @Override public void onSuccess(ResponseData<GoodsInfo> response) {
            if (response.data != null) {
              // Assigned before buildItems runs, because buildItems reads goodsInfo for the tips
              // section.
              goodsInfo = response.data;
              ArrayList<MultiItemEntity> items = buildItems(response.data);
              adapter.setNewData(items);
            }
          }
        }));
  }

  private ArrayList<MultiItemEntity> buildItems(GoodsInfo data) {
    ArrayList<MultiItemEntity> res = new ArrayList<>();

    // Comma-separated URLs become one banner entry each, e.g. "a.jpg,b.jpg" gives two. split drops
    // trailing empty parts, while an empty string yields one empty URL.
    String[] bannerImgList = data.bannerImgListUrl.split(",");
    ArrayList<String> bannerList = new ArrayList<>();
    BannerEntity BannerEntity = new BannerEntity();
    for (String url : bannerImgList) {
      bannerList.add(url);
    }
    BannerEntity.setBannerList(bannerList);
    res.add(BannerEntity);

    GoodsInfoOutlineInfo goodsInfoOutlineInfo = new GoodsInfoOutlineInfo();
    goodsInfoOutlineInfo.setName(data.title);
    // Both prices are passed on as strings built with String.valueOf.
    goodsInfoOutlineInfo.setOriginalPrice(String.valueOf(data.originalPrice));
    goodsInfoOutlineInfo.setCurrentPrice(String.valueOf(data.currentPrice));
    goodsInfoOutlineInfo.setBrand(data.brand);
    res.add(goodsInfoOutlineInfo);

    GoodsInfoTipsInfo goodsInfoTipsInfo = new GoodsInfoTipsInfo();
    // Reads the field rather than data; both point to the same response object at this point. Type
    // 0 means a receiver address is needed, 1 means it is not.
    goodsInfoTipsInfo.setType(goodsInfo.needReceiverAddress ? 0 : 1);
    res.add(goodsInfoTipsInfo);

    GoodsInfoDetailPics goodsDescriptionPicsEntity = new GoodsInfoDetailPics();
    // Detail pictures are split the same way as the banner list.
    String[] pics = data.detailsImgListUrl.split(",");
    ArrayList<String> picsList = new ArrayList<>();
    for (String url : pics) {
      picsList.add(url);
    }
    goodsDescriptionPicsEntity.setPics(picsList);
    res.add(goodsDescriptionPicsEntity);

    return res;
  }

  @Override protected void initData() {
    initToolbar();

    // Injection happens here, before afterInit uses api.
    buildComponent().inject(this);
    setupInstantConfirm(tv_instant_confirm);
    adapter = new DebrisGoodsDetailAdapter(items);
    mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerview.setAdapter(adapter);
    setupScrollToTop(mRecyclerview, rl_scroll2top);
  }

  private void initToolbar() {
    setTitleText("商品详情");
    toolbar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
  }

  private void setupInstantConfirm(TextView tv_instant_confirm) {
    tv_instant_confirm.setOnClickListener(v -> {
      if (goodsInfo == null) {
        return;
      }
      UserInfo uInfo = (UserInfo) SharedPrefsUtils.getObject(this, "user_info");
      // The balance must exceed the price strictly: with balance 100 and price 100, the dialog is
      // shown instead of the order screen.
      if (uInfo.getDebrisValue() > goodsInfo.currentPrice) {
        // Opens DebrisConfirmOrderActivity with the loaded goods.
        DebrisConfirmOrderActivity.start(this, goodsInfo);
      } else {
        DialogUtils.showConfirmDialog(this, "您的碎片数量不足\n是否前往我要碎片页面",
            view -> startActivity(new Intent(this, DebrisObtainActivity.class)),
            "获取碎片");
      }
    });
  }

  private void setupScrollToTop(RecyclerView mRecyclerview, View rl_scroll2top) {
    rl_scroll2top.setOnClickListener(
        v -> {
          // Smoothly scrolls back to the first section, the banner.
          mRecyclerview.smoothScrollToPosition(0);
        });
    mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically(-1) is true while the list can still scroll up, so the button shows
        // only once the list has left the top.
        if (recyclerView.canScrollVertically(-1)) {
          rl_scroll2top.setVisibility(View.VISIBLE);
        } else {
          rl_scroll2top.setVisibility(View.GONE);
        }
      }
    });
  }

  private void addPlaceholderItems() {
    BannerEntity BannerEntity = new BannerEntity();
    items.add(BannerEntity);

    GoodsDescriptionEntity goodsDescriptionEntity = new GoodsDescriptionEntity();
    items.add(goodsDescriptionEntity);

    GoodsDescriptionTipEntity goodsDescriptionTipEntity = new GoodsDescriptionTipEntity();
    items.add(goodsDescriptionTipEntity);

    GoodsDescriptionPicsEntity goodsDescriptionPicsEntity = new GoodsDescriptionPicsEntity();
    items.add(goodsDescriptionPicsEntity);
  }
}
