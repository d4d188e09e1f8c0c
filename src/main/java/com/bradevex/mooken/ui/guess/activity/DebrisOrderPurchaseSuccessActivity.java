/*
 * Shows the outcome of a debris order, using a ConfirmOrderInfo read from the "extra_data" intent
 * extra. initData fills the order and goods fields, sets the status text, shows either the
 * receiver bar or the card details, wires a screenshot button and posts a UserInfo event on
 * EventBus. The screenshot path first requests permissions through RxPermissions, then writes the
 * window as a PNG to external storage.
 */
package com.bradevex.mooken.ui.guess.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.functions.Consumer;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.config.AppConstants;
import com.bradevex.mooken.network.response.entities.ConfirmOrderInfo;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.me.multi_image_selector.ImageLoader2;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;

public class DebrisOrderPurchaseSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_screen_capture)
    TextView tv_screen_capture;
    @BindView(R.id.tv_goods_status_text)
    TextView tv_goods_status_text;
    @BindView(R.id.tv_order_create_time)
    TextView tv_order_create_time;
    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.tv_receiver_name)
    TextView tv_receiver_name;
    @BindView(R.id.tv_receiver_phone)
    TextView tv_receiver_phone;
    @BindView(R.id.tv_receiver_address)
    TextView tv_receiver_address;
    @BindView(R.id.iv_goods_image)
    ImageView iv_goods_image;
    @BindView(R.id.tv_physical_entity_name)
    TextView tv_physical_entity_name;
    @BindView(R.id.tv_goods_cardnumber)
    TextView tv_goods_cardnumber;
    @BindView(R.id.tv_goods_secret)
    TextView tv_goods_secret;
    @BindView(R.id.tv_period_of_validaty)
    TextView tv_period_of_validaty;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.rl_receiver_info_bar)
    RelativeLayout rl_receiver_info_bar;


    /**
     * Created in initData, before the screenshot listener that uses it is registered.
     */
    RxPermissions rxPermissions;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_debris_purchase_success;
    }

    @Override
    protected void initData() {
        rxPermissions = new RxPermissions(this);
        ConfirmOrderInfo confirmOrderInfo =
            (ConfirmOrderInfo) getIntent().getSerializableExtra("extra_data");

        initToolbar();
        bindOrderInfo(confirmOrderInfo);
        bindStatus(confirmOrderInfo);
        setupScreenshotButton();
        postUserInfoEvent();
    }

    // Posts a user info event with id -1
    private void postUserInfoEvent() {
        UserInfo userInfo = new UserInfo();
        userInfo.setId(-1);
        EventBus.getDefault().post(userInfo);
    }

    private void bindStatus(ConfirmOrderInfo confirmOrderInfo) {
        if (confirmOrderInfo != null) {
            // An order that needs no receiver address shows "购买成功", and one that needs an address
            // shows "订单已确认".
            if (!confirmOrderInfo.getNeedReceiverAddress()) {
                tv_goods_status_text.setText("购买成功");
            } else {
                tv_goods_status_text.setText("订单已确认");
            }
        }

        if (confirmOrderInfo.getNeedReceiverAddress()) {
            rl_receiver_info_bar.setVisibility(View.VISIBLE);
        } else {
            rl_receiver_info_bar.setVisibility(View.GONE);
        }
        // Card fields appear only for orders without an address that have extras. Extras are split
        // on '#': "A#B#C" gives number A, secret B and validity C, while "A" gives number A and
        // two empty fields.
        if (confirmOrderInfo.getNeedReceiverAddress() || confirmOrderInfo.getExtras() == null) {
            tv_goods_cardnumber.setVisibility(View.GONE);
            tv_goods_secret.setVisibility(View.GONE);
            tv_period_of_validaty.setVisibility(View.GONE);
        } else {
            String[] cardInfo = confirmOrderInfo.getExtras().split("#");
            tv_goods_cardnumber.setText(cardInfo[0]);
            tv_goods_secret.setText(cardInfo.length > 1 ? cardInfo[1] : "");
            tv_period_of_validaty.setText(cardInfo.length > 2 ? cardInfo[2] : "");
        }
        // A null receiver field leaves that view's layout text unchanged.
        if (confirmOrderInfo.getReceiverName() != null) {
            tv_receiver_name.setText(confirmOrderInfo.getReceiverName());
        }
        if (confirmOrderInfo.getReceiverAddress() != null) {
            tv_receiver_address.setText(confirmOrderInfo.getReceiverAddress());
        }
        if (confirmOrderInfo.getReceiverPhone() != null) {
            tv_receiver_phone.setText(confirmOrderInfo.getReceiverPhone());
        }
    }

    private void setupScreenshotButton() {
        // Permissions are requested on every click; only a granted result takes the screenshot,
        // and otherwise toast_12 is shown.
        tv_screen_capture.setOnClickListener(v -> rxPermissions
            .request(AppConstants.CAMERA_STORAGE_PERMISSIONS)
            .subscribe((Consumer<Boolean>) aBoolean -> {
                if (aBoolean) {
                    // 已经同意授权
                    takeScreenshot();
                } else {
                    // 未授权
                    CustomToastUtils.showToast(this, R.string.toast_12);
                }
            }));
    }

    /**
     * Captures the decor view's drawing cache, copies it into a new bitmap and saves it as a PNG
     * at quality 100 in the external storage root. The file is named "screenshot" plus a random
     * double, for example screenshot0.4821.png. Any exception is logged and answered with a
     * failure toast.
     */
    public void takeScreenshot() {
        View view = getWindow().getDecorView();
        // 允许当前窗口保存缓存信息
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        Bitmap rawBitmap = view.getDrawingCache();

        Bitmap bitmap = Bitmap.createBitmap(rawBitmap);
        if (bitmap != null) {
            try {
                // 获取内置SD卡路径
                String sdCardPath = Environment.getExternalStorageDirectory().getPath();
                // 图片文件路径
                String filePath = sdCardPath + File.separator
                    + "screenshot" + Math.random() + ".png";

                File file = new File(filePath);
                // try-with-resources closes the stream even if compress or flush throws, and that
                // exception reaches the outer catch.
                try (FileOutputStream os = new FileOutputStream(file)) {
                    // 将图片转换为输出流
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    os.flush();
                }
                Log.d("a7888", "存储完成");
                CustomToastUtils.showToast(this, "截图成功~");
            } catch (Exception e) {
                Log.e("a7888", "存储失败", e);
                CustomToastUtils.showToast(this, "截图失败");
            }
        }
    }

    private void bindOrderInfo(ConfirmOrderInfo confirmOrderInfo) {
        tv_order_create_time.setText("创建时间： " + confirmOrderInfo.getCreateTime());
        tv_order_no.setText("订单时间： " + confirmOrderInfo.getOrderNo());
        tv_physical_entity_name.setText(confirmOrderInfo.getGoodsName());

        // The buy price string is parsed with Double.valueOf, so a non-numeric value throws
        // NumberFormatException before the price is shown.
        tv_order_price.setText(String
            .valueOf(NumberFormatUtils.formatNumberUp(Double.valueOf(confirmOrderInfo.getBuyPrice()), 1)));
        ImageLoader2.with(this)
            .load(confirmOrderInfo.getGoodsImgUrl())
            .into(iv_goods_image);
    }

    private void initToolbar() {
        setTitleText("订单详情");
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
    }
}
