/*
 * Checks the task centre for a member and for a guest. For the member it claims the log-in task's
 * reward and the first activity box, and punches in on the first of seven days. Rewards are
 * checked both on the server's account and in the UserInfo cached in shared preferences. Clicking
 * an unfinished or already claimed item must change nothing. Rows are read only after each list's
 * adapter reports the expected count, since both lists load asynchronously.
 */
package com.bradevex.mooken.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.me.activity.TaskActivity;
import com.bradevex.mooken.utils.SharedPrefsUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The task centre, its daily tasks and activity boxes, and the 7-day punch-in. */
public class TaskActivityTest extends MeTest {

    @Test
    public void claimsDoneTasksAndBoxesOnce() throws Exception {
        member("13800138000", "mk123456"); // logging in completes the daily log-in task
        TaskActivity screen = open(TaskActivity.class);
        RecyclerView list = screen.findViewById(R.id.recy_task);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 7)); // the activity header and 6 daily tasks
        // Positions count the activity header as row 0, so row 1 is a task still to do and row 3
        // the log-in task.
        View online = row(list, 1), login = row(list, 3);
        assertEquals("去完成", text(online, R.id.tv_task_status));
        online.findViewById(R.id.tv_task_status).performClick();
        // Pending work is let run first, so the null check cannot pass just because a claim has
        // not answered yet.
        settle();
        assertNull("a task under way claims nothing", ShadowDialog.getLatestDialog());

        assertEquals("登录账号", text(login, R.id.tv_task_title));
        assertEquals("领取", text(login, R.id.tv_task_status));
        login.findViewById(R.id.tv_task_status).performClick();
        assertTrue(waitFor(() -> dialogTexts().contains("碎片300")));
        // The 300 fragments raise the account from 150000 to 150300; the server's copy and the
        // cached UserInfo are compared separately, so both must be updated.
        assertEquals(150300, data("customer/getCustomerInfo").getAsJsonObject().get("debrisValue").getAsInt());
        assertEquals(150300, ((UserInfo) SharedPrefsUtils.getObject(App.getAppContext(), "user_info")).getDebrisValue());
        ShadowDialog.getLatestDialog().dismiss();
        // The row is fetched anew on each poll because the list rebinds after the claim, and an
        // earlier view may hold old text.
        assertTrue(waitFor(() -> "已完成".equals(text(row(list, 3), R.id.tv_task_status))));
        row(list, 3).findViewById(R.id.tv_task_status).performClick();
        settle();
        // A second click on the done task must not add another 300.
        assertEquals("claimed once", 150300, data("customer/getCustomerInfo").getAsJsonObject().get("debrisValue").getAsInt());

        // the task's 20 activity open the first box: 2 magic blocks
        assertEquals("20", text(row(list, 0), R.id.tv_task_active));
        ((ViewGroup) row(list, 0).findViewById(R.id.ll_achieve_box_container)).getChildAt(0).performClick();
        // The first box adds 2 magic blocks, taking the account from 1200.5 to 1202.5; both halves
        // are exact in binary, so == on the double is reliable.
        assertTrue(waitFor(() -> data("customer/getCustomerInfo").getAsJsonObject().get("magicBlockValue").getAsDouble() == 1202.5));
    }

    @Test
    public void punchesInOncePerDay() throws Exception {
        member("13800138000", "mk123456");
        // The extra_data value punch_in opens the screen on its second page, index 1, which holds
        // the punch-in list.
        TaskActivity screen = open(TaskActivity.class, new Intent(App.getAppContext(), TaskActivity.class).putExtra("extra_data", "punch_in"));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.vp_task)).getCurrentItem());
        RecyclerView list = screen.findViewById(R.id.recy_task_event);
        // Row 0 of the punch-in list shows the streak, and row 2 holds a nested list of the seven
        // days.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 4));
        assertEquals("连续签到：0天", text(row(list, 0), R.id.tv_task_event_continuity_total));
        RecyclerView days = row(list, 2).findViewById(R.id.recy_punchin);
        assertEquals(7, days.getAdapter().getItemCount());
        // the ends keep their wider outer margins; the gaps between the days take as much from each column
        assertTrue("the row's two ends are equally wide", Math.abs(days.getChildAt(0).getWidth() - days.getChildAt(3).getWidth()) <= 2);
        // Both width checks allow up to 2 pixels of rounding.
        assertTrue("the row's two middle days are equally wide", Math.abs(days.getChildAt(1).getWidth() - days.getChildAt(2).getWidth()) <= 2);
        assertEquals("未达成", text(days.getChildAt(1), R.id.tv_task_status));
        days.getChildAt(1).findViewById(R.id.tv_task_status).performClick();
        settle();
        assertNull("day 2 cannot be signed on day 1", ShadowDialog.getLatestDialog());

        assertEquals("签到", text(days.getChildAt(0), R.id.tv_task_status));
        days.getChildAt(0).findViewById(R.id.tv_task_status).performClick();
        assertTrue(waitFor(() -> dialogTexts().contains("碎片500")));
        // Signing day 1 gives 500 fragments, taking 150000 to 150500, and the server's signDay
        // becomes 1.
        assertEquals(150500, data("customer/getCustomerInfo").getAsJsonObject().get("debrisValue").getAsInt());
        assertEquals(1, data("task/getNewActivityLoginTask").getAsJsonObject().get("signDay").getAsInt());
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(waitFor(() -> "连续签到：1天".equals(text(row(list, 0), R.id.tv_task_event_continuity_total))));
        // The nested day list is looked up again after the dialog closes, because the row is
        // rebound with the new state.
        RecyclerView again = row(list, 2).findViewById(R.id.recy_punchin);
        assertEquals("已领取", text(again.getChildAt(0), R.id.tv_task_status));
        assertEquals("未达成", text(again.getChildAt(1), R.id.tv_task_status));
        // The back control finishes the task centre.
        click(screen, R.id.iv_backpress_task);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void guestsAreAskedToLogIn() throws Exception {
        visitor();
        TaskActivity screen = open(TaskActivity.class);
        RecyclerView list = screen.findViewById(R.id.recy_task);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 7));
        // For a guest the log-in task's button prompts to log in instead of claiming, and
        // confirming starts LoginActivity.
        row(list, 3).findViewById(R.id.tv_task_status).performClick();
        assertTrue(dialogTexts().contains("您当前属于未登录状态，无法前去赚钱"));
        confirm();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        ((ViewPager) screen.findViewById(R.id.vp_task)).setCurrentItem(1);
        // The punch-in page is reached by moving the pager rather than by the intent extra; its
        // first day's button gives the same prompt.
        RecyclerView punch = screen.findViewById(R.id.recy_task_event);
        assertTrue(waitFor(() -> punch.getAdapter().getItemCount() == 4));
        ((RecyclerView) row(punch, 2).findViewById(R.id.recy_punchin)).getChildAt(0).findViewById(R.id.tv_task_status).performClick();
        assertTrue(dialogTexts().contains("您当前属于未登录状态，无法前去赚钱"));
    }
}
