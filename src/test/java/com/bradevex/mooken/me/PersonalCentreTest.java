/*
 * Tests the main screen's personal centre tab for members and guests. Each test logs in or enters
 * as a visitor, then goes through the private helper that opens the main screen, drops the launch
 * advert's intent, switches to the centre tab and waits for the nickname, so later checks see a
 * loaded user. Checks combine what is on screen, what is stored in shared preferences and what the
 * server returns through data. Several tests call data first to set the server's state before the
 * screen opens. One test builds the block store view alone to check it with too little room.
 */
package com.bradevex.mooken.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradevex.mooken.AppTest;
import com.bradevex.mooken.R;
import com.bradevex.mooken.config.AppConstants;
import com.bradevex.mooken.network.response.entities.MagicInfo;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.me.activity.DebrisObtainActivity;
import com.bradevex.mooken.ui.me.activity.MBRechargeActivity;
import com.bradevex.mooken.ui.me.activity.TaskActivity;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.widget.MagicBlockView;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 28-32: the personal centre tab, its magic blocks, the guests' red pack, the big wheel and the sign-up prize. */
public class PersonalCentreTest extends AppTest {
    /**
     * The wheel link the server hands out. It reaches the debris screen's pan_url extra, the
     * stored pan_url preference and the wheel's ShareEntity.
     */
    private static final String WHEEL = "https://static.esports.example/event/wheel.html";

