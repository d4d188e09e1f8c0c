/*
 * Configures Retrofit with RxJava2 call adapters and Gson conversion. getInstance returns a fresh
 * builder each time, so a base url never carries over between services.
 */
package com.bradevex.mooken.utils.download.api;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service: getInstance().baseUrl(url).create(Api.class).
 */
public class ApiServiceBuilder {
    private final Retrofit.Builder builder = new Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create());

    public static ApiServiceBuilder getInstance() {
        return new ApiServiceBuilder();
    }

    public ApiServiceBuilder baseUrl(String baseUrl) {
        builder.baseUrl(baseUrl);
        return this;
    }

    public <T> T create(Class<T> service) {
        // Retrofit's build throws if no base url was set, so baseUrl must be called before create.
        return builder.build().create(service);
    }
}
