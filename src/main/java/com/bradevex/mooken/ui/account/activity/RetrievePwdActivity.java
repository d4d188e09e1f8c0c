/*
 * Resets a forgotten password. The verify button checks for an 11-character phone number and sends
 * phoneNum with type "0" to register; a successful reply starts a 60-second countdown that keeps
 * the button disabled. The confirm button validates phone, code and password, then calls
 * sendVerifyCode and bindAccount with the MD5 of the phone number plus the password. onSuccess
 * shows a toast and closes the screen.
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
import com.bradevex.mooken.utils.Md5Utils;
import com.bradevex.mooken.utils.ShapeUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.utils.logger.Logger;
import com.bradevex.mooken.widget.TransformationEditText;

import java.util.concurrent.TimeUnit;

/**
 * 密码找回
 */
public class RetrievePwdActivity extends IViewActivity<AccountPresenter> implements AccountContract.View {
    
    @BindView(R.id.rt_retrieve_tel)
    EditText rtRetrieveTel;
    @BindView(R.id.et_retrieve_code)
    EditText etRetrieveCode;
    @BindView(R.id.tv_retrieve_pwd)
    TransformationEditText tvRetrievePwd;
    @BindView(R.id.tv_retrieve_verify)
    TextView tvGetVerify;
    /**
     * Built once in initData and applied on the first countdown tick while the button is disabled;
     * re-enabling restores a drawable resource instead.
     */
    private GradientDrawable disabledBackground;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_pwd;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarColor(this, Color.parseColor("#272930"));
    }

    @Override
    protected void initData() {
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        disabledBackground = ShapeUtils.createGradientDrawable(Color.parseColor("#00000000"), DensityUtils.dipToPx(this, 1.0f), Color.parseColor("#979797"), DensityUtils.dipToPx(this, 3.0f));
    }

    @OnClick({R.id.tv_retrieve_verify, R.id.tv_retrieve_confirm})
    public void onViewClicked(View view) {
        if (!ClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.tv_retrieve_verify:
                    String tel = rtRetrieveTel.getText().toString().trim();
                    // Only the length is checked, so any 11 characters pass, whether digits or
                    // not.
                    if (tel.length() != 11) {
                        CustomToastUtils.showToast(this, R.string.toast_3);
                        return;
                    }
                    ArrayMap<String, String> call2 = new ArrayMap<>();
                    call2.put("phoneNum", tel);
                    call2.put("type", "0");
                    getPresenter().register(call2);
                    break;
                case R.id.tv_retrieve_confirm: // 提交修改
                    resetPassword();
                    break;
            }
        }
    }

    private void resetPassword() {
        String tel = rtRetrieveTel.getText().toString().trim();
        if (tel.length() != 11) {
            CustomToastUtils.showToast(this, R.string.toast_3);
            return;
        }
        String code = etRetrieveCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            CustomToastUtils.showToast(this, "请输入验证码");
            return;
        }
        String pwd = tvRetrievePwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            CustomToastUtils.showToast(this, "密码不能为空");
            return;
        }
        int length = pwd.length();
        // Bounds are inclusive: 8 and 16 characters pass, while 7 or 17 are rejected.
        if (length < 8 || length > 16) {
            CustomToastUtils.showToast(this, "密码长度小于8位或大于16位");
            return;
        }
        // Checks for an all-digit password by parsing. "12345678" parses as a Long and is
        // rejected, while "abc12345" throws NumberFormatException and reaches the presenter calls.
        // A leading sign, as in "-1234567", also parses and is rejected.
        try {
            Long.valueOf(pwd);
            CustomToastUtils.showToast(this, "密码不能为纯数字");
            return;
        } catch (NumberFormatException e) {
            Logger.debug("密码不是纯数字");
            // sendVerifyCode runs only on this path, and bindAccount runs right after it with the
            // same phone number and code.
            getPresenter().sendVerifyCode(tel, code);
        }
        ArrayMap<String, String> call4 = new ArrayMap<>();
        call4.put("phoneNum", tel);
        call4.put("smsCode", code);
        call4.put("password", Md5Utils.md5(tel + pwd));
        getPresenter().bindAccount(call4);
    }

    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }

    @Override
    public void onRegisterSuccess() {
        // interval emits 0 to 60 over about 60 seconds, take(61) stops after the 61st value, and
        // map turns them into 60 down to 0. The first value arrives at once, so the label reads
        // 60s immediately.
        etRetrieveCode.requestFocus();
        // 开始60s倒计时
        trackSubscription(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61L)
                .map(aLong -> 60 - aLong.intValue()) // 0-60 的倒计时
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // Ticks reach the main thread through observeOn, since interval emits on
                    // RxJava's computation scheduler. At 0, the label, enabled state and rounded
                    // background are restored.
                    if (integer == 0) {
                        tvGetVerify.setText(getString(R.string.get_verify));
                        tvGetVerify.setEnabled(true);
                        tvGetVerify.setBackgroundResource(R.drawable.shape_5f616a_radius_3);
                    } else {
                        tvGetVerify.setText(integer + "s");
                        // The isEnabled check makes the disable and background swap happen once,
                        // on the first tick, rather than every second.
                        if (tvGetVerify.isEnabled()) {
                            tvGetVerify.setEnabled(false);
                            tvGetVerify.setBackground(disabledBackground);
                        }
                    }
                }));
    }

    /**
     * Login, SMS and upload callbacks are empty here; only register, success and error results
     * affect this screen.
     */
    @Override
    public void onLoginSuccess() {
        // ignore
    }

    @Override
    public void onSmsError(String msg) {
        // ignore
    }

    @Override
    public void onLoginError(String msg) {
        // ignore
    }

    /**
     * Closes the screen once success is reported, returning to whatever started it.
     */
    @Override
    public void onSuccess() {
        CustomToastUtils.showToast(this, "密码找回成功");
        finish();
    }

    @Override
    public void onError(String msg) {
        CustomToastUtils.showToast(this, msg);
    }

    @Override
    public void onUploadSuccess() {
        //ignore
    }

    @Override
    public void onUploadError(String msg) {
        //ignore
    }
}
