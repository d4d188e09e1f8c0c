/*
 * Logs in through the helpers, opens the discovery screens and waits for their lists to fill. It
 * then checks the intents each tap starts and the server state read back with data(). The
 * mini-game test replaces RxJava's computation scheduler with a TestScheduler, so a minute of play
 * passes only when advanceTimeBy runs. RxJavaPlugins.reset in finally restores the scheduler even
 * when an assertion fails.
 */
package com.bradevex.mooken.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.bradevex.mooken.AppTest;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.ui.discovery.activity.COSColumnActivity;
import com.bradevex.mooken.ui.discovery.activity.GuessGameActivity;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.web.H5GameWebViewActivity;
import com.bradevex.mooken.utils.agentwebx5.CommonActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Jobs 25-27: the discovery tab's columns, the cos picture column and the H5 mini-games. */
public class DiscoveryTest extends AppTest {

    /** Tab 2 lists the columns; a tap opens its screen and counts a visit; the cos column lists its pictures, once after a refresh. */
    @Test
    public void columnsOpenTheirScreens() throws Exception {
        logIn("13800138000", "mk123456");
        MainActivity main = open(MainActivity.class);
        nextStarted(); // the launch advert
        click(main, R.id.radio_2);
        RecyclerView columns = main.findViewById(R.id.recy_discovery);
        // The discovery list must show three columns before their rows can be tapped by position.
        assertTrue(waitFor(() -> columns.getChildCount() == 3));

        // Each tap is followed by settle so its work runs before the started intent is read.
        columns.getChildAt(2).performClick();
        settle();
        Intent shop = nextStarted();
        assertEquals(CommonActivity.class.getName(), shop.getComponent().getClassName());
        // The shop column opens the generic web screen, and its page name appears in the intent's
        // URI form.
        assertTrue(shop.toUri(0).contains("shop.html"));
        columns.getChildAt(1).performClick();
        settle();
        assertEquals(GuessGameActivity.class.getName(), nextStarted().getComponent().getClassName());
        columns.getChildAt(0).performClick();
        settle();
        Activity cos = follow();
        assertTrue(cos instanceof COSColumnActivity);
        // Opening the cos column counted one visit, seen as viewCount 1 on banner 4 in the
        // getBanner list for bannerModel 4.
        assertEquals("1", banner(4).get("viewCount").getAsString());
        RecyclerView pictures = cos.findViewById(R.id.recy_news_list);
        assertTrue(waitFor(() -> pictures.getAdapter().getItemCount() == 2));
        assertTrue(texts(pictures).contains("萌妹花园：英雄联盟精选COS"));

        View pull = cos.findViewById(R.id.refresh_news_list); // pulled down, the column loads its first page again
        long t = SystemClock.uptimeMillis();
        // A drag of 800 px: down at y 100, then moves to 150 and 900, all at x 50 with the same
        // timestamps.
        for (int y : new int[] {100, 150, 900}) pull.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 100 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 50, y, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 900, 0));
        settle();
        // The count is still 2 after the pull, so the reloaded first page replaces the list rather
        // than being appended to it.
        assertEquals(2, pictures.getAdapter().getItemCount());
    }

    /** The games list; "go" opens the player on the game's page; a minute of play completes the play task. */
    @Test
    public void miniGamePlaysAndCompletesThePlayTask() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every computation scheduler the app asks for is the test clock, so its timers fire only
        // when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            logIn("13900139000", "abc12345");
            Activity games = open(GuessGameActivity.class, new Intent(RuntimeEnvironment.getApplication(), GuessGameActivity.class)
                    .putExtra("extra_data", "爆款小游戏"));
            RecyclerView list = games.findViewById(R.id.recy_guess);
            assertTrue(waitFor(() -> list.getChildCount() == 2));
            assertTrue(texts(list).containsAll(java.util.Arrays.asList("疯狂点点乐", "1.2w人在玩", "魔块消消乐")));
            list.getChildAt(0).findViewById(R.id.tv_guess_game_go).performClick();
            Intent intent = nextStarted();
            ShareEntity game = intent.getParcelableExtra("extra_data");
            assertEquals("https://static.esports.example/h5/1.html", game.url);
            // The player is opened from the same intent the go button started, and its WebView
            // must have loaded the game's URL.
            Activity player = open(H5GameWebViewActivity.class, intent);
            assertTrue(texts(player.getWindow().getDecorView()).contains("小游戏"));
            assertEquals(game.url, shadowOf((WebView) player.findViewById(R.id.web_webview)).getLastLoadedUrl());

            // Task 13 reads 2 while the game is playing and 1 once a minute of the test clock has
            // passed.
            assertEquals("under way", 2, playTaskStatus());
            clock.advanceTimeBy(1, TimeUnit.MINUTES);
            assertTrue(waitFor(() -> playTaskStatus() == 1));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /**
     * Scans the type 1 task list for id 13. A missing task throws rather than returning a default,
     * so it cannot pass as a wrong status.
     */
    private int playTaskStatus() {
        for (JsonElement t : data("task/getCustomerTaskList", "type", "1").getAsJsonObject().getAsJsonArray("records"))
            if (t.getAsJsonObject().get("id").getAsInt() == 13) return t.getAsJsonObject().get("status").getAsInt();
        throw new AssertionError("no play task");
    }

    /**
     * Searches the banners for bannerModel 4 and gameId 999, failing if the id is absent.
     */
    private com.google.gson.JsonObject banner(int id) {
        for (JsonElement b : data("commonBanner/getBanner", "bannerModel", "4", "gameId", "999").getAsJsonArray())
            if (b.getAsJsonObject().get("id").getAsInt() == id) return b.getAsJsonObject();
        throw new AssertionError("no banner " + id);
    }
}
