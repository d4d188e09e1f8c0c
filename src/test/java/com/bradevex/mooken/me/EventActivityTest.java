/*
 * Checks a member's hot events list. Once its three rows load, the first row opens the web page
 * activity with the event's link and id in the extra_data ShareEntity, and the second row opens
 * the recharge screen instead.
 */
package com.bradevex.mooken.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.ui.me.activity.EventActivity;
import com.bradevex.mooken.ui.me.activity.MBRechargeActivity;
import com.bradevex.mooken.ui.web.WebViewX5Activity;

import org.junit.Test;

/** Hot events open their page, or the recharge screen for the recharge event. */
public class EventActivityTest extends MeTest {

    @Test
    public void opensAnEventPageOrTheRecharge() throws Exception {
        member("13800138000", "mk123456");
        EventActivity screen = open(EventActivity.class);
        RecyclerView list = screen.findViewById(R.id.recy_event);
        // The rows arrive asynchronously, and the assertion fails the test if three rows never
        // appear.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        row(list, 0).performClick();
        Intent page = nextStarted();
        assertEquals(WebViewX5Activity.class.getName(), page.getComponent().getClassName());
        // The event travels as a Parcelable under extra_data and is read back as a ShareEntity.
        ShareEntity event = page.getParcelableExtra("extra_data");
        assertEquals("https://static.esports.example/event/wheel.html", event.url);
        assertEquals("1", event.id);

        Thread.sleep(600); // taps closer than 500 ms count as one
        row(list, 1).performClick();
        // Only the target class is checked for the recharge event; no extra is read.
        assertEquals(MBRechargeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
