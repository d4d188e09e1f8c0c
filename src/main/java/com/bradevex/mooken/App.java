package com.bradevex.mooken;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradevex.mooken.di.AppComponent;
import com.bradevex.mooken.di.AppModule;
import com.bradevex.mooken.di.DaggerCoreComponent;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.BanArray;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.utils.AssetUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: builds the app component, holds the token (in SharedPrefsUtils), the guest,
 * ban and environment state, and tracks the live activities.
 */
public class App extends Application {
    private static App instance;
    private static boolean ban;
    private final List<Activity> activities = new ArrayList<>();
    private AppComponent appComponent;
    private boolean fetchedUpdate;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerCoreComponent.builder().coreModule(new AppModule(this)).build();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        });
    }

    public static App getAppContext() {
        return instance;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * The activities created and not yet destroyed, oldest first.
     */
    public static List<Activity> getActivitiesByApplication(Context context) {
        return new ArrayList<>(((App) context.getApplicationContext()).activities);
    }

    /**
     * Never null, as it goes into the token header of every request; "" when none is held.
     */
    public String getToken() {
        return SharedPrefsUtils.get(this, "token", "");
    }

    public void setToken(String token) {
        SharedPrefsUtils.put(this, "token", token == null ? "" : token);
    }

    public void clearToken() {
        SharedPrefsUtils.remove(this, "token");
    }

    /**
     * An invalid token (the account was logged in elsewhere) is dropped, so it is not sent again.
     */
    public void setTokenInvalid(boolean invalid) {
        if (invalid) {
            clearToken();
        }
    }

    /**
     * A guest has no cached user or a visitor one (type 1). With prompt, a guest is asked to log
     * in.
     */
    public boolean isGuest(Context context, boolean prompt) {
        UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(this, "user_info");
        boolean guest = userInfo == null || userInfo.getType() == 1;
        if (guest && prompt) {
            DialogUtils.showConfirmDialog(context, "是否立即登录？",
                    v -> context.startActivity(new Intent(context, LoginActivity.class)), "立即登录");
        }
        return guest;
    }

    public static boolean isBan() {
        return ban;
    }

    public static void setBan(boolean isBan) {
        ban = isBan;
    }

    /**
     * Read from the asset isCorpPublish.json (a ResponseData with a boolean data), like
     * SplashActivity does; false when it is missing.
     */
    public boolean getIsCorpPublish() {
        ResponseData<Boolean> data = new Gson().fromJson(getJson("isCorpPublish.json", this),
                new TypeToken<ResponseData<Boolean>>() {}.getType());
        return data != null && Boolean.TRUE.equals(data.data);
    }

    /**
     * The ban flags bundled with this package, from the asset packBanArray.json; null when it is
     * missing.
     */
    public BanArray getPackBanArray() {
        return new Gson().fromJson(getJson("packBanArray.json", this), BanArray.class);
    }

    public boolean iSFetchedUpdate() {
        return fetchedUpdate;
    }

    public void setFetchedUpdate(boolean fetched) {
        fetchedUpdate = fetched;
    }

    public static boolean isDebug() {
        return SharedPrefsUtils.get(instance, "is_debug", false);
    }

    public static boolean isDeveloper() {
        return SharedPrefsUtils.get(instance, "is_developer", false);
    }

    public static void launchDeveloperMode() {
        launchDeveloperMode(true);
    }

    public static void launchDeveloperMode(boolean developer) {
        SharedPrefsUtils.put(instance, "is_developer", developer);
    }

    public static void selectDebugEnvironment() {
        SharedPrefsUtils.put(instance, "is_debug", true);
    }

    public static void selectNormalEnvironment() {
        SharedPrefsUtils.put(instance, "is_debug", false);
    }

    public static String getLaunchADPic() {
        return SharedPrefsUtils.get(instance, "launch_ad_pic", "");
    }

    public static void updateLaunchADPic(String url) {
        SharedPrefsUtils.put(instance, "launch_ad_pic", url == null ? "" : url);
    }

    /**
     * The text of an asset file; "" when it cannot be read.
     */
    public static String getJson(String fileName, Context context) {
        return AssetUtils.readAssetFile(fileName, context);
    }
}
