/*
 * Runs the main screen's network calls and pushes the results to MainView. Each call is wrapped
 * with RxSchedulers.applySchedulers, subscribed with a ResponseSubscriber tied to the view and
 * handed to addSubscription. refreshToken stores the new token and then calls loadUserInfo.
 * refreshUserInfo logs in as a visitor, stores that token and chains the user info request in one
 * stream. The refreshing flag is the only mutable state; it keeps refreshUserInfo from starting a
 * second chain while one is running.
 */
package com.bradevex.mooken.ui.main.presenter;

import android.text.TextUtils;
import android.util.Log;

import io.reactivex.Flowable;

import com.bumptech.glide.Glide;
import com.bradevex.mooken.App;
import com.bradevex.mooken.rx.ResponseSubscriber;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.ADResource;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.account.data.AccountDataSource;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DeviceIdHelper;
import com.bradevex.mooken.utils.logger.Logger;

import java.io.File;

import javax.inject.Inject;

public class MainPresenterImpl extends MainContract.MainPresenterBase {

    private final MookenApi apiService;

    private final AccountDataSource accountService;

    /**
     * Set when refreshUserInfo starts a chain and cleared in that chain's onComplete or onError.
     */
    private boolean refreshing = false;

    @Inject
    public MainPresenterImpl(MookenApi apiService, AccountDataSource accountService) {
        this.apiService = apiService;
        this.accountService = accountService;
    }

    @Override
    public void loadUserInfo() {
        addSubscription(accountService.getUserInfo()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<UserInfo>>(getView()) {

                    @Override
                    public void onSuccess(ResponseData<UserInfo> response) {
                        UserInfo data = response.data;
                        // A response without data is ignored, and the view is not called.
                        if (data != null) {

                            getView().showUserInfo(data);
                        }
                    }
                }));
    }

    @Override
    public void loadAd() {
        addSubscription(apiService.getAdResource()
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<ADResource>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<ADResource> response) {
                        ADResource data = response.data;
                        // There is no null check here, unlike loadUserInfo, so showAd receives
                        // response.data even when it is null.
                        getView().showAd(data);
                    }
                }));
    }

    @Override
    public void preloadAdImage(String url) {
        // Any exception while fetching the 1080x1920 image is printed, and cacheFile stays null;
        // RxJava 2 takes no null from map, so that ends in the error consumer, which prints it.
        addSubscription(Flowable.just(url).map(imageurl -> {
            File cacheFile = null;
            try {
                // Uses the captured url instead of the map argument; both hold the same value.
                // get() blocks until Glide finishes the download. The application context ties the
                // request to the application rather than to a screen.
                cacheFile = Glide.with(getContext().getApplicationContext()).load(url).downloadOnly(1080, 1920).get();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return cacheFile;
        }).compose(RxSchedulers.applySchedulers()).subscribe(cacheFile -> {
            if (cacheFile != null) {
                if (cacheFile.exists()) {
                    Logger.error("缓存广告图片预下载成功");
                } else {
                    Logger.error("缓存广告图片错误，cacheFile 不存在，需要从网络获取");
                }
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public void refreshToken() {
        // Sends the current token and the device id; a new DeviceIdHelper is built from the
        // presenter's context on each call.
        addSubscription(apiService.refreshToken(App.getAppContext().getToken(), new DeviceIdHelper(getContext()).getDeviceId().toString())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<String>>(getView()) {

                          @Override
                          public void onSuccess(ResponseData<String> response) {
                              String data = response.data;
                              // The new token is stored first, so the loadUserInfo request below
                              // is made only after the update.
                              App.getAppContext().setToken(data);
                              Log.e("ObtainTokenBroadcast:", "token refreshed");
                              //获取个人中心数据
                              loadUserInfo();
                          }

                          @Override
                          public void showError(int code, String errorMsg) {
                              // Replaces the subscriber's default error handling by showing the
                              // server message as a toast.
                              CustomToastUtils.showToast(getContext(), errorMsg);
                          }
                      }
                ));
    }

    @Override
    public void markRead(int id) {
        // Only the request matters: the response is ignored, and failures take
        // ResponseSubscriber's default path.
        addSubscription(apiService.completeOnlineTask(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData>(getView()) {

                    @Override
                    public void onSuccess(ResponseData response) {
                        // do nothing;
                    }
                }));
    }

    @Override
    public void refreshUserInfo() {
        // A call made while a chain is still running returns at once, without a new request.
        if (!refreshing) {
            refreshing = true;
        } else {
            return;
        }
        addSubscription(apiService.loginByVisitor().flatMap((ResponseData<String> loginResponse) -> {
            // An empty visitor token leaves the stored token unchanged, but user info is still
            // requested.
            if (!TextUtils.isEmpty(loginResponse.data)) {
                App.getAppContext().setToken(loginResponse.data);
            }
            return accountService.getUserInfo();
        }).compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<UserInfo>>(getView()) {

                    @Override
                    public void onSuccess(ResponseData<UserInfo> response) {
                        UserInfo data = response.data;
                        if (data != null) {

                            getView().showUserInfo(data);
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshing = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshing = false;
                    }
                }));

    }
}
