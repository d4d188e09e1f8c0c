package com.bradevex.mooken.network;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bradevex.mooken.App;
import com.bradevex.mooken.AppContext;
import com.bradevex.mooken.utils.FileUtils;
import com.bradevex.mooken.utils.NetworkUtils2;

import f.ac;
import f.ae;
import f.v;
import f.w;
import f.z;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RetrofitClient {

    /**
     * The three timeouts are in milliseconds, so 20000 means 20 seconds.
     */
    private static final long CONNECT_TIMEOUT = 20000;  //20秒
    private static final long READ_TIMEOUT = 20000;
    private static final long WRITE_TIMEOUT = 20000;
    private static final long MAX_CACHE_SIZE = 1024 * 1024 * 20;    //最大缓存20M
    /**
     * 60*60*24*7 = 604800 seconds, which is 7 days.
     */
    private static final int CACHE_MAX_AGE = 60 * 60 * 24 * 7;     //最大保存7天
    private static RetrofitClient instance;
    private z okHttpClient;
    private static final int DEFAULT_CACHE_MAX_AGE = 5;
    private static final int CACHE_MAX_STALE = 60 * 60 * 24 * 7;

    private f.c_2 createCache(Context context) {
        // 1024*1024*20 = 20,971,520 bytes, the same value as MAX_CACHE_SIZE.
        int cacheSize = 1024 * 1024 * 20;
        // The cache lives in a "CopyCache" folder under FileUtils.getCachePath(context).
        File cacheFile = new File(new File(FileUtils.getCachePath(context)), "CopyCache");
        f.c_2 cache = new f.c_2(cacheFile, cacheSize);
        return cache;
    }

    /**
     * The instance is created lazily on first call; later calls return that same instance.
     */
    public static RetrofitClient getInstance() {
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
        f.b.a_2 logging = new f.b.a_2();
        logging.a(f.b.a_2.a_3.BODY);
        z.a_2 builder = new z.a_2();
        // All three timeouts are given in TimeUnit.MILLISECONDS, so they must stay in
        // milliseconds.
        okHttpClient = builder.b(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS).c(READ_TIMEOUT, TimeUnit.MILLISECONDS).a(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                .c(true)
                .a(logging)
                .a(new HeaderInterceptor())
                .a(new HostSwitchInterceptor())
                .c();
    }

    public z getOkHttpClient() {
        return okHttpClient;
    }
    static final w cacheInterceptor = new w() {
        public ae intercept(w.a_2 chain) throws IOException {
            ac request = chain.a();
            String cache = request.a("cache");
            ae response = chain.a(chain.a());
            String cacheControl = response.b("Cache-Control");

            // A Cache-Control header set by the server wins. Otherwise the request's "cache" value
            // is used, or "5" when that is null or empty, giving "public, max-age=5".
            if (cacheControl == null) {
                String strCacheControl = cache;
                if (strCacheControl == null || "".equals(strCacheControl)) {
                    strCacheControl = "5";
                }

                response = response.i().a("Cache-Control", "public, max-age=" + strCacheControl).a();
            }
            return response;
        }
    };

    static final w offlineCacheInterceptor = new w() {
        public ae intercept(w.a_2 chain) throws IOException {
            ac request = chain.a();

            // With no network the request asks for a cached copy up to 604800 seconds (7 days)
            // old, equal to CACHE_MAX_STALE.
            if (!NetworkUtils2.isNetworkAvailable(AppContext.getAppContext())) {
                request = request.f().a("Cache-Control", "public, only-if-cached, max-stale=" + 604800).d();
            }
            return chain.a(request);
        }
    };

    /**
     * Host switch.
     */
    private class HostSwitchInterceptor implements w {
        @Override
        public ae intercept(@NonNull w.a_2 chain) throws IOException {
            ac request = chain.a();
            v oldUrl = request.a();
            v hostZS = v.g("http://zs.api.example/v2/");
            v hostTest = v.g("http://test.api.example/v2/");
            ac.a_2 build = request.f();
            // Outside developer mode the request is passed on untouched. In developer mode, debug
            // builds go to hostTest and all others to hostZS.
            if (!App.isDeveloper()) {
                return chain.a(request);
            }
            if (App.isDebug()) {
                return chain.a(build.a(oldUrl.v().a(hostTest.c()).f(hostTest.i()).a(hostTest.j()).c()).d());
            } else {
                return chain.a(build.a(oldUrl.v().a(hostZS.c()).f(hostZS.i()).a(hostZS.j()).c()).d());
            }
        }
    }

    private static class HeaderInterceptor implements w {

        @Override
        public ae intercept(@NonNull w.a_2 chain) throws RuntimeException, IOException {
            ac originalRequest = chain.a();
            ac.a_2 builder = originalRequest.f();
            // The token is read again for every request, so a changed token applies to the next
            // call.
            builder.b("Charset", "UTF-8")
                    .b("Connection", "Keep-Alive")
                    .b("token", App.getAppContext().getToken());
            ac request = builder.d();
            return chain.a(request);
        }
    }
}
