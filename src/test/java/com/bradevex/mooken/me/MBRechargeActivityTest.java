/*
 * Covers the recharge catalogue in two cases. For a member, tapping the second of three items
 * follows into the plain WebViewActivity, whose loaded URL carries the item's goods id, its price
 * and the session token. Closing that page without paying leaves the server's balance unchanged.
 * For a guest, tapping an item only raises a log-in prompt dialog and starts nothing.
 */
package com.bradevex.mooken.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.ui.me.activity.MBRechargeActivity;
import com.bradevex.mooken.ui.web.WebViewActivity;

import org.junit.Test;

/** The recharge catalogue opens the pay page of an item; nothing is paid, so nothing is credited. */
public class MBRechargeActivityTest extends MeTest {

    @Test
    public void opensThePayPageAndCreditsNothing() throws Exception {
        member("13800138000", "mk123456");
        MBRechargeActivity screen = open(MBRechargeActivity.class);
        RecyclerView list = screen.findViewById(R.id.recy_mb_recharge);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        // Row 1 is the second item, and its title pins which goods id and price the pay URL below
        // must carry.
        assertEquals("300魔块", text(row(list, 1), R.id.tv_mb_recharge_title));
        row(list, 1).findViewById(R.id.rl_recharge_item).performClick();
        Activity pay = follow();
        assertTrue(pay instanceof WebViewActivity);
        String url = shadowOf((WebView) pay.findViewById(R.id.web_webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://pay.esports.example/recharge?goodsId=2&price=30.0&token="));
        // The token is compared with the application's own token, so it must be the logged-in
        // session's token and not a fixed value.
        assertTrue(url, url.endsWith("&token=" + App.getAppContext().getToken()));
        pay.finish();
        settle();
        // The tolerance is zero: the balance must still read exactly 1200.5 after the page closes,
        // since nothing was paid.
        assertEquals(1200.5, data("customer/getCustomerInfo").getAsJsonObject().get("magicBlockValue").getAsDouble(), 0);
    }

    @Test
    public void guestsAreAskedToLogIn() throws Exception {
        visitor();
        MBRechargeActivity screen = open(MBRechargeActivity.class);
        RecyclerView list = screen.findViewById(R.id.recy_mb_recharge);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 3));
        row(list, 0).findViewById(R.id.rl_recharge_item).performClick();
        assertTrue(dialogTexts().contains("您当前属于未登录状态，无法进行充值"));
        // A guest tap must not start the pay page; the prompt is the only effect.
        assertNull(nextStarted());
    }
}
