/*
 * Shows a full-screen launch ad picture with a three-second countdown on the skip label, then
 * closes itself with an exit animation. initData loads the picture address held by App and starts
 * a once-per-second stream; reaching zero or tapping the skip label both end in skipAd. Tapping
 * the picture instead opens the saved ad page in WebViewActivity, but only when an address is
 * saved.
 */
package com.bradevex.mooken.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Flowable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.ui.web.WebViewActivity;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.me.multi_image_selector.ImageLoader2;

import java.util.concurrent.TimeUnit;

public class AdActivity extends BaseActivity {

    public static void start(Context context,String url) {
        Intent starter = new Intent(context, AdActivity.class);
        starter.putExtra("url",url);
        context.startActivity(starter);
    }

    @BindView(R.id.img_advert)
    ImageView imgAdvert;
    @BindView(R.id.tv_advert_skip)
    TextView tvAdvertSkip;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advert;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBar((Activity) this, (View) null);
    }


    @Override
    protected void initData() {

        App.getAppContext();
        String launchADPic = App.getLaunchADPic();

        // Placeholder and error use the same background drawable, so an empty or failed address
        // leaves that background on screen.
        ImageLoader2.with(getApplicationContext()).load(launchADPic).dontAnimate().placeholder(R.drawable.new_bg).error(R.drawable.new_bg).diskCacheStrategy(DiskCacheStrategy.ALL).into(imgAdvert);


        // counts down from totalTime to 0, one step per second
        int totalTime = 3;
        // Trace with totalTime 3: interval emits 0,1,2,3 at 0s,1s,2s,3s, take(4) stops after the
        // fourth, and map yields 3,2,1,0, so the label reads 3, 2, 1 and the 0 closes the screen.
        // Results are observed on the main thread because the callback touches views.
        trackSubscription(Flowable.interval(0L, 1L, TimeUnit.SECONDS).take(totalTime + 1L).map(aLong -> totalTime - aLong.intValue()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            if (integer == 0) {
                skipAd();
            }else {
                tvAdvertSkip.setText(String.format(getString(R.string.adv_skip), integer));
            }
        }));
    }


    /**
     * Left empty so Back cannot leave the ad; only the countdown, the skip label or a picture
     * click with a saved address ends it.
     */
    @Override
    public void onBackPressed() {

    }

    private void skipAd() {
        tvAdvertSkip.setVisibility(View.GONE);

        finish();
        overridePendingTransition(0, R.anim.anim_advert_skip);
    }

    @OnClick({R.id.img_advert, R.id.tv_advert_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_advert:
                // If the preference is empty or missing, the picture click does nothing and the
                // countdown keeps running.
                String adUrl = (String) SharedPrefsUtils.get(this, "ad_h5_url", "");
                if (!TextUtils.isEmpty(adUrl)){
                    ShareEntity entity = new ShareEntity();
                    entity.url = adUrl;
                    entity.title = "--";
                    WebViewActivity.start(this,entity);
                    finish();
                }
                break;
            case R.id.tv_advert_skip:
                skipAd();
                break;
        }
    }
}
