/*
 * Tests the guess tab's league list, betting inside a league and on hot matches, and the stake
 * checks in the bet popup. Each test logs in (or stays a guest) and reaches the matches through
 * the guess tab or a direct intent. league() picks a status page of the detail pager, and bet()
 * expands a match and opens its popup. The helpers amount() and reward() read the popup fields
 * that the assertions compare. Balances are checked through debris(), which reads the server's
 * account, so each bet's cost is seen end to end.
 */
package com.bradevex.mooken.guess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.LeagueList;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.guess.activity.GuessDetailActivity;
import com.bradevex.mooken.ui.guess.activity.LeagueCompetiitonActivity;
import com.bradevex.mooken.ui.guess.fragment.GuessDetailFragment;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.me.activity.DebrisObtainActivity;
import com.bradevex.mooken.ui.web.WebViewX5Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Jobs 18-20: the guess tab's leagues, guessing in a league and on hot matches, with the bet popup's checks. */
public class GuessTest extends GuessAppTest {

    /** Expands the match row and taps the odds of one of its options; the bet popup's content, or null. */
    private View bet(RecyclerView matches, String match, String odds) {
        // Rows appear only after the match list loads, so the test waits for the match row before
        // expanding it; tapping the row reveals its option rows, one of which carries the given
        // odds text.
        assertTrue(waitFor(() -> row(matches, match) != null));
        row(matches, match).performClick();
        settle();
        row(matches, odds).findViewById(R.id.tv_guess_detail_odds).performClick();
        settle();
        // Robolectric keeps the last popup window even after it closes. A popup that is absent or
        // not showing gives null, which is how a guest's blocked bet is told apart.
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup.getContentView() : null;
    }

    /**
     * The stake as the popup shows it, with thousands separators: 5000 reads as "5,000".
     */
    private static String amount(View popup) {
        return ((TextView) popup.findViewById(R.id.et_popup_value)).getText().toString();
    }

    private static String reward(View popup) {
        return ((TextView) popup.findViewById(R.id.tv_popup_join_reword)).getText().toString();
    }

    /**
     * Turns the detail pager to a status page, then finds that page's fragment by its "status"
     * argument rather than by position.
     */
    private RecyclerView league(Activity detail, int page) {
        ((ViewPager) detail.findViewById(R.id.vp_guess_detail)).setCurrentItem(page);
        settle();
        for (android.support.v4.app.Fragment f : ((GuessDetailActivity) detail).getSupportFragmentManager().getFragments()) {
            // The page index picks a character from "01": page 0 matches a fragment whose status
            // starts with '0' (unfinished), and page 1 one that starts with '1' (finished).
            if (f instanceof GuessDetailFragment && "01".charAt(page) == f.getArguments().getString("status").charAt(0)) {
                return f.getView().findViewById(R.id.recy_guess_detail);
            }
        }
        // null here means no GuessDetailFragment with that status was attached after the pager
        // settled.
        return null;
    }

    @Test
    public void browsesLeagues() throws Exception {
        logIn("13800138000", "mk123456");
        MainActivity main = guessTab(0);
        RecyclerView list = main.findViewById(R.id.recy_guess);
        // Waiting on the LPL row means the league list has loaded; after that, the full text list
        // can be checked in one pass.
        assertTrue(waitFor(() -> row(list, "LPL春季赛") != null));
        List<String> shown = texts(list);
        assertEquals("近期赛事", shown.get(0));
        assertTrue(shown.containsAll(java.util.Arrays.asList("热门赛事推荐", "热门联赛", "KPL春季赛", "冠军预测", "DOTA2国际邀请赛冠军预测")));
        // The "全民预测" label is expected in the theme colour, marking the selected sub-tab of the
        // guess tab.
        assertEquals(main.getResources().getColor(R.color.colorTheme), ((TextView) view(main, "全民预测")).getCurrentTextColor());

        row(list, "热门赛事推荐").performClick();
        settle();
        // The hot-match row opens the hot-match list. The league row below opens the league detail
        // and passes the LeagueList, with id 11, as its extra.
        assertEquals(LeagueCompetiitonActivity.class.getName(), nextStarted().getComponent().getClassName());
        row(list, "LPL春季赛").performClick();
        Intent league = nextStarted();
        assertEquals(GuessDetailActivity.class.getName(), league.getComponent().getClassName());
        assertEquals(11, ((LeagueList) league.getParcelableExtra("extra_data")).id);
    }

