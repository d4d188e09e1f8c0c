/*
 * Drives the account screens under Robolectric by typing into fields and clicking buttons through
 * the AppTest helpers. Each test then checks four things: the toast shown, the next screen
 * started, whether the screen finishes, and what the server reports afterwards through answer and
 * logInCode. Replies arrive after the click, so server-backed toasts and dialogs are polled with
 * waitFor rather than read once. The local field checks show their toast at once and are read
 * directly. Several tests lean on two accounts that already exist on the server with known
 * passwords, and on phones that are not yet registered. assertStarted takes the next started
 * intent, so each test calls it or nextStarted only once per expected screen.
 */
package com.bradevex.mooken.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.AppTest;
import com.bradevex.mooken.R;
import com.bradevex.mooken.config.AppConstants;
import com.bradevex.mooken.ui.account.activity.BindNewAccountActivity;
import com.bradevex.mooken.ui.account.activity.BindOldAccountActivity;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.account.activity.RegisterActivity;
import com.bradevex.mooken.ui.account.activity.RegisterInfoActivity;
import com.bradevex.mooken.ui.account.activity.RetrievePwdActivity;
import com.bradevex.mooken.ui.main.MainActivity;
import com.google.gson.JsonObject;
import com.me.multi_image_selector.MultiImageSelectorActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Jobs 4-7: log in, third-party log-in and binding, register and complete the profile, retrieve a password. */
public class AccountTest extends AppTest {

