/*
 * Opens older Mine screens directly: the settings hub, MineFragment, the orders, punch-in and
 * earnings screens, two carousel demos and two web fragments. Tests log in through the inherited
 * helpers, open or host each screen, tap by visible text and check started activities, toasts and
 * balances read back through account(). The settings test also works through a hidden developer
 * switch by a fixed sequence of clicks. That switch changes process-wide App state and the stored
 * user.
 */
package com.bradevex.mooken.unreached;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.guess.activity.DebrisGoodsDetailV2Activity;
import com.bradevex.mooken.ui.me.activity.AchieveActivity;
import com.bradevex.mooken.ui.me.activity.EventActivity;
import com.bradevex.mooken.ui.me.activity.MineGiftsActivity;
import com.bradevex.mooken.ui.me.activity.MineOrderActivity;
import com.bradevex.mooken.ui.me.activity.MineSettingsActivity;
import com.bradevex.mooken.ui.me.activity.RankListBrandActivity;
import com.bradevex.mooken.ui.me.activity.Shopv2Activity;
import com.bradevex.mooken.ui.me.activity.TaskActivity;
import com.bradevex.mooken.ui.me.fragment.MainBrandFragment;
import com.bradevex.mooken.ui.me.fragment.MineFragment;
import com.bradevex.mooken.ui.me.fragment.TaskEventFragment;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.agentwebx5.BaseWebFragment;
import com.bradevex.mooken.utils.agentwebx5.ProgressWebFragment;
import com.bradevex.mooken.utils.agentwebx5.SettingsWebFragment;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Arrays;

/** Jobs 52, 55 and 56: the older settings hub, the older Mine tab and its leftovers, the demos. */
public class OlderMineTest extends UnreachedScreens {

    /** The hub shows the user, opens gifts and achievements, and hides a developer switch of environment. */
    @Test
    public void olderSettingsHub() throws Exception {
        logIn("13800138000", "mk123456");
        MineSettingsActivity hub = open(MineSettingsActivity.class);
        // The name, score and debris balance are shown with thousands separators.
        see(hub, "电竞小王", "1,200.5", "150,000");
        tap(hub, "我的礼品");
        see(open(MineGiftsActivity.class, started(MineGiftsActivity.class)), "新手礼包");
        tap(hub, "我的成就");
        see(open(AchieveActivity.class, started(AchieveActivity.class)), "竞猜新秀");
        tap(hub, "我的收藏");
        toast("功能暂未开放");

        View environment = hub.findViewById(R.id.ll_change_environment);
        // The switch unlocks only after four clicks on the user-centre label followed by four on
        // the bonus label. After three of the second run it is still hidden.
        for (int i = 0; i < 4; i++) hub.findViewById(R.id.tv_user_center).performClick();
        for (int i = 0; i < 3; i++) hub.findViewById(R.id.tv_point_bonus_scene).performClick();
        assertFalse(environment.isShown());
        hub.findViewById(R.id.tv_point_bonus_scene).performClick();
        assertTrue(environment.isShown() && App.isDeveloper());
        environment.performClick();
        // A plain click only reports the current environment. The long press below is what
        // switches it.
        toast("当前为 正式环境,\n长按可切换至 测试环境");
        environment.performLongClick();
        assertTrue(App.isDebug());
        assertEquals("测试环境", ((android.widget.TextView) hub.findViewById(R.id.tv_app_environment)).getText().toString());
        // Switching to the test environment clears the session token and rewrites the stored user
        // with type 1.
        assertEquals("", App.getAppContext().getToken());
        assertEquals(1, ((UserInfo) SharedPrefsUtils.getObject(hub, "user_info")).getType());
        hub.findViewById(R.id.tv_user_center).performClick();
        // Two more clicks on the user-centre label hide the switch again and turn developer mode
        // off.
        hub.findViewById(R.id.tv_user_center).performClick();
        assertFalse(environment.isShown() || App.isDeveloper());
    }

