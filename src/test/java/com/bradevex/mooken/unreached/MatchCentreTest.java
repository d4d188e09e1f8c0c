/*
 * Opens the match-centre screens directly: MatchFragment through the inherited host, and the list,
 * team and live activities through hand-built intents carrying game id 1 as extra_data. Each test
 * taps by visible text or view id. It then checks the started intent and its extras, toasts and
 * dialog messages, and server state read back through account() and data(). popup returns the
 * latest PopupWindow and fails when none was shown. url reads the page address from the
 * ShareEntity extra that web-screen intents carry.
 */
package com.bradevex.mooken.unreached;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.MatchColumnListItem;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.match.activity.GameMatchListActivity;
import com.bradevex.mooken.ui.match.activity.HotTeamActivity;
import com.bradevex.mooken.ui.match.activity.LeagueMatchActivity;
import com.bradevex.mooken.ui.match.activity.MatchDetailActivity;
import com.bradevex.mooken.ui.match.activity.MatchLiveActivity;
import com.bradevex.mooken.ui.match.fragment.MatchFragment;
import com.bradevex.mooken.ui.me.activity.DebrisObtainActivity;
import com.bradevex.mooken.ui.web.WebViewX5Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Jobs 44-48: the match centre per game, its guess list and match detail, league page, hot teams and live rooms. */
public class MatchCentreTest extends UnreachedScreens {

    /** One tab per game; the first game's banner, menu and league columns open their screens. */
    @Test
    public void matchCentreOpensItsScreens() {
        Activity centre = host(new MatchFragment());
        tap(centre, "LPL春季赛");
        see(centre, "英雄联盟", "王者荣耀", "DOTA2", "竞猜", "直播", "战队");
        // The league column passes its MatchColumnListItem as a serializable extra. Id 11
        // identifies the column tapped.
        assertEquals(11, ((MatchColumnListItem) started(LeagueMatchActivity.class).getSerializableExtra("extra_data")).getId());
        tap(centre, "竞猜");
        // Each menu entry passes the first tab's game id, 1, as its int extra.
        assertEquals(1, started(GameMatchListActivity.class).getIntExtra("extra_data", 0));
        tap(centre, "直播");
        assertEquals(1, started(MatchLiveActivity.class).getIntExtra("extra_data", 0));
        tap(centre, "战队");
        assertEquals(1, started(HotTeamActivity.class).getIntExtra("extra_data", 0));
        View banner = centre.findViewById(R.id.banner_single_game);
        while (!banner.hasOnClickListeners()) banner = ((android.view.ViewGroup) banner).getChildAt(0);
        banner.performClick();
        assertEquals("https://static.esports.example/page/match.html", url(started(WebViewX5Activity.class)));
    }

    /** A match of the guess list opens its detail; a stake is placed, the stream opened and a comment posted. */
    @Test
    public void guessListAndMatchDetail() throws Exception {
        member("13800138000", "mk123456");
        // in() builds the intent for the class, and the game id is added as its extra before
        // opening.
        Activity list = open(GameMatchListActivity.class, in(GameMatchListActivity.class).putExtra("extra_data", 1));
        tap(list, "苍穹战队");
        // The detail is opened from the intent the tap started, so it receives the extras the list
        // put there.
        Activity detail = open(MatchDetailActivity.class, started(MatchDetailActivity.class));
        see(detail, "支持率: 43.00%"); // the header's support, from the stakes on the first handicap
        // The guess sub-tab is selected on opening, which is shown by its theme-coloured text.
        assertEquals(detail.getResources().getColor(R.color.colorTheme), ((android.widget.TextView) find(root(detail), "竞猜")).getCurrentTextColor());
        // An odds button's text is the team name and its odds on two lines.
        tap(detail, "烈焰战队\n1.85");
        View popup = popup().getContentView();
        ((EditText) popup.findViewById(R.id.et_popup_value)).setText("5000");
        popup.findViewById(R.id.tv_popup_join).performClick();
        // The confirmation shows the stake with a thousands separator.
        assertEquals("确认投入5,000碎片？", message());
        confirm();
        toast("投注成功");
        // The member starts with 150,000 debris, and 150000 − 5000 leaves 145000 after the stake.
        assertEquals(145000, account().get("debrisValue").getAsInt());
        tap(detail, "直播");
        click(detail, R.id.tv_game_live_video);
        assertEquals("https://static.esports.example/live/101.html", url(started(WebViewX5Activity.class)));

        tap(detail, "讨论");
        type(detail, R.id.et_user_comment, "烈焰加油");
        click(detail, R.id.tv_comment_send);
        // "烈焰加油" is four characters, under the eight-character minimum, so it is refused without
        // posting.
        toast("评论内容少于8个字");
        type(detail, R.id.et_user_comment, "烈焰战队今天一定能赢下比赛");
        click(detail, R.id.tv_comment_send);
        toast("留言已发送~");
        // Comments are read back for linkType 3 and linkId 101, the match's id. The new comment is
        // expected at index 0 of the records.
        assertEquals("烈焰战队今天一定能赢下比赛", data("info/comment/list", "linkType", "3", "linkId", "101").getAsJsonObject()
                .getAsJsonArray("records").get(0).getAsJsonObject().get("contentText").getAsString());
    }

