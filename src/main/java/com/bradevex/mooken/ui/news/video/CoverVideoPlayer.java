/*
 * Extends the GSY standard player with a cover image that loadCover fetches through ImageLoader2,
 * a resized start button, and a network check before the non-Wi-Fi confirmation. loadCover keeps
 * the cover URL and placeholder so that startWindowFullscreen can load the same cover into the
 * full-screen player.
 */
package com.bradevex.mooken.ui.news.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.me.multi_image_selector.ImageLoader2;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * 带封面图的视频播放器（继承 StandardGSYVideoPlayer）
 */

public class CoverVideoPlayer extends StandardGSYVideoPlayer {
    /**
     * Found in init. loadCover draws into this view, so init must have run first.
     */
    private ImageView coverImage;

    /**
     * Kept for the full-screen copy; these are null and 0 until loadCover is first called.
     */
    private String coverUrl;
    private int placeholderResId;

    public CoverVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CoverVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoverVideoPlayer(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_cover_video;
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        coverImage = (ImageView) findViewById(R.id.thumbImage);
        // Shows the thumbnail layout only in state -1, normal or error; in other states its
        // visibility is left as the base class set it.
        if (mThumbImageViewLayout != null &&
                (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * 加载封面图，占位图与出错图都用同一资源
     */
    public void loadCover(String coverUrl, int placeholderResId) {
        this.coverUrl = coverUrl;
        this.placeholderResId = placeholderResId;
        // One resource serves both as the placeholder while loading and as the image on failure.
        ImageLoader2.with(getContext().getApplicationContext())
                .load(coverUrl)
                .centerCrop()
                .crossFade()
                .placeholder(placeholderResId)
                .error(placeholderResId)
                .into(coverImage);
    }

    @Override
    protected void updateStartImage() {

        if (mStartButton instanceof ImageView) {
            ImageView startImageView = (ImageView) mStartButton;
            ViewGroup.LayoutParams layoutParams = mStartButton.getLayoutParams();
            // Sets the start button to 30 dp by 30 dp on each update, then requests layout so the
            // new size takes effect.
            layoutParams.width = DensityUtils.dpToPx(App.getAppContext(), 30.0F);
            layoutParams.height = DensityUtils.dpToPx(App.getAppContext(), 30.0F);
            mStartButton.requestLayout();

            // Playing shows icon_play02. The error state and all other states share
            // zixunsy_bofangicon.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                startImageView.setImageResource(R.drawable.icon_play02);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                startImageView.setImageResource(R.drawable.zixunsy_bofangicon);
            } else {
                startImageView.setImageResource(R.drawable.zixunsy_bofangicon);
            }

        }
    }

    @Override
    protected void showWifiDialog() {
        boolean isAvailable = NetworkUtils.isAvailable(mContext);
        // With no network, a long toast replaces the dialog and playback does not start.
        if (!isAvailable) {
            Toast.makeText(mContext, getResources().getString(R.string.no_net), Toast.LENGTH_LONG).show();
            return;
        }

        // Confirming runs startPlayLogic, so playback starts only after the user agrees.
        DialogUtils.showConfirm(mContext,
                getResources().getString(R.string.tips_no_wifi),
                v -> startPlayLogic(), "直接播放");
    }


    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // 全屏播放器也加载同一张封面
        GSYBaseVideoPlayer videoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        // The cast expects the base class to return a CoverVideoPlayer. The full-screen player has
        // its own coverImage, so the stored cover is loaded into it.
        CoverVideoPlayer gsyVideoPlayer = (CoverVideoPlayer) videoPlayer;
        gsyVideoPlayer.loadCover(coverUrl, placeholderResId);
        return videoPlayer;
    }
}
