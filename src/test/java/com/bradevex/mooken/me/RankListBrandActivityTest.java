/*
 * Checks the ranking screen for a logged-in member and for a guest. For the member it reads the
 * first sub-board of the level board, then switches to the earnings board and compares names,
 * profits and the member's own rank. It also measures that board's sub-board tabs against their
 * texts. For the guest it looks for the log-in prompt. The page helper reaches a sub-board's view
 * through two nested FragmentPagerAdapters, so the wanted board must already be showing when it is
 * called.
 */
package com.bradevex.mooken.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.ui.me.activity.RankListBrandActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The level board and the earnings boards, with the user's own rank; their tabs fit their texts. */
public class RankListBrandActivityTest extends MeTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // texts of their real widths
    public void showsTheLevelAndEarningsBoards() throws Exception {
        member("13800138000", "mk123456");
        RankListBrandActivity screen = open(RankListBrandActivity.class);
        // A member's log-in must leave no dialog up; the guest test below expects a prompt
        // instead.
        assertTrue("no log-in prompt for a member", dialogTexts().isEmpty());
        View level = page(screen, 0);
        // The rows arrive asynchronously, so the first name is polled and the other rows are read
        // afterwards without waiting; the own-rank fields repeat the member's row, second here.
        assertTrue(waitFor(() -> "竞猜达人".equals(text(level, R.id.tv_name_1))));
        assertEquals("电竞小王", text(level, R.id.tv_name_2));
        assertEquals("峡谷老司机", text(level, R.id.tv_name_3));
        assertEquals("2", text(level, R.id.tv_mine_rank_number));
        assertEquals("电竞小王", text(level, R.id.tv_mine_rankbrand_name));

        click(screen, R.id.tv_2); // earnings of the week: the settled guesses won 90000 and 9000
        // page asserts that the tab click moved the pager to board 1, so a click that did not
        // switch boards fails here rather than reading the wrong board.
        View earnings = page(screen, 1);
        assertTrue(waitFor(() -> "竞猜达人".equals(text(earnings, R.id.tv_name_1))));
        // Profits are shown with thousands separators: 90000 becomes 90,000.
        assertEquals("90,000", text(earnings, R.id.tv_profit_1));
        assertEquals("9,000", text(earnings, R.id.tv_profit_2));
        assertEquals("2", text(earnings, R.id.tv_mine_rank_number));
        assertEquals("9,000", text(earnings, R.id.tv_mine_capital_align_right));
        ViewPager boards = screen.findViewById(R.id.vp_rank_list);
        View board = ((FragmentPagerAdapter) boards.getAdapter()).getItem(1).getView();
        // The tab strip is looked up inside this board's fragment view, and its first child holds
        // one view per sub-board.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) board.findViewById(R.id.tl_play_rank)).getChildAt(0);
        assertEquals(3, tabs.getChildCount());
        for (int i = 0; i < tabs.getChildCount(); i++) // each sub-board's tab is as wide as its text
            assertEquals(first(tabs.getChildAt(i), TextView.class).getWidth(), tabs.getChildAt(i).getWidth(), 1);
        // The board shows its first sub-board, so tab 1 is unselected and its text must be
        // 0xff999999, grey at full alpha.
        assertEquals("an unselected tab's text is grey", 0xff999999, first(tabs.getChildAt(1), TextView.class).getCurrentTextColor());
    }

    @Test
    public void guestsAreAskedToLogIn() throws Exception {
        visitor();
        open(RankListBrandActivity.class);
        // Only the prompt's message is checked, not what confirming it does.
        assertTrue(dialogTexts().contains("您当前属于未登录状态，无法查询排序"));
    }

    /** The view of the first sub-board of a board, which must be the one shown. */
    private View page(RankListBrandActivity screen, int board) {
        ViewPager boards = screen.findViewById(R.id.vp_rank_list);
        // Fails at once when the wanted board is not the current one, so callers switch boards
        // first.
        assertEquals(board, boards.getCurrentItem());
        // The fragments' views are read directly, so getItem must return the fragments already
        // attached; a fragment without a view gives null here.
        ViewPager subs = ((FragmentPagerAdapter) boards.getAdapter()).getItem(board).getView().findViewById(R.id.vp_rank_subbrands);
        return ((FragmentPagerAdapter) subs.getAdapter()).getItem(0).getView();
    }
}
