/*
 * Maps any Throwable from a network call to an ApiException carrying a numeric code and a Chinese
 * display message. Checks run in a fixed order: Retrofit HTTP errors, then a ServerException built
 * from the server's own error reply, then JSON or parse failures, then connection failures, then
 * everything else. The first type that matches decides the code.
 */
package com.bradevex.mooken.network;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.bradevex.mooken.network.response.ApiException;
import com.bradevex.mooken.network.response.ServerException;

import java.net.ConnectException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Api 异常处理类
 */
public class ExceptionHandler {

    /**
     * 未知错误
     */
    private static final int UNKNOWN = 1000;
    /**
     * 请求超时
     */
    private static final int HTTP_REQUEST_TIMEOUT = 408;
    /**
     * 服务器内部错误
     */
    private static final int HTTP_SERVER_ERROR = 500;
    /**
     * 回话未授权(未登录)
     */
    private static final int HTTP_UNAUTHORIZED = 401;
    /**
     * 网关错误
     */
    private static final int HTTP_BAD_GATEWAY = 502;
    /**
     * 服务器暂时不可用
     */
    private static final int HTTP_UNAVAILABLE = 503;
    /**
     * 网关超时
     */
    private static final int HTTP_GATEWAY_TIMEOUT = 504;
    /**
     * 没有此资源
     */
    private static final int HTTP_NOT_FOUND = 404;
    /**
     * 禁止访问此资源
     */
    private static final int HTTP_FORBIDDEN = 403;
    /**
     * 网络错误
     */
    private static final int NET_ERROR = 1003;
    /**
     * 解析错误
     */
    private static final int PARSE_ERROR = 1001;
    /**
     * 链接失败
     */
    private static final int CONNECT_ERROR = 1002;

    /**
     * Never returns null and never rethrows. A null argument fails every instanceof test and falls
     * to the last branch, giving code UNKNOWN (1000) around a null cause.
     */
    public static ApiException handleException(Throwable e) {
        ApiException err;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // Every HTTP status ends as NET_ERROR (1003) because the switch has only a default
            // branch, so a 404 and a 500 both give code 1003 and the same message.
            err = new ApiException(e, NET_ERROR);
            switch (httpException.code()) {
                default:
                    err.message = "网络错误";  //均视为网络错误
                    break;
            }
            return err;
        } else if (e instanceof ServerException) {    //server返回的异常
            ServerException resultException = (ServerException) e;
            // The server's own code and message pass through unchanged, so the resulting code can
            // fall outside this class's constants.
            err = new ApiException(resultException, resultException.code);
            err.message = resultException.message; //需要server返回错误消息
            return err;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            err = new ApiException(e, PARSE_ERROR);
            err.message = "解析错误";            //均视为解析错误
            return err;
        } else if (e instanceof ConnectException) {
            err = new ApiException(e, CONNECT_ERROR);
            err.message = "连接失败";
            return err;
        } else {
            err = new ApiException(e, UNKNOWN);
            err.message = "未知错误";                 //未知错误
            return err;
        }
    }
}
