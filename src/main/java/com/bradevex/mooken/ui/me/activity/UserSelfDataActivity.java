/*
 * Shows the stored user profile and lets the user change avatar, nickname, birthday, gender and
 * mail, change the password, or log out. Values start from the UserInfo saved under user_info.
 * Edits go to the ImagePresenter or to screens started for a result, and the show callbacks update
 * the labels and the in-memory userInfo, most of them also saving it. The avatar path runs from a
 * permission request through onPermissionGranted and the image selector (code 257) to
 * onActivityResult, which hands the chosen path to the presenter. Any OK result with data sets
 * infoChanged, so onDestroy saves userInfo and posts it on EventBus.
 */
package com.bradevex.mooken.ui.me.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.IViewActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.network.response.entities.minedom.CardBean;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.ui.me.contract.MineContract;
import com.bradevex.mooken.ui.me.presenter.ImagePresenter;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DateUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.utils.permission.PermissionUtils;
import com.bradevex.mooken.utils.permission.UserHeaderCallback;
import com.bradevex.mooken.utils.logger.Logger;
import com.me.multi_image_selector.MultiImageSelectorActivity;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

public class UserSelfDataActivity extends IViewActivity<ImagePresenter>
        implements ActivityCompat.OnRequestPermissionsResultCallback, MineContract.MineView, UserHeaderCallback {
    @Inject
    MookenApi apiService;
    @BindView(R.id.img_mine_setting_header)
    ImageView imgMineSettingHeader;
    @BindView(R.id.img_mine_setting_nickname)
    TextView tvMineSettingNickname;
    @BindView(R.id.tv_mine_setting_birth)
    TextView tvMineSettingBirth;
    @BindView(R.id.tv_mine_setting_gender)
    TextView tvMineSettingGender;
    @BindView(R.id.tv_mine_setting_mail)
    TextView tvMineSettingMail;
    @BindView(R.id.tv_mine_setting_tel)
    TextView tvMineSettingTel;
    /**
     * Read from preferences in initData and null if nothing is stored there. Every show callback
     * checks it before writing back, so labels still change when it is null.
     */
    private UserInfo userInfo;
    private com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
    /**
     * These are request codes for EditUserInfoActivity: 0x0110 is 272 and 0x0112 is 274, both
     * apart from the image picker's 257.
     */
    public static final int REQUEST_CODE_NICKNAME = 0x0110;
    public static final int REQUEST_CODE_MAIL = 0x0112;
    private TimePickerView birthPicker;
    private OptionsPickerView genderPicker;
    /**
     * Filled once by initGenderData; the picker's first wheel index selects from it, 0 for 男 and 1
     * for 女.
     */
    private ArrayList<CardBean> genderList = new ArrayList<>();
    /**
     * Set by any OK result in onActivityResult and read only in onDestroy.
     */
    private boolean infoChanged;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        setTitleRes(R.string.user_title);
        rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        StatusBarUtils.setToolbarPadding(this, toolbar);
        StatusBarUtils.setStatusBar(this);
        initGenderPicker();
        initTimePicker();
        // The pickers are built before this read, so they exist even when no profile is stored.
        userInfo = (UserInfo) SharedPrefsUtils.getObject(this, "user_info");
        if (userInfo != null) {
            com.me.multi_image_selector.ImageLoader2.with(this).load(userInfo.getImageUrl())
                    .placeholder(R.drawable.ss_icon_lgd02_z)
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imgMineSettingHeader);
            // Empty or null fields show the user_not string; only the birthday is reformatted,
            // through DateUtils.formatDate.
            tvMineSettingNickname.setText(TextUtils.isEmpty(userInfo.getNickName()) ? getString(R.string.user_not) : userInfo.getNickName());
            tvMineSettingBirth.setText(TextUtils.isEmpty(userInfo.getBirthday()) ? getString(R.string.user_not) : DateUtils.formatDate(userInfo.getBirthday()));
            tvMineSettingTel.setText(TextUtils.isEmpty(userInfo.getPhoneNum()) ? getString(R.string.user_not) : userInfo.getPhoneNum());
            tvMineSettingGender.setText(TextUtils.isEmpty(userInfo.getGender()) ? getString(R.string.user_not) : userInfo.getGender());
            tvMineSettingMail.setText(TextUtils.isEmpty(userInfo.getMail()) ? getString(R.string.user_not) : userInfo.getMail());
        }
    }

    private void initTimePicker() {
        // The picker opens on today's date.
        Calendar selectedDate = Calendar.getInstance();
        // Of the six flags passed to setType (year through second), only year, month and day are
        // shown.
        birthPicker = new TimePickerBuilder(this, (date, v) -> {
            // A picked date becomes text such as 1990-03-05 for 5 March 1990. It goes to the
            // presenter as the first argument with gender null, and the birthday label is not set
            // here.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String time = format.format(date);
            getPresenter().updateUserInfo(time, null, "");
        }).setTitleText(getString(R.string.user_birth))
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(ContextCompat.getColor(this, R.color.color_green_CB2))
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_green_CB2))
                .build();
    }

    private void initGenderPicker() {
        initGenderData();
        genderPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes genderList, so 1 gives 女. The label is updated at once, then
                // the presenter gets the gender with birthday null.
                String pickerViewText = genderList.get(options1).getPickerViewText();
                tvMineSettingGender.setText(pickerViewText);
                getPresenter().updateUserInfo(null, pickerViewText, "");
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView finishView = (TextView) v.findViewById(R.id.tv_finish);
                TextView addView = (TextView) v.findViewById(R.id.tv_add);
                TextView cancelView = (TextView) v.findViewById(R.id.iv_cancel);
                finishView.setOnClickListener(v1 -> {
                    // returnData reports the current wheel position to onOptionsSelect above, then
                    // the dialog closes.
                    genderPicker.returnData();
                    genderPicker.dismiss();
                });
                cancelView.setOnClickListener(v12 -> {
                    genderPicker.dismiss();
                });
                addView.setOnClickListener(v13 -> {
                    // Reloads the same two options into the wheel; the list itself is unchanged.
                    genderPicker.setPicker(genderList);
                });
            }
        }).isDialog(true).build();
        // When the picker has a dialog, the view from getDialogContainerLayout() is stretched to full width and pinned to
        // the bottom, with a slide animation.
        Dialog mDialog = genderPicker.getDialog();
        if (null != mDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            genderPicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);

            }
        }
        // Loads genderList into the wheel after the dialog layout has been adjusted.
        genderPicker.setPicker(genderList);
    }

    /**
     * Appends without clearing, so a second call would show each option twice.
     */
    private void initGenderData() {
        genderList.add(new CardBean(0, "男"));
        genderList.add(new CardBean(1, "女"));
    }

    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.rl_mine_setting_header, R.id.rl_mine_setting_nickname
            , R.id.rl_mine_setting_birth, R.id.rl_mine_setting_mail
            , R.id.tv_mine_set_login_out, R.id.ll_mine_setting_gender
            , R.id.rl_mine_setting_change_secret})
    public void onViewClicked(View view) {
        // One handler serves all seven ids in the OnClick list and branches on the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.rl_mine_setting_header:
                String[] approves = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                // Uses request code 1002. The activity is passed both as host and as the
                // UserHeaderCallback whose onPermissionGranted opens the image selector.
                PermissionUtils.requestPermissions(approves, 1002, "请前往设置打开读写权限", this, this);
                break;
            case R.id.rl_mine_setting_nickname:
                startActivityForResult(EditUserInfoActivity.createIntent(this, REQUEST_CODE_NICKNAME)
                        , REQUEST_CODE_NICKNAME);
                break;
            case R.id.ll_mine_setting_gender:
                genderPicker.show();
                break;
            case R.id.rl_mine_setting_birth:
                // Hides the soft keyboard so it does not cover the birth picker. This only happens
                // when some view holds focus, since getCurrentFocus is null otherwise.
                if (getCurrentFocus() != null)
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                birthPicker.show();
                break;
            case R.id.rl_mine_setting_mail:
                // Mail and nickname use the same editor screen, told apart by the request code
                // that is passed in and returned.
                startActivityForResult(EditUserInfoActivity.createIntent(this, REQUEST_CODE_MAIL)
                        , REQUEST_CODE_MAIL);
                break;
            case R.id.rl_mine_setting_change_secret:
                startActivity(new Intent(this, ChangePwdActivity.class));
                break;
            case R.id.tv_mine_set_login_out:
                DialogUtils.showConfirmDialog(this, getString(R.string.toast_11), v -> {
                    // On confirm, the token is cleared, a visitor UserInfo with type 1 is stored,
                    // and then a visitor login is requested. Only its success stores the new
                    // token, opens MainActivity and closes this screen.
                    App.getAppContext().clearToken();
                    UserInfo info = new UserInfo();
                    info.setType(1);
                    SharedPrefsUtils.putObject(this, "user_info", info);
                    trackSubscription(apiService.loginByVisitor().compose(RxSchedulers.applySchedulers())
                            .subscribeWith(new ResponseObserver<ResponseData<String>>(this) {
                                @Override
                                public void onSuccess(ResponseData<String> data) {
                                    String token = data.data;
                                    App.getAppContext().setToken(token);

                                    Intent intent = new Intent(UserSelfDataActivity.this,MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }));
                }, "退出登录");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored. infoChanged is set before the
        // request code is checked, so an OK result with any code counts.
        if (data != null && resultCode == Activity.RESULT_OK) {
            infoChanged = true;
            switch (requestCode) {
                case 257:
                    ArrayList<String> path = data.getStringArrayListExtra("select_result");

                    // Assumes the selector returned a non-empty list; only the first path is used.
                    String headPath = path.get(0);
                    Logger.error("TAG", "onActivityResult: " + headPath);
                    File file = new File(headPath);
                    // The local image path is handed to the presenter, and a loading state is
                    // shown while it works.
                    getPresenter().loadUserInfo(headPath);
                    showLoading();
                    break;
                case REQUEST_CODE_NICKNAME:
                    String name = data.getStringExtra("data");
                    // The edited nickname goes to the presenter rather than straight to the label.
                    getPresenter().loadWallet(name);
                    break;
                case REQUEST_CODE_MAIL:
                    // The edited mail is shown and saved directly, with no presenter call.
                    showMail(data.getStringExtra("data"));
                    break;
            }
        }
    }

    @Override
    public void showHeaderImage(String url) {
        // Shows the new avatar cropped to a circle, with the same placeholder as initData.
        com.me.multi_image_selector.ImageLoader2.with(this).load(url)
                .placeholder(R.drawable.ss_icon_lgd02_z)
                .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imgMineSettingHeader);
        if (userInfo != null) {
            userInfo.setImageUrl(url);
        }
        Log.d("UserSelfDataActivity", "showHeaderImage");
        // Posts the URL string and then the updated userInfo on EventBus. Preferences are not
        // written here, so the saved copy waits for onDestroy.
        EventBus.getDefault().post(url);
        if (userInfo != null) EventBus.getDefault().post(userInfo);
    }

    @Override
    public void showNickname(String nickname) {
        tvMineSettingNickname.setText(nickname);
        if (userInfo != null) {
            userInfo.setNickName(nickname);
            // Besides the name, freeCount is reset to 0 before userInfo is saved.
            userInfo.setFreeCount(0);
            SharedPrefsUtils.putObject(this, "user_info", userInfo);
        }
    }

    @Override
    public void showGender(String gender) {
        // Like showNickname, showMail and showBirthday, this updates the label, the in-memory
        // userInfo and the saved copy together.
        tvMineSettingGender.setText(gender);
        if (userInfo != null) {
            userInfo.setGender(gender);
            SharedPrefsUtils.putObject(this, "user_info", userInfo);
        }
    }

    @Override
    public void showMail(String mail) {
        tvMineSettingMail.setText(mail);
        if (userInfo != null) {
            userInfo.setMail(mail);
            SharedPrefsUtils.putObject(this, "user_info", userInfo);
        }
    }

    @Override
    public void showBirthday(String birth) {
        tvMineSettingBirth.setText(birth);
        if (userInfo != null) {
            userInfo.setBirthday(birth);
            SharedPrefsUtils.putObject(this, "user_info", userInfo);
        }
    }

    @Override
    public void showHeaderUploadFailed() {
        // Only a toast is shown; the avatar and userInfo are left as they were.
        CustomToastUtils.showToast(this, "头像更换失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any denied entry opens the settings dialog and returns. The success toast shows only
        // when every entry is granted, which includes an empty result array.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                //有权限没有通过
                PermissionUtils.showSettingDialog(PermissionUtils.deniedTip, this);
                return;
            }
        }
        CustomToastUtils.showToast(this, "权限获取完全");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saves and posts userInfo only when an OK result arrived during this screen's life and a
        // profile was loaded.
        if (infoChanged && userInfo != null) {
            SharedPrefsUtils.putObject(this, "user_info", userInfo);
            EventBus.getDefault().post(userInfo);
        }
    }

    @Override
    public void onPermissionGranted() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // Request code 257 is the one for which onActivityResult reads select_result.
        intent.putExtra("select_count_mode", 0);
        startActivityForResult(intent, 257);
    }
}
