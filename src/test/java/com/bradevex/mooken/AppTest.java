package com.bradevex.mooken;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradevex.mooken.utils.Md5Utils;
import com.bumptech.glide.Glide;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Base of the jobs' tests: the app on Robolectric, talking to the API server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startServer() {
        server = ApiServer.start();
        System.setProperty("mooken.api", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        for (ActivityController<?> screen : opened) {
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy(); // so no screen of this test calls into the next
        }
        Glide.tearDown(); // Glide keeps its instance, and the cache folder of the test that made it
    }

    /** Runs the main looper, giving requests in flight and Rx timers real time, until cond holds (10 s at most). */
    protected boolean waitFor(BooleanSupplier cond) {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) return true;
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        return false;
    }

    /** Lets the screens settle: about a second and a half of real and looper time. */
    protected void settle() {
        int[] n = {0};
        waitFor(() -> ++n[0] > 15);
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        controller.setup();
        settle();
        return controller.get();
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The next screen the app started, or null. */
    protected Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the screen the app started last; fails when it started none. */
    @SuppressWarnings("unchecked")
    protected Activity follow() throws ClassNotFoundException {
        Intent intent = nextStarted();
        if (intent == null) throw new AssertionError("no screen was started");
        return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    protected void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Logs a seeded user in on the server and hands its token to the app, as a finished log-in does. */
    protected void logIn(String phone, String password) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "login/login").post(new FormBody.Builder()
                .add("phoneNum", phone).add("password", Md5Utils.md5(phone + password)).add("deviceId", "test").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            App.getAppContext().setToken(new JsonParser().parse(response.body().string()).getAsJsonObject().get("data").getAsString());
        }
    }

    /** The texts that a view tree shows, in order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
