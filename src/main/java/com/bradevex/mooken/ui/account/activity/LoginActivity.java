/*
 * Login screen that offers phone-and-password sign-in and sign-in through QQ, WeChat or Weibo
 * using the Umeng social SDK, each sending a parameter map to the AccountPresenter. Every tap on a
 * bound view goes through onViewClicked. The phone path checks input and calls loginWithSms. The
 * platform icons record thirdType and ask UMShareAPI for the user profile, and the authListener
 * callback then calls loginWithPassword. The presenter answers through the AccountContract.View
 * callbacks: success opens MainActivity, and a login error opens a dialog that passes the saved
 * platform profile to the bind-new or bind-old account screens. thirdPartyInfo and thirdType are
 * the state shared by the click, the auth callback and that dialog.
 */
package com.bradevex.mooken.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.IViewActivity;
import com.bradevex.mooken.ui.account.mvp.AccountContract;
import com.bradevex.mooken.ui.account.mvp.AccountPresenter;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.utils.ClickUtils;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DeviceIdHelper;
import com.bradevex.mooken.utils.Md5Utils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.widget.ExtensionEditText;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginActivity extends IViewActivity<AccountPresenter> implements AccountContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    ExtensionEditText etPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    /**
     * Overlay on the login button, visible while the phone field is empty; the watcher in initData
     * toggles it.
     */
    @BindView(R.id.login_foreground)
    View foreground;
    /**
     * Created on the first login error and then kept, so later errors show the same dialog
     * instance again.
     */
    private AlertDialog chooseAccountDialog;
    //第三方信息
    private Map<String, String> thirdPartyInfo;
    //第三方类型
    private String thirdType;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setColor(this, Color.parseColor("#272930"));
    }

    @Override
    protected void initData() {
        // Only the phone field drives the button state. An empty password still leaves the button
        // enabled and is rejected on tap.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    tvLogin.setEnabled(false);
                    foreground.setVisibility(View.VISIBLE);
                } else {
                    tvLogin.setEnabled(true);
                    foreground.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPwd.setClearDrawable(R.drawable.denglu_shuruzhuangtai_guanbi);

    }

    /**
     * Receives the profile requested in onViewClicked. thirdType must already name the platform
     * when this fires, because the request built here reads it.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Stored before the uid check, so the account-choice dialog always sees the latest
            // profile, even one without a uid.
            thirdPartyInfo = map;
            String uid = map.get("uid");
            // With no uid nothing is sent and no loading indicator is shown.
            if (!TextUtils.isEmpty(uid)) {
                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("thirdId", uid);
                // Umeng's profile keys (name, gender, iconurl) are renamed to the server's
                // parameter names (nickname, gender, iconUrl).
                params.put("nickname", thirdPartyInfo.get("name"));
                params.put("gender", thirdPartyInfo.get("gender"));
                params.put("iconUrl", thirdPartyInfo.get("iconurl"));
                params.put("thirdType", thirdType);
                String deviceId = new DeviceIdHelper(LoginActivity.this).getDeviceUuid().toString();
                params.put("deviceId", deviceId);

                showLoading();
                // The answer comes back through onLoginSuccess or onLoginError.
                getPresenter().loginWithPassword(params);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Only logs. No loading was shown on this path yet, so there is nothing to dismiss.
            Log.e("TAG", "onError: " + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    @OnClick({R.id.img_login_qq, R.id.img_login_wechat, R.id.img_login_weibo,
            R.id.tv_login, R.id.tv_pwd, R.id.tv_register, R.id.img_login_back})
    public void onViewClicked(View view) {
        // The share config is applied on every tap, including taps that the fast-click check below
        // then drops.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        // A tap that isFastClick flags is ignored for every button, including back.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_login_back:
                finish();
                break;
            case R.id.tv_login:
                String phone = etPhone.getText().toString().trim();
                // On an invalid phone the method returns after the toast, so no password check or
                // request happens.
                if (!isPhoneValid(phone)) {
                    CustomToastUtils.showToast(this, R.string.toast_3);
                    return;
                }

                String password = etPwd.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    CustomToastUtils.showToast(this, "请输入密码");
                    return;
                }

                String deviceId = new DeviceIdHelper(LoginActivity.this).getDeviceUuid().toString();

                ArrayMap<String, String> params = new ArrayMap<>();
                params.put("phoneNum", phone);
                // Sends the MD5 of the phone followed by the password, not the raw password, so
                // one password under two phone numbers gives two different hashes.
                params.put("password", Md5Utils.md5(phone + password));
                params.put("deviceId", deviceId);
                showLoading();
                // The phone path goes through the presenter's loginWithSms and is answered by the
                // same success and error callbacks as platform sign-in.
                getPresenter().loginWithSms(params);
                break;
            case R.id.tv_pwd:
                startActivity(new Intent(this, RetrievePwdActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.img_login_wechat:
                // thirdType is set before getPlatformInfo so that authListener sends the matching
                // type.
                thirdType = "weixin";
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.img_login_qq:
                thirdType = "qq";
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                break;
            case R.id.img_login_weibo:
                thirdType = "weibo";
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI, which needs them to finish the platform sign-in
        // and reach authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks only that the trimmed text is exactly 11 characters. Character kinds are not checked,
     * so "12345abcdef" would pass.
     */
    private boolean isPhoneValid(String phone) {
        return !TextUtils.isEmpty(phone) && phone.length() == 11;
    }

    @Override
    protected void initInjection() {
        buildComponent()
                .inject(this);
    }

    /**
     * Launches this screen from any Context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, LoginActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onRegisterSuccess() {

    }

    @Override
    public void onLoginSuccess() {
        dismissLoadingDialog();
        CustomToastUtils.showToast(LoginActivity.this, "登录成功");
        // Any stored "user_info" entry is removed before moving on to the main screen.
        if (SharedPrefsUtils.contains2(this, "user_info")) {
            SharedPrefsUtils.remove(this, "user_info");
        }
        startActivity(new Intent(this, MainActivity.class));
        // Finishing keeps the login screen out of the back stack after a successful sign-in.
        finish();
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onSmsError(String message) {
        dismissLoadingDialog();
    }

    @Override
    public void onLoginError(String message) {
        dismissLoadingDialog();
        // Every login error, from either path, offers the choice of binding a new or an existing
        // account.
        showChooseAccountDialog();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onUploadSuccess() {

    }

    @Override
    public void onUploadError(String message) {

    }

    private void showChooseAccountDialog() {
        if (chooseAccountDialog == null) {
            chooseAccountDialog = new AlertDialog.Builder(this).create();
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_choose_account, null);
            chooseAccountDialog.setView(dialogView);
            chooseAccountDialog.show();
            WindowManager.LayoutParams params = chooseAccountDialog.getWindow().getAttributes();
            Point point = new Point();
            LoginActivity.this.getWindowManager().getDefaultDisplay().getSize(point);
            // The dialog width is 80% of the display width; for example, a 1080 px wide display
            // gives 864 px. The width is set after show(), on the window the dialog now has.
            params.width = (int) (point.x * 0.8f);
            chooseAccountDialog.getWindow().setAttributes(params);
            TextView old = dialogView.findViewById(R.id.dialog_account_old);
            TextView news = dialogView.findViewById(R.id.dialog_account_new);
            // The profile is read on each tap, so a later sign-in's answer is the one bound.
            news.setOnClickListener(v -> startActivity(BindNewAccountActivity.newIntent(LoginActivity.this, thirdPartyInfo.get("uid"), thirdType,
                    thirdPartyInfo.get("iconurl"), thirdPartyInfo.get("name"), thirdPartyInfo.get("gender"))));
            old.setOnClickListener(v -> {
                startActivity(BindOldAccountActivity.newIntent(LoginActivity.this, thirdPartyInfo.get("uid"), thirdType,
                        thirdPartyInfo.get("iconurl"), thirdPartyInfo.get("name"), thirdPartyInfo.get("gender")));
            });
        } else {
            chooseAccountDialog.show();
        }
    }
}
