/*
 * Hosts the older news screens, NewsFragment and NewsMainBranchFragment, alone in a bare
 * FragmentActivity and checks them against the test server. host gives the activity the app theme
 * and a FrameLayout with the frame_container id. It then adds the fragment with commitNow, so the
 * fragment's view exists when the method returns. partitions reads the partition list straight
 * from the server and turns it into MainPartitionBean objects. This lets the branch fragment be
 * given real partition data as its arguments.
 */
package com.bradevex.mooken.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.newsdom.GameSelectorTipBean;
import com.bradevex.mooken.network.response.entities.newsdom.MainPartitionBean;
import com.bradevex.mooken.ui.news.activity.NewsListActivity;
import com.bradevex.mooken.ui.news.fragment.NewsFragment;
import com.bradevex.mooken.ui.news.fragment.NewsMainBranchFragment;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The older news tab and its special columns (nothing opens them now; hosted alone, as the older screens did). */
public class OlderNewsTest extends NewsScreenTest {

    /**
     * NewsFragment loads the games from the server into its tab strip and writes them as the
     * stored game selection.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void takesTheGamesFromTheServer() throws Exception {
        FragmentActivity host = host(new NewsFragment());
        View root = host.getWindow().getDecorView();
        // Waiting for a feed headline first means the tabs and the stored list are read after
        // loading has finished.
        assertTrue(waitFor(() -> texts(onScreen(root, R.id.recy_news_list)).contains("LPL春季赛首周前瞻：烈焰战队能否卫冕")));
        assertEquals(Arrays.asList("英雄联盟", "王者荣耀", "DOTA2"), texts(host.findViewById(R.id.tl_news_main)));
        // the server's games become the stored selection that the news tab reads
        ArrayList<GameSelectorTipBean> stored = (ArrayList<GameSelectorTipBean>) SharedPrefsUtils.getObject(host, "user_select_game");
        // The stored list has the server's three games in the server's order, so index 1 is the
        // second tab's game.
        assertEquals(3, stored.size());
        assertEquals("王者荣耀", stored.get(1).getName());
    }

    @Test
    public void browsesASpecialColumn() throws Exception {
        // The first partition returned by the server supplies both the id and the sub-partition
        // list.
        MainPartitionBean lol = partitions().get(0);
        Bundle args = new Bundle();
        // The argument keys "FromFiled" and "FromFiled2" are used as they stand; the fragment is
        // built from these two values.
        args.putInt("FromFiled", lol.getId());
        args.putSerializable("FromFiled2", lol.getSubPartitions());
        NewsMainBranchFragment branch = new NewsMainBranchFragment();
        branch.setArguments(args);
        View root = host(branch).getWindow().getDecorView();
        // The column tab only appears after the sub-partitions are shown, so the test waits for it
        // before tapping.
        assertTrue(waitFor(() -> onScreen(root, "赛事前瞻") != null));
        tap(root, "赛事前瞻");
        assertTrue(waitFor(() -> onScreen(root, R.id.tv_news_column_name) != null));
        assertEquals("赛事前瞻", ((TextView) onScreen(root, R.id.tv_news_column_name)).getText().toString());
        View row = onScreen(root, R.id.tv_news_column_name);
        while (!row.isClickable()) row = (View) row.getParent();
        row.performClick();
        Activity column = follow();
        assertTrue(column instanceof NewsListActivity);
        assertEquals("赛事前瞻", ((TextView) column.findViewById(R.id.title_text)).getText().toString());
        assertTrue(waitFor(() -> texts(column.findViewById(R.id.recy_news_list)).contains("LPL春季赛首周前瞻：烈焰战队能否卫冕")));
        List<String> news = texts(column.findViewById(R.id.recy_news_list));
        // An item known from the recommended feed must be absent, so the list holds this column's
        // news only.
        assertTrue(news.toString(), !news.contains("萌妹花园：英雄联盟精选COS"));
    }

    /**
     * setTheme runs before setContentView so the fragment inflates with the app theme. commitNow
     * runs the transaction at once rather than queueing it, and settle() then lets the fragment's
     * first queued work run.
     */
    private FragmentActivity host(Fragment screen) {
        FragmentActivity host = open(FragmentActivity.class);
        host.setTheme(R.style.AppTheme);
        FrameLayout box = new FrameLayout(host);
        box.setId(R.id.frame_container);
        host.setContentView(box);
        host.getSupportFragmentManager().beginTransaction().add(R.id.frame_container, screen).commitNow();
        settle();
        return host;
    }

    private ArrayList<MainPartitionBean> partitions() throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + "info/partition/getPartitionList").post(new FormBody.Builder().build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The "data" array is deserialised through a TypeToken into an ArrayList of
            // MainPartitionBean. The response is closed by try-with-resources, and any IO failure
            // propagates to the test.
            return new Gson().fromJson(new JsonParser().parse(response.body().string()).getAsJsonObject().get("data"),
                    new TypeToken<ArrayList<MainPartitionBean>>() { }.getType());
        }
    }
}
