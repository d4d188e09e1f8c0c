/*
 * Drives the customer service screen through its three contact rows in one test, checking each
 * click by the toast it raises and the intent it starts, if any. The account row must put the
 * account text on the clipboard. With no QQ app present, the QQ row must start nothing. The
 * hotline row is clicked twice: first with CALL_PHONE denied through the RxPermissions fragment,
 * then with it granted, so the order of the two hotline clicks matters.
 */
package com.bradevex.mooken.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.ui.me.activity.ClientServiceCenterActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Customer service: copy the official account, the QQ group, the hotline. */
public class ClientServiceCenterActivityTest extends MeTest {

    @Test
    public void copiesTheAccountOpensQqAndCallsTheHotline() throws Exception {
        ClientServiceCenterActivity screen = open(ClientServiceCenterActivity.class);
        click(screen, R.id.tv_weixin_official_account);
        assertEquals("复制公众号成功", ShadowToast.getTextOfLatestToast());
        assertEquals("example_account", ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        click(screen, R.id.rl_qq);
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
        // No QQ app is installed here, so the click must stop at the toast rather than start an
        // activity.
        assertNull(nextStarted());

        click(screen, R.id.rl_hotline); // the user denies the phone permission
        // Without the permission, the click starts the system permission request. That intent is
        // consumed here so the later null check sees only what follows the denial.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        Fragment asker = screen.getSupportFragmentManager().findFragmentByTag("RxPermissions");
        // Answers the pending request by hand on the fragment registered under the RxPermissions
        // tag, passing 42 as the request code and a denied result for CALL_PHONE.
        asker.onRequestPermissionsResult(42, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        // Lets the denial reach the screen before its toast is read.
        settle();
        assertEquals("没有获取到权限", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // Granting on the application context lets the second click place the call without asking
        // again.
        shadowOf(App.getAppContext()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(screen, R.id.rl_hotline);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:000-00000000", call.getDataString());
    }
}
