/*
 * Drives the main screen's news tab against the test server, checking visible texts, started
 * intents and state read back from the server over HTTP. Most tests open MainActivity through the
 * inherited helpers. They wait for one known entry of an asynchronous list before reading the rest
 * of it, then tap and check what opens next. The private bannerViews posts to the banner endpoint
 * itself and reads one banner's visit count, so a click can be shown to have reached the server.
 * shownSlide picks the ViewPager child that is actually on screen. find is a package-visible
 * depth-first search for the first view of a given class.
 */
package com.bradevex.mooken.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.newsdom.GameSelectorTipBean;
import com.bradevex.mooken.ui.guess.activity.GuessDetailActivity;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.splash.SplashActivity;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.agentwebx5.CommonActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The news tab: game tabs, the recommended and video feeds, rankings, live rooms, search, banners. */
public class NewsTabTest extends NewsScreenTest {

    /** The recommended feed shows banner, latest competitions and news; the video sub-tab shows only videos; both of the tab's game only. */
    @Test
    public void browsesTheRecommendedAndVideoFeeds() throws Exception {
        // All lookups start from the window's decor view, the top of the activity's view tree, so
        // the tab strips and the feed are reached from one root.
        View root = open(MainActivity.class).getWindow().getDecorView();
        // The feed fills in asynchronously. Waiting for one known headline first means the
        // snapshot on the next line is the loaded list and not an empty one.
        assertTrue(waitFor(() -> texts(onScreen(root, R.id.recy_news_list)).contains("LPL春季赛首周前瞻：烈焰战队能否卫冕")));
        List<String> feed = texts(onScreen(root, R.id.recy_news_list));
        // The other game's headline must be absent, which shows that the feed holds the first
        // tab's game only. The message argument prints the whole list when the check fails.
        assertTrue(feed.toString(), feed.containsAll(Arrays.asList("烈焰战队 VS 苍穹战队", "145人参与 共投入290,000碎片", "最新资讯",
                "萌妹花园：英雄联盟精选COS", "3210")) && !feed.contains("KPL春季赛积分榜更新，苍穹战队登顶"));
        // Read from the whole root rather than the feed, because the game tabs and sub-tabs sit
        // outside the recycler.
        assertTrue(texts(root).containsAll(Arrays.asList("英雄联盟", "王者荣耀", "DOTA2", "推荐", "排行", "视频", "直播")));
        assertNotNull(onScreen(root, R.id.banner_game));
        // a latest-competition card opens its league's guesses
        tap(root, "烈焰战队 VS 苍穹战队");
        // Only the target class of the started intent is checked here, not its extras.
        Intent league = nextStarted();
        assertEquals(GuessDetailActivity.class.getName(), league.getComponent().getClassName());

        tap(root, "视频");
        assertTrue(waitFor(() -> texts(onScreen(root, R.id.recy_news_list)).contains("英雄联盟五杀时刻")));
        List<String> videos = texts(onScreen(root, R.id.recy_news_list));
        // Both the news header and the other game's video must be missing, so the video sub-tab
        // carries neither the recommended sections nor other games. The editor label is matched
        // exactly, including its full-width colon and space.
        assertTrue(videos.toString(), videos.contains("小编： 小竞") && !videos.contains("最新资讯") && !videos.contains("王者荣耀精彩操作集锦"));
    }

