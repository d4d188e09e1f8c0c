/*
 * Covers the profile screen's edits, avatar upload, password change and log-out for logged-in
 * members. Each change is checked on screen, on the server's account through account(), and in the
 * UserInfo cached under user_info. Edits go out to EditUserInfoActivity and come back by handing
 * its result intent to the profile's receiveResult, so the two activities are driven in turn by
 * hand. Two members are used: one whose first nickname change is free, and one who must pay magic
 * blocks and lacks them. The private helpers open the profile after logging in, read a TextView by
 * id, and search a view tree for a text from the last child backwards.
 */
package com.bradevex.mooken.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.AppTest;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.me.activity.ChangePwdActivity;
import com.bradevex.mooken.ui.me.activity.EditUserInfoActivity;
import com.bradevex.mooken.ui.me.activity.MBRechargeActivity;
import com.bradevex.mooken.ui.me.activity.UserSelfDataActivity;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.google.gson.JsonObject;
import com.me.multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

/** Jobs 8-10 on the profile screen the drawer's avatar opens: edit the profile, change the password, log out. */
public class UserSelfDataActivityTest extends AppTest {
    /**
     * This application is the one used for intents, permission grants, the cache directory and the
     * preference cache.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void editsNicknameGenderBirthdayAndMail() throws Exception {
        UserSelfDataActivity profile = openProfile("13800138000", "mk123456");
        assertTrue(texts(profile.getWindow().getDecorView()).containsAll(Arrays.asList("电竞小王", "男", "1998-06-18", "xiaowang@example.com", "13800138000")));

        click(profile, R.id.rl_mine_setting_nickname);
        Intent asked = nextStarted();
        // The editor learns which field it edits from the EXTRA_TYPE extra, which here carries the
        // profile's nickname request code.
        assertEquals(UserSelfDataActivity.REQUEST_CODE_NICKNAME, asked.getIntExtra(EditUserInfoActivity.EXTRA_TYPE, 0));
        EditUserInfoActivity edit = open(EditUserInfoActivity.class, asked);
        // This member still has a free change, so the free notice shows, the paid notice is gone,
        // and commit stays disabled until text is typed.
        assertEquals("the first change is free", View.VISIBLE, edit.findViewById(R.id.tv_change_tips1).getVisibility());
        assertEquals(View.GONE, edit.findViewById(R.id.rl_change_tips2).getVisibility());
        assertFalse(edit.findViewById(R.id.tv_mine_edit_commit).isEnabled());
        // The surrounding spaces are typed on purpose: the name the profile shows afterwards is
        // trimmed.
        type(edit, R.id.et_mine_user_info, " 峡谷之王 ");
        click(edit, R.id.tv_mine_edit_commit);
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Robolectric does not pass results between activities, so the editor's result intent is
        // delivered to the profile by hand.
        shadowOf(profile).receiveResult(asked, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // The new name appears only after the profile's update answers, so it is polled; toast_13
        // is the message shown then.
        assertTrue(waitFor(() -> "峡谷之王".equals(text(profile, R.id.img_mine_setting_nickname))));
        assertEquals(profile.getString(R.string.toast_13), ShadowToast.getTextOfLatestToast());

        click(profile, R.id.ll_mine_setting_gender);
        Dialog genderPicker = ShadowDialog.getLatestDialog();
        // Picker value 1 is the second gender entry, which the profile then shows as 女.
        first(genderPicker.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        genderPicker.findViewById(R.id.tv_finish).performClick();
        assertEquals("女", text(profile, R.id.tv_mine_setting_gender));

        click(profile, R.id.rl_mine_setting_birth);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The date dialog is confirmed unchanged, so the birthday becomes today in yyyy-MM-dd
        // form; findText tries later views first when several share the text.
        findText(profile.findViewById(android.R.id.content), "确定").performClick();
        assertTrue(waitFor(() -> today.equals(text(profile, R.id.tv_mine_setting_birth))));

        click(profile, R.id.rl_mine_setting_mail);
        Intent mailAsked = nextStarted();
        EditUserInfoActivity mailEdit = open(EditUserInfoActivity.class, mailAsked);
        type(mailEdit, R.id.et_mine_user_info, "wang@example.org");
        click(mailEdit, R.id.tv_mine_edit_commit);
        shadowOf(profile).receiveResult(mailAsked, Activity.RESULT_OK, shadowOf(mailEdit).getResultIntent());
        // The mail is read at once, without the wait the nickname needed.
        assertEquals("wang@example.org", text(profile, R.id.tv_mine_setting_mail));

        JsonObject user = account();
        assertEquals("峡谷之王", user.get("nickName").getAsString());
        // The server shows all four edits, and the magic blocks stay at 1200.5 because the change
        // was free.
        assertEquals(1200.5, user.get("magicBlockValue").getAsDouble(), 0);
        assertEquals("女", user.get("gender").getAsString());
        assertEquals(today, user.get("birthday").getAsString());
        UserInfo cached = (UserInfo) SharedPrefsUtils.getObject(app, "user_info");
        assertEquals("峡谷之王", cached.getNickName());
        // The free change is used up, so freeCount is 0 in the cache.
        assertEquals(0, cached.getFreeCount());
        assertEquals("女", cached.getGender());
        assertEquals("wang@example.org", cached.getMail());
    }

    @Test
    public void aPaidNicknameChangeNeedsMagicBlocks() throws Exception {
        UserSelfDataActivity profile = openProfile("13900139000", "abc12345");
        click(profile, R.id.rl_mine_setting_nickname);
        Intent asked = nextStarted();
        EditUserInfoActivity edit = open(EditUserInfoActivity.class, asked);
        // This member has no free change left, so only the paid notice with its recharge link
        // shows.
        assertEquals(View.GONE, edit.findViewById(R.id.tv_change_tips1).getVisibility());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl_change_tips2).getVisibility());
        click(edit, R.id.tv_recharge);
        assertEquals(MBRechargeActivity.class.getName(), nextStarted().getComponent().getClassName());
        type(edit, R.id.et_mine_user_info, "  ");
        // A name of two spaces does not finish the editor, so nothing is sent back.
        click(edit, R.id.tv_mine_edit_commit);
        assertFalse("blank text is not returned", edit.isFinishing());

        // A result carrying the new name under EXTRA_DATA4 is built by hand, to see how the
        // profile handles a paid change it cannot afford.
        Intent result = new Intent().putExtra(EditUserInfoActivity.EXTRA_DATA4, "新名字");
        shadowOf(profile).receiveResult(asked, Activity.RESULT_OK, result);
        // The server refuses for lack of magic blocks, and neither the screen nor the account
        // takes the new name.
        assertTrue(waitFor(() -> "魔块不足".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("峡谷老司机", text(profile, R.id.img_mine_setting_nickname));
        assertEquals("峡谷老司机", account().get("nickName").getAsString());
    }

    @Test
    public void changesTheAvatarOncePermitted() throws Exception {
        member("13800138000", "mk123456");
        // The activity is built through an ActivityController so that it can be run to its end
        // later.
        ActivityController<UserSelfDataActivity> screen = Robolectric.buildActivity(UserSelfDataActivity.class).setup();
        UserSelfDataActivity profile = screen.get();
        click(profile, R.id.rl_mine_setting_header);
        PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        // The first tap requests storage permissions instead of starting the image picker.
        assertNotEquals("the system asks first", MultiImageSelectorActivity.class.getName(),
                String.valueOf(shadowOf(profile).getNextStartedActivityForResult().intent.getComponent()));
        // One denial is given for each requested permission; the screen then explains in a dialog
        // that read/write access is needed and starts nothing.
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("读写权限"));
        assertNull(shadowOf(profile).getNextStartedActivityForResult());

        // With both permissions granted, the same tap goes straight to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(profile, R.id.rl_mine_setting_header);
        Intent picker = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        File photo = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 64×64 PNG is written so the upload has an image file to read.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's result carries the chosen paths as a string list under select_result.
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        Dialog loading = ShadowDialog.getLatestDialog();
        // The loading dialog must be up at first and close once the upload answers.
        assertTrue("loading until the upload answers", loading.isShowing() && waitFor(() -> !loading.isShowing()));
        // The account's image URL must no longer be the fixture's original one.
        assertNotEquals("https://static.esports.example/avatar/1.png", account().get("imageUrl").getAsString());
        // The activity is paused, stopped and destroyed before the cache is read, so the cached
        // profile must hold the uploaded URL once the screen has gone.
        screen.pause().stop().destroy();
        assertEquals(account().get("imageUrl").getAsString(), ((UserInfo) SharedPrefsUtils.getObject(app, "user_info")).getImageUrl());
    }

    @Test
    public void changesThePassword() throws Exception {
        UserSelfDataActivity profile = openProfile("13800138000", "mk123456");
        // The old token is kept so the server's rejection of it can be shown afterwards.
        String oldToken = App.getAppContext().getToken();
        click(profile, R.id.rl_mine_setting_change_secret);
        Activity change = follow();
        assertTrue(change instanceof ChangePwdActivity);
        type(change, R.id.tv_pwd_old, "mk123456");
        type(change, R.id.tv_pwd_new_1, "newpass88");
        type(change, R.id.tv_pwd_new_2, "newpass88");
        click(change, R.id.tv_pwd_confirm);
        assertTrue(waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After the change the stored token is empty, the server answers the old token with code
        // -200, and the new password logs in with code 0.
        assertEquals("", App.getAppContext().getToken());
        assertEquals(-200, answer("customer/getCustomerInfo", oldToken).get("code").getAsInt());
        assertEquals(0, logInCode("13800138000", "newpass88"));
    }

    @Test
    public void passwordChangeChecksItsFields() throws Exception {
        member("13800138000", "mk123456");
        ChangePwdActivity change = open(ChangePwdActivity.class);
        // Each step fills the three fields and expects a toast; the checks run in order: old
        // password, new one, repeat, match, then the old password against the server, where
        // mk12345 lacks the last digit.
        String[][] steps = {{"", "", "", "请输入旧密码"}, {"mk123456", "", "", "请输入新密码"}, {"mk123456", "newpass88", "", "请再次输入新密码"},
                {"mk123456", "newpass88", "newpass89", "两次密码不一致"}, {"mk12345", "newpass88", "newpass88", "原密码错误"}};
        for (String[] step : steps) {
            type(change, R.id.tv_pwd_old, step[0]);
            type(change, R.id.tv_pwd_new_1, step[1]);
            type(change, R.id.tv_pwd_new_2, step[2]);
            click(change, R.id.tv_pwd_confirm);
            // Consecutive steps expect different toasts, so a step cannot pass on the previous
            // step's toast.
            assertTrue(step[3], waitFor(() -> step[3].equals(ShadowToast.getTextOfLatestToast())));
        }
        // No step may leave the screen, and the password is unchanged, so the old one still logs
        // in.
        assertNull(nextStarted());
        assertEquals(0, logInCode("13800138000", "mk123456"));
    }

    @Test
    public void logsOut() throws Exception {
        UserSelfDataActivity profile = openProfile("13800138000", "mk123456");
        String memberToken = App.getAppContext().getToken();
        click(profile, R.id.tv_mine_set_login_out);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // toast_11 is the question the log-out confirmation asks.
        assertEquals(profile.getString(R.string.toast_11), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(waitFor(() -> profile.isFinishing()));
        // Logging out opens the main screen under a new token, and both the account and the cache
        // then report type 1.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        String visitorToken = App.getAppContext().getToken();
        assertNotEquals(memberToken, visitorToken);
        assertEquals(1, account().get("type").getAsInt());
        assertEquals(1, ((UserInfo) SharedPrefsUtils.getObject(app, "user_info")).getType());
    }

    /** Logs in and caches the profile as the main screen does, then opens the screen the drawer's avatar opens. */
    private UserSelfDataActivity openProfile(String phone, String password) throws Exception {
        member(phone, password);
        return open(UserSelfDataActivity.class, new Intent(app, UserSelfDataActivity.class));
    }

    /**
     * Throws ClassCastException if the id is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search returning the first TextView whose text equals the given string, or null
     * when none does.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            // Children are tried from last to first, so a later sibling wins over an earlier one
            // with the same text.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
