package com.bradevex.mooken;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): the launcher screen on Robolectric against the API server stand-in. Prints each screen
 * reached and the texts it shows, follows the screens the app opens until the main screen settles, and writes
 * a picture of the last screen to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void startsOnTheNewsTab() throws Exception {
        Activity screen = open(SplashActivity.class);
        show(screen);
        while (!(screen instanceof MainActivity)) {
            waitFor(() -> shadowStarted());
            screen = follow();
            show(screen);
            if (!(screen instanceof MainActivity)) {
                // the first-run guide: its last page leads on
                screen.findViewById(R.id.tv_guide_next).performClick();
            }
        }
        View root = screen.getWindow().getDecorView();
        assertTrue("the news list is filled", waitFor(() -> filledList(root)));
        show(screen);
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private boolean shadowStarted() {
        return org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    private static void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
    }

    private static boolean filledList(View view) {
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (filledList(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