    /** On a fresh install the selector opens; dragging a game in it reorders the tabs, and the order stays after a restart. */
    @Test
    @SuppressWarnings("unchecked")
    public void reordersTheGameTabs() throws Exception {
        Activity main = open(MainActivity.class);
        View root = main.getWindow().getDecorView();

        main.findViewById(R.id.rl_right_interest).performClick();
        // The selector is a PopupWindow, which is outside the activity's view tree, so it is
        // fetched from Robolectric's application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView list = popup.getContentView().findViewById(R.id.recy_game_select);
        // The recycler must be laid out before its rows exist as children for texts to read.
        drawWhileSettling(list);
        assertEquals(Arrays.asList("英雄联盟", "王者荣耀", "DOTA2"), texts(list));
        // a touch picks the row up (with a short vibration), dragging it past the next row swaps the two
        View first = list.getChildAt(0);
        float x = first.getWidth() / 2f, y = first.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Six moves of 0.2 row height carry the touch down 1.2 rows in all, past the next row. For
        // example, with a 100 px row the touch goes from y=50 to y=170. settle() between moves
        // lets queued work run for each step.
        for (int i = 1; i <= 6; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + i * first.getHeight() * 0.2f, 0));
            settle();
        }
        // The release comes at the same 1.2-row offset as the last move, 200 ms after the press,
        // so the row is dropped where the drag ended.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + 1.2f * first.getHeight(), 0));
        // Robolectric's vibrator shadow keeps the duration of the last vibration, so 70 shows the
        // pick-up vibration ran.
        assertEquals(70, shadowOf((Vibrator) main.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        drawWhileSettling(list);
        assertEquals(Arrays.asList("王者荣耀", "英雄联盟", "DOTA2"), texts(list));
        popup.dismiss();
        // Dismissing the popup is what carries the new order into the tab strip checked below.
        drawWhileSettling(root);
        assertEquals(Arrays.asList("王者荣耀", "英雄联盟", "DOTA2"), texts(main.findViewById(R.id.tl_news_main)));
        // the first tab is now that game's, and its feed carries that game's news only
        assertTrue(waitFor(() -> texts(onScreen(root, R.id.recy_news_list)).contains("KPL春季赛积分榜更新，苍穹战队登顶")));
        assertTrue(!texts(onScreen(root, R.id.recy_news_list)).contains("LPL春季赛首周前瞻：烈焰战队能否卫冕"));
        // The selection is stored under "user_select_game" as an ArrayList of GameSelectorTipBean.
        // Id 2 at index 0 is the game dragged to the front.
        ArrayList<GameSelectorTipBean> stored = (ArrayList<GameSelectorTipBean>) SharedPrefsUtils.getObject(main, "user_select_game");
        assertEquals(2, stored.get(0).getId());
        // A fresh MainActivity rebuilds its tabs from the stored selection, so the same order here
        // proves it was persisted.
        View again = open(MainActivity.class).getWindow().getDecorView();
        assertEquals(Arrays.asList("王者荣耀", "英雄联盟", "DOTA2"), texts(again.findViewById(R.id.tl_news_main)));
    }

    /** Team ranks; a guest is asked to log in, a member fans a team once a day. */
    @Test
    public void fansATeamOnceADay() throws Exception {
        View guest = open(MainActivity.class).getWindow().getDecorView();
        tap(guest, "排行");
        // A team's fan-count label appearing marks the ranking as loaded.
        assertTrue(waitFor(() -> onScreen(guest, "3200人") != null));
        List<String> teams = texts(onScreen(guest, R.id.recy_eschampionbrand_team));
        assertTrue(teams.toString(), teams.containsAll(Arrays.asList("战队榜", "烈焰战队", "苍穹战队", "2800人")) && !teams.contains("赤狐战队"));
        // onScreen returns the first fan button on screen, the one of the top team.
        onScreen(guest, R.id.tv_loveit).performClick();
        // A guest gets a dialog asking them to log in instead of a fan request.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否立即登录？"));

        logIn("13800138000", "mk123456");
        // MainActivity is opened again after logging in, so the screen is built with the member
        // session.
        View root = open(MainActivity.class).getWindow().getDecorView();
        tap(root, "排行");
        assertTrue(waitFor(() -> onScreen(root, "3200人") != null));
        onScreen(root, R.id.tv_loveit).performClick();
        assertTrue(waitFor(() -> "圈粉成功".equals(ShadowToast.getTextOfLatestToast())));
        // The count rises from 3200 to 3201, and the button label switches to the fanned state.
        assertTrue(waitFor(() -> onScreen(root, "3201人") != null));
        assertEquals("已圈粉", ((TextView) onScreen(root, R.id.tv_loveit)).getText().toString());
        // Under Robolectric this advances the simulated clock, so the second click comes 600 ms
        // after the first. That click is then refused with the once-a-day toast.
        SystemClock.sleep(600);
        onScreen(root, R.id.tv_loveit).performClick();
        assertEquals("今日已圈粉，请明日再来", ShadowToast.getTextOfLatestToast());
    }

    /** The live sub-tab lists the game's live rooms only; a room opens its stream page as it is. */
    @Test
    public void watchesALiveRoom() throws Exception {
        View root = open(MainActivity.class).getWindow().getDecorView();
        tap(root, "直播");
        assertTrue(waitFor(() -> onScreen(root, "LPL春季赛直播") != null));
        List<String> rooms = texts(onScreen(root, R.id.recy_match_live));
        // A room of the other game must be absent, so the list is filtered to the tab's game.
        assertTrue(rooms.toString(), rooms.containsAll(Arrays.asList("官方直播间", "125000", "英雄联盟排位冲分")) && !rooms.contains("王者荣耀上分教学"));
        tap(root, "LPL春季赛直播");
        Activity stream = follow();
        assertTrue(stream instanceof WebViewX5Activity);
        // WebViewX5Activity holds its WebView as the first child of this container.
        WebView page = (WebView) ((ViewGroup) stream.findViewById(R.id.web_webviewX5_main)).getChildAt(0);
        // The room's address is compared whole, so nothing may be appended to it, unlike the
        // banner address below.
        assertEquals("https://static.esports.example/live/1.html", shadowOf(page).getLastLoadedUrl());
    }

    /** The splash reads the server's live-room switch: off hides the live sub-tab, on shows it. */
    @Test
    public void theLiveRoomSwitchGatesTheLiveTab() {
        // The switch is set on the server before the splash runs, because the splash is what reads
        // it.
        server.openLiveRoom(false);
        assertFalse(texts(launchToMain()).contains("直播"));
        server.openLiveRoom(true);
        assertTrue(texts(launchToMain()).contains("直播"));
    }

    private View launchToMain() {
        open(SplashActivity.class);
        // nextStarted stays null until the splash starts its next screen. After that the switch
        // has been read, and MainActivity is opened directly rather than followed.
        assertTrue(waitFor(() -> nextStarted() != null));
        return open(MainActivity.class).getWindow().getDecorView();
    }

    /** A plain banner opens its page in the X5 screen with its jump id and counts the visit; an active one (王者荣耀's) opens CommonActivity. */
    @Test
    public void opensTheBanners() throws Exception {
        View root = open(MainActivity.class).getWindow().getDecorView();
        assertTrue(waitFor(() -> onScreen(root, R.id.banner_game) != null));
        // The banner widget's first child is its ViewPager.
        ViewPager slides = (ViewPager) ((ViewGroup) onScreen(root, R.id.banner_game)).getChildAt(0);
        // A ViewPager keeps neighbouring pages as children too, so the visible one has to be
        // picked before clicking.
        shownSlide(slides).performClick();
        Activity page = follow();
        assertTrue(page instanceof WebViewX5Activity);
        String url = shadowOf((WebView) ((ViewGroup) page.findViewById(R.id.web_webviewX5_main)).getChildAt(0)).getLastLoadedUrl();
        // Only the start is checked: the page address with the jump id 11, followed by more query
        // parameters after "&".
        assertTrue(url, url.startsWith("https://static.esports.example/page/banner1.html?id=11&"));
        // A count of 1 for banner 1 shows the click recorded exactly one visit on the server.
        assertTrue(waitFor(() -> bannerViews(1) == 1));

        tap(root, "王者荣耀"); // that game's banner is in its own tab
        assertTrue(waitFor(() -> onScreen(root, R.id.banner_game) != null));
        slides = (ViewPager) ((ViewGroup) onScreen(root, R.id.banner_game)).getChildAt(0);
        // The pager moves one page on, to that tab's active banner.
        slides.setCurrentItem(slides.getCurrentItem() + 1);
        drawWhileSettling(root);
        shownSlide(slides).performClick();
        Activity active = follow();
        assertTrue(active instanceof CommonActivity);
        // CommonActivity's WebView is located by type, not by id.
        WebView web = find(active.getWindow().getDecorView(), WebView.class);
        assertEquals("https://static.esports.example/page/banner2.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(waitFor(() -> bannerViews(2) == 1));
    }

    /**
     * Returns the first child whose left edge on screen lies in [0, pager width). For example,
     * with width 1080 and children at -1080, 0 and 1080, the middle one is returned. This holds
     * only while the pager starts at the screen's left edge. Returns null if no child qualifies.
     */
    private static View shownSlide(ViewPager slides) {
        int[] at = new int[2];
        for (int i = 0; i < slides.getChildCount(); i++) {
            slides.getChildAt(i).getLocationOnScreen(at);
            if (at[0] >= 0 && at[0] < slides.getWidth()) return slides.getChildAt(i);
        }
        return null;
    }

    /** A banner's visit count as the server keeps it. */
    private int bannerViews(int id) {
        // The same list query, with bannerModel=1 and gameId=0, is used for both banner ids the
        // test checks.
        Request request = new Request.Builder().url(server.baseUrl() + "commonBanner/getBanner?bannerModel=1&gameId=0")
                .post(new FormBody.Builder().build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            for (JsonElement banner : new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonArray("data")) {
                JsonObject b = banner.getAsJsonObject();
                // A banner without a viewCount field counts as 0. An id not found in data gives
                // -1.
                if (b.get("id").getAsInt() == id) return b.has("viewCount") ? b.get("viewCount").getAsInt() : 0;
            }
        } catch (IOException e) {
            // Wrapping the IOException leaves the method without checked exceptions, so it can be
            // called inside the waitFor lambdas.
            throw new RuntimeException(e);
        }
        return -1;
    }

    /**
     * Pre-order depth-first search: the view itself is tested before its children, and the first
     * match in child order wins. Returns null when nothing matches. The unchecked cast is backed
     * by the isInstance test.
     */
    @SuppressWarnings("unchecked")
    static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) return (V) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
