/*
 * Tests the main screen: tab switching, the drawer and its entries for members and guests,
 * back-to-exit, and the session upkeep for online minutes, connectivity and refused tokens. main()
 * waits until the stored user info has the expected type, so visitorMain() and memberMain() each
 * hand back a screen whose session has settled. Drawer entries are reached by adapter position
 * through row(). DRAWER lists the screens that rows 1 to 8 open, in order. Global RxJava hooks
 * replaced by a test are reset in its finally block.
 */
package com.bradevex.mooken.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradevex.mooken.App;
import com.bradevex.mooken.AppTest;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.discovery.fragment.DiscoveryFragment;
import com.bradevex.mooken.ui.guess.fragment.HuYuFragment;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.me.activity.AddressActivity;
import com.bradevex.mooken.ui.me.activity.ClientServiceCenterActivity;
import com.bradevex.mooken.ui.me.activity.MBRechargeActivity;
import com.bradevex.mooken.ui.me.activity.MailBoxActivity;
import com.bradevex.mooken.ui.me.activity.MineBillActivity;
import com.bradevex.mooken.ui.me.activity.MineCollectActivity;
import com.bradevex.mooken.ui.me.activity.MineGuessV2Activity;
import com.bradevex.mooken.ui.me.activity.MineOrderV2Activity;
import com.bradevex.mooken.ui.me.activity.SystemSettingActivity;
import com.bradevex.mooken.ui.me.activity.UserSelfDataActivity;
import com.bradevex.mooken.ui.me.fragment.MineV2Fragment;
import com.bradevex.mooken.ui.news.fragment.NewsV2Fragment;
import com.bradevex.mooken.ui.play.PlayFragment;
import com.bradevex.mooken.ui.splash.SplashActivity;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.google.gson.JsonElement;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Jobs 3 and 43: the tabs, the drawer with its guest gates, the double-back exit and the session upkeep. */
public class MainActivityTest extends AppTest {
    /**
     * Index i holds the screen that drawer row i + 1 starts; row 0 is the user header.
     */
    private static final Class<?>[] DRAWER = {MineBillActivity.class, MineOrderV2Activity.class, MineGuessV2Activity.class,
            AddressActivity.class, MailBoxActivity.class, MineCollectActivity.class, SystemSettingActivity.class, ClientServiceCenterActivity.class};

    private static UserInfo user() {
        // The user info the app stores in shared preferences under "user_info", or null before any
        // has loaded.
        return (UserInfo) SharedPrefsUtils.getObject(RuntimeEnvironment.getApplication(), "user_info");
    }

    /** The main screen once the user info has loaded (type 0 member, 1 visitor); the advert it starts is dropped. */
    private MainActivity main(int type) {
        MainActivity main = open(MainActivity.class);
        // The stored type tells members (0) from visitors (1). Waiting on it ensures the user info
        // request has finished, and the loop below then drops the advert and anything else started
        // on the way.
        assertTrue(waitFor(() -> user() != null && user().getType() == type));
        while (nextStarted() != null) ;
        return main;
    }

    private MainActivity visitorMain() {
        // The splash is opened first to obtain a visitor token, and the test waits until it has
        // started its next screen.
        open(SplashActivity.class);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return main(1);
    }

    private MainActivity memberMain() throws Exception {
        logIn("13800138000", "mk123456");
        return main(0);
    }

