/*
 * Opens the main screen and follows a news title into WebViewX5Activity, checking its title bar,
 * the URL loaded into its web view, the toast shown after the page's share bridge is called, and
 * that back finishes the screen. It also checks that addresses that are not web addresses open
 * nothing, and that a feed video's full-screen player is added to the window content and then
 * removed.
 */
package com.bradevex.mooken.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.news.NewsScreenTest;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.news.video.CoverVideoPlayer;
import com.bradevex.mooken.ui.web.JavascriptX5Interface;
import com.bradevex.mooken.ui.web.WebViewX5Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Reading an article in the X5 web screen, sharing it, and a short video in the video feed. */
public class ArticleTest extends NewsScreenTest {

    @Test
    public void readsAnArticleAndSharesIt() throws Exception {
        View root = open(MainActivity.class).getWindow().getDecorView();
        // The title is awaited before the tap, as the feed may not show it yet.
        assertTrue(waitFor(() -> onScreen(root, "LPL春季赛首周前瞻：烈焰战队能否卫冕") != null));
        tap(root, "LPL春季赛首周前瞻：烈焰战队能否卫冕");
        Activity article = follow();
        assertTrue(article instanceof WebViewX5Activity);
        assertEquals("LPL春季赛首周前瞻：烈焰战队能否卫冕", ((TextView) article.findViewById(R.id.title_text)).getText().toString());
        // The X5 container holds the WebView as its first child.
        WebView page = (WebView) ((ViewGroup) article.findViewById(R.id.web_webviewX5_main)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        // The URL carries the article id and a netWorkState value whose content is not checked,
        // and it must end with the app's current token.
        assertTrue(url, url.startsWith("https://static.esports.example/news/1.html?id=1&netWorkState=")
                && url.endsWith("&token=" + App.getAppContext().getToken()));

        // the page's share button calls the "mokgamer" bridge; no share platform is installed here
        ((JavascriptX5Interface) shadowOf(page).getJavascriptInterface("mokgamer")).share();
        settle();
        // The share ends in the cancel toast.
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());

        // back with no page history leaves the article
        article.onBackPressed();
        assertTrue(article.isFinishing());
    }

    /** Only http(s) addresses open. */
    @Test
    public void refusesAddressesThatAreNotWeb() {
        ShareEntity entity = new ShareEntity();
        entity.url = "ftp://static.esports.example/news/1.html";
        WebViewX5Activity.startWithoutMode(RuntimeEnvironment.getApplication(), entity);
        // An ftp address is refused with a toast.
        assertEquals("无效地址", ShadowToast.getTextOfLatestToast());
        entity.url = "";
        WebViewX5Activity.startMatchBanner(RuntimeEnvironment.getApplication(), entity);
        // For an empty address, only that no screen is started is checked.
        assertNull(nextStarted());
    }

    @Test
    public void playsAShortVideoFullScreen() throws Exception {
        View root = open(MainActivity.class).getWindow().getDecorView();
        tap(root, "视频");
        assertTrue(waitFor(() -> onScreen(root, R.id.cvp_gsy) != null));
        CoverVideoPlayer player = (CoverVideoPlayer) onScreen(root, R.id.cvp_gsy);
        player.getFullscreenButton().performClick();
        ViewGroup content = root.findViewById(android.R.id.content);
        // Going full screen adds a new player as the last child of the window content.
        View full = content.getChildAt(content.getChildCount() - 1);
        assertTrue(full instanceof CoverVideoPlayer && full != player);
        ((CoverVideoPlayer) full).getBackButton().performClick();
        // Back from full screen detaches that player from the content again.
        assertEquals(null, full.getParent());
    }
}
