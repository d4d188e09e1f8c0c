/*
 * Shows a league's introduction page in an X5 web view. initViews reads the game id and league
 * item from the fragment arguments, builds the page address with the session token and game id,
 * and initWebView configures clients, settings and cookies around loading it. The chrome client
 * drives the progress bar and swaps a full-screen video view in and out of the activity layout,
 * and configureVideoParams passes video options to the X5 extension. The lifecycle overrides
 * forward resume and pause to the web view and tear it down when the view or the fragment goes
 * away.
 */
package com.bradevex.mooken.ui.match.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.network.response.entities.MatchColumnListItem;
import com.bradevex.mooken.utils.X5Utils.X5WebView;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.tencent.smtt.utils.TbsLog;

public class LeagueIntroduceFragment extends BaseFragment {
    private final String tag = "LeagueIntroduceFragment";

    @BindView(R.id.webview_match_introduce)
    X5WebView mWebView;

    @BindView(R.id.pb_update)
    ProgressBar pb_update;
    /**
     * Taken from the "FromFiled" argument; Bundle.getInt gives 0 when that key is missing.
     */
    private int gameDetailsId;

    private MatchColumnListItem matchItem;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_match_introduce;
    }


    @Override
    protected void initViews() {
        // getArguments must be non-null and hold a MatchColumnListItem under "FromFiled2",
        // otherwise one of these two lines throws.
        gameDetailsId = getArguments().getInt("FromFiled");
        matchItem = (MatchColumnListItem)getArguments().getSerializable("FromFiled2");

        // For example a static URL "intro.html", token "abc" and id 12 give
        // "intro.html?token=abc&gameDetailsId=12".
        String url = matchItem.getStaticUrl()+"?token="+ App.getAppContext().getToken()+"&gameDetailsId="+gameDetailsId;
        initWebView(mWebView,url);

        // Runs after the load has been started; it only sets options on the X5 extension and does
        // nothing when that extension is absent.
        configureVideoParams();

    }

    private void initWebView(X5WebView webView, String url) {

        webView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Returning false lets the web view load every navigation itself instead of
                // handing it elsewhere.
                return false;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);


            }
        });



        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView arg0, String arg1, String arg2, JsResult arg3) {
                return super.onJsAlert(null, arg1, arg2, arg3);
            }



            @Override
            public boolean onJsConfirm(WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsConfirm(webView, s, s1, jsResult);
            }


            //加载进度控件。监听网页加载进度显示加载进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Log.d("onProgressChanged","加载进度为："+ newProgress);
                // At 100 the bar is hidden; any other value, for example 45, shows it at 45. The
                // null checks cover callbacks that arrive after the bindings were cleared.
                if(newProgress == 100){
                    if(pb_update != null){
                        pb_update.setVisibility(View.GONE);
                    }

                }else{
                    if(pb_update != null){
                        pb_update.setVisibility(View.VISIBLE);
                        pb_update.setProgress(newProgress);
                    }

                }
            }


            // State of the full-screen swap, kept on this chrome client so onHideCustomView can
            // restore what onShowCustomView removed.
            private View customView;
            private View customViewContainer;
            private IX5WebChromeClient.CustomViewCallback customViewCallback;

            /**
             * fullscreen video
             */
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                // Looks up R.id.web_x5webview in the hosting activity, not in this fragment's
                // layout; when that view is absent the request is ignored and the callback is not
                // kept.
                FrameLayout normalView = (FrameLayout) getActivity().findViewById(R.id.web_x5webview);
                if(normalView != null){
                    ViewGroup viewGroup = (ViewGroup) normalView.getParent();
                    viewGroup.removeView(normalView);
                    viewGroup.addView(view);
                    customView = view;
                    customViewContainer = normalView;
                    customViewCallback = callback;
                }

            }

            /**
             * fullscreen video
             */
            @Override
            public void onHideCustomView() {
                // The callback is told first and then dropped so it fires once; the video view is
                // then replaced by the saved normal view in the same parent.
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                if (customView != null) {
                    ViewGroup viewGroup = (ViewGroup) customView.getParent();
                    viewGroup.removeView(customView);
                    viewGroup.addView(customViewContainer);
                }
            }
        });




        //设置下载监听器，配合AlertDialog使用
        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String arg1, String arg2, String arg3, long arg4) {
                TbsLog.d(tag, "url: " + url);
                new AlertDialog.Builder(getActivity())
                        //设置Title的内容
                        .setTitle("allow to download？")
                        //设置一个PositiveButton
                        .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(getActivity(), "fake message: i'll download...", Toast.LENGTH_SHORT).show();
                            }
                        })
                        //设置一个NegativeButton
                        .setNegativeButton("no", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(getActivity(), "fake message: refuse download...", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                Toast.makeText(getActivity(), "fake message: refuse download...", Toast.LENGTH_SHORT).show();
                            }
                        })

                        .show();
            }
        });


        //setAllowFileAccess(boolean allow)
        //说明：设置是否允访问文件
        //setSupportZoom(boolean support)
        //说明：是否缩放支持
        WebSettings webSetting = webView.getSettings();
        // Turns on JavaScript, DOM storage, app cache, zoom controls and geolocation for the page;
        // cache, database and geolocation data go into app-private directories from getDir with
        // mode 0.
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
        // Long.MAX_VALUE leaves the app cache size with no practical limit.
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setAppCachePath(getActivity().getDir("appcache", 0).getPath());
        webSetting.setDatabasePath(getActivity().getDir("databases", 0).getPath());
        webSetting.setGeolocationDatabasePath(getActivity().getDir("geolocation", 0).getPath());
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);


        // The measured time covers only the loadUrl call returning, not the page finishing, which
        // is followed through onProgressChanged.
        long time = System.currentTimeMillis();
        //loadUrl(String url)
        //说明：当前WebView加载给定的URL指定的网络资源
        webView.loadUrl(url);
        // 只记录不含查询参数（token）的地址
        int queryStart = url.indexOf('?');
        Log.e(tag, queryStart >= 0 ? url.substring(0, queryStart) : url);
        TbsLog.d("time-cost", "cost time: "
                + (System.currentTimeMillis() - time));

        // createInstance has to run before getInstance on CookieSyncManager; setCookies then runs
        // after loadUrl has already been issued.
        CookieSyncManager.createInstance(getActivity());
        CookieSyncManager.getInstance().sync();
        setCookies();
    }

    private void setCookies() {
        // Uses the platform android.webkit CookieManager, not the X5 one; the saved "cookie"
        // preference, or an empty string when none is saved, becomes the SESSION cookie value.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie("http://app.example/v2/", "SESSION=" + SharedPrefsUtils.get(getActivity(), "cookie", ""));
    }



    /**
     * 设置X5视频播放参数
     */
    private void configureVideoParams() {
        // Skipped when getX5WebViewExtension returns null, so these options apply only when the X5
        // extension is present; standard full-screen mode and the lite window are both turned off.
        if (mWebView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);
            mWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Forwarding the fragment's resume and pause lets the web view pause and restart its page
        // work along with the fragment.
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The same teardown runs again in onDestroy; the null check matters once unbind has
        // cleared the field.
        if(mWebView != null){
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView.clearCache(true);
            mWebView.clearHistory();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Repeats the teardown from onDestroyView, guarded for the case where the field was
        // already cleared.
        if(mWebView != null){
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView.clearCache(true);
            mWebView.clearHistory();
        }
    }
}