    private static View row(MainActivity main, int position) {
        // The drawer's header view 0 is itself the RecyclerView holding the header row and the
        // eight entries.
        RecyclerView list = (RecyclerView) ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        // Scrolling and idling the looper lay out the holder at that position; without them,
        // findViewHolderForAdapterPosition can return null for an off-screen row.
        list.scrollToPosition(position);
        shadowOf(main.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the drawer comes to rest open (or closed); Robolectric draws no frames, so its slide is stepped here as drawing would. */
    private boolean slides(DrawerLayout drawer, boolean open) {
        return waitFor(() -> {
            // computeScroll steps the drawer's slide, which would otherwise never move. Both the
            // open and the visible states must match, so a half-open drawer does not count.
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START) == open && drawer.isDrawerVisible(GravityCompat.START) == open;
        });
    }

    private String startedName() {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static Class<?> shownTab(MainActivity main) {
        // A tab counts as shown when its fragment sits in frame_container and is not hidden; the
        // tabs are switched by hiding and showing fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f.getId() == R.id.frame_container && !f.isHidden()) return f.getClass();
        return null;
    }

    @Test
    public void tabsSwitchAndKeepTheirFragments() {
        MainActivity main = visitorMain();
        Fragment news = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // The radios are visited in this order and end on radio_0, so the news tab, which opened
        // first, is checked last.
        int[] radios = {R.id.radio_1, R.id.radio_2, R.id.radio_3, R.id.radio_4, R.id.radio_0};
        Class<?>[] tabs = {HuYuFragment.class, DiscoveryFragment.class, MineV2Fragment.class, PlayFragment.class, NewsV2Fragment.class};
        for (int i = 0; i < radios.length; i++) {
            click(main, radios[i]);
            assertEquals(tabs[i], shownTab(main));
        }
        // The news fragment found at the start is the same instance that is visible at the end, so
        // switching tabs did not recreate it.
        assertTrue("the news fragment is kept", news.isVisible());
        // The "goto_guess_page" event turns to the guess tab and swaps which highlight view is
        // visible.
        EventBus.getDefault().post("goto_guess_page");
        shadowOf(main.getMainLooper()).idle();
        assertEquals(HuYuFragment.class, shownTab(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_dianjibeijing_1).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.ll_dianjibeijing_0).getVisibility());
    }

    @Test
    public void memberOpensTheDrawerAndItsItems() throws Exception {
        MainActivity main = memberMain();
        main.findViewById(R.id.civ_user_avatar).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertTrue(slides(drawer, true));
        View header = row(main, 0);
        // The header shows the member's balances formatted: 1,200.5 for one currency and 150,000
        // debris.
        assertTrue(texts(header).toString(), texts(header).containsAll(Arrays.asList("电竞小王", "魔块 1,200.5", "碎片 150,000")));
        for (int i = 1; i <= 8; i++) {
            row(main, i).performClick();
            // Each row is checked against DRAWER in order. startedName() consumes the intent, so
            // each check sees only that row's screen.
            assertEquals(DRAWER[i - 1].getName(), startedName());
        }
        header.findViewById(R.id.tv_recharge).performClick();
        assertEquals(MBRechargeActivity.class.getName(), startedName());
        header.findViewById(R.id.iv_avatar).performClick();
        assertEquals(UserSelfDataActivity.class.getName(), startedName());
        assertTrue("each tap closes the drawer", slides(drawer, false));
    }

    @Test
    public void guestsAreAskedToLogInExceptForSettingsAndService() {
        MainActivity main = visitorMain();
        main.findViewById(R.id.civ_user_avatar).performClick();
        settle();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.computeScroll();
        // A guest's avatar tap does not open the drawer; it asks to log in instead.
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));
        assertEquals("是否立即登录？", message());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), startedName());

        assertEquals(View.VISIBLE, row(main, 0).findViewById(R.id.tv_click_login).getVisibility());
        for (int i = 1; i <= 8; i++) {
            // Clearing the last dialog before each tap means message() can only read a dialog
            // raised by this row.
            ShadowAlertDialog.reset();
            row(main, i).performClick();
            // Rows 1 to 6 ask a guest to log in and start nothing. Rows 7 and 8, the settings and
            // customer-service screens, open directly.
            if (i < 7) {
                assertNull(startedName());
                assertEquals("是否立即登录？", message());
            } else {
                assertEquals(DRAWER[i - 1].getName(), startedName());
            }
        }
    }

    @Test
    public void backClosesTheDrawerAndTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = memberMain();
        main.findViewById(R.id.civ_user_avatar).performClick();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        assertTrue(slides(drawer, true));
        int toasts = ShadowToast.shownToastCount();
        main.onBackPressed();
        assertTrue(slides(drawer, false));
        // The first back press only closes the drawer and shows no toast.
        assertEquals("closing the drawer takes the whole press", toasts, ShadowToast.shownToastCount());
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        main.onBackPressed();
        // A second back press, this time with the drawer closed, shows the exit toast; a third,
        // following it at once, kills the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    private int onlineStep(int taskId) {
        // Reads the server's progress for one task. An AssertionError is thrown when the task is
        // missing, so a wrong id fails the test loudly rather than waiting forever.
        for (JsonElement task : data("task/getCustomerTaskList", "type", "1", "rows", "50").getAsJsonObject().getAsJsonArray("records")) {
            if (task.getAsJsonObject().get("taskId").getAsInt() == taskId) return task.getAsJsonObject().get("doneStep").getAsInt();
        }
        throw new AssertionError("no task " + taskId);
    }

    @Test
    public void membersOnlineMinutesCountTowardsTheirTasks() throws Exception {
        TestScheduler clock = new TestScheduler();
        // The computation scheduler is replaced by a TestScheduler, so advancing it drives the
        // app's online timer without waiting in real time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            memberMain();
            assertEquals(0, onlineStep(41));
            clock.advanceTimeBy(5, TimeUnit.MINUTES);
            // After 5 minutes, task 41 shows 5 steps done; after 25 more, 30 minutes in total,
            // task 42 shows 30.
            assertTrue(waitFor(() -> onlineStep(41) == 5));
            clock.advanceTimeBy(25, TimeUnit.MINUTES);
            assertTrue(waitFor(() -> onlineStep(42) == 30));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void connectivityChangesFetchATokenWhenNoneIsHeld() {
        MainActivity main = open(MainActivity.class);
        // The token is cleared, so the connectivity receiver below has none and must fetch one.
        App.getAppContext().clearToken();
        ConnectivityManager manager = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network, the broadcast raises the offline toast, and the refresh
        // requested next is dropped with its own toast, so the token stays empty.
        shadowOf(manager).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertEquals("请检查网络~", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post("refresh_userinfo");
        settle();
        assertEquals("offline requests are dropped", "网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals("", App.getAppContext().getToken());

        // Restoring the network and broadcasting again makes the receiver fetch a new visitor
        // token.
        shadowOf(manager).setActiveNetworkInfo(network);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue("a new visitor token", waitFor(() -> !App.getAppContext().getToken().isEmpty()));
        String token = App.getAppContext().getToken();
        // A third broadcast while a token is held must keep the same token.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertEquals("a held token is kept", token, App.getAppContext().getToken());
    }

    @Test
    public void aRefusedTokenFallsBackToAVisitorAndOpensLogIn() throws Exception {
        MainActivity main = memberMain();
        // The token is replaced with one the server refuses. Row 6 then opens its screen, and the
        // request that screen makes is answered with code -200.
        App.getAppContext().setToken("expired");
        row(main, 6).performClick();
        follow();
        assertEquals("code -200 opens the log-in", LoginActivity.class.getName(), startedName());
        // After the refusal, the log-in screen is started, and the stored user turns into a
        // visitor with a new token.
        assertTrue("and the main screen signs in as a visitor", waitFor(() -> user().getType() == 1));
        assertFalse("expired".equals(App.getAppContext().getToken()));
    }
}