    @Test
    public void placesGuessInLeague() throws Exception {
        logIn("13800138000", "mk123456");
        RecyclerView list = guessTab(0).findViewById(R.id.recy_guess);
        assertTrue(waitFor(() -> row(list, "LPL春季赛") != null));
        row(list, "LPL春季赛").performClick();
        Activity detail = follow();
        // Page 0 holds the unfinished matches, where betting is possible.
        RecyclerView matches = league(detail, 0);
        assertTrue(texts(matches).contains("145人参与 共投入290,000碎片"));
        assertFalse("a handicap without options stays inside its match", texts(matches).contains("一血归属"));
        View popup = bet(matches, "烈焰战队 VS 苍穹战队", "赔率1.85");
        assertTrue(texts(popup).contains("烈焰战队"));
        popup.findViewById(R.id.tv_popup_join_5k).performClick();
        // The 5k button sets the stake to 5,000 before joining.
        assertEquals("5,000", amount(popup));
        popup.findViewById(R.id.tv_popup_join).performClick();
        settle();
        assertEquals("确认投入5,000碎片？", message());
        confirm();

        assertTrue(ShadowToast.showedToast("投注成功"));
        // After the bet, the match totals read 295,000, which is 290,000 plus the 5,000 just
        // staked.
        assertTrue(texts(matches).contains("148人参与 共投入295,000碎片"));
        // 145000 is the account's 150,000 less the 5,000 stake.
        assertEquals(145000, debris());
        // the main screen reloads the user on the bet, so the next popup shows what is left, and the reward at its odds
        popup = bet(matches, "雷霆战队 VS 星辰战队", "赔率2.3");
        // The popup shows the reloaded balance, 145000, so it reads the user the main screen
        // refreshed after the bet rather than a cached one.
        assertTrue(texts(popup).contains("我的碎片：145000"));
        // 2300 is 1,000 times the 2.3 odds, the reward for the 1,000 amount the popup starts with.
        assertEquals("2300", reward(popup));

        // the finished matches: settled, the odds hidden and the winner's award shown
        RecyclerView done = league(detail, 1);
        // Finished matches load on their own page, so the test waits again before expanding the
        // row.
        assertTrue(waitFor(() -> row(done, "烈焰战队 VS 雷霆战队") != null));
        row(done, "烈焰战队 VS 雷霆战队").performClick();
        settle();
        assertTrue(texts(done).containsAll(java.util.Arrays.asList("已结束", "已结算", "赢取180,000")));
        assertFalse(texts(done).contains("赔率1.8"));
    }

