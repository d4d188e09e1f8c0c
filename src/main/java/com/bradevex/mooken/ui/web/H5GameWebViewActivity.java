package com.bradevex.mooken.ui.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.rx.RxSchedulers;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Plays an H5 mini-game (the ShareEntity under "extra_data": title, playUrl, id). A minute of play
 * completes the play-game task (task 13).
 */
public class H5GameWebViewActivity extends BaseActivity {
    @Inject
    MookenApi apiService;

    @BindView(R.id.pb_webview_load)
    ProgressBar pbLoad;
    @BindView(R.id.web_webview)
    WebView webView;

    public static void launch(Context context, ShareEntity shareEntity) {
        Intent intent = new Intent(context, H5GameWebViewActivity.class);
        intent.putExtra("extra_data", shareEntity);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initData() {
        buildComponent().inject(this);
        ShareEntity game = getIntent().getParcelableExtra("extra_data");
        setTitleText(game.title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                pbLoad.setProgress(progress);
                pbLoad.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        webView.loadUrl(game.url);
        trackSubscription(Flowable.timer(1, TimeUnit.MINUTES)
                .flatMap(t -> apiService.achievePlayGameTask(13))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<String>>(this) {
                    @Override
                    public void onSuccess(ResponseData<String> data) {
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
}
