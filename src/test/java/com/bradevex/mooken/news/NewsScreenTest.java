package com.bradevex.mooken.news;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradevex.mooken.AppTest;

import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Helpers of the news screens' tests, on a phone-sized screen with real text measures (the lists lay out what fits). */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class NewsScreenTest extends AppTest {

    /** The shown view with this id that lies on screen (pagers keep their neighbours laid out beside it). */
    protected static View onScreen(View view, int id) {
        return seek(view, v -> v.getId() == id);
    }

    /** The shown text view with this text that lies on screen. */
    protected static View onScreen(View view, String text) {
        return seek(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    private static View seek(View view, java.util.function.Predicate<View> wanted) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        if (!view.isShown() || at[0] < 0 || at[0] >= view.getRootView().getWidth()) return null;
        if (wanted.test(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = seek(((ViewGroup) view).getChildAt(i), wanted);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the on-screen text (its nearest clickable holder) and lets the screen settle. */
    protected void tap(View root, String text) {
        View v = onScreen(root, text);
        if (v == null) throw new AssertionError("no " + text + " on screen: " + texts(root));
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        drawWhileSettling(root);
    }

    /** Pagers and lists scroll as they are drawn: draws the screen while it settles. */
    protected void drawWhileSettling(View view) {
        View root = view.getRootView();
        int[] n = {0};
        waitFor(() -> {
            if (root.getWidth() > 0) root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            return ++n[0] > 20;
        });
    }
}
