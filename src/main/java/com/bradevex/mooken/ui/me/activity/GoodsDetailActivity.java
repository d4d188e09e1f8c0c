/*
 * Product detail screen that loads one goods record by id and shows it as a multi-type list of
 * four rows: banner images, title and prices, a delivery tip, and detail images. initData runs
 * first, injecting apiService and creating the adapter that the success callback in afterInit
 * fills. The loaded record is stored in goodsInfo, which both buildItems and the buy button read,
 * and until it arrives the buy button does nothing. Buying compares the cached balance with the
 * current price and either opens order confirmation or offers a recharge.
 */
package com.bradevex.mooken.ui.me.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.disposables.Disposable;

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
import com.bradevex.mooken.ui.me.adapter.GoodsDetailAdapter;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 类描述：商品详情页
 */

public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.tv_goods_real_price)
    TextView real_price;
    @BindView(R.id.tv_instant_confirm)
    TextView tv_instant_confirm;

    private GoodsDetailAdapter adapter;
    /**
     * Starts empty; the adapter is created over it, and the loaded rows replace it through
     * setNewData.
     */
    private ArrayList<MultiItemEntity> dataList = new ArrayList<>();
    /**
     * Null until the load succeeds; the buy button returns early while it is null.
     */
    private GoodsInfo goodsInfo;
    @Inject
    MookenApi apiService;
    @BindView(R.id.recy_goods_details)
    RecyclerView mRecyclerview;
    @BindView(R.id.rl_scroll2top)
    RelativeLayout rl_scroll2top;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void afterInit() {
        // The id arrives as a String under "extra_data" and must parse as an int, otherwise
        // Integer.valueOf throws before any request is sent.
        String mGoodsId = (String) getIntent().getSerializableExtra("extra_data");
        Disposable rsp = apiService.loadGoodsInfo(Integer.valueOf(mGoodsId))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<GoodsInfo>>(
                        this) {
                    @Override
                    public void onSuccess(ResponseData<GoodsInfo> goodsInfoData) {
                        if (null != goodsInfoData.data) {
                            // goodsInfo is assigned before buildItems runs because buildItems
                            // reads needReceiverAddress from this field rather than from its
                            // argument.
                            goodsInfo = goodsInfoData.data;
                            ArrayList<MultiItemEntity> items = buildItems(goodsInfoData.data);
                            adapter.setNewData(items);
                        }
                    }
                });
        trackSubscription(rsp);
    }

    private ArrayList<MultiItemEntity> buildItems(GoodsInfo mapData) {
        ArrayList<MultiItemEntity> list = new ArrayList<>();
        // Both url lists are comma separated: "a.jpg,b.jpg" yields two pictures, and an empty
        // string yields one empty entry.
        String[] temp = mapData.bannerImgListUrl.split(",");
        ArrayList<String> picsSwitcher = new ArrayList<>();
        BannerEntity banner = new BannerEntity();
        for (String aTemp : temp) {
            picsSwitcher.add(aTemp);
        }
        banner.setBannerList(picsSwitcher);
        list.add(banner);
        GoodsInfoOutlineInfo outlineInfo = new GoodsInfoOutlineInfo();
        outlineInfo.setName(mapData.title);
        outlineInfo.setOriginalPrice(String.valueOf(mapData.originalPrice));
        outlineInfo.setCurrentPrice(String.valueOf(mapData.currentPrice));
        outlineInfo.setBrand(mapData.brand);
        list.add(outlineInfo);
        GoodsInfoTipsInfo tips = new GoodsInfoTipsInfo();
        // Tip type is 0 when a receiver address is needed and 1 otherwise.
        tips.setType(goodsInfo.needReceiverAddress ? 0 : 1);
        list.add(tips);
        GoodsInfoDetailPics detailPics = new GoodsInfoDetailPics();
        String[] detailsImgListUrl = mapData.detailsImgListUrl.split(",");
        ArrayList<String> detailsImgList = new ArrayList<>();
        for (String aDetailsImgListUrl : detailsImgListUrl) {
            detailsImgList.add(aDetailsImgListUrl);
        }
        detailPics.setPics(detailsImgList);
        list.add(detailPics);
        // Row order is banner, outline, tips, then detail pictures.
        return list;
    }

    @Override
    protected void initData() {
        initToolbar();
        buildComponent().inject(this);
        // The buy button is wired before any data exists, and its listener checks goodsInfo at tap
        // time.
        setupBuyButton(tv_instant_confirm);
        adapter = new GoodsDetailAdapter(dataList);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        setupScrollToTop(mRecyclerview, rl_scroll2top);
    }

    /**
     * The string put under "extra_data" is read back in afterInit as the goods id, so it has to
     * hold a numeric id.
     */
    public static void start(Activity activity, String goodsIconUrl) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra("extra_data", goodsIconUrl);
        activity.startActivity(intent);
    }

    private void initToolbar() {
        setTitleText("商品详情");
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
    }

    private void setupBuyButton(TextView tvInstantConfirm) {
        // The balance comes from the "user_info" cache, read once here, so a recharge made while
        // this screen stays open is not seen by the check.
        UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(this, "user_info");
        tvInstantConfirm.setOnClickListener(view -> {
            if (goodsInfo == null) {
                return;
            }
            // The balance must exceed the price strictly: with 500 blocks and a price of 500, the
            // recharge dialog appears.
            if (userInfo.getMagicBlockValue() > goodsInfo.currentPrice) {
                ConfirmOrderActivity.start(GoodsDetailActivity.this, goodsInfo);
            } else {
                DialogUtils.showConfirmDialog(GoodsDetailActivity.this, "您的魔块数量不足\n是否立即充值", d -> {
                    startActivity(new Intent(GoodsDetailActivity.this, MBRechargeActivity.class));
                }, "获取魔块");
            }
        });
    }

    private void setupScrollToTop(RecyclerView listView, View toTopView) {
        //回到顶部监听
        toTopView.setOnClickListener(v -> listView.smoothScrollToPosition(0));
        // canScrollVertically(-1) is true whenever the list is not at its top, so the button shows
        // after any scroll down and hides again at the first row.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.canScrollVertically(-1)) {
                    toTopView.setVisibility(View.VISIBLE);
                } else {
                    toTopView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initDataList() {
        BannerEntity item1 = new BannerEntity();
        dataList.add(item1);
        GoodsDescriptionEntity item2 = new GoodsDescriptionEntity();
        dataList.add(item2);
        GoodsDescriptionTipEntity item3 = new GoodsDescriptionTipEntity();
        dataList.add(item3);
        GoodsDescriptionPicsEntity item4 = new GoodsDescriptionPicsEntity();
        dataList.add(item4);
    }
}
