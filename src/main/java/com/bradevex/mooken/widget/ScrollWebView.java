/*
 * WebView with a 2 dp horizontal progress bar laid across its top edge as a child view, and with
 * JavaScript, DOM storage, database, file and content access, geolocation and wide-viewport
 * overview layout turned on. ProgressChromeClient shows and updates the bar while a page loads and
 * hides it at 100, and a plain WebViewClient keeps link loads inside this view.
 */
package com.bradevex.mooken.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.bradevex.mooken.R;
import com.bradevex.mooken.utils.DensityUtils;

import java.lang.ref.WeakReference;

public class ScrollWebView extends WebView {

    public ProgressBar progressBar;

    public ScrollWebView(Context context) {
        this(context, null);
    }

    public ScrollWebView(Context context, AttributeSet attrs) {
        // Looks up the platform's webViewStyle attribute by name so this path styles the view as
        // the two-argument WebView constructor would.
        this(context, attrs, Resources.getSystem().getIdentifier("webViewStyle", "attr", "android"));
    }

    public ScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.layer_web_progress_bar));
        int height = DensityUtils.dpToPx(context, 2);
        // Full width at position (0, 0) pins the bar to the top-left of the WebView's content.
        progressBar.setLayoutParams(
                new AbsoluteLayout.LayoutParams(
                        AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
        addView(progressBar);

        WebSettings webSettings= getSettings();
        webSettings.setAllowContentAccess(true);
        // 设置能够获取焦点
        requestFocusFromTouch();
        webSettings.setJavaScriptEnabled(true);
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        webSettings.setDatabaseEnabled(true);
        // 缩放至屏幕的大小
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //打开本地缓存提供JS调用
        webSettings.setDomStorageEnabled(true);
        //启用地理定位
        webSettings.setGeolocationEnabled(true);
        setWebChromeClient(new ProgressChromeClient(this));
        // 设置不调用系统浏览器
        setWebViewClient(new WebViewClient());
    }

    public static class ProgressChromeClient extends WebChromeClient {
        /**
         * Weak so the client does not hold a strong reference to the view.
         */
        WeakReference<ScrollWebView> webViewRef;

        public ProgressChromeClient(ScrollWebView webView) {
            this.webViewRef = new WeakReference<>(webView);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (webViewRef.get() != null) {
                // 100 hides the bar; any lower value shows it again if hidden and sets it
                // directly, since the bar's default maximum is also 100.
                if (newProgress == 100) {
                    webViewRef.get().progressBar.setVisibility(GONE);
                } else {
                    if (webViewRef.get().progressBar.getVisibility() == GONE)
                        webViewRef.get().progressBar.setVisibility(VISIBLE);
                    webViewRef.get().progressBar.setProgress(newProgress);
                }
            }
        }

    }
}
