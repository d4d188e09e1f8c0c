/*
 * Shows a page from a ShareEntity in an X5 WebView. The static start methods accept only http or
 * https URLs, pass the entity in the intent under "extra_data", and may set the static sPageMode.
 * initData reads the entity, builds the load URL for the current mode, wires the JavaScript
 * bridge, clients, settings and session cookie, then shapes the title bar. sPageMode is shared by
 * every instance: buildUrl, setupTitleBar, onResume, onBackPressed and onDestroy all read it, and
 * onDestroy resets it to "". Sharing uses shareUrl, which only the default URL mode sets, and each
 * share start is reported to the API.
 */
package com.bradevex.mooken.ui.web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.config.AppConstants;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.utils.X5Utils.X5WebView;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.Md5Utils;
import com.bradevex.mooken.utils.NetworkUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * 自定义浏览器(腾讯X5)
 */
public class WebViewX5Activity extends BaseActivity {

    /**
     * Runs from 0 to 100. It starts at 10 and is hidden once page progress, shifted up by 10,
     * reaches 100.
     */
    @BindView(R.id.pb_x5webview_load)
    ProgressBar pbLoad;

    /**
     * Set by buildComponent().inject(this) in initData, so it is null before that call. The timer
     * task, deleteMail and reportShare all rely on it.
     */
    @Inject
    MookenApi apiService;

    private X5WebView webView;
    private FrameLayout fullscreenContainer;
    /**
     * Parcelable read from the "extra_data" extra. initData dereferences it without a check, so
     * every launch must supply it.
     */
    private ShareEntity shareEntity;
    /**
     * Holds "id=<id>" only when the entity has a non-empty id. It feeds shareUrl in the default
     * mode.
     */
    String idParam = "";

    /**
     * Assigned only in the default branch of buildUrl. In any other mode it stays null when
     * share() builds its link.
     */
    private String shareUrl;
    /**
     * Sent with share reports. It stays "" when the entity has no id.
     */
    String articleId = "";

    @BindView(R.id.title_text)
    TextView title_text;
    @BindView(R.id.title_right)
    TextView title_right;
    @BindView(R.id.icon_right)
    ImageView titleShare;


    public static String sLastUrl;
    /**
     * Non-null while LegacyCustomViewChromeClient is showing a full-screen view. A second show
     * request is refused while it is set.
     */
    private View customView = null;
    /**
     * Static page mode that selects the URL format, title-bar buttons and lifecycle extras. It
     * outlives the activity until onDestroy clears it.
     */
    private static String sPageMode = "";

