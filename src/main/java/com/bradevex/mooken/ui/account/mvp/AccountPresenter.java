/*
 * Drives the account screen's requests. Each Presenter method builds a request from MookenApi,
 * composes RxSchedulers.applySchedulers, and subscribes a ResponseSubscriber bound to the current
 * view. The login-style flows read a token from ResponseData.data and store it on App before
 * calling the View. They report nothing to the View when that token is empty. The image uploads
 * compress the file with ImageCompressor and send it as a multipart part named "file", and every
 * View callback is looked up through getView() when the response arrives.
 */
package com.bradevex.mooken.ui.account.mvp;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.bradevex.mooken.App;
import com.bradevex.mooken.rx.ResponseSubscriber;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.utils.image.ImageCompressor;
import com.bradevex.mooken.utils.logger.Logger;

import io.reactivex.Flowable;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each method registers one request through addSubscription. Where showError is overridden,
 * super.showError runs first, so base error handling always happens before the method-specific
 * View callback.
 */
public class AccountPresenter extends AccountContract.Presenter {
    /**
     * All requests here go through this one api, which is set once by the constructor and never
     * replaced.
     */
    private final MookenApi api;

    /**
     * Dagger builds this through AccountPresenterFactory, which passes the current MookenApi from
     * its provider.
     */
    @Inject
    public AccountPresenter(MookenApi api) {
        this.api = api;
    }

