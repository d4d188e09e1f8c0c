/*
 * Declares the account screen's two sides: a View that receives results and a Presenter whose
 * methods each start one request. AccountPresenter implements the Presenter and answers each
 * request through the View callbacks, several of which more than one request shares.
 */
package com.bradevex.mooken.ui.account.mvp;

import android.support.v4.util.ArrayMap;

import com.bradevex.mooken.mvp.BasePresenter;
import com.bradevex.mooken.mvp.MvpView;

public interface AccountContract {
    /**
     * Callbacks the presenter invokes when an account request succeeds or fails. Several flows
     * share onSuccess and onError.
     */
    interface View extends MvpView {

        void onLoginSuccess();

        /**
         * AccountPresenter calls this when loginWithSms fails, after the base error handling has
         * run.
         */
        void onSmsError(String message);

        void onError(String message);

        void onLoginError(String message);

        void onRegisterSuccess();

        void onUploadSuccess();

        void onSuccess();

        void onUploadError(String message);
    }

    /**
     * Bound to View through BasePresenter. Each method starts one request.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void loginWithPassword(ArrayMap<String, String> loginInfo);

        public abstract void loginWithSms(ArrayMap<String, String> loginInfo);

        public abstract void loginWithWechat(ArrayMap<String, String> loginInfo);

        public abstract void loginWithQq(ArrayMap<String, String> qqInfo);

        public abstract void register(ArrayMap<String, String> registerInfo);

        public abstract void uploadAvatar(String imagePath);

        /**
         * AccountPresenter treats a non-empty fileTye as an image file path to upload alongside
         * accountInfo; when it is empty or null, only accountInfo is sent.
         */
        public abstract void uploadFile(String fileTye, ArrayMap<String, String> accountInfo);

        public abstract void sendVerifyCode(String phone, String codeType);

        public abstract void bindAccount(ArrayMap<String, String> account);
    }
}
