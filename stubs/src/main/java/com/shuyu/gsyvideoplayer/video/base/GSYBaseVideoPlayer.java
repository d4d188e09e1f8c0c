// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), written from the app's calls.
// A real view hierarchy (the subclass's layout plus start, title, back and fullscreen controls) with no
// playback engine: starting a video ends in the error state.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;
import java.util.Map;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected int mCurrentState = -1;
    protected View mStartButton;
    protected RelativeLayout mThumbImageViewLayout;
    private ImageView mFullscreenButton;
    private ImageView mBackButton;
    private TextView mTitleTextView;
    private boolean mIfCurrentIsFullscreen;
    private String mUrl;
    private String mTitle;
    private VideoAllCallBack mVideoAllCallBack;
    /** The fullscreen copy while it is shown (on the small player), the small player (on the copy). */
    private GSYBaseVideoPlayer mPartner;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag;
        init(context);
    }

    public abstract int getLayoutId();

    protected abstract void updateStartImage();

    protected abstract void showWifiDialog();

    /** Inflates getLayoutId() into this view and finds the controls in it (by the library's id names). */
    protected void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) inflate(context, getLayoutId(), this);
        mThumbImageViewLayout = find("thumb", null, 0);
        TextView title = new TextView(context);
        title.setTextColor(Color.WHITE);
        mStartButton = find("start", new ImageView(context), Gravity.CENTER);
        mTitleTextView = find("title", title, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mBackButton = find("back", icon(android.R.drawable.ic_menu_close_clear_cancel), Gravity.TOP | Gravity.START);
        mFullscreenButton = find("fullscreen", icon(android.R.drawable.ic_menu_zoom), Gravity.BOTTOM | Gravity.END);
        mStartButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mUrl)) return;
            NetworkInfo network = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (network != null && network.isConnected() && network.getType() == ConnectivityManager.TYPE_WIFI) startPlayLogic();
            else showWifiDialog();
        });
        if (mIfCurrentIsFullscreen) {
            setBackgroundColor(Color.BLACK);
            mBackButton.setOnClickListener(v -> onBackFullscreen());
            mFullscreenButton.setOnClickListener(v -> onBackFullscreen());
        } else {
            mFullscreenButton.setOnClickListener(v -> startWindowFullscreen(mContext, true, true));
        }
        updateStartImage();
    }

    private ImageView icon(int res) {
        ImageView icon = new ImageView(getContext());
        icon.setImageResource(res);
        return icon;
    }

    /** The control with the library's id name in the layout, else the fallback added over it. */
    @SuppressWarnings("unchecked")
    private <V extends View> V find(String idName, V fallback, int gravity) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id != 0 ? findViewById(id) : null;
        if (view != null || fallback == null) return (V) view;
        addView(fallback, new LayoutParams(-2, -2, gravity));
        return fallback;
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        updateStartImage();
    }

    public void initUIState() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
        return true;
    }

    /** Without a playback engine the video cannot start: the player shows the error state. */
    public void startPlayLogic() {
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** The fullscreen copy while it is shown, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return !mIfCurrentIsFullscreen && mPartner != null ? mPartner : this;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    // Playback options: there is no engine to apply them to.
    public void setRotateViewAuto(boolean rotateViewAuto) {
    }

    public void setLockLand(boolean lockLand) {
    }

    public void setPlayTag(String playTag) {
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void setNeedLockFull(boolean needLockFull) {
    }

    public void setPlayPosition(int playPosition) {
    }

    /** Shows a copy of this player (built from its own class) over the whole activity. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = (Activity) context;
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        full.mPartner = this;
        mPartner = full;
        full.mVideoAllCallBack = mVideoAllCallBack;
        full.setUpLazy(mUrl, false, null, null, mTitle);
        full.setStateAndUi(mCurrentState);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(full, new LayoutParams(-1, -1));
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        return full;
    }

    /** On the fullscreen copy: removes it and returns to the small player. */
    public void onBackFullscreen() {
        Activity activity = (Activity) getContext();
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        if (activity != null) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (mPartner != null) mPartner.mPartner = null;
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mUrl, mTitle, this);
    }
}
