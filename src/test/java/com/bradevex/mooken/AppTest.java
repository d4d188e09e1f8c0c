package com.bradevex.mooken;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.utils.Md5Utils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;
import java.io.UncheckedIOException;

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
        App.setBan(false); // as a new process: the splash sets it from the server's switch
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
    protected void logIn(String phone, String password) {
        App.getAppContext().setToken(answer("login/login", null, "phoneNum", phone, "password", Md5Utils.md5(phone + password),
                "deviceId", "test").get("data").getAsString());
    }

    /** Logs in and caches the user as the main screen does after each user-info load. */
    protected void member(String phone, String password) {
        logIn(phone, password);
        SharedPrefsUtils.putObject(App.getAppContext(), "user_info", new Gson().fromJson(account(), UserInfo.class));
    }

    /** A visitor, as the start leaves the app: a token and no member cached. */
    protected void visitor() {
        App.getAppContext().setToken(answer("login/loginByVisitor", null).get("data").getAsString());
    }

    /** The server's code of a password log-in. */
    protected int logInCode(String phone, String password) {
        return answer("login/login", null, "phoneNum", phone, "password", Md5Utils.md5(phone + password), "deviceId", "t").get("code").getAsInt();
    }

    /** The logged-in user as the server holds it now. */
    protected JsonObject account() {
        return data("customer/getCustomerInfo").getAsJsonObject();
    }

    /** The data of a done (code 0) answer to a form POST made with the app's token (fields as name, value, ...). */
    protected JsonElement data(String path, String... fields) {
        JsonObject answer = answer(path, App.getAppContext().getToken(), fields);
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.get("data");
    }

    /** The server's whole answer (code, msg, data) to a form POST sent with this token (none when null), as the app sends it. */
    protected JsonObject answer(String path, String token, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request.Builder request = new Request.Builder().url(server.baseUrl() + path).post(form.build());
        if (token != null) request.header("token", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    protected static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** The message of the prompt shown last, or null when none shows. */
    protected static String message() {
        return dialog() != null && dialog().isShowing() ? shadowOf(dialog()).getMessage().toString() : null;
    }

    /** Taps the action button of the prompt shown last. */
    protected void confirm() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The first view of this class in the tree, or null. */
    protected static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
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
