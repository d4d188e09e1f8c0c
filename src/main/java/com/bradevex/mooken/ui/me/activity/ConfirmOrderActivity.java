package com.bradevex.mooken.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.IViewActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.AddressInfo;
import com.bradevex.mooken.network.response.entities.ConfirmOrderInfo;
import com.bradevex.mooken.network.response.entities.GoodsInfo;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.me.contract.AddressContract;
import com.bradevex.mooken.ui.me.presenter.AddressPresenterImpl;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.me.multi_image_selector.ImageLoader2;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * 确认订单 for magic-block goods: like DebrisConfirmOrderActivity, but paid in magic blocks through
 * confirmBuy (with the buyer note), and the receipt is OrderPurchaseSuccessActivity.
 */
public class ConfirmOrderActivity extends IViewActivity<AddressPresenterImpl> implements AddressContract.AddressView {
    @Inject
    MookenApi apiService;

    @BindView(R.id.rl_address_top_nodefault)
    RelativeLayout rl_address_top_nodefault;
    @BindView(R.id.rl_address_top)
    RelativeLayout rl_address_top;
    @BindView(R.id.iv_goods)
    ImageView iv_goods;
    @BindView(R.id.tv_deliver_type)
    TextView tv_deliver_type;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_address_outline)
    TextView tv_address_outline;
    @BindView(R.id.tv_receiver_name)
    TextView tv_receiver_name;
    @BindView(R.id.tv_receiver_phone)
    TextView tv_receiver_phone;
    @BindView(R.id.tv_address_province)
    TextView tv_address_province;
    @BindView(R.id.tv_address_city)
    TextView tv_address_city;
    @BindView(R.id.tv_address_district)
    TextView tv_address_district;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_mine_has_mb)
    TextView tv_mine_has_mb;
    @BindView(R.id.tv_order_price_cost)
    TextView tv_order_price_cost;
    @BindView(R.id.tv_mine_remainder_mb)
    TextView tv_mine_remainder_mb;
    @BindView(R.id.et_buyer_note)
    EditText et_buyer_note;

    GoodsInfo goodsInfo;
    private int addressId;
    /** Set when AddressActivity returns a pick, so onResume does not reload over it. */
    private boolean addressChanged = false;

    /**
     * GoodsInfo goes under "extra_data", the key initData reads.
     */
    public static void start(Context context, GoodsInfo goodsInfo) {
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        intent.putExtra("extra_data", goodsInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        setTitleText("确认订单");
        goodsInfo = (GoodsInfo) getIntent().getSerializableExtra("extra_data");
        tv_goods_name.setText(goodsInfo.title);
        tv_goods_price.setText(NumberFormatUtils.formatNumberUp(goodsInfo.currentPrice, 1));
        UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(this, "user_info");
        tv_mine_has_mb.setText(NumberFormatUtils.formatNumberUp(userInfo.getMagicBlockValue(), 1));
        tv_order_price_cost.setText(String.valueOf(goodsInfo.currentPrice));
        tv_mine_remainder_mb.setText(NumberFormatUtils.formatNumberUp(userInfo.getMagicBlockValue() - goodsInfo.currentPrice, 1));
        tv_order_price.setText(NumberFormatUtils.formatNumberUp(goodsInfo.currentPrice, 1));
        ImageLoader2.with(this).load(goodsInfo.commonCoverUrl).into(iv_goods);
        if (!goodsInfo.needReceiverAddress) {
            tv_deliver_type.setText("在线发货");
        }
        View.OnClickListener pickAddress = v -> {
            addressChanged = false;
            startActivityForResult(new Intent(this, AddressActivity.class).putExtra("extra_data", "FROM_CONFIRMORDER"), 999);
        };
        rl_address_top_nodefault.setOnClickListener(pickAddress);
        rl_address_top.setOnClickListener(pickAddress);
        tv_confirm.setOnClickListener(v -> {
            if (addressId == 0 && goodsInfo.needReceiverAddress) {
                CustomToastUtils.showToast(this, "请选择收货地址~");
            } else {
                DialogUtils.showConfirmDialog(this,
                        "确认花费<font color='#FD7E4C'>" + NumberFormatUtils.formatNumberUp(goodsInfo.currentPrice, 1) + "</font>",
                        "兑换  " + goodsInfo.title + "  x 1?", view -> confirmBuy(), "确认");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!addressChanged) {
            getPresenter().loadAddressList();
        }
    }

    private void confirmBuy() {
        trackSubscription(apiService.confirmBuy(goodsInfo.id, et_buyer_note.getText().toString(), addressId)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<ConfirmOrderInfo>>(this) {
                    @Override
                    public void onSuccess(ResponseData<ConfirmOrderInfo> data) {
                        if (data.data != null) {
                            EventBus.getDefault().post("refresh_userinfo");
                            startActivity(new Intent(ConfirmOrderActivity.this, OrderPurchaseSuccessActivity.class)
                                    .putExtra("extra_data", data.data));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        CustomToastUtils.showToast(ConfirmOrderActivity.this, msg);
                    }
                }));
    }

    @Override
    public void showAddressList(List<AddressInfo> data) {
        if (data != null) {
            for (AddressInfo addressInfo : data) {
                if (addressInfo.defaulted) {
                    showAddress(addressInfo);
                    return;
                }
            }
        }
        addressId = 0;
        rl_address_top_nodefault.setVisibility(View.VISIBLE);
        rl_address_top.setVisibility(View.GONE);
    }

    private void showAddress(AddressInfo addressInfo) {
        addressId = addressInfo.id;
        rl_address_top_nodefault.setVisibility(View.GONE);
        rl_address_top.setVisibility(View.VISIBLE);
        tv_address_outline.setText(addressInfo.address);
        tv_receiver_name.setText(addressInfo.receiverName);
        tv_receiver_phone.setText(addressInfo.phoneNumber);
        tv_address_province.setText(addressInfo.province);
        tv_address_city.setText(addressInfo.city);
        tv_address_district.setText(addressInfo.district);
    }

    @Override
    public void onLoadFailed() {
    }

    @Override
    public void onOperationSuccess() {
    }

    @Override
    public void onAddressDeleted(AddressInfo info) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999 && resultCode == RESULT_OK && data != null) {
            showAddress((AddressInfo) data.getSerializableExtra("data"));
            addressChanged = true;
        }
    }
}
