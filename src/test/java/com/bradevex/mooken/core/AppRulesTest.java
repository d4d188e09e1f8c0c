package com.bradevex.mooken.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.bradevex.mooken.App;
import com.bradevex.mooken.network.response.entities.BanArray;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.utils.SharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The guest check and the build's ban flags that the screens' gates rest on. */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    /** No cached user or a visitor is a guest, a member is not; only a guest asked with the prompt gets "log in?". */
    @Test
    public void guestsAreVisitorsOrNoUserAndOnlyThePromptAsks() {
        App app = App.getAppContext();
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(app.isGuest(screen, false));
        assertNull("no prompt without the flag", ShadowAlertDialog.getLatestAlertDialog());

        UserInfo user = new UserInfo();
        user.setType(1);
        SharedPrefsUtils.putObject(app, "user_info", user);
        assertTrue(app.isGuest(screen, true));
        assertEquals("是否立即登录？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        ShadowAlertDialog.reset();
        user.setType(0);
        SharedPrefsUtils.putObject(app, "user_info", user);
        assertFalse(app.isGuest(screen, true));
        assertNull("a member is never asked", ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The flags bundled in the assets, as the splash reads them: a corporate build (everything shown) banning nothing. */
    @Test
    public void banFlagsComeFromTheAssets() {
        assertTrue(App.getAppContext().getIsCorpPublish());
        BanArray ban = App.getAppContext().getPackBanArray();
        assertFalse(ban.getMls() || ban.getXiaogame() || ban.getLivelobby() || ban.getMbrechage() || ban.getMbshop()
                || ban.getMbrechargeinsetting());
    }
}
