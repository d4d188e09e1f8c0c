/*
 * Collects a new user's profile: the phone number, SMS code, password and invitation code arrive
 * as intent extras written by createIntent, while the screen gathers a width-limited nickname, a
 * gender, a birthday from a date picker and a photo from a multi-image selector. Tapping complete
 * sends an account map with the hashed password, device id and channel code to
 * getPresenter().loginWithWechat. The onSuccess callback then sends nickname, birthday and gender
 * with photoPath to uploadFile, and onUploadSuccess clears saved user info and restarts the task
 * at MainActivity.
 */
package com.bradevex.mooken.ui.account.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.IViewActivity;
import com.bradevex.mooken.config.AppConstants;
import com.bradevex.mooken.ui.account.mvp.AccountContract;
import com.bradevex.mooken.ui.account.mvp.AccountPresenter;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.utils.ClickUtils;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DateUtils;
import com.bradevex.mooken.utils.DeviceIdHelper;
import com.bradevex.mooken.utils.Md5Utils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.utils.logger.Logger;
import com.me.multi_image_selector.ImageLoader2;
import com.me.multi_image_selector.MultiImageSelectorActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * <p>文件描述： 完善用户资料<p>
 */

public class RegisterInfoActivity extends IViewActivity<AccountPresenter> implements RadioGroup.OnCheckedChangeListener, AccountContract.View {
    @BindView(R.id.et_info_nickname)
    EditText etInfoNickname;
    @BindView(R.id.rg_sex_select)
    RadioGroup rgSexSelect;
    @BindView(R.id.img_take_photo)
    ImageView photo;
    @BindView(R.id.tv_birthday_select)
    TextView tvBirthdaySelect;
    /**
     * Built once in initData; its callback formats the picked date as yyyy-MM-dd into birthday and
     * the label.
     */
    private TimePickerView timePicker;
    /**
     * Default when no radio change arrives; onCheckedChanged overwrites it only for rb_male or
     * rb_female, and other ids leave it as is.
     */
    private String gender = "男";
    /**
     * Null until an image is picked in onActivityResult; onSuccess passes whatever it holds to
     * uploadFile.
     */
    private String photoPath;
    /**
     * These three fields and invitationCode are read in afterInit under the EXTRA_ keys that
     * createIntent writes; a missing extra reads as null.
     */
    private String phoneNum;
    private String smsCode;
    private String password;
    private String invitationCode; // 邀请码
    /**
     * Seeded with DateUtils.getCurrentDate in initData, so the profile carries that value unless
     * the picker replaces it.
     */
    private String birthday;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_info;
    }
    
    @Override
    protected void initStatusBar() {
        StatusBarUtils.setTranslucent(this, null);
        StatusBarUtils.setStatusBarDark(RegisterInfoActivity.this, toolbar);
    }
    
    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }
    
    @Override
    protected void initData() {
        // Created here because the photo click handler calls rxPermissions.request; it has to
        // exist before that view can be tapped.
        rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        rgSexSelect.setOnCheckedChangeListener(this);
        Calendar calendar = Calendar.getInstance();
        // The type flags turn on the first three of six picker fields, which leaves a plain date
        // choice that starts at the current time.
        timePicker = new TimePickerBuilder(this, (date, v) -> {
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            birthday = formatter.format(date);
            tvBirthdaySelect.setText(birthday);
        })
                .setTitleText(getString(R.string.user_birth))
                .setDate(calendar)//系统时间为初始时间
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelColor(ContextCompat.getColor(this, R.color.color_orange_on_white))
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_orange_on_white))
                .build();
        // Caps the nickname at maxNameLength width units, counting a char of 128 or above as 2 and
        // ASCII as 1, and returns the part of the typed source that still fits. For example, with
        // 10 units already present and a source of two non-ASCII chars, the second loop reaches 12
        // after the first char. It continues because 12 is not above the limit, reaches 14 and
        // stops with i at 2, so source.subSequence(0, 1) keeps only the first char.
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            int destCount = 0;
            int mResultLen = 0;
            int i;
            // 先计算已有字符串占的长度
            for (i = 0; destCount <= maxNameLength
                    && i < dest.length(); i++) {
                char c = dest.charAt(i);
                // 非ascii字符+2，ascii+1
                destCount += (c >= 128) ? 2 : 1;
            }
            if (destCount > maxNameLength) {
                return dest.subSequence(0, i - 1);
            }
            mResultLen = destCount;
            // mResultLen starts from the existing width, so the source is measured against the
            // room that is left.
            for (i = 0; mResultLen <= maxNameLength
                    && i < source.length(); i++) {
                char c = source.charAt(i);
                // 非ascii字符+2，ascii+1
                mResultLen += (c >= 128) ? 2 : 1;
            }
            // Going over the limit means the char at i - 1 pushed the total past 12, so it is
            // dropped; otherwise the loop ran out of source and all of it is kept.
            if (mResultLen > maxNameLength) {
                return source.subSequence(0, i - 1);
            } else {
                return source.subSequence(0, i);
            }
        };
        etInfoNickname.setFilters(new InputFilter[]{filter});
        birthday = DateUtils.getCurrentDate();
    }
    
    @Override
    protected void afterInit() {
        phoneNum = getIntent().getStringExtra(EXTRA_PHONE_NUM);
        smsCode = getIntent().getStringExtra(EXTRA_SMS_CODE);
        password = getIntent().getStringExtra(EXTRA_PASSWORD);
        invitationCode = getIntent().getStringExtra(EXTRA_INVITATION_CODE);
    }
    
    /**
     * Width budget for the nickname filter: 12 ASCII chars or 6 non-ASCII ones.
     */
    private final int maxNameLength = 12;
    com.tbruyelle.rxpermissions2.RxPermissions rxPermissions;
    
    @OnClick({R.id.img_take_photo, R.id.tv_complete, R.id.tv_birthday_select})
    public void onViewClicked(View view) {
        // ClickUtils.isFastClick gates all three buttons, so a tap it reports as too fast does
        // nothing.
        if (!ClickUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.img_take_photo:
                    // Request code 257 must match the case in onActivityResult. A denied
                    // permission only shows a toast, and no picker opens.
                    rxPermissions.request(AppConstants.CAMERA_STORAGE_PERMISSIONS)
                            .subscribe(granted -> {
                                if (granted) {
                                    Intent intent = new Intent(RegisterInfoActivity.this, MultiImageSelectorActivity.class);
                                    // 选择模式
                                    intent.putExtra("select_count_mode", 0);
                                    startActivityForResult(intent, 257);
                                } else {
                                    CustomToastUtils.showToast(RegisterInfoActivity.this, R.string.toast_12);
                                }
                            });
                    break;
                case R.id.tv_complete:
                    // Worked out before the nickname check, from the channel name returned by
                    // WalleChannelReader.
                    int channelCode = getChannelCode(com.meituan.android.walle.WalleChannelReader.getChannel(this));
                    if (TextUtils.isEmpty(etInfoNickname.getText().toString().trim())) {
                        CustomToastUtils.showToast(this, "请输入昵称");
                        return;
                    }
                    ArrayMap<String, String> map = new ArrayMap<>();
                    map.put("phoneNum", phoneNum);
                    map.put("smsCode", smsCode);
                    // The password is sent as the MD5 of the phone number followed by the raw
                    // password, so the same password hashes differently for each number.
                    map.put("password", Md5Utils.md5(phoneNum + password));
                    map.put("deviceId", new DeviceIdHelper(this).getDeviceId().toString());
                    map.put("channel", String.valueOf(channelCode));
                    map.put("invitationCode", invitationCode);
                    // The flow continues in onSuccess, which uploads the profile fields.
                    showLoading();
                    getPresenter().loginWithWechat(map);
                    break;
                case R.id.tv_birthday_select:
                    timePicker.show();
                    break;
            }
        }
    }
    
    /**
     * Maps the channel name to a numeric code. A null or empty name, or any name not listed, gives
     * 999, and the eight listed names give 1 to 8; for example, "xiaomi" gives 3.
     */
    private int getChannelCode(String channel) {
        int channelCode; // 渠道码
        
        // TextUtils.isEmpty also catches null, which would otherwise throw in the string switch
        // below.
        if (TextUtils.isEmpty(channel)) {
            channelCode = 999;
        } else {
            switch (channel) {
                case "360c":// 360渠道码
                    channelCode = 1;
                    break;
                case "yingyongbao":// 应用宝渠道码
                    channelCode = 2;
                    break;
                case "xiaomi":// 小米渠道码
                    channelCode = 3;
                    break;
                case "oppo":// Oppo渠道码
                    channelCode = 4;
                    break;
                case "vivo":// vivo渠道码
                    channelCode = 5;
                    break;
                case "meizu":// 魅族渠道码
                    channelCode = 6;
                    break;
                case "huawei":// 华为渠道码
                    channelCode = 7;
                    break;
                case "baidu":// 百度渠道码
                    channelCode = 8;
                    break;
                
                default:
                    channelCode = 999;
                    break;
            }
        }
        return channelCode;
    }
    
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_male:
                gender = "男";
                break;
            case R.id.rb_female:
                gender = "女";
                break;
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null || resultCode != RESULT_OK) {
            return;
        }
        
        switch (requestCode) {
            case 257:
                // Get the result list of select image paths
                List<String> imagePaths = data.getStringArrayListExtra("select_result");
                // Only the first selected path is used. The path is kept even when the file is
                // missing, but the preview is drawn only if the file exists.
                photoPath = imagePaths.get(0);
                Logger.error("TAG", "onActivityResult: " + photoPath);
                File photo = new File(photoPath);
                if (photo.exists()) {
                    ImageLoader2.with(this).load(photo).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(this.photo);
                }
                break;
        }
    }
    
    /**
     * Keys shared by createIntent and afterInit; renaming one side alone leaves the fields null.
     */
    private static final String EXTRA_PHONE_NUM = "phoneNum";
    private static final String EXTRA_SMS_CODE = "smsCode";
    private static final String EXTRA_PASSWORD = "password";
    private static final String EXTRA_INVITATION_CODE = "invitationCode";
    
    public static Intent createIntent(Context context, String phoneNum, String smsCode, String password, String invitationCode) {
        Intent intent = new Intent(context, RegisterInfoActivity.class);
        intent.putExtra(EXTRA_PHONE_NUM, phoneNum);
        intent.putExtra(EXTRA_SMS_CODE, smsCode);
        intent.putExtra(EXTRA_PASSWORD, password);
        intent.putExtra(EXTRA_INVITATION_CODE, invitationCode);
        return intent;
    }
    
    /**
     * onRegisterSuccess, onLoginSuccess, onSmsError and onLoginError are left empty, so those
     * presenter results change nothing on this screen.
     */
    @Override
    public void onRegisterSuccess() {
        // ignore
    }
    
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
     * Sends the trimmed nickname, birthday and gender with photoPath to uploadFile.
     */
    @Override
    public void onSuccess() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("nickName", etInfoNickname.getText().toString().trim());
        map.put("birthday", birthday);
        map.put("gender", gender);
        getPresenter().uploadFile(photoPath, map);
    }
    
    @Override
    public void onError(String msg) {
        CustomToastUtils.showToast(this, msg);
    }

    /**
     * The three flags start MainActivity as the root of a fresh task, so back navigation cannot
     * return to earlier screens; finish also closes this one.
     */
    @Override
    public void onUploadSuccess() {
        CustomToastUtils.showToast(this, "注册成功");
        // 如果存在已保存的用户信息，删除
        if (SharedPrefsUtils.contains2(this, "user_info"))
            SharedPrefsUtils.remove(this, "user_info");
        // 注册成功后进入主页面
        Intent intent = new Intent(this, MainActivity.class);
        // 关闭 MainActivity 之上的 Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extra_data", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Shows a fixed failure toast and ignores msg; the screen stays open.
     */
    @Override
    public void onUploadError(String msg) {
        CustomToastUtils.showToast(this, "注册失败");
    }

}