    /** The rules: guests are sent to log in; the stake must lie in 1000..100000 and within the debris held. */
    @Test
    public void stakeRules() throws Exception {
        Activity list = open(GameMatchListActivity.class, in(GameMatchListActivity.class).putExtra("extra_data", 1));
        tap(list, "苍穹战队");
        Activity detail = open(MatchDetailActivity.class, started(MatchDetailActivity.class));
        tap(detail, "烈焰战队\n1.85");
        // Without logging in, placing a stake shows a login prompt instead of the stake popup.
        assertEquals("您当前属于未登录状态，无法参与竞猜", message());
        confirm();
        started(LoginActivity.class);
        tap(detail, "讨论");
        click(detail, R.id.tv_comment_send);
        // Posting a comment as a guest is refused with its own login prompt.
        assertEquals("您当前属于未登录状态，无法进行评论", message());

        // This member holds only 800 debris, below the minimum stake.
        member("13900139000", "abc12345");
        tap(detail, "竞猜");
        tap(detail, "烈焰战队\n1.85");
        View popup = popup().getContentView();
        EditText amount = popup.findViewById(R.id.et_popup_value);
        amount.setText("150000");
        toast("超出投注范围，数值归位");
        // 150000 is above the 100000 maximum, so the field is reset to the maximum with a toast.
        assertEquals("100,000", amount.getText().toString());
        amount.setText("500");
        popup.findViewById(R.id.tv_popup_join).performClick();
        toast("最少投注1000");
        // 500 is below the 1000 minimum, so pressing join resets the field to 1,000 instead of
        // staking.
        assertEquals("1,000", amount.getText().toString());
        popup.findViewById(R.id.tv_popup_join).performClick();
        // A 1000 stake exceeds the 800 held, so the dialog offers the page for getting more
        // debris.
        assertEquals("您的碎片数量不足\n是否前往我要碎片页面", message());
        confirm();
        started(DebrisObtainActivity.class);
        // The balance is still 800, which shows the refused stake charged nothing.
        assertEquals(800, account().get("debrisValue").getAsInt());
    }

    /** A league column opens its page: its matches, its teams and its introduction. */
    @Test
    public void leaguePage() throws Exception {
        Activity centre = host(new MatchFragment());
        tap(centre, "LPL春季赛");
        Activity league = follow();
        see(league, "赛事赛程", "参赛战队", "赛事介绍");
        tap(league, "苍穹战队");
        // A match row passes its match id under "FromFiled".
        assertEquals(101, started(MatchDetailActivity.class).getIntExtra("FromFiled", 0));
        tap(league, "参赛战队");
        tap(league, "雷霆战队");
        assertEquals("https://static.esports.example/team/3.html", url(started(WebViewX5Activity.class)));
        tap(league, "赛事介绍");
        // The introduction tab loads the rule page into its first WebView, with a token query
        // parameter appended.
        assertTrue(shadowOf(first(root(league), WebView.class)).getLastLoadedUrl()
                .startsWith("https://static.esports.example/page/rule.html?token="));
    }

    /** The teams of the game, by district; a team opens its page. */
    @Test
    public void hotTeams() {
        Activity teams = open(HotTeamActivity.class, in(HotTeamActivity.class).putExtra("extra_data", 1));
        see(teams, "英雄联盟", "烈焰战队", "苍穹战队", "雷霆战队");
        // A team outside game 1 must not be listed.
        assertFalse(texts(root(teams)).contains("赤狐战队"));
        tap(teams, "苍穹战队");
        assertEquals("https://static.esports.example/team/2.html", url(started(WebViewX5Activity.class)));
    }

    /** The game's live rooms; a room opens its stream page. */
    @Test
    public void liveRooms() {
        Activity rooms = open(MatchLiveActivity.class, in(MatchLiveActivity.class).putExtra("extra_data", 1));
        see(rooms, "LPL春季赛直播", "英雄联盟排位冲分");
        // A room of another game must not be listed.
        assertFalse(texts(root(rooms)).contains("王者荣耀上分教学"));
        tap(rooms, "英雄联盟排位冲分");
        assertEquals("https://static.esports.example/live/3.html", url(started(WebViewX5Activity.class)));
    }

    private static PopupWindow popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The assertion message names the popup so that a failure is readable.
        assertNotNull("the stake popup", popup);
        return popup;
    }

    private static String url(Intent web) {
        // Web-screen intents carry a ShareEntity parcelable as extra_data, and its url field is
        // the page opened.
        return ((ShareEntity) web.getParcelableExtra("extra_data")).url;
    }
}
