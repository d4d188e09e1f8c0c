/*
 * Runs the launch screen. It injects the API service and starts background requests: one for the
 * launch ad picture and one for the ban flag, both stored in App, plus a TinkerPatch patch and
 * config fetch. In parallel it waits for a visitor login. Only the login stream leads on, and
 * navigateNext then picks the guide on first launch or MainActivity otherwise. The ad and ban
 * requests are not awaited, so App may not yet hold their values when the next screen opens.
 */
package com.bradevex.mooken.ui.splash;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.utils.AssetUtils;
import com.bradevex.mooken.utils.ScreenUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tinkerpatch.sdk.TinkerPatch;
import com.tinkerpatch.sdk.server.callback.ConfigRequestCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {

    private static final String TAG = "MokGamer.SplashActivity";

    private static final int REQUEST_CODE = 1;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.ll_progress_controller)
    LinearLayout llProgressController;

    @Inject
    MookenApi apiService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initStatusBar() {

    }

    @Override
    protected void initData() {
        ScreenUtils.adaptScreen(this,"height");

        // Injection must come before the request methods below, since each of them reads
        // apiService.
        buildComponent().inject(this);

        loadLaunchAdPic();
        checkGlobalBan();
        fetchPatchAndConfig();

        // stay on the splash for at least one second before moving on
        trackSubscription(Flowable.zip(Flowable.timer(1L, TimeUnit.SECONDS), apiService.loginByVisitor(), (aLong, responseDataResponseData) -> responseDataResponseData)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<String>>(this) {
                    // The combiner drops the timer value and passes the login response on. A
                    // failed login moves on without a token; MainActivity asks for one once the
                    // network is back.
                    @Override
                    public void onSuccess(ResponseData<String> responseData) {
                        // Whatever token the server returns, null included, is passed on;
                        // navigateNext stores it only if App has no token yet.
                        String string = responseData.data;
                        navigateNext(string);
                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        navigateNext(null);
                    }

                    @Override
                    public void onErrorDetail(Throwable error, int code, String errorMsg) {
                        // Transport errors take the same path as a server-reported failure, so
                        // either kind still moves on.
                        navigateNext(null);
                    }
                }));
    }

    /**
     * Stores the launch ad picture address in App; on failure an empty string is stored.
     */
    private void loadLaunchAdPic() {
        // The cast lets the observer returned by subscribeWith be passed to trackSubscription; it
        // holds only while ResponseObserver is a Disposable.
        Disposable apiSubscription = (Disposable) apiService.getLoadingPic()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<String>>(this) {
                    @Override
                    public void onSuccess(ResponseData<String> responseData) {
                        App.getAppContext();
                        // data is stored as given, so a successful reply with a null address puts
                        // null in App rather than the empty string used on failure.
                        App.updateLaunchADPic(responseData.data);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        // super.onFailure runs first so the base observer's own failure handling
                        // still happens before the fallback is stored.
                        super.onFailure(code, message);
                        App.getAppContext();
                        App.updateLaunchADPic("");
                    }
                });

        trackSubscription(apiSubscription);
    }

    private void fetchPatchAndConfig() {
        TinkerPatch.with().fetchPatchUpdate(true);

        // Only logs the outcome; nothing on this screen waits for the config or reads the map.
        TinkerPatch.with().fetchDynamicConfig(new ConfigRequestCallback() {
            @Override
            public void onSuccess(HashMap<String, String> hashMap) {
                TinkerLog.w(TAG, "request config success, config:" + hashMap);
            }

            @Override
            public void onFail(Exception e) {
                TinkerLog.w(TAG, "request config failed, exception:" + e);
            }
        }, true);
    }


    /**
     * Called on both login success and failure. A token already in App is never overwritten, so a
     * null from a failed login only fills an empty slot. "is_first" defaults to true and is set to
     * false before the guide starts, so the guide appears on the first run only, even if the user
     * leaves it early.
     */
    public void navigateNext(String token) {

        if (TextUtils.isEmpty(App.getAppContext().getToken())) {
            App.getAppContext().setToken(token);
        }

        Intent intent = null;

        if ((boolean) SharedPrefsUtils.get(this, "is_first", true)) {
            SharedPrefsUtils.put(this, "is_first", false);
            intent = new Intent(this, GuidePageActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Empty so Back cannot interrupt startup before navigateNext runs.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Sets the global ban flag from the server; corporate builds always show everything.
     */
    public void checkGlobalBan(){

        Disposable apiSubscription = (Disposable) apiService.isLiveRoomOpen()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<Boolean>>(this) {
                    @Override
                    public void onSuccess(ResponseData<Boolean> responseDataResponseData) {
                        // With the bundled flag set, the response is ignored and ban is false;
                        // otherwise ban is the inverse of data, so data true gives setBan(false).
                        if (isCorpPublish()) {
                            App.getAppContext();
                            App.setBan(false);
                            Log.d("Splash-isGlobalBanShow","强制全部展示，setBan(false)");
                        } else {
                            App.getAppContext();
                            App.setBan(!responseDataResponseData.data);
                            Log.d("Splash-isGlobalBanShow","" + !responseDataResponseData.data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        super.onFailure(code, message);
                        if (isCorpPublish()) {
                            App.getAppContext();
                            App.setBan(false);
                            Log.d("Splash-isGlobalBanShow","强制全部展示，setBan(false)");
                        } else {
                            App.getAppContext();
                            // Without a server answer, a non-corporate build falls back to ban
                            // true; onErrorDetail below does the same.
                            App.setBan(true);
                        }
                    }

                    @Override
                    public void onErrorDetail(Throwable throwable, int code, String message) {
                        super.onErrorDetail(throwable, code, message);
                        if (isCorpPublish()) {
                            App.getAppContext();
                            App.setBan(false);
                            Log.d("Splash-isGlobalBanShow","强制全部展示，setBan(false)");
                        } else {
                            App.getAppContext();
                            App.setBan(true);
                        }
                    }
                });
        trackSubscription(apiSubscription);
    }

    /**
     * Reads the flag bundled in isCorpPublish.json; false when the file is missing or empty.
     */
    public boolean isCorpPublish() {

        // The asset is read and parsed again on every call.
        String isCorpPublish = AssetUtils.readAssetFile("isCorpPublish.json", this);

        if (!TextUtils.isEmpty(isCorpPublish)) {
            Gson gson = new Gson();
            Type type = new TypeToken<ResponseData<Boolean>>() {
            }.getType();

            // The file must hold the same envelope as a server reply, with the flag in its data
            // field, since it is parsed with the ResponseData<Boolean> type token.
            ResponseData<Boolean> data = gson.fromJson(isCorpPublish, type);

            return data.data;
        }

        return false;
    }

}
