/*
 * Rx subscriber that unwraps ResponseData replies for a view. On start it registers itself with
 * the view so the view can dispose it. Each item goes to handleResponse, which hides loading and
 * then calls the subclass's onSuccess or shows the reply's code and message. onError turns errors
 * into fixed codes and Chinese messages by exception type.
 */
package com.bradevex.mooken.rx;

import android.net.ParseException;

import io.reactivex.subscribers.ResourceSubscriber;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.bradevex.mooken.mvp.MvpView;
import com.bradevex.mooken.network.response.ResponseData;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ResponseSubscriber<T extends ResponseData> extends ResourceSubscriber {
    public final static int ERROR_CODE_FAILURE = -500;
    private MvpView mView;

    /**
     * onNext的时候执行，处理server返回的正确逻辑
     *
     * @param response
     */
    public abstract void onSuccess(T response);

    public ResponseSubscriber(MvpView view) {
        mView = view;
    }

    public void showError(int errorCode, String errorMsg) {
        mView.showError(errorCode, errorMsg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mView != null) {
            // Registering before any item arrives lets the view dispose this subscriber even if it
            // is torn down mid-request.
            mView.addSubscription(this);
        }
    }

    public void handleResponse(T response) {
        // A null view or null reply is dropped silently, and hideLoading is not called in that
        // case.
        if (mView == null || response == null) {
            return;
        }
        mView.hideLoading();
        if (response.isSucceed()) {
            onSuccess(response);
        } else {
            showError(response.code, response.msg);
        }
    }

    @Override
    public void onNext(Object t) {
        // Any item that is not a ResponseData throws ClassCastException here.
        ResponseData response = (ResponseData) t;
        handleResponse((T) response);
    }

    @Override
    public void onError(Throwable t) {
        t.printStackTrace();
        if (mView == null) {
            return;
        }
        // A timeout reports HttpURLConnection's 408 and a connect failure 500, while an HTTP error
        // keeps its own status, so a 404 stays 404.
        if (t instanceof SocketTimeoutException) {
            showError(HttpURLConnection.HTTP_CLIENT_TIMEOUT, "服务器响应超时");
        } else if (t instanceof HttpException) {
            showError(((HttpException) t).code(), "网络错误");  //均视为网络错误
        } else if (t instanceof ConnectException) {
            showError(HttpURLConnection.HTTP_INTERNAL_ERROR, "连接失败");
        } else if (t instanceof JsonParseException
                || t instanceof JSONException
                || t instanceof ParseException
                || t instanceof MalformedJsonException) {
            showError(-22020, "解析错误");
        } else {
            showError(-11010, "未知错误");
        }
    }

    @Override
    public void onComplete() {
    }
}
