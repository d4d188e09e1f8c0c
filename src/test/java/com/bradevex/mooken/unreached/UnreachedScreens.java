package com.bradevex.mooken.unreached;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradevex.mooken.AppTest;
import com.bradevex.mooken.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Helpers of the tests of the screens that nothing reachable opens. A tall screen keeps list rows on it. */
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
}
