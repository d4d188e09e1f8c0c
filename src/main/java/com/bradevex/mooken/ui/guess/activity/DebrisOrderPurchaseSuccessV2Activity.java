/*
 * Shows the result page of a confirmed order, passed in the launching Intent under "extra_data",
 * and lets the user save a screenshot of it. initData reads the ConfirmOrderInfo once and hands
 * the same object to showOrderInfo and showGoodsInfo, which fill the bound views; it then wires
 * the capture button and posts a UserInfo event. The capture button first asks RxPermissions for
 * AppConstants.CAMERA_STORAGE_PERMISSIONS and calls takeScreenshot only when that request reports
 * true. takeScreenshot draws the window's decor view into a bitmap and writes it as a JPEG under
 * Pictures/Screenshots on external storage.
 */
package com.bradevex.mooken.ui.guess.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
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
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.utils.date.DateUtils;
import com.bradevex.mooken.utils.download.file.FileUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DebrisOrderPurchaseSuccessV2Activity extends BaseActivity {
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
     * Created at the start of initData because the click handler set up in initListener calls
     * request on it, so it must exist before initListener runs.
     */
    RxPermissions permissionHelper;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_debris_purchase_success;
    }

    @Override
    protected void initData() {
        permissionHelper = new RxPermissions(this);
        // Read as a Serializable under the key "extra_data" and cast; this one instance feeds both
        // showOrderInfo and showGoodsInfo below.
        ConfirmOrderInfo confirmOrderInfo = (ConfirmOrderInfo) getIntent().getSerializableExtra("extra_data");
        setupToolbar();
        showOrderInfo(confirmOrderInfo);
        showGoodsInfo(confirmOrderInfo);
        initListener();
        notifyUserInfoChanged();
    }

    /**
     * Posts a new UserInfo whose only set field is an id of -1 to the default EventBus; any
     * subscriber registered for UserInfo receives it, and nothing is read back here.
     */
    private void notifyUserInfoChanged() {
        UserInfo userInfo = new UserInfo();
        userInfo.setId(-1);
        EventBus.getDefault().post(userInfo);
    }

    /**
     * getNeedReceiverAddress picks the layout: true shows the receiver bar and hides the three
     * card fields, false shows the purchase-success status and fills the card fields from
     * getExtras when it is non-null.
     */
    private void showGoodsInfo(ConfirmOrderInfo confirmOrderInfo) {
        if (confirmOrderInfo != null){
            if (confirmOrderInfo.getNeedReceiverAddress() == false){
                tv_goods_status_text.setText("购买成功");
            } else {
                tv_goods_status_text.setText("订单已确认");
            }
        }

        if (confirmOrderInfo.getNeedReceiverAddress() == true){
            rl_receiver_info_bar.setVisibility(View.VISIBLE);
        } else {
            rl_receiver_info_bar.setVisibility(View.GONE);
        }

        if (confirmOrderInfo.getNeedReceiverAddress() == false && confirmOrderInfo.getExtras() != null){
            String temp_data = confirmOrderInfo.getExtras();
            // The extras hold up to three "#"-separated parts; "A#B#C" gives card number A, secret
            // B and validity C, while "A" or "A##" (split drops trailing empty strings) gives
            // length 1 and leaves secret and validity as empty text.
            String[] str_array_text = temp_data.split("#");
            tv_goods_cardnumber.setText(str_array_text[0]);
            tv_goods_secret.setText(str_array_text.length > 1 ? str_array_text[1] : "");
            tv_period_of_validaty.setText(str_array_text.length > 2 ? str_array_text[2] : "");
        } else {
            tv_goods_cardnumber.setVisibility(View.GONE);
            tv_goods_secret.setVisibility(View.GONE);
            tv_period_of_validaty.setVisibility(View.GONE);
        }

        // Receiver fields are set only for non-null values, so a null keeps whatever text the
        // layout already gives the view.
        if (confirmOrderInfo.getReceiverName() != null)
            tv_receiver_name.setText(confirmOrderInfo.getReceiverName());

        if (confirmOrderInfo.getReceiverAddress() != null)
            tv_receiver_address.setText(confirmOrderInfo.getReceiverAddress());

        if (confirmOrderInfo.getReceiverPhone() != null)
            tv_receiver_phone.setText(confirmOrderInfo.getReceiverPhone());
    }

    /**
     * 绑定点击事件
     */
    private void initListener() {
        // The request emits one Boolean, true only when every permission in the set is granted;
        // otherwise toast_25 is shown and no capture is attempted.
        tv_screen_capture.setOnClickListener(view -> {
            permissionHelper.request(AppConstants.CAMERA_STORAGE_PERMISSIONS).subscribe((Consumer<Boolean>) granted -> {
                if (granted) {
                    takeScreenshot();
                } else {
                    CustomToastUtils.showToast(DebrisOrderPurchaseSuccessV2Activity.this, R.string.toast_25);
                }
            });
        });
    }

    /**
     * Draws the decor view's drawing cache, which covers the whole window including the toolbar,
     * onto a new bitmap of the same width, height and config, then saves that bitmap as a JPEG.
     */
    public void takeScreenshot() {
        View rootview = getWindow().getDecorView();
        rootview.setDrawingCacheEnabled(true);
        rootview.buildDrawingCache();
        Bitmap localBitmap = Bitmap.createBitmap(rootview.getDrawingCache());
        Bitmap canvasBitmap = Bitmap.createBitmap(localBitmap.getWidth(), localBitmap.getHeight(), localBitmap.getConfig());
        Paint localPaint = new Paint();
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(localBitmap, new Matrix(), localPaint);
        // Any exception while writing is logged and reported to the user.
        try {
            if(canvasBitmap != null){
                String path = Environment.getExternalStorageDirectory().getPath();
                // Both names have the form Screenshot_ plus the text DateUtils.format returns for
                // the yyyy-MM-dd-HH-mm-ss pattern plus mokgamer.jpg; each name calls the formatter
                // on its own.
                String dcim_screenshots_path = path + File.separator + "DCIM" + File.separator + "Camera" + File.separator +
                        "Screenshot_" + DateUtils.format(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())) +
                        "mokgamer" + ".jpg";
                Log.d("Screenshots", "Screenshots path is " + dcim_screenshots_path);
                String pictures_screenshots_path = path + File.separator + "Pictures" + File.separator + "Screenshots" + File.separator +
                        "Screenshot_" + DateUtils.format(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault())) +
                        "mokgamer" + ".jpg";
                Log.d("Screenshots", "Screenshots path00 is " + dcim_screenshots_path);
                Log.d("Screenshots", "Screenshots path01 is " + pictures_screenshots_path);
                Boolean can_save_to_camera_path = false, can_save_to_pictrues_path = false;
                String camera_path = path + File.separator + "DCIM" + File.separator + "Camera";
                String pictures_path = path + File.separator + "Pictures" + File.separator + "Screenshots";
                can_save_to_camera_path = FileUtils.createOrExistsDir(camera_path);
                can_save_to_pictrues_path = FileUtils.createOrExistsDir(pictures_path);
                // The user is sent to the system screenshot when the pictures directory check
                // fails.
                if (can_save_to_pictrues_path == false){
                    CustomToastUtils.showToast(DebrisOrderPurchaseSuccessV2Activity.this, "应用内截屏异常，请手动使用系统原生截屏功能");
                } else {
                    // 保存至指定路径
                    if(can_save_to_pictrues_path){
                        File pictures_screenshot_file = new File(pictures_screenshots_path);
                        // Creating the stream throws if the file cannot be opened; the outer catch
                        // turns that into the failure toast.
                        FileOutputStream pictures_screenshot_fos = new FileOutputStream(pictures_screenshot_file);
                        // The inner finally closes the stream even when compress or flush throws,
                        // before the exception reaches the outer catch.
                        try {
                            // Quality 100 is the highest value compress accepts for JPEG.
                            canvasBitmap.compress(Bitmap.CompressFormat.JPEG, 100, pictures_screenshot_fos);
                            pictures_screenshot_fos.flush();
                        } finally {
                            pictures_screenshot_fos.close();
                        }
                        Log.d("OrderPurchaseSuccessV2", "存储至Pictures完成");
                        // The media scanner broadcast asks the system to index the new file so
                        // gallery apps can list it.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(pictures_screenshot_file)));

                    }
                    CustomToastUtils.showToast(DebrisOrderPurchaseSuccessV2Activity.this, "截图成功~");
                }
            }
        } catch (Exception e) {
            //失败打印错误信息
            Log.d("Exception", e.toString());
            CustomToastUtils.showToast(DebrisOrderPurchaseSuccessV2Activity.this, "截图失败");
        }
    }

    /**
     * Fills the header fields straight from the order; the price text is String.valueOf of what
     * NumberFormatUtils.formatNumberUp returns when given the buy price and 1.
     */
    private void showOrderInfo(ConfirmOrderInfo confirmOrderInfo) {
        tv_order_create_time.setText("创建时间： " + confirmOrderInfo.getCreateTime());
        tv_order_no.setText("订单时间： " + confirmOrderInfo.getOrderNo());
        tv_physical_entity_name.setText(confirmOrderInfo.getGoodsName());
        tv_order_price.setText(String.valueOf(NumberFormatUtils.formatNumberUp(confirmOrderInfo.getBuyPrice(), 1)));
        // The goods image is loaded from its URL into iv_goods_image through ImageLoader2.
        com.me.multi_image_selector.ImageLoader2.with(this).load(confirmOrderInfo.getGoodsImgUrl()).into(iv_goods_image);
    }

    /**
     * Sets the title, the color_dark_25 toolbar background and the back icon; toolbar is not
     * declared in this class and comes from BaseActivity.
     */
    private void setupToolbar() {
        setTitleText("订单详情");
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_dark_25));
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        StatusBarUtils.setStatusBar(this);
    }
}
