/*
 * Binds discovery list rows from NewsBannerItem data and gives each row a click action. The
 * constructor pulls the API service from a component built on the application component, and
 * convert hands every row to bindBannerItem. Rows at positions 0 and 1 load a fixed drawable and
 * open one of two activities on click. Any other row keeps a default action: it shows a toast,
 * opens a web page chosen by the banner's jump flag, then reports a view count through the API.
 */
package com.bradevex.mooken.ui.discovery.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.di.FragmentInjectorComponent;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.NewsBannerItem;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.ui.discovery.activity.COSColumnActivity;
import com.bradevex.mooken.ui.discovery.activity.GuessGameActivity;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.me.multi_image_selector.ImageLoader2;

import java.util.List;

import javax.inject.Inject;

@Deprecated
public class DiscoveryAdapter extends BaseQuickAdapter<NewsBannerItem, BaseViewHolder> {

    /**
     * Filled by DiscoveryAdapter_MembersInjector through the component call in the constructor,
     * and used only for the view-count request in the default click action.
     */
    @Inject
    MookenApi apiService;

    @Override
    protected void convert(BaseViewHolder helper, NewsBannerItem item) {
        bindBannerItem(helper, item);
    }

    public DiscoveryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        // Injection runs inside the constructor right after super, so apiService is in place
        // before any row is bound or clicked.
        FragmentInjectorComponent.builder().setModule(App.getAppContext().getAppComponent()).build()
                .injectDiscoveryAdapter(this);
    }

    protected void bindBannerItem(BaseViewHolder helper, final NewsBannerItem bannerItem) {
        View.OnClickListener listener = view -> {
            CustomToastUtils.showToast(mContext, "活动等待发射~");

            ShareEntity shareEntity = new ShareEntity();
            shareEntity.id = String.valueOf(bannerItem.getId());

            if (bannerItem.getJumpActive()) {
                // A jump target without a URL is passed on as an empty string rather than null.
                shareEntity.url = bannerItem.getJumpUrl() == null ? "" : bannerItem.getJumpUrl();
                shareEntity.shouldShare = false;
                shareEntity.shareTitle = "";
                shareEntity.shareDesc = "";
                shareEntity.shareThumb = String.valueOf(R.mipmap.ic_launcher);
                WebViewX5Activity.start(mContext, shareEntity);
            } else {
                // The non-jump path replaces the banner id with the jump id for the web view,
                // while the view-count request below still uses the banner id.
                shareEntity.id = String.valueOf(bannerItem.getJumpId());
                shareEntity.url = bannerItem.getStaticUrl();
                shareEntity.title = bannerItem.getTitle();
                shareEntity.shareTitle = "";
                shareEntity.shareDesc = "";
                shareEntity.shareThumb = String.valueOf(R.mipmap.ic_launcher);
                WebViewX5Activity.startMatchBanner(mContext, shareEntity);
                shareEntity.shouldShare = true;
            }
            // Runs after either branch has started its activity; a successful response only writes
            // a debug log line.
            apiService.addBannerViewCount(bannerItem.getId()).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver<ResponseData<String>>(mContext) {
                @Override
                public void onSuccess(ResponseData<String> responseData) {
                    Log.d("DiscoveryAdapter", "Banner访问成功--NormalNewsListAdapter,id为：" + bannerItem.getId());
                }
            });
        };
        int[] drawableArray = new int[]{R.drawable.faxian_youxi, R.drawable.faxian_cos};
        ImageView imageView = helper.getView(R.id.iv_discovery_column);
        // The position check keeps the lookup inside the two-element array; from position 2 on,
        // the ImageView keeps whatever the layout or an earlier bind left in it.
        if (helper.getAdapterPosition() < drawableArray.length)
            ImageLoader2.with(mContext).load(drawableArray[helper.getAdapterPosition()]).placeholder(R.drawable.yuanjiaoqianse_8).error(R.drawable.yuanjiaoqianse_8).into(imageView);

        // Positions 0 and 1 replace the default listener entirely, so those rows show no toast and
        // send no view count; for example the row at position 1 only opens COSColumnActivity.
        switch (helper.getAdapterPosition()) {
            case 0:
                listener = v -> {
                    mContext.startActivity(new Intent(mContext, GuessGameActivity.class));
                };
                break;
            case 1:
                listener = v -> {
                    mContext.startActivity(new Intent(mContext, COSColumnActivity.class));
                };
                break;
            default:
                break;
        }
        helper.itemView.setOnClickListener(listener);
    }
}
