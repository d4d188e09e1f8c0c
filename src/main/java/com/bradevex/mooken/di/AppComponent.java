package com.bradevex.mooken.di;

import android.content.Context;

import com.bradevex.mooken.network.MookenApi;

import dagger.Component;

/**
 * The app-wide component, built once by App; the screen and fragment components depend on it.
 */
@ApplicationScope
@Component(modules = AppModule.class)
public interface AppComponent {

  Context provideContext();

  MookenApi provideApiService();
}
