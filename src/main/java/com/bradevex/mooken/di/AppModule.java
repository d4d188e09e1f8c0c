package com.bradevex.mooken.di;

import android.content.Context;

import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.RetrofitClient;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the application Context, the shared OkHttpClient and the MookenApi made from it. The
 * base URL is the system property "mooken.api" when set, else MookenApi.BASE_URL.
 */
@Module
public class AppModule {
  private final Context context;

  public AppModule(Context context) {
    this.context = context;
  }

  @Provides
  public Context provideContext() {
    return context;
  }

  @Provides
  @ApplicationScope
  public OkHttpClient provideOkHttpClient() {
    return RetrofitClient.getInstance().getOkHttpClient();
  }

  @Provides
  @ApplicationScope
  public MookenApi provideApiService(OkHttpClient client) {
    return new Retrofit.Builder()
        .baseUrl(System.getProperty("mooken.api", MookenApi.BASE_URL))
        .client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(MookenApi.class);
  }
}
