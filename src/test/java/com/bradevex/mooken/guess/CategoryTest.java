/*
 * Exercises the category screen, the guess-list fragment and the multi-option guess detail by
 * building their intents directly or hosting each fragment on its own in a bare activity. One
 * logged-in test walks through them in turn. Before each tap, drain() clears started intents, so
 * nextStarted() returns only what that tap launched. The walk ends with a champion bet whose stake
 * is taken from the account balance the test server keeps.
 */
package com.bradevex.mooken.guess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradevex.mooken.R;
import com.bradevex.mooken.config.AppConstants;
import com.bradevex.mooken.network.response.entities.GuessList;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.ui.guess.activity.GuessCategoryActivity;
import com.bradevex.mooken.ui.guess.fragment.GuessDetailMultiFragment;
import com.bradevex.mooken.ui.guess.fragment.GuessListFragment;
import com.bradevex.mooken.ui.me.activity.MineGuessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** No screen reaches these: the older guess screens, opened from their intents or hosted alone. */
public class CategoryTest extends GuessAppTest {

    /**
     * Attaches the fragment to the content view of a plain FragmentActivity with commitNow, so its
     * view exists as soon as this returns. settle() then lets its first loads finish before the
     * view is handed back.
     */
    private View host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment.getView();
    }

    @Test
    public void guessesByCategory() throws Exception {
        logIn("13800138000", "mk123456");
        guessTab(0);
        GuessList category = new GuessList();
        category.id = 1;
        // Only the id is set on the category, and id 1 is the one whose three prize-pool rows the
        // next assertion expects.
        Activity groups = open(GuessCategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), GuessCategoryActivity.class)
                .putExtra("extra_data", category));
        assertTrue(texts(groups.findViewById(R.id.recy_guess_category)).containsAll(java.util.Arrays.asList(
                "353人正在瓜分707,000奖池", "65人正在瓜分130,000奖池", "55人正在瓜分110,000奖池")));
        // Any intents left from opening the screen are cleared here, so the next nextStarted() is
        // the one the rule link starts.
        drain();
        click(groups, R.id.tv_guess_category_rule);
        // The rule link passes a ShareEntity as its extra, and its url must be the fixed guess
        // page constant.
        assertEquals(AppConstants.GUESS_URL, ((ShareEntity) nextStarted().getParcelableExtra("extra_data")).url);

        // the category list's entry to my guesses, by time range
        View list = host(GuessListFragment.newInstance());
        assertTrue(texts(list.findViewById(R.id.recy_guess_list)).contains("353人正在瓜分707,000奖池"));
        drain();
        list.findViewById(R.id.img_guess_in).performClick();
        // The intent the guess-entry image started is opened for real, so the text of its finished
        // guess can be read.
        Activity mine = open(MineGuessActivity.class, nextStarted());
        assertTrue(texts(mine.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("我猜:@烈焰战队", "赢", "+ 9,000.00")));

        // a champion guess
        RecyclerView champion = host(GuessDetailMultiFragment.newInstance(21, "0")).findViewById(R.id.recy_guess_detail);
        // The detail fragment loads asynchronously, so the test waits for the champion row before
        // tapping it to expand its options.
        assertTrue(waitFor(() -> row(champion, "国际邀请赛冠军归属") != null));
        row(champion, "国际邀请赛冠军归属").performClick();
        settle();
        row(champion, "赔率4.0").findViewById(R.id.tv_guess_detail_odds).performClick();
        settle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The 5k button fills in an amount, but typing 2600 afterwards replaces it, so the
        // confirmation asks for 2600 rather than 5,000.
        popup.findViewById(R.id.tv_popup_join_5k).performClick();
        ((android.widget.TextView) popup.findViewById(R.id.et_popup_value)).setText("2600");
        popup.findViewById(R.id.tv_popup_join).performClick();
        settle();
        assertEquals("确认投入2600碎片？", message());
        confirm();
        assertTrue(ShadowToast.showedToast("投注成功"));
        // 147400 is 150,000 minus the 2,600 stake. The same account ends at 145,000 after a 5,000
        // stake in GuessTest.
        assertEquals(147400, debris());
    }
}