    /** The older Mine tab shows the user the host hands it and opens its tiles; the shop tile leads to goods. */
    @Test
    public void olderMineTab() throws Exception {
        member("13800138000", "mk123456");
        Activity mine = host(new MineFragment());
        // MineFragment receives its user through EventBus, so the account JSON is converted to
        // UserInfo and posted.
        EventBus.getDefault().post(new Gson().fromJson(account(), UserInfo.class));
        see(mine, "电竞小王", "1,200.5", "150,000");
        tap(mine, "任务");
        started(TaskActivity.class);
        tap(mine, "排行榜");
        started(RankListBrandActivity.class);
        tap(mine, "活动");
        started(EventActivity.class);
        tap(mine, "商城");
        // The shop is opened from the intent the tile started, so it gets that intent's extras.
        Activity shop = open(Shopv2Activity.class, started(Shopv2Activity.class));
        tap(shop, "电竞鼠标");
        started(DebrisGoodsDetailV2Activity.class);
    }

    /** The older orders list, punch-in page and earnings board. */
    @Test
    public void olderLeftovers() throws Exception {
        member("13800138000", "mk123456");
        see(open(MineOrderActivity.class), "Q币10元卡", "卡号：8800123456");

        Activity punchIn = host(new TaskEventFragment());
        tap(punchIn, "领取");
        // Claiming the punch-in reward adds 500, taking 150000 to 150500. The test waits for the
        // server's balance to show it.
        assertTrue(waitFor(() -> account().get("debrisValue").getAsInt() == 150500));

        Bundle earnings = new Bundle();
        // The earnings board reads its int argument under "extra_data".
        earnings.putInt("extra_data", 1);
        MainBrandFragment board = new MainBrandFragment();
        board.setArguments(earnings);
        Activity ranks = host(board);
        see(ranks, "周榜", "月榜", "总榜", "竞猜达人", "电竞小王");
    }

    /** Pulled up at the end, the older orders list asks for the next page, not the first one again. */
    @Test
    public void olderOrdersLoadTheNextPage() throws Exception {
        member("13800138000", "mk123456");
        Activity orders = open(MineOrderActivity.class);
        see(orders, "Q币10元卡");
        View pull = orders.findViewById(R.id.refresh_myorder);
        long t = SystemClock.uptimeMillis();
        // All events share one timestamp. A press at y=900 followed by moves to 850 and then 100
        // is an 800 px upward drag, which pulls the list up at its end.
        for (int y : new int[] {900, 850, 100}) pull.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 900 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 50, y, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 100, 0));
        settle();
        // One order remains. Loading page one again would have appended its order a second time.
        assertEquals(1, ((RecyclerView) orders.findViewById(R.id.recy_order_mine)).getAdapter().getItemCount());
    }

    /** The carousel demos start mid-way through their thousand pages; the web fragments open their page. */
    @Test
    public void demos() {
        // The two demo activities share a simple name, so both are referenced by their full names.
        for (Class<? extends Activity> demo : Arrays.<Class<? extends Activity>>asList(
                com.bradevex.mooken.widget.drawlayoutmenu.ViewPagerActivity.class, com.bradevex.mooken.ui.guess.activity.ViewPagerActivity.class)) {
            ViewPager pager = open(demo).findViewById(R.id.vp_special_viewpager);
            assertEquals(1000, pager.getAdapter().getCount());
            // Each demo's adapter has 1000 pages, and the pager opens at page 50.
            assertEquals(50, pager.getCurrentItem());
        }
        Bundle page = new Bundle();
        // Both web fragments read their page from the bundle under BaseWebFragment.URL_KEY.
        page.putString(BaseWebFragment.URL_KEY, "https://static.esports.example/page/banner1.html");
        WebView web = first(root(host(ProgressWebFragment.newInstance(page))), WebView.class);
        assertEquals("https://static.esports.example/page/banner1.html", shadowOf(web).getLastLoadedUrl());
        web = first(root(host(SettingsWebFragment.newInstance(page))), WebView.class);
        assertEquals("https://static.esports.example/page/banner1.html", shadowOf(web).getLastLoadedUrl());
        // SettingsWebFragment leaves file access turned off in its WebView settings.
        assertFalse(web.getSettings().getAllowFileAccess());
    }
}