    private final String logTag = getClass().getSimpleName();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        // These window settings are applied before super.onCreate. initData applies the same two
        // settings again.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);

        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_viewx5;
    }

    public static void startUrl(Context context, String url) {
    }

    public static void start(Context context, ShareEntity shareEntity) {
        if (shareEntity != null) {
            if (!TextUtils.isEmpty(shareEntity.url) && (shareEntity.url.startsWith("http://")
                    || shareEntity.url.startsWith("https://"))) {
                Intent intent = new Intent(context, WebViewX5Activity.class);
                intent.putExtra("extra_data", shareEntity);
                context.startActivity(intent);
            } else {
                CustomToastUtils.showToast(context, "无效地址");
            }
        }
    }

    /**
     * startActivity only queues the launch, so assigning sPageMode afterwards still happens before
     * the new activity's initData reads it.
     */
    public static void startWithMode(Context context, ShareEntity shareEntity, String mode) {
        if (shareEntity != null) {
            if (!TextUtils.isEmpty(shareEntity.url) && (shareEntity.url.startsWith("http://")
                    || shareEntity.url.startsWith("https://"))) {
                Intent intent = new Intent(context, WebViewX5Activity.class);
                intent.putExtra("extra_data", shareEntity);
                context.startActivity(intent);
                sPageMode = mode;
            } else {
                CustomToastUtils.showToast(context, "无效地址");
            }
        }
    }

    /**
     * Opens the page with the mode cleared, which gives the default URL format and a bare title
     * bar.
     */
    public static void startWithoutMode(Context context, ShareEntity shareEntity) {
        if (shareEntity != null) {
            if (!TextUtils.isEmpty(shareEntity.url) && (shareEntity.url.startsWith("http://")
                    || shareEntity.url.startsWith("https://"))) {
                Intent intent = new Intent(context, WebViewX5Activity.class);
                intent.putExtra("extra_data", shareEntity);
                context.startActivity(intent);
                sPageMode = "";
            } else {
                CustomToastUtils.showToast(context, "无效地址");
            }
        }
    }

    /**
     * Uses mode "match_banner", so the id goes into the query as id= and no shareUrl is built.
     */
    public static void startMatchBanner(Context context, ShareEntity shareEntity) {
        if (shareEntity != null) {
            if (!TextUtils.isEmpty(shareEntity.url) && (shareEntity.url.startsWith("http://")
                    || shareEntity.url.startsWith("https://"))) {
                Intent intent = new Intent(context, WebViewX5Activity.class);
                intent.putExtra("extra_data", shareEntity);
                context.startActivity(intent);
                sPageMode = "match_banner";
            } else {
                CustomToastUtils.showToast(context, "无效地址");
            }
        }
    }

    /**
     * Uses mode "match_team_detail", so buildUrl sends the entity id as teamId=.
     */
    public static void startMatchTeamDetail(Context context, ShareEntity shareEntity) {
        if (shareEntity != null) {
            if (!TextUtils.isEmpty(shareEntity.url) && (shareEntity.url.startsWith("http://")
                    || shareEntity.url.startsWith("https://"))) {
                Intent intent = new Intent(context, WebViewX5Activity.class);
                intent.putExtra("extra_data", shareEntity);
                context.startActivity(intent);
                sPageMode = "match_team_detail";
            } else {
                CustomToastUtils.showToast(context, "无效地址");
            }
        }
    }

    @Override
    protected void initData() {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        StatusBarUtils.setStatusBar(this);
        // Injection must come before startOnlineTimer and any click handler, because they call
        // apiService.
        buildComponent().inject(this);
        pbLoad.setMax(100);
        // Starts the bar at 10 so it moves before the first progress callback arrives.
        pbLoad.setProgress(10);

        webView = (X5WebView) findView(R.id.web_webviewX5_main);
        JavascriptX5Interface jxi = new JavascriptX5Interface(this);
        // Page scripts reach the JavascriptX5Interface methods through the global name "mokgamer".
        webView.addJavascriptInterface(jxi, "mokgamer");
        shareEntity = getIntent().getParcelableExtra("extra_data");

        startOnlineTimer(shareEntity);

        String url;
        String title = shareEntity.title;
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        } else {
            setTitleText("星辰游戏");
        }
        // Begins with "&" because buildUrl always places it after other parameters.
        String tokenParam = "&token=" + App.getAppContext().getToken();
        if (!TextUtils.isEmpty(shareEntity.id)) {
            idParam = "id=" + shareEntity.id;
            articleId = shareEntity.id;
        }

        // The flag is true only when NetworkUtils reports Wi-Fi. It is sent to the page as
        // netWorkState=true or netWorkState=false.
        boolean isWifi = NetworkUtils.getNetworkType(this) == NetworkUtils.NETWORK_WIFI;
        String netWorkState = "&netWorkState=" + isWifi;

        url = buildUrl(sPageMode, shareEntity.id, "?", tokenParam, netWorkState);


        // setupWebView starts the load, so the video params and title bar are set after loading
        // has begun.
        setupWebView(webView, url);

        setupVideoParams();
        setupTitleBar(sPageMode);
    }


    private void setupVideoParams() {
        // The extension is null when the X5 core is not in use. In that case the video settings
        // are skipped.
        if (webView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);

            data.putBoolean("supportLiteWnd", false);

            data.putInt("DefaultVideoScreen", 2);

            // Hands the Bundle to the X5 core by method name. The keys and values above are read
            // by that core, not by this class.
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }


    /**
     * The sPageMode parameter shadows the static field. The query always uses wifi before token,
     * and the base is always shareEntity.url. Only the default branch also writes shareUrl.
     */
    private String buildUrl(String sPageMode, String id, String separator, String token, String wifi) {
        String url;
        switch (sPageMode) {
            // Mail pages get the id as mailId.
            case "show_mail_delete_button":
                url = shareEntity.url + separator + "mailId=" + id + wifi + token;
                break;
            case "match_banner":
                url = shareEntity.url + separator + "id=" + id + wifi + token;
                break;
            case "match_team_detail":
                url = shareEntity.url + separator + "teamId=" + id + wifi + token;
                break;
            // The URL is used exactly as given, with no id, network or token parameters.
            case "pure_link":
                url = shareEntity.url;
                break;
            case "XIAOYOUXI":
                long curSec = (System.currentTimeMillis() / 1000);

                // The gid falls back to 1 when the entity has no id. A non-numeric id throws
                // NumberFormatException in Integer.valueOf.
                int giduid = 1;

                if (shareEntity.id != null) {
                    giduid = Integer.valueOf(shareEntity.id);
                }
                // the signing key is appended directly after the parameters
                String signContent = "channel=YOUR_CHANNEL_ID&openid=123456&time=" + curSec
                        + "&nick=player&avatar=&sex=1&phone=13800000000YOUR_SIGN_KEY";
                // The same curSec goes into both the hashed content and the time parameter, so the
                // sign matches only the time that is sent.
                String sign = Md5Utils.md5(signContent);

                String detailString = "&openid=123456&time=" + curSec + "&nick=player&avatar=&sex=1&phone=13800000000&gid="
                        + giduid + "&sign=" + sign;

                // No separator is added here, so the "&openid=" parameters follow shareEntity.url
                // directly.
                url = shareEntity.url + detailString;
                break;
            default:
                url = shareEntity.url + separator + "id=" + id + wifi + token;
                shareUrl = shareEntity.url + separator + idParam + wifi;
                break;
        }
        return url;
    }


    private void setupTitleBar(String sPageMode) {
        switch (sPageMode) {
            case "show_recharge_failure_help":
                title_right.setVisibility(View.INVISIBLE);
                titleShare.setVisibility(View.VISIBLE);
                titleShare.setImageDrawable(getResources().getDrawable(R.drawable.duihuanma_duihuanshuoming));
                // The help page opens as a new instance with mode "". Because sPageMode is static,
                // this also clears the mode this instance reads later in onResume, onBackPressed
                // and onDestroy.
                titleShare.setOnClickListener(view -> {
                    ShareEntity shareEntity = new ShareEntity();
                    shareEntity.shouldShare = false;
                    shareEntity.url = AppConstants.TOP_UP_HELP_URL;
                    shareEntity.title = "遇到问题";
                    WebViewX5Activity.startWithMode(this, shareEntity, "");
                });
                break;
            case "show_mail_delete_button":
                titleShare.setVisibility(View.INVISIBLE);
                title_right.setVisibility(View.VISIBLE);
                title_right.setTextColor(getResources().getColor(R.color.blue_5B96EE));
                title_right.setText("删除");
                title_right.setTextSize(18);
                TextPaint tp = title_right.getPaint();
                tp.setFakeBoldText(true);
                // The lambda reads the shareEntity field at click time, not a copy taken here.
                title_right.setOnClickListener(v -> deleteMail(shareEntity.id));
                break;
            // The empty mode and unknown modes both hide both title-bar controls.
            case "":
                title_right.setVisibility(View.GONE);
                titleShare.setVisibility(View.GONE);
                break;
            default:
                title_right.setVisibility(View.GONE);
                titleShare.setVisibility(View.GONE);
                break;
        }
    }


    private void deleteMail(String id) {
        // Integer.valueOf throws on a null or non-numeric id before any request is made.
        apiService.deleteMail(Integer.valueOf(id))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData>(this) {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        if (responseData != null) {
                            // The activity closes only after a non-null response. onDestroy in
                            // this mode posts "MAIL_REFRESH" again, so listeners receive it twice.
                            finish();
                            EventBus.getDefault().post("MAIL_REFRESH");
                            Log.d("WebviewX5Activity", "Post refresh mail and message event to MineMailFragment.");
                        }
                    }
                });
    }


    private void startOnlineTimer(ShareEntity shareEntity) {
        if (shareEntity == null) {
            return;
        }
        // Only an entity whose title equals this exact literal starts the timer. Any other title,
        // or a null title, skips it.
        if (shareEntity != null && shareEntity.title != null && shareEntity.title.equals("魔块游戏")) {
            // The daemon timer thread does not keep the process alive.
            final Timer timer = new Timer(true);
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The task cancels its own timer, so the API call runs exactly once, 1000 ms
                    // after scheduling.
                    timer.cancel();
                    apiService.achievePlayGameTask(13)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribeWith(new ResponseObserver<ResponseData<String>>(WebViewX5Activity.this) {
                                @Override
                                public void onSuccess(ResponseData<String> responseData) {
                                    Log.d(WebViewX5Activity.class.getSimpleName(), "Online Time is more than 1 minutes ");
                                }
                            });
                }
            }, 1000L);
        }
    }


    protected void setShareClickListener(View.OnClickListener listener) {
        // A null listener, or a view that is not bound, leaves the icon unchanged.
        if (titleShare != null && listener != null) {
            titleShare.setVisibility(View.VISIBLE);
            titleShare.setOnClickListener(listener);
        }
    }


    /**
     * 初始化WebView
     */
    private void setupWebView(X5WebView view, String url) {
        view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String s) {
                // Returning false lets this WebView load every navigated link itself instead of
                // handing it to another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }
        });
        view.setWebChromeClient(new WebChromeClient() {
            // These fields keep the full-screen video view, the layout view it replaced and the
            // callback between onShowCustomView and onHideCustomView.
            View customViewAnchor, customViewContainer;
            IX5WebChromeClient.CustomViewCallback customViewCallback;

            @Override
            public void onProgressChanged(WebView webView, int p2) {
                super.onProgressChanged(webView, p2);
                // The page's value is shifted by 10 to match the starting 10 and capped at 100. A
                // report of 40 shows 50, and 95 becomes 100, which hides the bar.
                p2 += 10;
                if (p2 >= 100) {
                    p2 = 100;
                }
                pbLoad.setProgress(p2);
                if (p2 >= 100) {
                    p2 = 100;
                }
                pbLoad.setProgress(p2);
                if (p2 >= 100) {
                    pbLoad.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean onJsConfirm(WebView arg0, String arg1, String arg2, JsResult arg3) {
                return super.onJsConfirm(arg0, arg1, arg2, arg3);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                // If the layout has no view with this id, nothing is swapped and the callback is
                // not stored, so a later hide does nothing.
                FrameLayout videoview = (FrameLayout) findViewById(R.id.web_x5webview);
                if (videoview != null) {
                    View viewParent = (ViewGroup) videoview.getParent();
                    ((ViewGroup) viewParent).removeView(videoview);
                    ((ViewGroup) viewParent).addView(view);
                    this.customViewAnchor = view;
                    this.customViewContainer = videoview;
                    this.customViewCallback = callback;
                }
            }


            @Override
            public void onHideCustomView() {
                if (this.customViewCallback != null) {
                    // The callback is told first and then cleared, so a repeated hide does not
                    // notify it twice.
                    this.customViewCallback.onCustomViewHidden();
                    this.customViewCallback = null;
                }
                if (this.customViewAnchor != null) {
                    View viewParent = (ViewGroup) this.customViewAnchor.getParent();
                    ((ViewGroup) viewParent).removeView(this.customViewAnchor);
                    ((ViewGroup) viewParent).addView(this.customViewContainer);
                }
            }

            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String arg2, JsResult arg3) {
                return super.onJsAlert(null, arg1, arg2, arg3);
            }
        });

        view.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String arg0, String arg1, String arg2,
                                        String arg3, long arg4) {
                TbsLog.d(logTag, "url: " + arg0);
                // The dialog offers a choice, but each answer, including cancel, only shows a
                // toast. Nothing is downloaded here.
                new AlertDialog.Builder(WebViewX5Activity.this)
                        .setTitle("allow to download？")
                        .setPositiveButton("yes",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        Toast.makeText(
                                                WebViewX5Activity.this,
                                                "fake message: i'll download...",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                })
                        .setNegativeButton("no",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        Toast.makeText(
                                                WebViewX5Activity.this,
                                                "fake message: refuse download...",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                })
                        .setOnCancelListener(
                                new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {

                                        Toast.makeText(
                                                WebViewX5Activity.this,
                                                "fake message: refuse download...",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                }).show();
            }
        });

        WebSettings webSetting = view.getSettings();

        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(false);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        // getDir with mode 0 creates or opens private app folders for the cache, database and
        // geolocation storage.
        webSetting.setAppCachePath(this.getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(this.getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0)
                .getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // This measures only the loadUrl call, which returns before the page has finished loading.
        long time = System.currentTimeMillis();
        view.loadUrl(url);
        TbsLog.d("time-cost", "cost time: "
                + (System.currentTimeMillis() - time));
        // The cookie sync and session cookie are set after loadUrl has been called.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
        syncCookies();
    }

    private void syncCookies() {
        // The session value stored under "cookie" in shared preferences becomes a SESSION cookie
        // for the fixed host. A stored "abc" gives "SESSION=abc", and a missing value gives
        // "SESSION=".
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String urlHost = "http://zs.gamehub.example/v2/";
        String cookieValue = String.valueOf((Object) SharedPrefsUtils.get(this, "cookie", ""));
        String cookie = "SESSION=" + cookieValue;
        cookieManager.setCookie(urlHost, cookie);
    }

    @Override
    protected void onStop() {
        switch (sPageMode) {
            case "big_wheel":
                break;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down after super.onDestroy. Stopping, clearing and then destroying
        // it releases its page and cache.
        super.onDestroy();
        if (webView != null) {
            webView.stopLoading();

            webView.clearCache(true);
            webView.clearHistory();

            webView.destroy();
        }
        if (sPageMode.equals("show_mail_delete_button")) {
            EventBus.getDefault().post("MAIL_REFRESH");
            Log.d("WebviewX5Activity", "Post refresh mail and message event to MineMailFragment.");
        }
        // The mode is reset so the next plain start() begins in the default mode.
        sPageMode = "";
    }

    private void refreshUserInfo() {
        EventBus.getDefault().post("refresh_userinfo");
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history. The activity closes only when there is no
        // history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
            switch (sPageMode) {
                case "big_wheel":
                    // Leaving the "big_wheel" page posts "refresh_userinfo" so other screens can
                    // reload user data.
                    refreshUserInfo();
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the share SDK so its share callbacks can fire after the target
        // app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private UMShareListener shareListener = new UMShareListener() {


        @Override
        public void onStart(SHARE_MEDIA platform) {
            // The share is reported when it starts, not when it succeeds.
            CustomToastUtils.showToast(WebViewX5Activity.this, R.string.toast_22);
            reportShare(platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            CustomToastUtils.showToast(WebViewX5Activity.this, R.string.toast_19);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            CustomToastUtils.showToast(WebViewX5Activity.this, t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            CustomToastUtils.showToast(WebViewX5Activity.this, R.string.toast_21);
        }
    };

    private void reportShare(SHARE_MEDIA platform) {
        // Platforms not listed here are reported as -1. For example, QQ sends "5" and WEIXIN sends
        // "3" as the second argument.
        int i = -1;
        switch (platform.toString()) {
            case "SINA":
                i = 1;
                break;
            case "WEIXIN_CIRCLE":
                i = 2;
                break;
            case "WEIXIN":
                i = 3;
                break;
            case "WEIXIN_FAVORITE":
                i = 4;
                break;
            case "QQ":
                i = 5;
                break;
            case "QZONE":
                i = 6;
                break;
        }
        // articleId is "" when the opened entity had no id.
        trackSubscription(apiService.reportArticleShared(articleId, String.valueOf(i))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData>(this) {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        Log.e("sharedArticleCallback: ", responseData.toString() + "WHATEVER WHAT YOURETURN. ");
                    }
                }));
    }

    public void share() {
        // shareUrl is null unless buildUrl ran its default branch.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareEntity.shareTitle);
        if (shareEntity.shareThumb != null) {
            // shareThumb must be a numeric drawable resource id. Any other text makes
            // Integer.valueOf throw.
            web.setThumb(new UMImage(WebViewX5Activity.this, Integer.valueOf(shareEntity.shareThumb)));
        } else {
            web.setThumb(new UMImage(WebViewX5Activity.this, R.drawable.xitongshezhi_logo));  //缩略图
        }
        // A null or empty description falls back to the fixed text.
        if (shareEntity.shareDesc != null && !shareEntity.shareDesc.equals("")) {
            web.setDescription(shareEntity.shareDesc);
        } else {
            web.setDescription("边玩边赚钱的App--星辰游戏");
        }
        new ShareAction(WebViewX5Activity.this)
                .withText(getResources().getString(R.string.share))
                .withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN_FAVORITE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(shareListener)
                .open();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // webView is used without a null check, so initData must already have assigned it.
        webView.onResume();

        if (sPageMode.equals("big_wheel")) {
            // In "big_wheel" mode the page reloads on every resume, including the first one.
            webView.reload();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Deprecated
    class LegacyCustomViewChromeClient extends android.webkit.WebChromeClient {

        /**
         * Set while a view is shown and used in onHideCustomView to tell the page that it has
         * closed.
         */
        private android.webkit.WebChromeClient.CustomViewCallback customViewCallback;

        @Override
        public void onShowCustomView(View view,
                                     android.webkit.WebChromeClient.CustomViewCallback callback) {
            Log.e(logTag, "onShowCustomView");
            super.onShowCustomView(view, callback);
            // Only one custom view is allowed at a time. A second request is closed at once
            // through its own callback.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            customView.setVisibility(View.VISIBLE);
            customViewCallback = callback;
            fullscreenContainer.addView(customView);
            fullscreenContainer.setVisibility(View.VISIBLE);
            fullscreenContainer.bringToFront();

            // While the view is shown, the user may rotate the screen and the window goes full
            // screen.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        @Override
        public void onHideCustomView() {
            if (customView == null)
                return;
            // A failure in the callback is ignored so that the layout and window are still
            // restored.
            try {
                customViewCallback.onCustomViewHidden();
            } catch (Exception e) {
            }
            customView.setVisibility(View.GONE);
            fullscreenContainer.removeView(customView);
            customView = null;
            fullscreenContainer.setVisibility(View.GONE);

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            // Clears only the full-screen bit and keeps the other window flags. For example, flags
            // FULLSCREEN|KEEP_SCREEN_ON become KEEP_SCREEN_ON.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

}