    @Test
    public void logsInWithPhoneAndPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_phone, "13800138000");
        type(login, R.id.et_password, "mk123456");
        click(login, R.id.tv_login);
        // The log-in request goes out only after the click, so the toast is polled until it
        // matches.
        assertToast("登录成功");
        assertStarted(MainActivity.class);
        assertTrue(login.isFinishing());
        // The token App keeps after a good log-in is accepted by getCustomerInfo and answers with
        // the same phone, so it belongs to the account just used.
        assertEquals("13800138000", answer("customer/getCustomerInfo", App.getAppContext().getToken())
                .getAsJsonObject("data").get("phoneNum").getAsString());
    }

    @Test
    public void logInChecksThePhoneAndPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // The button's enabled state follows the phone field alone. One digit enables it and hides
        // login_foreground, and clearing the field disables it and shows the overlay again, before
        // any format check runs.
        assertFalse("no phone, no log-in", login.findViewById(R.id.tv_login).isEnabled());
        type(login, R.id.et_phone, "1");
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());
        assertEquals(View.GONE, login.findViewById(R.id.login_foreground).getVisibility());
        type(login, R.id.et_phone, "");
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_foreground).getVisibility());

        // A ten-digit phone is refused locally with toast_3. The eleven-digit phone then passes
        // that check and stops at the empty password.
        type(login, R.id.et_phone, "1380013800");
        click(login, R.id.tv_login);
        assertEquals(login.getString(R.string.toast_3), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800138000");
        click(login, R.id.tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Only the wrong password reaches the server. Its error comes back as a toast, no screen
        // starts, and the screen stays open.
        type(login, R.id.et_password, "wrong123");
        click(login, R.id.tv_login);
        assertToast("手机号或密码错误");
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
        // After a failed log-in the app holds an empty string as its token, not null.
        assertEquals("", App.getAppContext().getToken());
    }

    @Test
    public void theAccountChoiceBindsTheLatestThirdPartyProfile() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // The first account choice is dismissed unused. Binding from the second one must carry the
        // second profile, so the screen keeps the latest sign-in rather than the first.
        signIn(login, R.id.img_login_qq, "qq-1", "企鹅");
        ShadowDialog.getLatestDialog().dismiss();
        signIn(login, R.id.img_login_weibo, "wb-2", "微博客");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_account_old).performClick();
        Intent bind = assertStarted(BindOldAccountActivity.class);
        assertEquals("wb-2", bind.getStringExtra("thirdId"));
        // thirdType is weibo although signIn always reports SHARE_MEDIA.QQ to the listener, so the
        // type follows the tapped icon, not the listener's platform argument.
        assertEquals("weibo", bind.getStringExtra("thirdType"));
        assertEquals("微博客", bind.getStringExtra("nickname"));
    }

    @Test
    public void bindsThirdPartyToNewAccount() throws Exception {
        // newIntent takes the third-party id, type, avatar URL, nickname and gender in that order.
        // The profile checks at the end read these same values back from the server.
        Activity bind = open(BindNewAccountActivity.class, BindNewAccountActivity.newIntent(
                RuntimeEnvironment.getApplication(), "qq-7", "qq", "https://q.example/7.png", "企鹅", "女"));
        type(bind, R.id.rt_register_tel, "13600136000");
        click(bind, R.id.tv_get_verify);
        // The code is read from the server only after the request went out, for the same phone the
        // button sent it to.
        assertCountsDown(bind.findViewById(R.id.tv_get_verify));
        type(bind, R.id.et_verify_code, server.smsCode("13600136000"));
        type(bind, R.id.tv_register_pwd, "fresh888");
        click(bind, R.id.tv_register);
        assertToast("绑定成功");
        // MainActivity is started with extra_data 1 here, as after registration. The default of 0
        // makes a missing extra fail.
        assertEquals(1, assertStarted(MainActivity.class).getIntExtra("extra_data", 0));
        assertTrue(bind.isFinishing());
        // Binding to a new account opens two ways in: the phone and password log in with code 0,
        // and the third-party id and type log in on their own.
        assertEquals(0, logInCode("13600136000", "fresh888"));
        assertEquals(0, answer("login/loginByThirdPart", null, "thirdId", "qq-7", "thirdType", "qq").get("code").getAsInt());
        // The new account's nickname, gender and avatar are the ones passed to newIntent, not
        // values typed on the screen.
        JsonObject user = answer("customer/getCustomerInfo", App.getAppContext().getToken()).getAsJsonObject("data");
        assertEquals("企鹅", user.get("nickName").getAsString());
        assertEquals("女", user.get("gender").getAsString());
        assertEquals("https://q.example/7.png", user.get("imageUrl").getAsString());
    }

    @Test
    public void bindsThirdPartyToExistingAccount() throws Exception {
        // Binding to an existing account needs only its phone and password. The wrong password is
        // refused by the server without starting a screen.
        Intent intent = BindOldAccountActivity.newIntent(RuntimeEnvironment.getApplication(), "wx-9", "weixin", "", "微信", "男");
        Activity bind = open(BindOldAccountActivity.class, intent);
        type(bind, R.id.et_phone, "13900139000");
        type(bind, R.id.et_password, "wrong123");
        click(bind, R.id.tv_bind_login);
        assertToast("手机号或密码错误");
        assertNull(nextStarted());
        type(bind, R.id.et_password, "abc12345");
        click(bind, R.id.tv_bind_login);
        assertToast("绑定成功");
        assertStarted(MainActivity.class);
        assertTrue(bind.isFinishing());
        // The third-party log-in returns a token in data. Asking getCustomerInfo with it shows the
        // id now leads to the existing phone's account.
        String token = answer("login/loginByThirdPart", null, "thirdId", "wx-9", "thirdType", "weixin").get("data").getAsString();
        assertEquals("13900139000", answer("customer/getCustomerInfo", token).getAsJsonObject("data").get("phoneNum").getAsString());
    }

    @Test
    public void bindingChecksItsFields() {
        // The bind-new screen checks in order: phone length (toast_3, and the code button keeps
        // its label, so no countdown started), then the code, then the password.
        Activity bindNew = open(BindNewAccountActivity.class, BindNewAccountActivity.newIntent(
                RuntimeEnvironment.getApplication(), "qq-8", "qq", "", "", ""));
        type(bindNew, R.id.rt_register_tel, "136001360");
        click(bindNew, R.id.tv_get_verify);
        assertEquals(bindNew.getString(R.string.toast_3), ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", ((TextView) bindNew.findViewById(R.id.tv_get_verify)).getText().toString());
        type(bindNew, R.id.rt_register_tel, "13600136000");
        click(bindNew, R.id.tv_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(bindNew, R.id.et_verify_code, "123456");
        click(bindNew, R.id.tv_register);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        Activity bindOld = open(BindOldAccountActivity.class, BindOldAccountActivity.newIntent(
                RuntimeEnvironment.getApplication(), "qq-8", "qq", "", "", ""));
        // A twelve-digit phone fails the same check as a nine-digit one, so too long is refused
        // like too short.
        type(bindOld, R.id.et_phone, "139001390001");
        click(bindOld, R.id.tv_bind_login);
        assertEquals(bindOld.getString(R.string.toast_3), ShadowToast.getTextOfLatestToast());
        type(bindOld, R.id.et_phone, "13900139000");
        click(bindOld, R.id.tv_bind_login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // None of the failed checks on either screen started a new screen.
        assertNull(nextStarted());
    }

    @Test
    public void registersAndCompletesTheProfile() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // Registration is reached from the log-in screen, so follow picks up the screen that tap
        // started.
        click(login, R.id.tv_register);
        Activity register = follow();
        type(register, R.id.rt_register_tel, "13500135000");
        click(register, R.id.tv_get_verify);
        assertCountsDown(register.findViewById(R.id.tv_get_verify));
        type(register, R.id.et_verify_code, server.smsCode("13500135000"));
        type(register, R.id.tv_register_pwd, "newbie2024");
        // tv_register_code is left empty and registration still goes through, so that field is
        // optional.
        type(register, R.id.tv_register_code, "");
        click(register, R.id.tv_register);
        Activity info = follow();
        assertTrue(info instanceof RegisterInfoActivity);
        // Permissions are granted first so the photo tap goes straight to the picker instead of
        // the permission request that registrationChecksItsFields covers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AppConstants.CAMERA_STORAGE_PERMISSIONS);
        click(info, R.id.img_take_photo);
        // The picker is started for a result; the test plays the picker's part and never runs it.
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // A real 64×64 PNG is written to the cache dir, because the screen receives only a file
        // path in the select_result list.
        File photo = new File(info.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        type(info, R.id.et_info_nickname, "新手玩家");
        click(info, R.id.rb_female);
        click(info, R.id.tv_complete);
        assertToast("注册成功");
        Intent main = assertStarted(MainActivity.class);
        assertEquals(1, main.getIntExtra("extra_data", 0));
        // FLAG_ACTIVITY_CLEAR_TASK on the main screen's intent drops the log-in and register
        // screens from the back stack.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        JsonObject user = answer("customer/getCustomerInfo", App.getAppContext().getToken()).getAsJsonObject("data");
        assertEquals("13500135000", user.get("phoneNum").getAsString());
        assertEquals("新手玩家", user.get("nickName").getAsString());
        assertEquals("女", user.get("gender").getAsString());
        // The server holds an https URL for the avatar rather than the local path handed over, so
        // the picture left the device.
        assertTrue(user.get("imageUrl").getAsString().startsWith("https://"));
        // The password chosen at registration logs in with code 0.
        assertEquals(0, logInCode("13500135000", "newbie2024"));
    }

    @Test
    public void registrationChecksItsFields() throws Exception {
        Activity register = open(RegisterActivity.class);
        type(register, R.id.rt_register_tel, "1350013500");
        click(register, R.id.tv_get_verify);
        assertEquals(register.getString(R.string.toast_3), ShadowToast.getTextOfLatestToast());
        type(register, R.id.rt_register_tel, "13800138000");
        // A phone that is already registered is refused when asking for a code. The button keeps
        // its label, so no countdown started.
        click(register, R.id.tv_get_verify);
        assertToast("该手机号已注册");
        assertEquals("获取验证码", ((TextView) register.findViewById(R.id.tv_get_verify)).getText().toString());
        // The code check runs before the password checks, whatever happened to the code request.
        click(register, R.id.tv_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(register, R.id.et_verify_code, "000000");
        click(register, R.id.tv_register);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // Seven characters fail the 8–16 length rule. Eight characters that are all digits then
        // fail only the all-digits rule.
        type(register, R.id.tv_register_pwd, "abc1234");
        click(register, R.id.tv_register);
        assertEquals("密码长度小于8位或大于16位", ShadowToast.getTextOfLatestToast());
        type(register, R.id.tv_register_pwd, "12345678");
        click(register, R.id.tv_register);
        assertEquals("密码不能为纯数字", ShadowToast.getTextOfLatestToast());
        // With every local check passed, an unregistered phone and a valid password let the
        // request go out, and the server refuses code 000000.
        type(register, R.id.rt_register_tel, "13500135000");
        type(register, R.id.tv_register_pwd, "abc12345");
        click(register, R.id.tv_register);
        assertToast("验证码错误");
        assertNull(nextStarted());

        // The profile screen is opened directly with createIntent, so its checks run without a
        // registration first.
        Activity info = open(RegisterInfoActivity.class, RegisterInfoActivity.createIntent(register, "13500135000", "1", "abc12345", ""));
        click(info, R.id.tv_complete);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        EditText nickname = info.findViewById(R.id.et_info_nickname);
        // The nickname field caps at 12 units, a CJK character counting two and a Latin letter
        // one. So eight CJK characters keep six, and fourteen letters keep twelve.
        nickname.setText("一二三四五六七八");
        assertEquals("six CJK characters fill the 12 units", "一二三四五六", nickname.getText().toString());
        nickname.setText("abcdefghijklmn");
        assertEquals("abcdefghijkl", nickname.getText().toString());
        assertNull(nextStarted());
        click(info, R.id.img_take_photo);
        // The permission answer is played by hand. Only the first requested permission is denied,
        // the rest stay 0 (PERMISSION_GRANTED), and that single denial brings toast_12.
        PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        int[] denied = new int[asked.requestedPermissions.length];
        denied[0] = PackageManager.PERMISSION_DENIED;
        info.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        assertEquals(info.getString(R.string.toast_12), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void retrievesAForgottenPassword() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // The retrieve screen is reached from the log-in screen's tv_pwd tap.
        click(login, R.id.tv_pwd);
        Activity retrieve = follow();
        assertTrue(retrieve instanceof RetrievePwdActivity);
        type(retrieve, R.id.rt_retrieve_tel, "13900139000");
        click(retrieve, R.id.tv_retrieve_verify);
        assertCountsDown(retrieve.findViewById(R.id.tv_retrieve_verify));
        type(retrieve, R.id.et_retrieve_code, server.smsCode("13900139000"));
        type(retrieve, R.id.tv_retrieve_pwd, "found2024");
        click(retrieve, R.id.tv_retrieve_confirm);
        assertToast("密码找回成功");
        assertTrue(retrieve.isFinishing());
        // The new password logs in with code 0, and the old one now fails with code 1.
        assertEquals(0, logInCode("13900139000", "found2024"));
        assertEquals(1, logInCode("13900139000", "abc12345"));
    }

    @Test
    public void retrievalChecksItsFields() throws Exception {
        Activity retrieve = open(RetrievePwdActivity.class);
        // An unregistered phone is refused when asking for a code, the reverse of registration's
        // already-registered check.
        type(retrieve, R.id.rt_retrieve_tel, "13600136000");
        click(retrieve, R.id.tv_retrieve_verify);
        assertToast("该手机号未注册");
        // The confirm button runs its own checks in order: phone length, code, empty password,
        // 8–16 length (seventeen letters fail), then all digits.
        type(retrieve, R.id.rt_retrieve_tel, "139001390");
        click(retrieve, R.id.tv_retrieve_confirm);
        assertEquals(retrieve.getString(R.string.toast_3), ShadowToast.getTextOfLatestToast());
        type(retrieve, R.id.rt_retrieve_tel, "13900139000");
        click(retrieve, R.id.tv_retrieve_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(retrieve, R.id.et_retrieve_code, "000000");
        click(retrieve, R.id.tv_retrieve_confirm);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        type(retrieve, R.id.tv_retrieve_pwd, "abcdefghijklmnopq");
        click(retrieve, R.id.tv_retrieve_confirm);
        assertEquals("密码长度小于8位或大于16位", ShadowToast.getTextOfLatestToast());
        type(retrieve, R.id.tv_retrieve_pwd, "20240101");
        click(retrieve, R.id.tv_retrieve_confirm);
        assertEquals("密码不能为纯数字", ShadowToast.getTextOfLatestToast());
        type(retrieve, R.id.tv_retrieve_pwd, "found2024");
        click(retrieve, R.id.tv_retrieve_confirm);
        assertToast("验证码错误");
        // Only the wrong code was left, so the screen stays open and the old password still logs
        // in with code 0.
        assertFalse(retrieve.isFinishing());
        assertEquals(0, logInCode("13900139000", "abc12345"));
    }

    /** Taps a platform and hands its profile to the listener the app gave the sign-in stand-in; an unbound id brings up the account choice. */
    private void signIn(LoginActivity login, int platform, String uid, String name) throws Exception {
        // The listener is read from the private authListener field after the tap. onComplete is
        // then called with uid, name, gender and iconurl, the avatar URL being built from the uid.
        click(login, platform);
        Field listener = LoginActivity.class.getDeclaredField("authListener");
        listener.setAccessible(true);
        Map<String, String> profile = new HashMap<>();
        profile.put("uid", uid);
        profile.put("name", name);
        profile.put("gender", "男");
        profile.put("iconurl", "https://example.com/" + uid + ".png");
        ((UMAuthListener) listener.get(login)).onComplete(SHARE_MEDIA.QQ, 0, profile);
        // The wait ends only when the latest dialog is showing and holds dialog_account_old, which
        // tells the account choice apart from other dialogs.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_account_old) != null));
    }

    private void assertToast(String text) {
        assertTrue("toast " + text + ", got " + ShadowToast.getTextOfLatestToast(),
                waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Takes the next started intent and fails unless it opens the given screen. It returns the
     * intent so callers can check its extras and flags.
     */
    private Intent assertStarted(Class<?> screen) {
        Intent next = nextStarted();
        // A missing intent is compared as null, so the assertion fails with the expected class
        // name instead of a NullPointerException.
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** The "get code" button counts down from 60 s and stays disabled meanwhile. */
    private void assertCountsDown(TextView button) {
        // A label of digits followed by s, such as 59s, shows the countdown has begun. The button
        // must already be disabled at that point.
        assertTrue(waitFor(() -> button.getText().toString().matches("\\d+s")));
        assertFalse(button.isEnabled());
    }
}
