/*
 * Opens a game page through the parent's show, but reads its ShareEntity from "extra_data" instead
 * of "FromFiled". A one-minute timer then sends the task-13 completion request once. The response
 * is ignored.
 */
package com.bradevex.mooken.ui.web;

import android.content.Context;
import android.content.Intent;

import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.rx.RxSchedulers;

import io.reactivex.Flowable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Plays an H5 mini-game (the ShareEntity under "extra_data": title, playUrl, id) in the
 * WebViewActivity page. A minute of play completes the play-game task (task 13).
 */
public class H5GameWebViewActivity extends WebViewActivity {
    @Inject
    MookenApi apiService;

    public static void launch(Context context, ShareEntity shareEntity) {
        Intent intent = new Intent(context, H5GameWebViewActivity.class);
        intent.putExtra("extra_data", shareEntity);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Injection happens before the timer is built, because the flatMap calls apiService.
        buildComponent().inject(this);
        // show reads title, url and goodsId from this entity; playUrl and id are not used on this
        // path.
        show(getIntent().getParcelableExtra("extra_data"));
        // Flowable.timer emits once after one minute. flatMap then starts the single request, so
        // each run of initData sends at most one.
        trackSubscription(Flowable.timer(1, TimeUnit.MINUTES)
                .flatMap(t -> apiService.achievePlayGameTask(13))
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<String>>(this) {
                    // The body is left empty: the result is not shown, and errors go to
                    // ResponseObserver's default failure handling.
                    @Override
                    public void onSuccess(ResponseData<String> data) {
                    }
                }));
    }
}