    @Test
    public void betPopupChecksTheStake() throws Exception {
        // This second account holds 800 debris, below the 1,000 minimum stake, which the last step
        // relies on.
        logIn("13900139000", "abc12345");
        RecyclerView list = guessTab(0).findViewById(R.id.recy_guess);
        assertTrue(waitFor(() -> row(list, "LPL春季赛") != null));
        row(list, "LPL春季赛").performClick();
        View popup = bet(league(follow(), 0), "雷霆战队 VS 星辰战队", "赔率2.3");
        TextView value = popup.findViewById(R.id.et_popup_value);

        // Typing above the 100,000 cap raises a toast at once and puts the field back to 100,000,
        // with no tap needed.
        value.setText("200000");
        assertEquals("超出投注范围，数值归位", ShadowToast.getTextOfLatestToast());
        assertEquals("100,000", amount(popup));
        value.setText("");
        // An emptied field reads 0 rather than staying blank.
        assertEquals("0", amount(popup));
        value.setText("500");
        popup.findViewById(R.id.tv_popup_join).performClick();
        // A stake under 1,000 is refused on join, and the field is reset to the 1,000 minimum.
        assertEquals("最少投注1000", ShadowToast.getTextOfLatestToast());
        assertEquals("1,000", amount(popup));

        // 1000 is more than the 800 debris held
        popup.findViewById(R.id.tv_popup_join).performClick();
        // Joining again with 1,000 fails on the balance of 800. The dialog offers the screen for
        // getting more debris, and the balance stays untouched.
        settle();
        assertEquals("您的碎片数量不足\n是否前往我要碎片页面", message());
        confirm();
        assertEquals(DebrisObtainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(800, debris());
    }

    @Test
    public void guestsAreAskedToLogIn() throws Exception {
        // The LeagueList is built by hand, so the detail screen opens with no log-in at all; id 11
        // matches the league the logged-in tests reach.
        LeagueList lpl = new LeagueList();
        lpl.id = 11;
        lpl.name = "LPL春季赛";
        lpl.patternType = 1;
        lpl.ruleUrl = "https://static.esports.example/page/rule.html";
        Activity detail = open(GuessDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), GuessDetailActivity.class)
                .putExtra("extra_data", lpl));
        assertEquals(detail.getResources().getColor(R.color.colorTheme), ((TextView) view(detail, "未完场")).getCurrentTextColor());
        // A guest gets no bet popup, so bet() returns null, and a dialog appears instead;
        // confirming it starts the log-in screen.
        assertEquals(null, bet(league(detail, 0), "烈焰战队 VS 苍穹战队", "赔率1.85"));
        assertEquals("您当前属于未登录状态，无法参与竞猜", message());
        confirm();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        view(detail, "我的竞猜").performClick();
        settle();
        // Tapping "my guesses" as a guest asks to log in and starts nothing until the dialog is
        // answered.
        assertEquals("是否立即登录？", message());
        assertEquals(null, nextStarted());
        view(detail, "竞猜规则").performClick();
        Intent rule = nextStarted();
        // The rule link needs no log-in and opens the web screen.
        assertEquals(WebViewX5Activity.class.getName(), rule.getComponent().getClassName());
    }

    @Test
    public void guessesOnHotMatches() throws Exception {
        logIn("13800138000", "mk123456");
        RecyclerView list = guessTab(0).findViewById(R.id.recy_guess);
        assertTrue(waitFor(() -> row(list, "热门赛事推荐") != null));
        row(list, "热门赛事推荐").performClick();
        Activity hot = follow();
        RecyclerView matches = hot.findViewById(R.id.recy_guess_detail);
        // The hot list shows some matches and leaves out others: the 雷霆 match appears only inside
        // its league.
        assertTrue(waitFor(() -> row(matches, "赤狐战队 VS 白鲸战队") != null));
        assertTrue(texts(matches).contains("烈焰战队 VS 苍穹战队"));
        assertFalse(texts(matches).contains("雷霆战队 VS 星辰战队"));
        assertFalse("a handicap without options stays inside its match", texts(matches).contains("一血归属"));

        // A first popup is opened on another match and then left behind by opening the next one;
        // the reward read afterwards must belong to the second match.
        bet(matches, "烈焰战队 VS 苍穹战队", "赔率1.95");
        View popup = bet(matches, "赤狐战队 VS 白鲸战队", "赔率1.75");
        // 1,750 is 1,000 times the 1.75 odds.
        assertEquals("1,750", reward(popup));
        ((TextView) popup.findViewById(R.id.et_popup_value)).setText("123456");
        assertEquals("超出投注范围，数值归位", ShadowToast.getTextOfLatestToast());
        assertEquals("100,000", amount(popup));
        // After the typed 123456 is capped to 100,000, the 1w button sets the stake to 10,000,
        // which is what is then confirmed.
        popup.findViewById(R.id.tv_popup_join_1w).performClick();
        popup.findViewById(R.id.tv_popup_join).performClick();
        settle();
        assertEquals("确认投入10,000碎片？", message());
        confirm();
        assertTrue(ShadowToast.showedToast("投注成功"));
        // 140000 is 150,000 less the 10,000 stake.
        assertEquals(140000, debris());
    }

    @Test
    public void hotMatchStakeOfTenDigitsIsCapped() throws Exception {
        logIn("13800138000", "mk123456");
        RecyclerView list = guessTab(0).findViewById(R.id.recy_guess);
        assertTrue(waitFor(() -> row(list, "热门赛事推荐") != null));
        row(list, "热门赛事推荐").performClick();
        RecyclerView matches = follow().findViewById(R.id.recy_guess_detail);
        assertTrue(waitFor(() -> row(matches, "赤狐战队 VS 白鲸战队") != null));
        View popup = bet(matches, "赤狐战队 VS 白鲸战队", "赔率1.75");
        ((TextView) popup.findViewById(R.id.et_popup_value)).setText("12345678901");
        assertEquals("超出投注范围，数值归位", ShadowToast.getTextOfLatestToast());
        assertEquals("100,000", amount(popup));
    }
}