    /** Balances and level of the user, its pages and menu cards. */
    @Test
    public void showsTheUserAndOpensItsPages() throws Exception {
        logIn("13800138000", "mk123456");
        MainActivity main = mine(new Intent());
        List<String> shown = texts(main.findViewById(R.id.fl_game_pan).getRootView());
        // Reads the whole window's texts from the root view, so the nickname and both balances are
        // found wherever they sit. The list itself is the failure message.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("电竞小王", "1,200.5", "150,000")));
        // trim tolerates padding around the level number.
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_mine_level)).getText().toString().trim());

        click(main, R.id.tv_mine_help);
        ShareEntity help = nextStarted().getParcelableExtra("extra_data");
        // The help entry opens the fixed strategy page from AppConstants, not a server link.
        assertEquals(AppConstants.MO_KUAI_STRATEGY_URL, help.url);
        click(main, R.id.tv_mine_mk);
        assertEquals(MBRechargeActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(main, R.id.tv_mine_debris);
        Intent debris = nextStarted();
        assertEquals(DebrisObtainActivity.class.getName(), debris.getComponent().getClassName());
        assertEquals(WHEEL, debris.getStringExtra("pan_url"));

        RecyclerView menu = main.findViewById(R.id.recy_mine_menu);
        // The first menu card is the tasks card.
        menu.getChildAt(0).performClick();
        assertEquals(TaskActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Red dots: unread events mark the events card, claimable awards the tasks card. */
    @Test
    public void redDotsMarkTheirCards() throws Exception {
        logIn("13800138000", "mk123456");
        data("task/receiveTaskAward", "taskLogId", "52"); // the awards open after log-in: the day's log-in, its activity box
        data("task/receiveTaskAward", "taskLogId", "71"); // and the punch-in
        // The punch-in award needs the id of today's open day, which punchInToday finds.
        data("task/receiveActivityTaskAward", "taskId", punchInToday());
        // With the server's claimable count at zero, the tasks card must show no dot, while the
        // events card still shows one for unread events.
        assertEquals(0, data("task/getNewReceivableTaskAwardCount").getAsInt());
        MainActivity main = mine(new Intent());
        RecyclerView menu = main.findViewById(R.id.recy_mine_menu);
        // Waits for all three menu cards to be laid out before their dots are read.
        assertTrue(waitFor(() -> menu.getChildCount() == 3));
        assertFalse(menu.getChildAt(0).findViewById(R.id.iv_task_visiable_tip).isShown());
        assertTrue(menu.getChildAt(1).findViewById(R.id.iv_task_visiable_tip).isShown());
    }

    /** Twelve blocks fill the store; a tap collects one: the MB figure, the stored user and the server's balance rise, the countdown starts. */
    @Test
    public void collectingABlockAddsItsValue() throws Exception {
        logIn("13700137000", "pass1234");
        MainActivity main = mine(new Intent());
        ViewGroup blocks = main.findViewById(R.id.fl_mk_container);
        TextView tips = main.findViewById(R.id.tv_mine_tips);
        // This account starts with a full store: twelve blocks and the full-store tip.
        assertTrue(waitFor(() -> blocks.getChildCount() == 12));
        assertEquals("魔块已满,将不会产生新魔块", tips.getText().toString());
        TextView block = (TextView) blocks.getChildAt(0);
        assertEquals("1.9", block.getText().toString());
        block.performClick();
        settle();
        // The block is worth 1.9, so the balance rises from 9,800.0 to 9,801.9.
        assertEquals("9,801.9", ((TextView) main.findViewById(R.id.tv_mine_mk)).getText().toString());
        // The same sum must reach the user cached under user_info and the server, within 0.001 to
        // absorb floating point error.
        assertEquals(9801.9, ((UserInfo) SharedPrefsUtils.getObject(main, "user_info")).getMagicBlockValue(), 0.001);
        assertEquals(9801.9, data("customer/getCustomerInfo").getAsJsonObject().get("magicBlockValue").getAsDouble(), 0.001);
        // There is one block fewer on screen and in the server's block log. Since the store is no
        // longer full, the tip switches to the countdown.
        assertEquals(11, blocks.getChildCount());
        assertEquals(11, data("customer/customerMagicBlockLog/list").getAsJsonArray().size());
        assertTrue(tips.getText().toString().startsWith("距离下次产出还剩"));
    }

    /** A store too small for twelve blocks shows those that fit instead of overflowing the stack. */
    @Test
    public void aCrowdedStoreShowsTheBlocksThatFit() {
        Activity host = open(Activity.class);
        FrameLayout parent = new FrameLayout(host);
        MagicBlockView store = new MagicBlockView(host);
        // A 150 by 300 pixel parent gives the store less room than twelve blocks need.
        parent.addView(store, new FrameLayout.LayoutParams(150, 300));
        host.setContentView(parent);
        // Settling lays the view out before the blocks arrive, so the store has been measured when
        // they do.
        settle();
        List<MagicInfo> twelve = new ArrayList<>();
        for (int i = 0; i < 12; i++) twelve.add(new MagicInfo());
        store.showBlocks(twelve);
        // More than one but fewer than twelve children means some blocks fit but not all. The
        // count is the failure message.
        assertTrue(String.valueOf(store.getChildCount()), store.getChildCount() > 1 && store.getChildCount() < 12);
    }

    /** The red pack and the guest gates: a guest gets the red pack, whose picture leads to log-in; the wheel asks to log in. */
    @Test
    public void guestGetsTheNewbieRedPack() throws Exception {
        visitor();
        MainActivity main = mine(new Intent());
        // A guest sees the not-logged-in label in place of a nickname.
        assertTrue(texts(main.findViewById(R.id.fl_game_pan).getRootView()).contains("未登录"));
        Dialog redPack = ShadowDialog.getLatestDialog();
        assertTrue(redPack.isShowing());
        View thumbnail = main.findViewById(R.id.img_red_pack_thumbnail);
        // While the red pack dialog is up, its thumbnail stays hidden. Cancelling swaps the two,
        // and tapping the thumbnail shows the same dialog again.
        assertFalse(thumbnail.isShown());
        redPack.findViewById(R.id.v_dialog_cancel).performClick();
        settle();
        assertFalse(redPack.isShowing());
        assertTrue(thumbnail.isShown());
        click(main, R.id.img_red_pack_thumbnail);
        assertTrue(redPack.isShowing());
        // Tapping the picture inside the dialog leads to the log-in screen.
        redPack.findViewById(R.id.img_dialog_content).performClick();
        settle();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(main, R.id.fl_game_pan);
        // A guest tap on the wheel starts nothing and instead asks in a dialog whether to log in
        // now.
        assertNull(nextStarted());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否立即登录？"));
    }

    /** The wheel opens its page from the server's link; leaving it refreshes the balances. */
    @Test
    public void bigWheelOpensTheEarningWheel() throws Exception {
        logIn("13800138000", "mk123456");
        MainActivity main = mine(new Intent());
        // Opening the centre stores the server's wheel link under pan_url, the link the wheel tap
        // then uses.
        assertEquals(WHEEL, SharedPrefsUtils.get(main, "pan_url", ""));
        click(main, R.id.fl_game_pan);
        Intent intent = nextStarted();
        ShareEntity wheel = intent.getParcelableExtra("extra_data");
        assertEquals(WHEEL, wheel.url);
        // The started intent is opened for real so that the page can be left with back.
        Activity page = open(WebViewX5Activity.class, intent);
        assertTrue(texts(page.getWindow().getDecorView()).contains("魔块大赚盘"));
        // Collecting block 2 on the server raises the balance from 1,200.5 to 1,202.0, a block
        // worth 1.5. The shown figure can change only if leaving the page fetches the balance
        // again.
        data("customer/customerMagicBlockLog/collect", "id", "2"); // the balance changes meanwhile
        page.onBackPressed();
        TextView mk = main.findViewById(R.id.tv_mine_mk);
        assertTrue(waitFor(() -> mk.getText().toString().equals("1,202.0")));
    }

    /** After sign-up the prize is paid and shown, the share is offered (and fails without WeChat); it is paid once. */
    @Test
    public void signUpPrizeIsPaidOnceAndShared() throws Exception {
        logIn("13900139000", "abc12345");
        // The extra_data value 1 is what brings up the prize dialog in this test.
        MainActivity main = mine(new Intent().putExtra("extra_data", 1));
        Dialog prize = ShadowDialog.getLatestDialog();
        String content = ((TextView) prize.findViewById(R.id.tv_achieve_content)).getText().toString();
        // The test does not fix the prize. It reads the amount from the dialog by keeping only the
        // digits, so a text holding 20 gives 20, and builds the expected figures from it.
        int won = Integer.parseInt(content.replaceAll("\\D", ""));
        assertEquals("恭喜您获得" + won + "魔块", content);
        // The account starts at 30 blocks, so with a prize of 20 the server holds 50 and the
        // screen shows 50.0.
        assertEquals(30 + won, data("customer/getCustomerInfo").getAsJsonObject().get("magicBlockValue").getAsDouble(), 0.001);
        assertEquals(String.format("%.1f", 30.0 + won), ((TextView) main.findViewById(R.id.tv_mine_mk)).getText().toString());
        prize.findViewById(R.id.tv_achieve_dialog_confirm).performClick();
        settle();
        // Confirming tries the WeChat share, which fails with this toast because WeChat is absent.
        assertEquals("WEIXIN is not installed", ShadowToast.getTextOfLatestToast());

        // Opening again with the same extra must not pay twice: the balance is unchanged and only
        // one prize dialog was ever shown.
        MainActivity again = mine(new Intent().putExtra("extra_data", 1));
        assertEquals(String.format("%.1f", 30.0 + won), ((TextView) again.findViewById(R.id.tv_mine_mk)).getText().toString());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_achieve_content) != null).count());
    }

    /** The main screen opened with these extras, on the personal centre tab once it shows the user. */
    private MainActivity mine(Intent extras) {
        // The caller's intent is retargeted at MainActivity, so its extras ride on the launch.
        MainActivity main = open(MainActivity.class, extras.setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Consumes the advert's intent so that callers' nextStarted sees only what their own
        // clicks start.
        nextStarted(); // the launch advert
        // radio_3 is the personal centre tab.
        click(main, R.id.radio_3);
        TextView name = main.findViewById(R.id.tv_mine_nickname);
        // A non-empty nickname signals that the user has loaded. settle then lets pending work
        // finish before the caller reads the screen.
        assertTrue(waitFor(() -> name.getText().length() > 0));
        settle();
        return main;
    }

    /** The id of today's punch-in day. */
    private String punchInToday() {
        // The first task with status 1 is taken as today's open day. If there is none, the test
        // fails.
        for (JsonElement t : data("task/getNewActivityLoginTask").getAsJsonObject().getAsJsonArray("taskList"))
            if (t.getAsJsonObject().get("status").getAsInt() == 1) return t.getAsJsonObject().get("id").getAsString();
        throw new AssertionError("no punch-in day open");
    }
}
