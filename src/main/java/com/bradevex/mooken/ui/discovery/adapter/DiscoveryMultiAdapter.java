/*
 * Binds discovery columns of item type 1 to a shadowed card layout, loading each banner image and
 * setting its click action. The constructor registers that single layout for type 1 and injects
 * the API service; convert sends each row to bindBannerItem, which styles the shadow through
 * applyShadow by title. A click picks a destination by title first, then by the banner's jump
 * flag, and afterwards sends a view-count request. applyDrawerBackground is a separate helper: it
 * clears a view's background and adds a title-based shadow only when the view's parent is detached
 * and holds fewer than two children.
 */
package com.bradevex.mooken.ui.discovery.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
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
import com.bradevex.mooken.ui.discovery.activity.COSColumnActivity;
import com.bradevex.mooken.ui.discovery.activity.GuessGameActivity;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.agentwebx5.CommonActivity;
import com.bradevex.mooken.widget.cslibrary.ShadowHelper;
import com.loopeer.shadow.ShadowView;
import com.me.multi_image_selector.ImageLoader2;

import java.util.List;

import javax.inject.Inject;

public class DiscoveryMultiAdapter extends BaseMultiItemQuickAdapter<NewsBannerItem, BaseViewHolder> {

    @Inject
    MookenApi apiService;

    @Override
    protected void convert(BaseViewHolder helper, NewsBannerItem item) {
        bindBannerItem(helper, item);
    }

    public DiscoveryMultiAdapter(List data) {
        super(data);
        // Type 1 is the only registered layout, which is why the fragment sets type 1 on every
        // item it hands to this adapter.
        addItemType(1, R.layout.item_discovery_column_shadowview);
        FragmentInjectorComponent.builder().setModule(App.getAppContext().getAppComponent()).build()
                .injectDiscoveryMultiAdapter(this);
    }

    protected void bindBannerItem(BaseViewHolder helper, final NewsBannerItem bannerItem) {
        // Only type 1 gets any binding; rows of other types are left untouched.
        switch (helper.getItemViewType()) {
            case 1:
                ShadowView shadowView = helper.getView(R.id.shadow_view);
                applyShadow(shadowView, bannerItem.getTitle());

                ImageView imageView = helper.getView(R.id.iv_discovery_column);
                // The same drawable serves as placeholder while loading and as fallback on error.
                ImageLoader2.with(mContext).load(bannerItem.getBannerUrl())
                        .placeholder(R.drawable.zhijiaoqianse).error(R.drawable.zhijiaoqianse)
                        .into(imageView);

                View.OnClickListener listener = view -> {
                    ShareEntity shareEntity = new ShareEntity();
                    shareEntity.id = String.valueOf(bannerItem.getId());
                    shareEntity.title = bannerItem.getTitle();
                    // The two fixed titles open their own activities before the jump flag is
                    // checked, so such a banner ignores its jump URL, though the view count is
                    // still sent for it.
                    if (bannerItem.getTitle().equals("萌妹花园")) {
                        COSColumnActivity.start(mContext, bannerItem.getTitle());
                    } else if (bannerItem.getTitle().equals("爆款小游戏")) {
                        GuessGameActivity.start(mContext,bannerItem.getTitle());
                    } else if (bannerItem.getJumpActive()) {
                        shareEntity.url = bannerItem.getJumpUrl() == null ? "" : bannerItem.getJumpUrl();
                        shareEntity.shouldShare = false;
                        shareEntity.shareTitle = "";
                        shareEntity.shareDesc = "";
                        shareEntity.shareThumb = String.valueOf(R.mipmap.ic_launcher);
                        CommonActivity.start(mContext,shareEntity.url);
                    } else {
                        // Non-jump banners open the match-banner web view with the jump id and
                        // static URL in place of the banner id.
                        shareEntity.id = String.valueOf(bannerItem.getJumpId());
                        shareEntity.url = bannerItem.getStaticUrl();
                        shareEntity.title = bannerItem.getTitle();
                        shareEntity.shareTitle = "";
                        shareEntity.shareDesc = "";
                        shareEntity.shareThumb = String.valueOf(R.mipmap.ic_launcher);
                        WebViewX5Activity.startMatchBanner(mContext, shareEntity);
                        shareEntity.shouldShare = true;
                    }
                    // Sent after whichever branch ran, keyed on the banner id even when
                    // shareEntity holds the jump id.
                    apiService.addBannerViewCount(bannerItem.getId()).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver<ResponseData<String>>(mContext) {
                        @Override
                        public void onSuccess(ResponseData<String> responseData) {
                            Log.d("DiscoveryAdapter", "Banner访问成功--NormalNewsListAdapter,id为：" + bannerItem.getId());
                        }
                    });
                };
                helper.itemView.setOnClickListener(listener);
                break;
            default:
                break;
        }

    }

    public void applyShadow(ShadowView shadowView, String title) {
        // The vertical shadow offset is 2dp converted to pixels for the current density, and is
        // set for every title before the color is chosen.
        float dy = DensityUtils.dpToPxFloat(mContext, 2);
        shadowView.setShadowDy(dy);
        // The title picks the shadow color; any title other than the two known ones falls to the
        // grey default.
        switch (title) {
            case "萌妹花园":
                shadowView.setShadowColor(Color.parseColor("#66FF7C48"));
                break;
            case "爆款小游戏":
                shadowView.setShadowColor(Color.parseColor("#99605DF7"));
                break;
            default:
                shadowView.setShadowColor(Color.parseColor("#66333333"));
                break;
        }
    }

    public void applyDrawerBackground(View drawerView, String title) {
        // The background is cleared even when the check below skips decoration.
        drawerView.setBackground(null);
        // Parent and grandparent are read to test whether the view sits alone in a detached
        // container.
        ViewGroup layoutView = (ViewGroup) drawerView.getParent();
        ViewGroup rootLayout = (ViewGroup) layoutView.getParent();
        // only decorate a detached parent that holds no more than this view
        if (rootLayout == null && layoutView.getChildCount() < 2) {
            ShadowHelper.Builder builder = new ShadowHelper.Builder();
            switch (title) {
                case "萌妹花园":
                    // Each case sets the same side, radii and tag and differs only in the three
                    // colors, whose alpha falls step by step to fully transparent.
                    builder.setContext(mContext)
                            .setShadowSide(2048)
                            .setShadowRadius(DensityUtils.dpToPx(mContext, 5))
                            .setShapeRadius(DensityUtils.dpToPx(mContext, 5))
                            .setShadowColors(new int[]{0xFFFF74C8, 0x55FF74C8, 0x00FF74C8})
                            .setTag("drawer")
                            .applyTo(drawerView);
                    break;
                case "爆款小游戏":
                    builder.setContext(mContext)
                            .setShadowSide(2048)
                            .setShadowRadius(DensityUtils.dpToPx(mContext, 5))
                            .setShapeRadius(DensityUtils.dpToPx(mContext, 5))
                            .setShadowColors(new int[]{0x66605DF7, 0x33605DF7, 0x00605DF7})
                            .setTag("drawer")
                            .applyTo(drawerView);
                    break;
                // Any other title gets the same three colors as the second known title.
                default:
                    builder.setContext(mContext)
                            .setShadowSide(2048)
                            .setShadowRadius(DensityUtils.dpToPx(mContext, 5))
                            .setShapeRadius(DensityUtils.dpToPx(mContext, 5))
                            .setShadowColors(new int[]{0x66605DF7, 0x33605DF7, 0x00605DF7})
                            .setTag("drawer")
                            .applyTo(drawerView);
                    break;
            }
        }
    }
}
