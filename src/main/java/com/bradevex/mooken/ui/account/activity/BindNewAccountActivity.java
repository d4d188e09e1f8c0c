/*
 * Screen that creates a new phone account and binds it to a third-party identity carried in the
 * launch intent. The verify button sends the phone number to the presenter's register call, and
 * the onRegisterSuccess callback then runs a countdown on that button. The register button
 * validates the inputs, hashes the password with the phone number, and sends the result together
 * with the device id and the five intent extras through loginWithWechat. onSuccess drops any
 * cached user_info and restarts MainActivity in a fresh task.
 */
package com.bradevex.mooken.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Observable;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.IViewActivity;
import com.bradevex.mooken.ui.account.mvp.AccountContract;
import com.bradevex.mooken.ui.account.mvp.AccountPresenter;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.utils.ClickUtils;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.DeviceIdHelper;
import com.bradevex.mooken.utils.Md5Utils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.ShapeUtils;
import com.bradevex.mooken.utils.StatusBarUtils;

import java.util.concurrent.TimeUnit;

/**
 * 第三方登录绑定 - 创建新的账号
 */

public class BindNewAccountActivity extends IViewActivity<AccountPresenter> implements AccountContract.View {

    @BindView(R.id.rt_register_tel)
    EditText etPhone;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_get_verify)
    TextView tvGetVerify;
    @BindView(R.id.tv_register_pwd)
    EditText etPwd;
    @BindView(R.id.tv_register_code)
    EditText tvRegisterCode;

    /**
     * Built once in initData from a transparent color, a grey color and two dp sizes. It is set as
     * the verify button's background only while the countdown runs.
     */
    private GradientDrawable roundDrawable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        roundDrawable = ShapeUtils.createGradientDrawable(Color.parseColor("#00000000"), DensityUtils.dp2px(this, 1.0F), Color.parseColor("#979797"), DensityUtils.dp2px(this, 3.0F));
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setColor(this, Color.parseColor("#272930"));
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
    }

    /**
     * submitRegister reads these extras back under the same keys. A key that does not match, or an
     * extra that was never supplied, comes back as null and is sent as null.
     */
    public static Intent newIntent(Context context, String thirdId, String thirdType, String iconUrl, String nickname, String gender) {
        Intent intent = new Intent(context, BindNewAccountActivity.class);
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

    @OnClick({R.id.tv_get_verify, R.id.tv_register})
    public void onViewClicked(View view) {
        // Taps for which ClickUtils.isFastClick returns true are ignored for both buttons.
        if (!ClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.tv_get_verify:
                    String phone = etPhone.getText().toString().trim();
                    // Only the length is tested, and it is tested after trimming. Any 11-character
                    // input such as 12345678901 passes, digits or not, and a shorter or longer
                    // input stops here with a toast and sends no request.
                    if (phone.length() != 11) {
                        CustomToastUtils.showToast(this, R.string.toast_3);
                        return;
                    }
                    ArrayMap<String, String> params = new ArrayMap<>();
                    params.put("phoneNum", phone);
                    params.put("type", "1");
                    getPresenter().register(params);
                    break;
                case R.id.tv_register:
                    submitRegister();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks run in order: phone length, then a non-empty code, then a non-empty password. The
     * first failure shows a toast and returns before any request is built.
     */
    private void submitRegister() {
        String phone = etPhone.getText().toString().trim();
        if (phone.length() != 11) {
            CustomToastUtils.showToast(this, R.string.toast_3);
            return;
        }

        String verifyCode = etVerifyCode.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            CustomToastUtils.showToast(this, "请输入验证码");
            return;
        }

        String pwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            CustomToastUtils.showToast(this, "密码不能为空");
            return;
        }

        // Optional field: an empty invitation code is still put into the request.
        String invitationCode = tvRegisterCode.getText().toString().trim();

        //获取数据绑定
        Intent intent = getIntent();
        String thirdId = intent.getStringExtra("thirdId");
        String thirdType = intent.getStringExtra("thirdType");
        String iconUrl = intent.getStringExtra("iconUrl");
        String nickname = intent.getStringExtra("nickname");
        String gender = intent.getStringExtra("gender");

        // The password is hashed over phone followed by pwd. For example, phone 12345678901 with
        // pwd abc hashes the string 12345678901abc, so the same password gives a different hash
        // under another number.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("phoneNum", phone);
        params.put("smsCode", verifyCode);
        //Md5加密密码
        params.put("password", Md5Utils.md5(phone + pwd));
        DeviceIdHelper helper = new DeviceIdHelper(this);
        params.put("deviceId", helper.getDeviceId().toString());
        params.put("invitationCode", invitationCode);
        params.put("thirdId", thirdId);
        params.put("thirdType", thirdType);
        params.put("nickname", nickname);
        params.put("gender", gender);
        params.put("iconUrl", iconUrl);
        // All fields go through loginWithWechat whatever value thirdType holds.
        getPresenter().loginWithWechat(params);
    }

    /**
     * interval(0, 1s) emits 0, 1, 2 and so on, take(61) keeps 61 ticks, and map turns them into 60
     * down to 0. The button therefore shows 60s to 1s while disabled, and at 0 it gets back its
     * normal text, background and enabled state. The subscription is handed to trackSubscription.
     */
    @Override
    public void onRegisterSuccess() {
        // 60 秒倒计时，结束前禁用获取验证码按钮
        trackSubscription(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(integer -> 60 - integer.intValue())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // The first tick has no initial delay, so the label changes to 60s as soon as
                    // this callback runs.
                    if (integer == 0) {
                        tvGetVerify.setText(getString(R.string.get_verify));
                        tvGetVerify.setBackgroundResource(R.drawable.shape_5f616a_radius_3);
                        tvGetVerify.setEnabled(true);
                    }else{
                        tvGetVerify.setText(integer + "s");
                        tvGetVerify.setEnabled(false);
                        tvGetVerify.setBackground(roundDrawable);
                    }
                }));
    }

    /**
     * These contract callbacks are left empty, so this screen shows nothing for them.
     */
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
     * Removes cached user_info only if it is present. It then starts MainActivity with NEW_TASK,
     * CLEAR_TOP and CLEAR_TASK so the existing task, this screen included, is cleared, passing
     * extra_data as 1.
     */
    @Override
    public void onSuccess() {
        CustomToastUtils.showToast(this, "绑定成功");
        if (SharedPrefsUtils.contains2(this, "user_info")) {
            SharedPrefsUtils.remove(this, "user_info");
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extra_data", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Shows the message exactly as received.
     */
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
