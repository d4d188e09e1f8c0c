/*
 * RxJava subscriber that sorts each ResponseData item into onSuccess, a login redirect or
 * onFailure, and stream errors into onErrorDetail, closing a BaseActivity's loading dialog along
 * the way. The context is held weakly: once it is collected, responses are dropped and the offline
 * check in onStart is skipped.
 */
package com.bradevex.mooken.base;

import android.content.Context;

import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.utils.NetworkUtils;
import com.bradevex.mooken.utils.logger.Logger;

import io.reactivex.subscribers.ResourceSubscriber;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

/**
 * Common handling of responses: dispatches successful results, failures and
 * request errors to the callbacks below, which subclasses may override.
 */
public abstract class ResponseObserver<T extends ResponseData> extends ResourceSubscriber {
    /**
     * Weak, so a pending request does not keep an activity reachable.
     */
    private WeakReference<Context> contextRef;

    public ResponseObserver(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public abstract void onSuccess(T responseData);

    public void onFailure(int code, String errorMsg) {

    }

    public void onSucceedWithoutData(T responseData, int code, String errorMsg) {

    }

    public void onErrorDetail(Throwable error, int code, String errorMsg) {
    }

    @Override
    protected void onStart() {
        // super.onStart() runs first; then, if offline, -500 goes to onFailure and dispose() is called.
        super.onStart();
        if(contextRef != null && contextRef.get() != null) {
            Context context = contextRef.get();
            if(context != null && !NetworkUtils.isNetworkConnected(context.getApplicationContext())) {
                Logger.error("没有网络");
                onFailure(-500,
                        context.getString(R.string.network_disconnected));
                dispose();
            }
        }
    }

    @Override
    public void onNext(Object t) {
        // Unchecked cast; an item that is not a T fails here with ClassCastException.
        handleResponse((T) t);
    }

    public void handleResponse(T response) {

        // A null response or a collected context ends handling without any callback.
        if(contextRef == null || contextRef.get() == null || response == null) {
            return;
        }
        //关闭loading动画
        hideLoadingIfActivity();
        // A failed response with code -200 posts guest_info and opens login, and onFailure is not
        // called for it. Otherwise a success goes to onSuccess and a failure to onFailure with the
        // response's code and msg.
        if(!response.isSucceed() && response.code == -200) {
            EventBus.getDefault().post("guest_info");
            LoginActivity.start(contextRef.get());
        } else {
            if(response.isSucceed()) {
                this.onSuccess(response);
            } else {
                if(response.isSucceed() && response.data == null) {
                    onSucceedWithoutData(response, response.code, response.msg);
                } else {
                    this.onFailure(response.code, response.msg);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Transport errors bypass onFailure: they reach onErrorDetail with code -999, a fixed
        // message and the original Throwable.
        Logger.error("onError......" + e.getMessage());
        hideLoadingIfActivity();
        onErrorDetail(e, -999,
                "网络环境较差，请检查网络");
    }

    @Override
    public void onComplete() {

    }

    /**
     * Only a BaseActivity context has a dialog to close; other contexts are left alone.
     */
    private void hideLoadingIfActivity() {
        Context context = contextRef.get();
        if(context != null && context instanceof BaseActivity) {
            ((BaseActivity) context).dismissLoadingDialog();
        }
    }
}
