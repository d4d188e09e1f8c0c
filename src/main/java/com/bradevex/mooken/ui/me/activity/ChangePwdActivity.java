/*
 * Password change screen. onViewClicked validates the three inputs, hashes the old and new
 * passwords with the stored user's phone number as a prefix, and calls modifyPassword. On success
 * it clears the token and opens login; on failure it shows the server's message. Injection runs
 * inside initData, so apiService is set before any click.
 */
package com.bradevex.mooken.ui.me.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.utils.Md5Utils;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;

import javax.inject.Inject;

public class ChangePwdActivity extends BaseActivity {


    @BindView(R.id.tv_pwd_old)
    EditText tvPwdOld;
    @BindView(R.id.tv_pwd_new_1)
    EditText tvPwdNew1;
    @BindView(R.id.tv_pwd_new_2)
    EditText tvPwdNew2;
    /**
     * Filled by buildComponent().inject(this) in initData.
     */
    @Inject
    MookenApi apiService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initData() {
        buildComponent().inject(this);
        setTitleText("修改密码");
    }

    @OnClick(R.id.tv_pwd_confirm)
    public void onViewClicked() {
        // Inputs are trimmed, so whitespace-only entries count as empty; the two new entries must
        // then match exactly.
        String old = tvPwdOld.getText().toString().trim();
        if (TextUtils.isEmpty(old)) {
            CustomToastUtils.showToast(this, "请输入旧密码");
            return;
        }
        String n1 = tvPwdNew1.getText().toString().trim();
        if (TextUtils.isEmpty(n1)) {
            CustomToastUtils.showToast(this, "请输入新密码");
            return;
        }
        String n2 = tvPwdNew2.getText().toString().trim();
        if (TextUtils.isEmpty(n2)) {
            CustomToastUtils.showToast(this, "请再次输入新密码");
            return;
        }
        if(!n1.equals(n2)){
            CustomToastUtils.showToast(this, "两次密码不一致");
            return;
        }

        // Reads the user object saved under "user_info"; its phone number is prefixed to each
        // password before hashing, so phone P and password "abc" hash the string P+"abc".
        UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(this, "user_info");

        String pwdNew = Md5Utils.md5(userInfo.getPhoneNum()+n1);
        String pwdOld = Md5Utils.md5(userInfo.getPhoneNum()+old);

        // Arguments go new first, then old; the subscription is passed to trackSubscription.
        Disposable subscription = apiService.modifyPassword(pwdNew,pwdOld)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData>(ChangePwdActivity.this) {
                    @Override
                    public void onSuccess(ResponseData data) {
                        // Clears the token, then LoginActivity.start opens the login screen.
                        App.getAppContext().clearToken();
                        CustomToastUtils.showToast(ChangePwdActivity.this,"修改成功");
                        LoginActivity.start(ChangePwdActivity.this);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        // super.onFailure runs the shared ResponseObserver handling before the
                        // message toast.
                        super.onFailure(errorCode, errorMsg);
                        CustomToastUtils.showToast(ChangePwdActivity.this,errorMsg);
                    }
                });
        trackSubscription(subscription);
    }
}
