/*
 * Walks the news search from the main screen's search entry through the hot words, a typed
 * keyword, a hot-word tap, clearing the history and an empty keyword. Each search opens a results
 * list whose texts are waited for. When the search screen is returned to, it is drawn while
 * settling so its history section can be read in order from texts(root). The history is expected
 * to list the newest keyword first and to vanish after the bin's confirmation.
 */
package com.bradevex.mooken.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.news.activity.NewsSearchActivity;
import com.bradevex.mooken.ui.news.activity.NewsSearchResultsListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Searching news from the news tab's search box, with the hot words and the local history. */
public class NewsSearchTest extends NewsScreenTest {

    @Test
    public void searchesNewsAndKeepsAHistory() throws Exception {
        View main = open(MainActivity.class).getWindow().getDecorView();
        tap(main, "搜索");
        Activity search = follow();
        assertTrue(search instanceof NewsSearchActivity);
        View root = search.getWindow().getDecorView();
        assertTrue(waitFor(() -> texts(root).contains("热门搜索")));
        // Before any search there is no history section: only the cancel button, the heading and
        // four hot words, in that order.
        assertEquals(Arrays.asList("取消", "热门搜索", "LPL", "KPL", "COS", "冠军"), texts(root));

        EditText box = search.findViewById(R.id.et_news_search);
        box.setText("cos");
        // Sending IME_ACTION_SEARCH to the box searches as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = follow();
        assertTrue(results instanceof NewsSearchResultsListActivity);
        // The keyword becomes the results screen's title exactly as typed, in lower case.
        assertEquals("cos", ((TextView) results.findViewById(R.id.title_text)).getText().toString());
        assertTrue(waitFor(() -> texts(results.findViewById(R.id.recy_news_list)).contains("萌妹花园：王者荣耀COS合集")));
        List<String> found = texts(results.findViewById(R.id.recy_news_list));
        // Matching ignores case: cos finds COS titles, while an LPL title without COS is left out.
        assertTrue(found.toString(), found.contains("萌妹花园：英雄联盟精选COS") && !found.contains("LPL春季赛首周前瞻：烈焰战队能否卫冕"));
        drawWhileSettling(root);
        // Text 0 is skipped; from index 1 the history with cos sits between the cancel button and
        // the hot words.
        assertEquals(Arrays.asList("取消", "历史搜索", "cos", "热门搜索", "LPL", "KPL", "COS", "冠军"), texts(root).subList(1, 9));

        // a hot word searches at once and joins the history, newest first
        tap(root, "KPL");
        Activity kpl = follow();
        assertTrue(waitFor(() -> texts(kpl.findViewById(R.id.recy_news_list)).contains("KPL春季赛积分榜更新，苍穹战队登顶")));
        drawWhileSettling(root);
        // The newer keyword KPL now comes before cos.
        assertEquals(Arrays.asList("历史搜索", "KPL", "cos"), texts(root).subList(2, 5));

        // the bin clears the history after a confirmation
        search.findViewById(R.id.iv_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("您的历史搜索记录将被清除"));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        drawWhileSettling(root);
        assertEquals("本地搜索历史已清除", ShadowToast.getTextOfLatestToast());
        // Once cleared, the whole history section is gone, heading included.
        assertFalse(texts(root).contains("历史搜索"));

        // an empty keyword is searched too: every article matches
        box.setText("");
        // Even an empty box starts a search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity all = follow();
        assertTrue(waitFor(() -> texts(all.findViewById(R.id.recy_news_list)).contains("LPL春季赛首周前瞻：烈焰战队能否卫冕")));
    }
}
