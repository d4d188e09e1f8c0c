package com.bradevex.mooken.utils.download.api;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {

    /**
     * Streams the file at the full url, so a large body is not held in memory.
     */
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);
}
