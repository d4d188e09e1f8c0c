/*
 * Registration screen that collects a phone, a verification code, a password and a fourth code
 * field, and works in two round trips with the AccountPresenter. The get-verify button calls the
 * presenter's register with the phone and type "1", and onRegisterSuccess then runs a countdown on
 * that button. The register button checks the inputs and calls the presenter's sendVerifyCode with
 * the phone and code. onSuccess then opens RegisterInfoActivity with the current field values.
 * Presenter errors arrive through onError as toasts; the remaining contract callbacks do nothing
 * here.
 */
package com.bradevex.mooken.ui.account.activity;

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
import com.bradevex.mooken.utils.ClickUtils;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.ShapeUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.utils.logger.Logger;

import java.util.concurrent.TimeUnit;

public class RegisterActivity extends IViewActivity<AccountPresenter> implements AccountContract.View {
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
     * Built once in initData and swapped onto the get-verify button while the countdown runs.
     */
    private GradientDrawable countdownBackground;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setColor(this, Color.parseColor("#272930"));
    }

    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        // toolbar comes from the base activity.
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        countdownBackground = ShapeUtils.createGradientDrawable(Color.parseColor("#00000000"),
                DensityUtils.dp2px(this, 1.0F), Color.parseColor("#979797"),
                DensityUtils.dp2px(this, 3.0F));
    }

    private void sendVerifyCode() {
        String phone = etPhone.getText().toString().trim();
        // The phone must be exactly 11 characters after trimming; otherwise a toast is shown and
        // nothing is requested.
        if (phone.length() != 11) {
            CustomToastUtils.showToast(this, R.string.toast_3);
            return;
        }


        ArrayMap<String, String> params = new ArrayMap<>();

        params.put("phoneNum", phone);
        params.put("type", "1");

        getPresenter().register(params);
    }

    @Override
    public void onRegisterSuccess() {
        // Moves focus to the code field once the request for a code has succeeded.
        etVerifyCode.requestFocus();
        // 60 second countdown on the "get verify code" button
        trackSubscription(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(aLong -> (int) (60 - aLong))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // interval emits 0 through 60 (61 values, the first at once), mapped to 60
                    // down to 0. Values 60 to 1 show "60s" down to "1s". The final 0, reached
                    // after 60 s, restores the label, the enabled state and the original shape.
                    if (integer == 0) {
                        tvGetVerify.setText(getString(R.string.get_verify));
                        tvGetVerify.setEnabled(true);
                        tvGetVerify.setBackgroundResource(R.drawable.shape_5f616a_radius_3);
                    } else {
                        tvGetVerify.setText(integer + "s");
                        // The isEnabled guard means the button is disabled and restyled only on
                        // the first tick.
                        if (tvGetVerify.isEnabled()) {
                            tvGetVerify.setEnabled(false);
                            tvGetVerify.setBackground(countdownBackground);
                        }
                    }
                }));
    }

    @Override
    public void onLoginSuccess() {

    }

    @Override
    public void onSmsError(String message) {

    }

    @Override
    public void onLoginError(String message) {

    }

    @Override
    public void onSuccess() {
        // Runs when the presenter's sendVerifyCode succeeds and moves on to the next registration
        // step.
        goToRegisterInfo();
    }

    @Override
    public void onError(String message) {
        CustomToastUtils.showToast(this, message);
    }

    @Override
    public void onUploadSuccess() {

    }

    @Override
    public void onUploadError(String message) {

    }

    @OnClick({R.id.tv_get_verify, R.id.tv_register})
    public void onViewClicked(View view) {
        // Taps flagged by isFastClick are ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_register:
                register();
                break;
            case R.id.tv_get_verify:
                sendVerifyCode();
                break;
            default:
                break;
        }
    }


    private void register() {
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

        // Bounds are inclusive: a 7-character password is rejected, and 8 or 16 characters are
        // accepted.
        int len = pwd.length();
        if (len < 8 || len > 16) {
            CustomToastUtils.showToast(this, "密码长度小于8位或大于16位");
            return;
        }

        // Long.valueOf parsing succeeds only for an all-digit value, optionally signed. For
        // example, "12345678" parses and gets the toast, while "abc12345" throws and continues.
        // Every 8-to-16-digit string fits in a long, so any purely numeric password lands in the
        // toast branch.
        try {
            Long.valueOf(pwd);
            CustomToastUtils.showToast(this, "密码不能为纯数字");
        } catch (NumberFormatException e) {
            Logger.debug("密码不是纯数字");
            // Reached only when parsing failed, meaning the password is not a plain number.
            getPresenter().sendVerifyCode(phone, verifyCode);
        }
    }

    /**
     * Reads all fields again when the callback fires, so edits made after tapping register are
     * what get passed on.
     */
    private void goToRegisterInfo() {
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

        // This code may be empty; it is passed as-is without a check.
        String code = tvRegisterCode.getText().toString().trim();
        startActivity(RegisterInfoActivity.createIntent(this, phone, verifyCode, pwd, code));
    }
}
