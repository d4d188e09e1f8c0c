package com.bradevex.mooken.unreached;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.bradevex.mooken.R;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.game.activity.GameCourseActivity;
import com.bradevex.mooken.ui.game.activity.GameDetailActivity;
import com.bradevex.mooken.ui.game.fragment.GameFragment;
import com.bradevex.mooken.ui.news.activity.NewsSearchActivity;

import org.junit.Test;

/** The game centre, its hot list, course and game detail. */
public class GameCentreTest extends UnreachedScreens {

    @Test
    public void gameCentreLeadsToCourseAndDetail() {
        Activity games = host(new GameFragment());
        see(games, "赛事导航", "竞猜", "热门赛事", "月度赛事");
        tap(games, "搜索");
        started(NewsSearchActivity.class);
        tap(games, R.id.img_game_content);
        assertEquals(R.drawable.banner22, started(GameCourseActivity.class).getIntExtra("extra_data", 0));

        // a course row opens the game detail with a plain intent; guests may not guess there
        Activity detail = open(GameDetailActivity.class);
        tap(detail, "竞猜");
        tap(detail, "FNC\n0.81");
        assertEquals("您当前属于未登录状态，无法查询排序", message());
        confirm();
        started(LoginActivity.class);
    }
}
