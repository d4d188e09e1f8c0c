/*
 * Shows the detail page for an item bought with debris value, built from a serialized GoodsInfov2
 * passed in the launching intent. start() packs the extras, initData creates the adapter and wires
 * the buy and scroll-to-top controls, and afterInit unpacks the item and turns it into banner,
 * outline, tips and detail-picture rows for DebrisGoodsDetailAdapter. afterInit depends on the
 * adapter created in initData. The buy listener reads goodsInfo only when clicked, so a click
 * works only after afterInit has stored it.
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
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.entities.GoodsInfoDetailPics;
import com.bradevex.mooken.network.response.entities.GoodsInfoOutlineInfo;
import com.bradevex.mooken.network.response.entities.GoodsInfoTipsInfo;
import com.bradevex.mooken.network.response.entities.GoodsInfov2;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.network.response.entities.minedom.BannerEntity;
import com.bradevex.mooken.network.response.entities.minedom.GoodsDescriptionEntity;
import com.bradevex.mooken.network.response.entities.minedom.GoodsDescriptionPicsEntity;
import com.bradevex.mooken.network.response.entities.minedom.GoodsDescriptionTipEntity;
import com.bradevex.mooken.ui.guess.adapter.DebrisGoodsDetailAdapter;
import com.bradevex.mooken.ui.me.activity.DebrisObtainActivity;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.utils.CustomToastUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebrisGoodsDetailV2Activity extends BaseActivity {

    @BindView(R.id.recy_goods_details)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_goods_real_price)
    TextView real_price;
    @BindView(R.id.tv_instant_confirm)
    TextView tv_instant_confirm;
    @BindView(R.id.rl_scroll2top)
    RelativeLayout rl_scroll2top;
    @Inject
    MookenApi presenter;
    private DebrisGoodsDetailAdapter adapter;

    private GoodsInfov2 goodsInfo;

    private ArrayList<MultiItemEntity> items = new ArrayList<>();

    /**
     * The keys "extra_data" and "FromFiled" must match the ones read in afterInit; the goods
     * object is read back with getSerializableExtra, so it travels as a Serializable extra.
     */
    public static void start(Activity act, String data, GoodsInfov2 goodsInfov2) {
        Intent intent = new Intent(act, DebrisGoodsDetailV2Activity.class);
        intent.putExtra("extra_data", data);
        intent.putExtra("FromFiled", goodsInfov2);
        act.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initData() {
        initToolbar();
        // Injection fills the @Inject field presenter.
        buildComponent().inject(this);

        // Registered before goodsInfo exists, which works because the listener looks the field up
        // at click time; buildItems may later replace this listener when stock is exhausted.
        setupBuyClick(tv_instant_confirm);

        // The adapter starts on the empty field list; afterInit supplies the real rows through
        // setNewData.
        adapter = new DebrisGoodsDetailAdapter(items);

        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(adapter);
        setupScrollToTop(mRecyclerview, rl_scroll2top);
    }

    @Override
    protected void afterInit() {
        String data = (String) getIntent().getSerializableExtra("extra_data");

        goodsInfo = (GoodsInfov2) getIntent().getSerializableExtra("FromFiled");

        // This local list shadows the field, so the field list handed to the constructor is left
        // as it was.
        ArrayList<MultiItemEntity> items = buildItems(goodsInfo);
        adapter.setNewData(items);
    }

    /**
     * Rows are added in a fixed order: banner, outline, tips, pictures. Both URL strings must be
     * non-null because split is called on them directly. Example: "a.jpg,b.jpg" gives two URLs,
     * and an empty string gives one empty entry.
     */
    private ArrayList<MultiItemEntity> buildItems(GoodsInfov2 goodsInfov2) {
        ArrayList<MultiItemEntity> items = new ArrayList<>();

        String[] recommendUrls = goodsInfov2.getRecommendUrl().split(",");
        ArrayList<String> recommendUrlsList = new ArrayList<>();
        BannerEntity bannerEntity = new BannerEntity();
        for (String recommendUrl : recommendUrls) {
            recommendUrlsList.add(recommendUrl);
        }
        bannerEntity.setBannerList(recommendUrlsList);
        items.add(bannerEntity);
        GoodsInfoOutlineInfo outlineInfo = new GoodsInfoOutlineInfo();
        outlineInfo.setName(goodsInfov2.getGoodsName());
        outlineInfo.setOriginalPrice(String.valueOf(goodsInfov2.getOriginalPrice()));
        outlineInfo.setCurrentPrice(String.valueOf(goodsInfov2.getSalePrice()));
        outlineInfo.setBrand(goodsInfov2.getBrand());
        outlineInfo.setLeftNum(goodsInfov2.getLeftNum());
        // At zero or negative stock the button is greyed and its listener is replaced with a
        // stock-shortage toast, so the debris check from setupBuyClick no longer runs.
        if (goodsInfov2.getLeftNum() <= 0) {
            tv_instant_confirm.setBackground(
                getResources().getDrawable(R.drawable.grey_gradient_background_15));
            tv_instant_confirm.setOnClickListener(v -> {
                CustomToastUtils.showToast(DebrisGoodsDetailV2Activity.this, "库存不足，待进货");
            });
        }
        items.add(outlineInfo);

        GoodsInfoTipsInfo tipsInfo = new GoodsInfoTipsInfo();
        // A group status of 2 maps to tip type 2; any other value, such as 0 or 3, maps to type 1.
        int type = goodsInfov2.getGroupStatus() != 2 ? 1 : 2;
        tipsInfo.setType(type);
        items.add(tipsInfo);

        GoodsInfoDetailPics detailPics = new GoodsInfoDetailPics();

        String[] detailPicsUrls = goodsInfov2.getDetailUrl().split(",");
        ArrayList<String> detailPicsList = new ArrayList<>();

        for (String i : detailPicsUrls) {
            detailPicsList.add(i);
        }
        detailPics.setPics(detailPicsList);
        items.add(detailPics);

        return items;
    }

    private void initToolbar() {
        setTitleText("商品详情");
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_dark_25));
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        StatusBarUtils.applyStatusBarStyle(this);
    }

    private void setupBuyClick(TextView textView) {
        textView.setOnClickListener(view -> {
            // The current user is read from shared preferences under "user_info" on every click,
            // so a changed balance is picked up without reopening the page.
            UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(this, "user_info");
            // Equality passes: with 50 debris and a sale price of 50, the order confirmation page
            // opens.
            if (userInfo.getDebrisValue() >= goodsInfo.getSalePrice()) {
                DebrisConfirmOrderV2Activity.start(DebrisGoodsDetailV2Activity.this,
                    goodsInfo);
            } else {
                // When the balance is short, a confirm dialog offers a path to
                // DebrisObtainActivity, which opens only if the user accepts.
                DialogUtils.showConfirmDialog(this,"您的碎片数量不足\n是否前往我要碎片页面",dialogView ->{
                        startActivity(new Intent(this, DebrisObtainActivity.class));
                        },"获取碎片");
            }
        });
    }

    private void setupScrollToTop(RecyclerView mRecyclerView, View mScrollToTop) {
        // Clicking the control smoothly scrolls the list back to its first row.
        mScrollToTop.setOnClickListener(v -> {
            mRecyclerView.smoothScrollToPosition(0);
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Show the scroll-to-top button only when the list is not at the top
                if (recyclerView.canScrollVertically(-1)) {
                    mScrollToTop.setVisibility(View.VISIBLE);
                } else {
                    mScrollToTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Appends four unpopulated rows (banner, description, tip, pictures) to the field list the
     * adapter was constructed with.
     */
    private void addDescriptionItems() {
        BannerEntity bannerEntity = new BannerEntity();
        items.add(bannerEntity);
        GoodsDescriptionEntity descriptionEntity = new GoodsDescriptionEntity();
        items.add(descriptionEntity);
        GoodsDescriptionTipEntity descriptionTipEntity = new GoodsDescriptionTipEntity();
        items.add(descriptionTipEntity);
        GoodsDescriptionPicsEntity descriptionPicsEntity = new GoodsDescriptionPicsEntity();
        items.add(descriptionPicsEntity);
    }
}
