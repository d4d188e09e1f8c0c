/*
 * Builds one shared OkHttpClient, created lazily on the first getInstance call, with 20-second
 * connect, read and write timeouts and retry on connection failure. Each request passes through a
 * logging interceptor that logs full bodies only when App.isDebug() is true. It then goes through
 * a header interceptor and a host interceptor that can point developer builds at another host. Two
 * static interceptors add cache handling for replies and for offline requests.
 */
package com.bradevex.mooken.network;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bradevex.mooken.App;
import com.bradevex.mooken.utils.FileUtils;
import com.bradevex.mooken.utils.NetworkUtils;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    private static final long CONNECT_TIMEOUT = 20000;  //20秒
    private static final long READ_TIMEOUT = 20000;
    private static final long WRITE_TIMEOUT = 20000;
    private static final long MAX_CACHE_SIZE = 1024 * 1024 * 20;    //最大缓存20M
    private static final int CACHE_MAX_AGE = 60 * 60 * 24 * 7;     //最大保存7天
    /**
     * volatile so that the double-checked locking in getInstance publishes a fully built client to
     * other threads.
     */
    private static volatile RetrofitClient instance;
    private OkHttpClient okHttpClient;
    private static final int DEFAULT_CACHE_MAX_AGE = 5;
    private static final int CACHE_MAX_STALE = 60 * 60 * 24 * 7;

    /**
     * 1024 * 1024 * 20 gives a 20,971,520-byte disk cache in a CopyCache folder under the path
     * FileUtils.getCachePath returns.
     */
    private okhttp3.Cache createCache(Context context) {
        int cacheSize = 1024 * 1024 * 20;
        File cacheFile = new File(new File(FileUtils.getCachePath(context)), "CopyCache");
        okhttp3.Cache cache = new okhttp3.Cache(cacheFile, cacheSize);
        return cache;
    }

    public static RetrofitClient getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    private RetrofitClient() {
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        logging.setLevel(App.isDebug() ? okhttp3.logging.HttpLoggingInterceptor.Level.BODY : okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors run in the order they are added, so the logger sees each request before the
        // token header or the host change is applied.
        okHttpClient = builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS).readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS).writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(logging)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new HostSwitchInterceptor())
                .build();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }
    /**
     * Adds a Cache-Control header to the reply only when the server sent none. Its max-age comes
     * from the request's cache header, or 5 when that header is missing or empty. For example, a
     * request header cache: 60 yields public, max-age=60.
     */
    static final Interceptor cacheInterceptor = new Interceptor() {
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            String cache = request.header("cache");
            Response response = chain.proceed(chain.request());
            String cacheControl = response.header("Cache-Control");

            if (cacheControl == null) {
                String strCacheControl = cache;
                if (strCacheControl == null || "".equals(strCacheControl)) {
                    strCacheControl = "5";
                }

                response = response.newBuilder().header("Cache-Control", "public, max-age=" + strCacheControl).build();
            }
            return response;
        }
    };

    /**
     * With no network, the request is rewritten to accept only a cached reply at most 604800
     * seconds (60*60*24*7) stale. Otherwise it goes through unchanged.
     */
    static final Interceptor offlineCacheInterceptor = new Interceptor() {
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();

            if (!NetworkUtils.isNetworkConnected(App.getAppContext())) {
                request = request.newBuilder().header("Cache-Control", "public, only-if-cached, max-stale=" + 604800).build();
            }
            return chain.proceed(request);
        }
    };

    /**
     * Host switch.
     */
    private class HostSwitchInterceptor implements Interceptor {
        /**
         * Non-developer builds pass through untouched. Developer builds keep the path and query
         * but take scheme, host and port from hostTest when App.isDebug() is true, and from hostZS
         * otherwise. The /v2/ paths of those base URLs are not copied.
         */
        @Override
        public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl oldUrl = request.url();
            HttpUrl hostZS = HttpUrl.parse("http://zs.api.example/v2/");
            HttpUrl hostTest = HttpUrl.parse("http://test.api.example/v2/");
            Request.Builder build = request.newBuilder();
            if (!App.isDeveloper()) {
                return chain.proceed(request);
            }
            if (App.isDebug()) {
                return chain.proceed(build.url(oldUrl.newBuilder().scheme(hostTest.scheme()).host(hostTest.host()).port(hostTest.port()).build()).build());
            } else {
                return chain.proceed(build.url(oldUrl.newBuilder().scheme(hostZS.scheme()).host(hostZS.host()).port(hostZS.port()).build()).build());
            }
        }
    }

    private static class HeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(@NonNull Interceptor.Chain chain) throws RuntimeException, IOException {
            Request originalRequest = chain.request();
            Request.Builder builder = originalRequest.newBuilder();
            // addHeader appends rather than replaces, so a request that already has one of these
            // headers carries both values. The token is read on every request, so a changed token
            // applies to the next call.
            builder.addHeader("Charset", "UTF-8")
                    .addHeader("Connection", "Keep-Alive")
                    .addHeader("token", App.getAppContext().getToken());
            Request request = builder.build();
            return chain.proceed(request);
        }
    }
}
