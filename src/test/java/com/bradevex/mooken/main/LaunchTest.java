/*
 * Tests the splash, the guide and the launch advert. launch() opens the splash, presses back, and
 * checks which screen it moves on to and that it finishes, returning the token held afterwards.
 * The token comparisons depend on the order of those launches within a test: the first launch
 * shows the guide and later ones go to the main screen. Two tests point the API at an unreachable
 * address or capture RxJava errors, and they restore the global state afterwards.
 */
package com.bradevex.mooken.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.AppTest;
import com.bradevex.mooken.R;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.splash.AdActivity;
import com.bradevex.mooken.ui.splash.GuidePageActivity;
import com.bradevex.mooken.ui.splash.SplashActivity;
import com.bradevex.mooken.ui.web.WebViewActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Jobs 1 and 2: the splash (visitor session, guide once, ban flag) and the launch advert. */
public class LaunchTest extends AppTest {

    private String launch(Class<?> expected) {
        SplashActivity splash = open(SplashActivity.class);
        // Back is pressed before anything loads, so the splash must still move on afterwards
        // rather than be cancelled by it.
        splash.onBackPressed();
        assertTrue("the splash moves on", waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertEquals(expected.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The token is read after the move, so it reflects the visitor log-in the splash made.
        return App.getAppContext().getToken();
    }

    @Test
    public void guideOnFirstLaunchOnlyAndTheTokenIsKept() {
        String token = launch(GuidePageActivity.class);
        assertFalse("a visitor token is held", token.isEmpty());
        // The second launch of the same test goes to the main screen, and the token must be the
        // same, so no new visitor log-in replaced it.
        assertEquals("later launches go straight to the main screen, keeping the token", token, launch(MainActivity.class));
    }

    @Test
    public void offlineStartMovesOnWithoutATokenAndIsBanned() {
        // The port is unreachable, so the visitor log-in fails and the token stays empty.
        System.setProperty("mooken.api", "http://127.0.0.1:1/v2/");
        assertEquals("a failed visitor log-in still moves on", "", launch(GuidePageActivity.class));
        // The ban switch comes from the same unreachable API, so App.isBan() must come back true.
        assertTrue("a normal build is banned while the switch can't be read", App.isBan());
    }

    @Test
    public void guideShowsNextOnItsLastPageOnly() {
        GuidePageActivity guide = open(GuidePageActivity.class);
        View next = guide.findViewById(R.id.tv_guide_next);
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // The pager has three pages. The next button stays hidden until the pager reaches index 2.
        assertEquals(View.GONE, next.getVisibility());
        pager.setCurrentItem(2, false);
        assertEquals(View.VISIBLE, next.getVisibility());
        guide.onBackPressed();
        assertFalse("back is ignored on the first run", guide.isFinishing());
        click(guide, R.id.tv_guide_next);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // With "JUST_SHOW" as its extra, the guide never shows the next button, and back closes
        // it.
        GuidePageActivity intro = open(GuidePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GuidePageActivity.class).putExtra("extra_data", "JUST_SHOW"));
        ((ViewPager) intro.findViewById(R.id.vp_guide)).setCurrentItem(2, false);
        assertEquals("replayed from the settings: no next", View.GONE, intro.findViewById(R.id.tv_guide_next).getVisibility());
        intro.onBackPressed();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void advertCountsDownOverTheMainScreen() {
        launch(GuidePageActivity.class);
        open(MainActivity.class);
        Intent started = nextStarted();
        // Opening the main screen starts the advert with the splash's loading picture as its "url"
        // extra.
        assertEquals(AdActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("the splash's loading picture", "https://static.esports.example/ad/launch.png", started.getStringExtra("url"));

        AdActivity ad = Robolectric.buildActivity(AdActivity.class, started).setup().get();
        TextView skip = ad.findViewById(R.id.tv_advert_skip);
        // The skip label counts down and is matched on any of 3, 2 or 1, since the exact second
        // seen depends on timing.
        assertTrue("counts down from 3", waitFor(() -> skip.getText().toString().matches("跳过 [123]")));
        ad.onBackPressed();
        assertFalse("back leaves it up", ad.isFinishing());
        // Back does not close the advert; it closes only when its countdown ends.
        assertTrue("it closes itself after 3 s", waitFor(ad::isFinishing));

        AdActivity skipped = Robolectric.buildActivity(AdActivity.class, started).setup().get();
        click(skipped, R.id.tv_advert_skip); // settles, so ButterKnife's click guard opens again before the next test
        assertTrue(skipped.isFinishing());
    }

    @Test
    public void aTapOnTheAdvertOpensItsPage() throws Exception {
        // RxJava reports errors no subscriber receives to this handler. Collecting them turns an
        // unhandled failure to download the picture into a failed assertion.
        List<Throwable> uncaught = new ArrayList<>(); // errors that no subscriber takes: on a device they end the app
        RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            launch(GuidePageActivity.class);
            open(MainActivity.class);
            AdActivity ad = (AdActivity) follow();
            assertTrue("the advert picture's failed download is handled: " + uncaught, uncaught.isEmpty());
            click(ad, R.id.img_advert);
            assertTrue(ad.isFinishing());
            Activity page = follow();
            assertTrue(page instanceof WebViewActivity);
            // Tapping the picture finishes the advert and opens the web screen on the advert's
            // page.
            assertEquals("https://static.esports.example/ad/launch.html", shadowOf((WebView) page.findViewById(R.id.web_webview)).getLastLoadedUrl());
        } finally {
            // The handler is global to RxJava, so it is reset whatever the outcome, to keep the
            // next tests unaffected.
            RxJavaPlugins.reset();
        }
    }
}
