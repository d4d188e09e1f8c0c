/*
 * Displays the order handed over in the launching Intent and lets the user save a screenshot of
 * the window. initData reads one ConfirmOrderInfo and passes it to showOrderDetails, which fills
 * the header, and then to showOrderStatus, which switches between a delivery layout with receiver
 * details and a card layout built from the extras string. The screenshot label requests
 * AppConstants.CAMERA_STORAGE_PERMISSIONS on every tap and writes a PNG only when they are
 * granted.
 */
package com.bradevex.mooken.ui.me.activity;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.config.AppConstants;
import com.bradevex.mooken.network.response.entities.ConfirmOrderInfo;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.me.multi_image_selector.ImageLoader2;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;

public class  OrderPurchaseSuccessActivity extends BaseActivity{
    RxPermissions permissionRequester;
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_purchase_success;
    }

    @Override
    protected void initData() {
        permissionRequester = new RxPermissions(this);
        // The extra is read under the key "extra_data" and cast to ConfirmOrderInfo, so a launcher
        // must put that type under that key; both display methods read this one object.
        ConfirmOrderInfo itemData = (ConfirmOrderInfo) getIntent().getSerializableExtra("extra_data");
        initToolbar();
        /*显示订单信息*/
        showOrderDetails(itemData);
        showOrderStatus(itemData);
        // The click lambda reads permissionRequester only when tapped, and it was assigned at the
        // start of initData.
        setupClickListeners();
    }

    private void postUserInfoReset () {
        UserInfo clearData = new UserInfo();
        clearData.setId (-1);
        EventBus.getDefault ().post (clearData);
    }

    /**
     * A false getNeedReceiverAddress marks a card order: "purchase succeeded" title, receiver bar
     * gone, card fields filled. True marks a delivery order: "order confirmed" title, receiver bar
     * visible, card fields gone.
     */
    private void showOrderStatus(ConfirmOrderInfo itemData) {
        if(itemData!=null){
            if (!itemData.getNeedReceiverAddress()) {
                tv_goods_status_text.setText("购买成功");
            } else {
                tv_goods_status_text.setText("订单已确认");
            }
        }
        if (itemData.getNeedReceiverAddress()) {
            rl_receiver_info_bar.setVisibility(View.VISIBLE);
        } else {
            rl_receiver_info_bar.setVisibility(View.GONE);
        }
        // A card order whose extras are null hides the three card fields, just as a delivery order
        // does.
        if (!itemData.getNeedReceiverAddress() && itemData.getExtras() !=null ) {
            // Extras hold up to three '#'-separated parts: number, secret and validity. The length
            // checks cover shorter strings, so "A1#B2" gives secret B2 and a blank validity, and
            // "A1" leaves both blank.
            String[] separated = itemData.getExtras().split("#", -1);
            tv_goods_cardnumber.setText(separated[0]);                 // virtual card number
            tv_goods_secret.setText(separated.length > 1 ? separated[1] : "");                     // virtual card secret
            tv_period_of_validaty.setText(separated.length > 2 ? separated[2] : ""); // period of validaty
        } else {
            tv_goods_cardnumber.setVisibility(View.GONE);
            tv_goods_secret.setVisibility(View.GONE);
            tv_period_of_validaty.setVisibility(View.GONE);
        }
        // Each receiver field is set only when non-null; otherwise the view keeps its layout text.
        if(itemData.getReceiverName()!=null){
            tv_receiver_name.setText(itemData.getReceiverName());
        }
        if(itemData.getReceiverAddress()!=null){
            tv_receiver_address.setText(itemData.getReceiverAddress());
        }
        if(itemData.getReceiverPhone()!=null){
            tv_receiver_phone.setText(itemData.getReceiverPhone());
        }
    }

    /**
     * RxPermissions emits one Boolean that is true only when every requested permission is
     * granted; a denial shows the R.string.toast_12 toast instead of capturing.
     */
    private void setupClickListeners () {
        tv_screen_capture.setOnClickListener(  v ->
              permissionRequester.request(AppConstants.CAMERA_STORAGE_PERMISSIONS)
                                .subscribe (s -> {
                                            if (s) {
                                                takeScreenshot();
                                            }else {
                                                CustomToastUtils.showToast(OrderPurchaseSuccessActivity.this,R.string.toast_12);
                                            }
                                        }
                                )
                                                       );
    }

    public  void takeScreenshot() {
        View cv = this.getWindow().getDecorView();
        // The cache is enabled and built first so that getDrawingCache returns the current content
        // of the whole window, toolbar included.
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(cv.getDrawingCache());
        if (bitmap != null) {
            try {
                // 获取内置SD卡路径
                String sdCardPath = Environment.getExternalStorageDirectory().getPath();
                // 图片文件路径
                String filePath = sdCardPath + File.separator + "screenshot" + (Math.random()) + ".png";
                File file = new File(filePath);
                FileOutputStream os = new FileOutputStream(file);
                // The inner finally closes the stream even if compress or flush throws; the
                // exception then reaches the outer catch, which logs it and shows the failure
                // toast.
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                    os.flush();
                } finally {
                    os.close();
                }
                Log.d("a7888", "存储完成");
                CustomToastUtils.showToast(this, "截图成功~" );
            } catch (Exception e) {
                Log.e("a7888", "截图失败", e);
                CustomToastUtils.showToast(this, "截图失败");
            }
        }
    }

    /**
     * The price passes through Double.valueOf and NumberFormatUtils.formatNumberUp with 1 before
     * String.valueOf turns it into display text.
     */
    private void showOrderDetails(ConfirmOrderInfo itemData) {
        tv_order_create_time.setText("创建时间： " + itemData.getCreateTime());
        tv_order_no.setText("订单时间： " + itemData.getOrderNo());
        tv_physical_entity_name.setText(itemData.getGoodsName());
        tv_order_price.setText(String.valueOf( NumberFormatUtils.formatNumberUp( Double.valueOf(itemData.getBuyPrice()),1)));
        ImageLoader2.with(this).load(itemData.getGoodsImgUrl()).into(iv_goods_image);
    }

    private void initToolbar() {
        setTitleText("订单详情");
        toolbar.setBackgroundColor(this.getResources().getColor(R.color.colorWhite));
    }
}
