/*
 * Loads a ShareEntity's url in a WebView with JavaScript and DOM storage enabled, and shows load
 * progress in a bar. show is the shared entry: subclasses call it with their own entity. It
 * remembers the entity, so onDestroy can check goodsId and post "refresh_userinfo" for recharge
 * pages. The back key walks the page history before it closes the screen.
 */
package com.bradevex.mooken.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.entities.ShareEntity;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

/**
 * Web page in the system WebView, given as a ShareEntity under "FromFiled": the launch advert and
 * the recharge pay page. A page with a goodsId (recharge) gets goodsId, price and token appended;
 * leaving it asks for the user info to be refreshed. H5GameWebViewActivity builds on it.
 */
public class WebViewActivity extends BaseActivity {
    @Inject
    MookenApi api;

    @BindView(R.id.pb_webview_load)
    ProgressBar pbLoad;
    @BindView(R.id.web_webview)
    WebView webView;

    /**
     * Set by show. onDestroy reads it, so show has to run before the activity is destroyed.
     */
    private ShareEntity shareEntity;

    public static void start(Context context, ShareEntity shareEntity) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("FromFiled", shareEntity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initData() {
        buildComponent().inject(this);
        // The entity comes from the "FromFiled" key, the one start writes.
        show(getIntent().getParcelableExtra("FromFiled"));
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void show(ShareEntity shareEntity) {
        this.shareEntity = shareEntity;
        setTitleText(shareEntity.title);
        String url = shareEntity.url;
        if (!TextUtils.isEmpty(shareEntity.goodsId)) {
            // For example, url "pay" with goodsId "5" and price 9.9 becomes
            // "pay?goodsId=5&price=9.9&token=…". A url that already has "?" gets "&" instead. The
            // values are concatenated without URL encoding.
            url += (url.contains("?") ? "&" : "?") + "goodsId=" + shareEntity.goodsId
                    + "&price=" + shareEntity.price + "&token=" + App.getAppContext().getToken();
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link clicks inside this WebView instead of handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                pbLoad.setProgress(progress);
                // The bar stays visible while progress is below 100 and is hidden at 100.
                pbLoad.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // The back key first steps back through the page history; it only closes the screen when
        // there is no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy, and its resources are released with the
        // screen.
        webView.destroy();
        // Only pages with a goodsId (recharge) post the refresh, because the balance may have
        // changed there.
        if (!TextUtils.isEmpty(shareEntity.goodsId)) {
            EventBus.getDefault().post("refresh_userinfo");
        }
    }
}
