/*
 * Screen that binds a third-party identity, carried in the launch intent, to an existing phone
 * account. The single login button checks the phone length and password, hashes the password with
 * the phone number, and sends it with the device id and the five extras through the presenter's
 * loginWithQq. onSuccess drops cached user_info and returns to MainActivity, onError shows the
 * message, and the other contract callbacks are empty.
 */
package com.bradevex.mooken.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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

/**
 * 第三方登录绑定 - 使用原来的账号
 */

public class BindOldAccountActivity extends IViewActivity<AccountPresenter> implements AccountContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * A custom edit text, which initData gives a clear icon.
     */
    @BindView(R.id.et_password)
    ExtensionEditText etPwd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_old;
    }

    @Override
    protected void initData() {
        etPwd.setClearDrawable(R.drawable.denglu_shuruzhuangtai_guanbi);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setColor(this, Color.parseColor("#272930"));
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
    }

    /**
     * Uses the same five extra keys that submitLogin reads back. Any extra not supplied is read as
     * null and sent as null.
     */
    public static Intent newIntent(Context context, String thirdId, String thirdType, String iconUrl, String nickname, String gender) {
        Intent intent = new Intent(context, BindOldAccountActivity.class);
        intent.putExtra("thirdId", thirdId);
        intent.putExtra("thirdType", thirdType);
        intent.putExtra("iconUrl", iconUrl);
        intent.putExtra("nickname", nickname);
        intent.putExtra("gender", gender);
        return intent;
    }

    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }

    @OnClick(R.id.tv_bind_login)
    public void onViewClicked(View view) {
        // Taps for which ClickUtils.isFastClick returns true are ignored.
        if (!ClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.tv_bind_login:
                    submitLogin();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks the phone length, then a non-empty password, stopping with a toast at the first
     * failure. There is no verification code or invitation code on this screen.
     */
    private void submitLogin() {
        String phone = etPhone.getText().toString().trim();
        // Only the trimmed length is tested, so any 11 characters pass.
        if (phone.length() != 11) {
            CustomToastUtils.showToast(this, R.string.toast_3);
            return;
        }

        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            CustomToastUtils.showToast(this, "密码不能为空");
            return;
        }

        //获取数据绑定
        Intent intent = getIntent();
        String thirdId = intent.getStringExtra("thirdId");
        String thirdType = intent.getStringExtra("thirdType");
        String iconUrl = intent.getStringExtra("iconUrl");
        String nickname = intent.getStringExtra("nickname");
        String gender = intent.getStringExtra("gender");

        // The password is hashed over phone followed by pwd, the same input order
        // BindNewAccountActivity uses.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("phoneNum", phone);
        //Md5加密密码
        params.put("password", Md5Utils.md5(phone + pwd));
        DeviceIdHelper helper = new DeviceIdHelper(this);
        params.put("deviceId", helper.getDeviceId().toString());
        params.put("thirdId", thirdId);
        params.put("thirdType", thirdType);
        params.put("nickname", nickname);
        params.put("gender", gender);
        params.put("iconUrl", iconUrl);
        // Sent through loginWithQq whatever thirdType holds, while the new-account screen uses
        // loginWithWechat.
        getPresenter().loginWithQq(params);
    }

    /**
     * These contract callbacks are left empty, so nothing happens on them here.
     */
    @Override
    public void onRegisterSuccess() {

    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onSmsError(String msg) {

    }

    @Override
    public void onLoginError(String msg) {

    }

    /**
     * Only CLEAR_TOP is set and no extra_data is passed. If MainActivity is already in this task,
     * the activities above it are removed; this screen also finishes itself.
     */
    @Override
    public void onSuccess() {
        CustomToastUtils.showToast(this, "绑定成功");
        if (SharedPrefsUtils.contains2(this, "user_info")) {
            SharedPrefsUtils.remove(this, "user_info");
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onError(String msg) {
        CustomToastUtils.showToast(this, msg);
    }

    @Override
    public void onUploadSuccess() {

    }

    @Override
    public void onUploadError(String msg) {

    }
}
