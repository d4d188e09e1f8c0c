/*
 * Lets the user enter a redeem code, sends it to the server and shows the reward in a dialog. A
 * text watcher keeps the submit view disabled, with a foreground view shown, while the field is
 * empty. A click on submit trims the text, calls exchangeRedeemCode on the injected API through
 * RxSchedulers and, on success with data, fills and shows a single reused dialog. The help view
 * opens a web page instead. The API field can only be used after initData has injected it.
 */
package com.bradevex.mooken.ui.me.activity;

import android.graphics.Point;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.config.AppConstants;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.RedeemInfo;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.ClickUtils;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.me.multi_image_selector.ImageLoader2;

import javax.inject.Inject;

public class RedeemActivity extends BaseActivity {

    /**
     * Set by buildComponent().inject(this) in initData and null before that call.
     */
    @Inject
    MookenApi redeemApi;
    /**
     * Created by the first showRedeemDialog call and kept afterwards. dialogContentView holds the
     * inflated layout, so later calls can find the description and image views without inflating
     * again.
     */
    private AlertDialog dialog;
    private View dialogContentView;

    @BindView(R.id.et_redeem)
    EditText etRedeem;
    @BindView(R.id.tv_redeem)
    TextView tvRedeem;
    @BindView(R.id.foreground)
    View foreground;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_redeem;
    }

    @Override
    protected void initData() {
        setTitleText("兑换码");

        buildComponent().inject(this);


        // The raw text is checked, not the trimmed text, so a field holding only spaces enables
        // the button; the click handler then shows the empty-input toast.
        etRedeem.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    foreground.setVisibility(View.VISIBLE);
                    tvRedeem.setEnabled(false);
                } else {
                    foreground.setVisibility(View.GONE);
                    tvRedeem.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.tv_redeem, R.id.tv_redeem_help})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_redeem:
                // Clicks that ClickUtils.isFastClick reports as too quick are dropped without any
                // message.
                if (!ClickUtils.isFastClick()) {
                    String trim = etRedeem.getText().toString().trim();
                    if (TextUtils.isEmpty(trim)) {
                        CustomToastUtils.showToast(this,"请输入兑换码");
                    }else{
                        /*调用网络请求*/
                        trackSubscription(
                                (Disposable) redeemApi
                                        .exchangeRedeemCode(trim)
                                        .compose(RxSchedulers.applySchedulers())
                                        .subscribeWith(new ResponseObserver<ResponseData<RedeemInfo>>(this) {
                                            @Override
                                            public void onSuccess(ResponseData<RedeemInfo> baseResponse) {
                                                RedeemInfo data = baseResponse.data;
                                                // A success response without data shows nothing, not
                                                // even a toast.
                                                if (data != null) {
                                                    showRedeemDialog(data);
                                                }
                                            }

                                            @Override
                                            public void onFailure(int errorCode, String msg) {
                                                // The base observer handles the failure first, then
                                                // the server's message is shown as a toast.
                                                super.onFailure(errorCode, msg);
                                                CustomToastUtils.showToast(RedeemActivity.this, msg);
                                            }
                                        })
                        );

                    }
                }
                break;
            case R.id.tv_redeem_help:
                // The help page opens in the web activity at the fixed REDEEM_URL, with sharing
                // turned off.
                ShareEntity shareEntity = new ShareEntity();

                shareEntity.shouldShare = false;
                shareEntity.url = AppConstants.REDEEM_URL;
                shareEntity.title = "兑换说明";
                WebViewX5Activity.start(this, shareEntity);
                break;
        }
    }

    public void showRedeemDialog(RedeemInfo bean) {
        // The dialog is built only on the first call. Every call sets the text and image for the
        // given reward and shows the same dialog again.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).create();

            // Inflated with a null parent, so the root's own layout params are not applied.
            View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_redeem_reword, null);
            dialog.setView(contentView);
            dialogContentView = contentView;

            // Touches outside the dialog don't close it; the confirm button below dismisses it.
            dialog.setCanceledOnTouchOutside(false);

            Point p = new Point();
            this.getWindowManager().getDefaultDisplay().getSize(p);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // The width is 90% of the display width in pixels, e.g. a 1080-wide display gives
            // (int)(1080 * 0.9) = 972. A height of -2 is WRAP_CONTENT.
            params.width = (int) ((float) p.x * 0.90F);
            params.height = -2;
            dialog.getWindow().setAttributes(params);


            TextView tv_redeem_dialog_confirm = contentView.findViewById(R.id.tv_redeem_dialog_confirm);

            // Dismiss only hides the dialog; the field keeps it, so the next call shows the same
            // instance.
            tv_redeem_dialog_confirm.setOnClickListener(v -> {
                dialog.dismiss();
            });
        }

        TextView tv_redeem_dialog_desc = dialogContentView.findViewById(R.id.tv_redeem_dialog_desc);
        ImageView img_redeem_dialog = dialogContentView.findViewById(R.id.img_redeem_dialog);

        // The resource string is a format that takes the goods name and then the count, in that
        // order.
        tv_redeem_dialog_desc.setText(String.format(getString(R.string.shop_redeem_reword), bean.goodsName, bean.num));


        // The same drawable is shown while loading and kept if goodsImgUrl fails to load.
        ImageLoader2.with(this)
                .load(bean.goodsImgUrl)
                .placeholder(R.drawable.zhijiaoqianse)
                .error(R.drawable.zhijiaoqianse)
                .into(img_redeem_dialog);

        dialog.show();
    }

}
