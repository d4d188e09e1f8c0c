/*
 * Three tests over a member's own records, each opening one screen and waiting for its data before
 * reading it. The guesses screen is checked for a dark toolbar with a white title, four summary
 * figures grouped by thousands, and rows ordered newest first. The collected news list opens an
 * article in the web page activity with its link in extra_data. The bill screen keeps one pager
 * page per vault, and each entry must appear only on its own page.
 */
package com.bradevex.mooken.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.ui.me.activity.MineBillActivity;
import com.bradevex.mooken.ui.me.activity.MineCollectActivity;
import com.bradevex.mooken.ui.me.activity.MineGuessV2Activity;
import com.bradevex.mooken.ui.web.WebViewX5Activity;

import org.junit.Test;

import java.util.Arrays;

/** Jobs 36, 37, 38: the drawer's records of the user: guesses, collected news, bill. */
public class MineRecordsTest extends MeTest {

    @Test
    public void showsMyGuessesWithTheirTotals() throws Exception {
        member("13800138000", "mk123456");
        MineGuessV2Activity screen = open(MineGuessV2Activity.class);
        RecyclerView list = screen.findViewById(R.id.recy_mine_guessv2);
        // Two guesses must load before the totals and rows are read.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        TextView title = screen.findViewById(R.id.title_text); // the white title stands on a dark bar
        assertEquals("我的竞猜", title.getText().toString());
        // The toolbar background is cast to ColorDrawable, so this holds only while it is set as a
        // plain colour.
        assertEquals(screen.getResources().getColor(R.color.color_dark_25), ((ColorDrawable) screen.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertEquals("2", text(screen.getWindow().getDecorView(), R.id.tv_total_handicaps));
        assertEquals("1", text(screen.getWindow().getDecorView(), R.id.tv_win_handicaps));
        // Figures are shown grouped by thousands, so 7000 reads as 7,000 and 9000 as 9,000.
        assertEquals("7,000", text(screen.getWindow().getDecorView(), R.id.tv_total_invest_debris));
        assertEquals("9,000", text(screen.getWindow().getDecorView(), R.id.tv_total_win));
        // Named by order of play: row 0 is the last guess and row 1 the first, so the list runs
        // newest first.
        View last = row(list, 0), first = row(list, 1);
        assertEquals("总击杀数大于30.5", text(last, R.id.tv_guess_handicap_name));
        assertEquals("否", text(last, R.id.tv_guess_win_part));
        assertEquals("全场胜负", text(first, R.id.tv_guess_handicap_name));
        assertEquals("烈焰战队 VS 雷霆战队", text(first, R.id.tv_match_palyername));
        assertEquals("已结束", text(first, R.id.tv_guess_status));
    }

    @Test
    public void showsMyCollectedNewsAndOpensOne() throws Exception {
        member("13800138000", "mk123456");
        MineCollectActivity screen = open(MineCollectActivity.class);
        RecyclerView list = screen.findViewById(R.id.recy_mine_collect);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 2));
        // One known title among the list's texts shows that the collected news has arrived.
        assertTrue(texts(list).contains("LPL春季赛首周前瞻：烈焰战队能否卫冕"));
        row(list, 0).performClick();
        Intent article = nextStarted();
        assertEquals(WebViewX5Activity.class.getName(), article.getComponent().getClassName());
        // The article's link comes through the ShareEntity extra, the same carrier the events
        // screen uses.
        assertEquals("https://static.esports.example/news/1.html", ((ShareEntity) article.getParcelableExtra("extra_data")).url);
    }

    @Test
    public void showsMyBillPerVault() throws Exception {
        member("13800138000", "mk123456");
        MineBillActivity screen = open(MineBillActivity.class);
        assertTrue(texts(screen.findViewById(R.id.tab_mine_bill)).containsAll(Arrays.asList("魔块", "碎片")));
        ViewPager pager = screen.findViewById(R.id.vp_mine_bill);
        FragmentStatePagerAdapter vaults = (FragmentStatePagerAdapter) pager.getAdapter();
        // The first page must hold the wheel reward entry but not the guess win, which belongs to
        // the second vault.
        assertTrue(waitFor(() -> texts(vaults.getItem(0).getView()).contains("大转盘奖励")));
        assertFalse(texts(vaults.getItem(0).getView()).contains("竞猜获胜"));
        // Switching pages lets the second vault load. Its entries are awaited, not read at once.
        pager.setCurrentItem(1);
        assertTrue(waitFor(() -> texts(vaults.getItem(1).getView()).containsAll(Arrays.asList("竞猜获胜", "兑换商品：Q币10元卡"))));
        // The wheel reward must not leak onto the second vault's page.
        assertFalse(texts(vaults.getItem(1).getView()).contains("大转盘奖励"));
    }
}