    @Override
    public void loginWithPassword(ArrayMap<String, String> loginInfo) {
        addSubscription(api.loginByThirdPart(loginInfo)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<String>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<String> responseData) {
                        String token = responseData.data;
                        // A null or empty token only logs, so the view gets neither onLoginSuccess
                        // nor onLoginError for such a reply.
                        if (TextUtils.isEmpty(token)) {
                            Logger.error("token为空");
                        } else {
                            Logger.error("login token received");
                            // The token is stored before onLoginSuccess, so it is already in place
                            // when the view's callback runs.
                            App.getAppContext().setToken(token);
                            getView().onLoginSuccess();
                        }
                    }

                    @Override
                    public void showError(int errno, String msg) {
                        super.showError(errno, msg);
                        // The view receives only the message; errno goes to the base handling
                        // alone.
                        getView().onLoginError(msg);
                    }
                }));
    }

    /**
     * With no showError override, failures get only the base ResponseSubscriber handling and reach
     * no View error callback.
     */
    @Override
    public void register(ArrayMap<String, String> registerInfo) {
        addSubscription(api.sendSmsCode(registerInfo)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<String>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<String> responseData) {
                        getView().onRegisterSuccess();
                    }
                }));
    }

    @Override
    public void loginWithSms(ArrayMap<String, String> loginInfo) {
        // Uses the same token handling as loginWithPassword; only failures differ.
        addSubscription(api.loginWithPassword(loginInfo)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<String>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<String> responseData) {
                        String token = responseData.data;
                        if (TextUtils.isEmpty(token)) {
                            Logger.error("token为空");
                        } else {
                            Logger.error("login token received");
                            App.getAppContext().setToken(token);
                            getView().onLoginSuccess();
                        }
                    }

                    @Override
                    public void showError(int errno, String msg) {
                        super.showError(errno, msg);
                        // SMS login failures go to onSmsError rather than onLoginError.
                        getView().onSmsError(msg);
                    }
                }));
    }

    @Override
    public void loginWithWechat(ArrayMap<String, String> loginInfo) {
        addSubscription(api.register(loginInfo)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<String>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<String> responseData) {
                        // Follows the same token rule, but reports through onSuccess and onError
                        // rather than the login callbacks.
                        String token = responseData.data;
                        if (TextUtils.isEmpty(token)) {
                            Logger.error("token为空");
                        } else {
                            Logger.error("login token received");
                            App.getAppContext().setToken(token);
                            getView().onSuccess();
                        }
                    }

                    @Override
                    public void showError(int errno, String msg) {
                        super.showError(errno, msg);
                        getView().onError(msg);
                    }
                }));
    }

    @Override
    public void uploadFile(String fileTye, ArrayMap<String, String> accountInfo) {
        // Stays null when fileTye is empty or null, and that selects the info-only branch below.
        Flowable<ResponseData<String>> uploadObs = null;
        if (!TextUtils.isEmpty(fileTye)) {
            // Only the File object is created here; compression runs inside map when the stream is
            // subscribed, so its failures surface as stream errors rather than exceptions from
            // this call.
            uploadObs = Flowable.just(new File(fileTye))
                    .map(file -> {
                        // The request is sent compressed, but the part's file name comes from the
                        // original file, not from the compressed copy.
                        File compressedImageFile = new ImageCompressor(getContext()).compressToFile(file);
                        // MultipartBody.FORM is OkHttp's multipart/form-data type, the same type
                        // uploadAvatar parses by name.
                        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, compressedImageFile);
                        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    }).flatMap(api::uploadHeadImage);
        }

        // Both branches subscribe to this, so the info update is sent whether or not an image is
        // present.
        Flowable<ResponseData> otherUploadObs = api.completeCustomerInfo(accountInfo);
        if (null == uploadObs) {
            // Info-only path: the single info update alone decides which upload callback fires.
            addSubscription(otherUploadObs.compose(RxSchedulers.applySchedulers())
                    .subscribeWith(new ResponseSubscriber<ResponseData>(getView()) {
                        @Override
                        public void onSuccess(ResponseData responseData) {
                            getView().onUploadSuccess();
                        }

                        @Override
                        public void showError(int errno, String msg) {
                            super.showError(errno, msg);
                            // Both branches report failures through onUploadError, so the view
                            // handles one error callback either way.
                            getView().onUploadError(msg);
                        }
                    }));
        } else {
            // Waits for both the image upload and the info update, keeping the upload's result
            addSubscription(Flowable.zip(uploadObs, otherUploadObs, (responseData, responseData2) -> responseData)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeWith(new ResponseSubscriber<ResponseData<String>>(getView()) {
                        @Override
                        public void onSuccess(ResponseData<String> responseData) {
                            // zip emits only after both sources emit, and an error from either
                            // ends the combined stream, so this fires only when both requests
                            // succeed.
                            getView().onUploadSuccess();
                        }

                        @Override
                        public void showError(int errno, String msg) {
                            super.showError(errno, msg);
                            getView().onUploadError(msg);
                        }
                    }));
        }
    }


    @Override
    public void loginWithQq(ArrayMap<String, String> qqInfo) {
        addSubscription(api.bindThirdPartyByPhone(qqInfo)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData<String>>(getView()) {
                    @Override
                    public void onSuccess(ResponseData<String> responseData) {
                        // Follows the same token rule as the WeChat flow, with success on
                        // onSuccess and failure on onError.
                        String token = responseData.data;
                        if (TextUtils.isEmpty(token)) {
                            Logger.error("token为空");
                        } else {
                            Logger.error("login token received");
                            App.getAppContext().setToken(token);
                            getView().onSuccess();
                        }
                    }

                    @Override
                    public void showError(int errno, String msg) {
                        super.showError(errno, msg);
                        getView().onError(msg);
                    }
                }));
    }

    @Override
    public void uploadAvatar(String imagePath) {
        // An empty or null path logs and returns without sending any request or calling the view.
        if (TextUtils.isEmpty(imagePath)) {
            Logger.error("图片路径不存在");
        } else {
            // Uses the same compress-and-wrap steps as uploadFile, without any account info.
            Flowable<ResponseData<String>> responseDataObservable = Flowable.just(new File(imagePath))
                    .map(file -> {
                        File compressedImageFile = new ImageCompressor(getContext()).compressToFile(file);
                        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImageFile);
                        return MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                    }).flatMap(api::uploadHeadImage);

            addSubscription(responseDataObservable
                    .compose(RxSchedulers.applySchedulers())
                    .subscribeWith(new ResponseSubscriber<ResponseData<String>>(getView()) {
                        @Override
                        public void onSuccess(ResponseData<String> responseData) {

                        }
                    }));
        }
    }

    @Override
    public void sendVerifyCode(String phone, String codeType) {
        // Success reports through the shared onSuccess. With no showError override, failures reach
        // no View error callback.
        addSubscription(api.checkSmsCode(phone, codeType)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData>(getView()) {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        getView().onSuccess();
                    }
                }));
    }

    @Override
    public void bindAccount(ArrayMap<String, String> account) {
        // Shares onSuccess and onError with the WeChat and QQ flows, so the view must track which
        // request it started.
        addSubscription(api.findPassword(account)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseSubscriber<ResponseData>(getView()) {
                    @Override
                    public void onSuccess(ResponseData responseData) {
                        // The reply body is not read; any response the base subscriber passes as
                        // successful counts.
                        getView().onSuccess();
                    }

                    @Override
                    public void showError(int errno, String msg) {
                        super.showError(errno, msg);
                        getView().onError(msg);
                    }
                }));
    }

}
