/*
 * Drives the settings screen through its update, cache, intro, contact and build-info actions. The
 * update path runs from the version row through the release-notes dialog and a mobile-data warning
 * to a downloaded package that is handed to an install intent. A denied storage permission or a
 * missing network each ends that path with a message instead. The cache test writes a file into
 * Glide's disk-cache folder before the screen opens, so both the reported size and the file's
 * removal can be checked.
 */
package com.bradevex.mooken.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.ui.me.activity.ContactUsActivity;
import com.bradevex.mooken.ui.me.activity.SystemSettingActivity;
import com.bradevex.mooken.ui.splash.AppIntroActivity;
import com.bumptech.glide.Glide;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** System settings: the update check and download, clearing the cache, the feature intro and the contacts. */
public class SystemSettingActivityTest extends MeTest {

    @Test
    public void downloadsAndInstallsTheNewVersion() throws Exception {
        visitor(); // the settings are open to guests
        // Write access is granted up front so the download can reach external storage; the next
        // test shows that a denial stops the update.
        shadowOf(App.getAppContext()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SystemSettingActivity screen = open(SystemSettingActivity.class);
        click(screen, R.id.rl_new_version);
        assertTrue(dialogTexts().containsAll(java.util.Arrays.asList("1.0.1：修复已知问题，优化竞猜体验", "马上更新")));
        // The first confirm accepts the release notes, after which the screen asks about updating
        // over mobile data.
        confirm();
        assertTrue("not on wifi", dialogTexts().contains("流量更新"));
        confirm();
        // A one-slot array lets the lambda keep the started intent, since a lambda can capture
        // only effectively final locals; polling continues until the download ends and the install
        // starts.
        Intent[] install = new Intent[1];
        assertTrue(waitFor(() -> (install[0] = nextStarted()) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        String shared = "content://com.bradevex.mooken.fileProvider/external/";
        assertTrue(install[0].getDataString(), install[0].getDataString().startsWith(shared + "GameHub/mokgamer_new_"));
        // The URI is a FileProvider content URI under the external root, so stripping its prefix
        // leaves a path relative to Environment.getExternalStorageDirectory().
        File apk = new File(Environment.getExternalStorageDirectory(), install[0].getDataString().substring(shared.length()));
        // The file must be exactly as long as the served text, so a partial or empty download
        // fails.
        assertEquals("the server's package", "package 1.0.1".length(), apk.length());
    }

    @Test
    public void refusesToUpdateWithoutStorageOrNetwork() throws Exception {
        SystemSettingActivity screen = open(SystemSettingActivity.class); // the user denies the storage permission
        // Calling the RxPermissions fragment's result callback directly replays a denial without a
        // system dialog.
        screen.getSupportFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // The denial is let reach the screen before the toast is read.
        settle();
        assertEquals("无法更新版本，请前往权限管理中心，开启读写本地文件权限", ShadowToast.getTextOfLatestToast());

        // With no active network, confirming the update ends in a toast whose message sits in a
        // custom view, so its texts are read from that view.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(screen, R.id.rl_new_version);
        confirm();
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains("当前网络不可用"));
    }

    @Test
    public void clearsTheCacheAndShowsTheIntroTheContactsAndTheBuild() throws Exception {
        Glide.tearDown(); // Glide outlives an application on the host: start it on this one's cache
        // 2048 bytes in Glide's disk-cache folder under the app's cache directory show as 2.00KB,
        // since 2048 / 1024 = 2 with two decimals.
        File cached = new File(App.getAppContext().getCacheDir(), "image_manager_disk_cache/picture.0");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SystemSettingActivity screen = open(SystemSettingActivity.class);
        assertEquals("2.00KB", text(screen.getWindow().getDecorView(), R.id.tv_cache_size));
        click(screen, R.id.rl_erase_cache);
        assertTrue(dialogTexts().contains("确认清除？"));
        confirm();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        // The success toast comes before the file is gone, so its absence is polled.
        assertTrue(waitFor(() -> !cached.exists()));

        click(screen, R.id.rl_function_show);
        Activity intro = follow();
        assertTrue(intro instanceof AppIntroActivity);
        click(intro, R.id.tv_intro_jump);
        // The intro's skip control finishes the intro and leaves settings underneath.
        assertTrue(intro.isFinishing());

        click(screen, R.id.rl_contact_us);
        Activity contacts = follow();
        assertTrue(contacts instanceof ContactUsActivity);
        assertTrue(texts(contacts.getWindow().getDecorView()).contains("联系我们"));

        // Toasts from the earlier steps are cleared so none of them can defeat the null check
        // below.
        ShadowToast.reset();
        // Six taps show nothing; the seventh shows the build info, ending with a newline, the
        // version name and the build type in brackets.
        for (int i = 0; i < 6; i++) screen.findViewById(R.id.iv_app_icon).performClick();
        assertNull("six taps show nothing", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.iv_app_icon).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("\n1.0.0 (local build)"));
    }
}
