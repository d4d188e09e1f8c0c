package com.bradevex.mooken.unreached;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.AppTest;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Helpers of the tests of the screens that nothing reachable opens (jobs 44-56). A tall screen keeps list rows on it. */
@Config(qualifiers = "w360dp-h2000dp")
abstract class UnreachedScreens extends AppTest {

    /** A plain activity that hosts one fragment, as the app's tab hosts do. */
    public static class Host extends AppCompatActivity {
        static Fragment fragment;

        @Override
        protected void onCreate(Bundle state) {
            setTheme(R.style.AppTheme);
            super.onCreate(state);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(R.id.fl_common_container);
            setContentView(frame);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_common_container, fragment).commitNow();
        }
    }

    protected Host host(Fragment fragment) {
        Host.fragment = fragment;
        return open(Host.class);
    }

    protected Intent in(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The view on screen whose text is this, or null. */
    protected static View find(View view, String text) {
        return find(view, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    /** The first view on screen that passes the test, or null. */
    protected static View find(View view, java.util.function.Predicate<View> test) {
        if (!view.isShown()) return null;
        if (test.test(view) && view.getGlobalVisibleRect(new android.graphics.Rect())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) return found;
            }
        }
        return null;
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

    /** Waits for the text on screen and taps it (or the row that holds it). */
    protected void tap(Activity activity, String text) {
        tap(activity, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text), text);
    }

    /** Waits for the view on screen with this id and taps it (or the row that holds it). */
    protected void tap(Activity activity, int id) {
        tap(activity, v -> v.getId() == id, activity.getResources().getResourceEntryName(id));
    }

    private void tap(Activity activity, java.util.function.Predicate<View> test, String what) {
        waitFor(() -> find(root(activity), test) != null);
        View view = find(root(activity), test);
        assertNotNull("on screen: " + what, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // drawing moves the pagers' smooth scrolls on, as the screen's frames do
        View root = root(activity);
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.RGB_565));
        int[] frames = {0};
        waitFor(() -> {
            root.draw(canvas);
            return ++frames[0] > 15;
        });
    }

    /** Waits until the screen shows all these texts; fails when it does not. */
    protected void see(Activity activity, String... texts) {
        List<String> wanted = Arrays.asList(texts);
        assertTrue("on screen: " + wanted, waitFor(() -> texts(root(activity)).containsAll(wanted)));
    }

    /** Waits for this toast; fails when it does not come. */
    protected void toast(String text) {
        assertTrue("toast: " + text, waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Where the next started screen goes; fails when none is started. */
    protected Intent started(Class<?> screen) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertNotNull("started " + screen.getSimpleName(), intent);
        org.junit.Assert.assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static String message() {
        return String.valueOf(shadowOf(dialog()).getMessage());
    }

    /** Taps the action button of the latest prompt. */
    protected void confirm() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** Logs in and keeps the user as the main screen does after each user-info load. */
    protected void member(String phone, String password) throws Exception {
        logIn(phone, password);
        SharedPrefsUtils.putObject(App.getAppContext(), "user_info", new Gson().fromJson(account(), UserInfo.class));
    }

    /** The logged-in user as the server holds it now. */
    protected JsonObject account() {
        return call("customer/getCustomerInfo");
    }

    /** The data the server answers to a request of the app's user (form fields as name, value, ...). */
    protected JsonObject call(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) form.add(fields[i], fields[i + 1]);
        Request request = new Request.Builder().url(server.baseUrl() + path)
                .header("token", App.getAppContext().getToken()).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
