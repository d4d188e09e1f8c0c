/*
 * Shows a confirmation screen for redeeming one goods item with the user's held debris balance,
 * and places the order once the user confirms. initData reads the GoodsInfo passed by start(),
 * fills the price and balance rows, wires the address panels and the confirm button, and asks the
 * AddressPresenterImpl for the address list, whose answer arrives in showAddressList. The address
 * callbacks, onActivityResult, onResume and the confirm path share noAddress, addressId and
 * addressChanged: confirm is refused while noAddress is true, and the order is sent with the
 * current addressId. heldValue, order and successScreen are protected so a subclass can swap the
 * balance, the request and the screen opened on success.
 */
package com.bradevex.mooken.ui.guess.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.IViewActivity;
import com.bradevex.mooken.base.ResponseObserver;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.AddressInfo;
import com.bradevex.mooken.network.response.entities.ConfirmOrderInfo;
import com.bradevex.mooken.network.response.entities.GoodsInfo;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.ui.me.activity.AddressActivity;
import com.bradevex.mooken.ui.me.contract.AddressContract;
import com.bradevex.mooken.ui.me.presenter.AddressPresenterImpl;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.me.multi_image_selector.ImageLoader2;

import io.reactivex.Flowable;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * 兑换订单确认界面
 */
public class DebrisConfirmOrderActivity extends IViewActivity<AddressPresenterImpl> implements
        BaseQuickAdapter.OnItemClickListener,
        AddressContract.AddressView {

    /**
     * Filled by the component in initInjection; only order() uses it to send the purchase request.
     */
    @Inject
    MookenApi api;

    /**
     * Key under which the address screen returns the picked AddressInfo to onActivityResult.
     */
    public static final String EXTRA_DATA2 = "data";

    /**
     * The no-default panel and the filled address panel are shown one at a time, and each one's
     * click handler opens AddressActivity.
     */
    @BindView(R.id.rl_address_top_nodefault)
    RelativeLayout rl_address_top_nodefault;
    @BindView(R.id.rl_address_top)
    RelativeLayout rl_address_top;
    @BindView(R.id.v_0)
    View v_0;
    @BindView(R.id.v_1)
    ImageView v_1;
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

    //设置默认地址和非设置默认地址
    private boolean defaultAddressVisible = false;
    //是否没有地址
    private boolean noAddress = true;
    //地址是否变化
    private boolean addressChanged = false;

    /**
     * Set once in initData from the launching intent, then read again by showDeliverType and
     * confirmExchange.
     */
    GoodsInfo goodsInfo;
    /**
     * Id of the address shown in the filled panel, taken from the default address or from the
     * picker result, and sent with the order.
     */
    private int addressId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debris_confirm_order;
    }

    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }

    /**
     * goodsInfo is read from the intent before setupConfirmClick and showGoodsInfo, which both
     * take it as an argument.
     */
    @Override
    protected void initData() {
        setupToolbar();

        //设置地址点击操作
        setupAddressSwitch(rl_address_top_nodefault, rl_address_top);

        // Stored under "extra_data" by start(); it must be present, because showGoodsInfo reads
        // its fields without a null check.
        goodsInfo = (GoodsInfo) getIntent().getSerializableExtra("extra_data");

        //初始化点击确认操作
        setupConfirmClick(goodsInfo);

        showGoodsInfo(goodsInfo);

        //获取收货地址列表
        requestAddressList();
    }

    private void showGoodsInfo(GoodsInfo goodsInfo) {
        tv_goods_name.setText(goodsInfo.title);
        tv_goods_price.setText(NumberFormatUtils.formatNumberUp((Double.valueOf(goodsInfo.currentPrice)), 1));
        // The cached user object from shared preferences feeds heldValue for both the held amount
        // and the remainder.
        UserInfo userInfo = (UserInfo) SharedPrefsUtils.getObject(DebrisConfirmOrderActivity.this, "user_info");
        tv_mine_has_mb.setText(NumberFormatUtils.formatNumberUp((Double.valueOf(heldValue(userInfo))), 1));//我拥有的
        // Unlike the other price rows, this one shows the raw price without going through
        // formatNumberUp.
        tv_order_price_cost.setText(String.valueOf(goodsInfo.currentPrice));//订单支付的
        // Remainder is the held value minus the price, so 12 held and a price of 5 give the
        // formatted value of 7; when the price exceeds the holding the result is negative and is
        // shown as such.
        tv_mine_remainder_mb.setText(NumberFormatUtils.formatNumberUp(Double.valueOf(heldValue(userInfo) - goodsInfo.currentPrice), 1));//兑换后我的余额
        tv_order_price.setText(String.valueOf(NumberFormatUtils.formatNumberUp((Double.valueOf(goodsInfo.currentPrice)), 1))); //总金额

        ImageLoader2.with(this)
                .load(goodsInfo.commonCoverUrl)
                .into(iv_goods);
    }

    //获取收货地址列表
    private void requestAddressList() {
        getPresenter().loadAddressList();
    }

    /**
     * The goods object is captured by the listener, so the same item is ordered however often the
     * button is tapped.
     */
    private void setupConfirmClick(final GoodsInfo goodsInfo) {
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // noAddress is set by showAddressList; while it is true only a toast is shown and
                // no dialog opens.
                if (noAddress) {
                    CustomToastUtils.showToast(DebrisConfirmOrderActivity.this, "请选择收货地址~");
                } else {
                    showExchangeDialog(goodsInfo);
                }
            }
        });
    }

    /**
     * Coming back from the address list opened by the no-default panel reloads the addresses,
     * because addressChanged was reset to false on that click.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //调用地址选中后返回会调用这个函数，导致重复请求数据
        if (!addressChanged) {
            requestAddressList();
        }
    }

    /**
     * 在线发货
     */
    private void showDeliverType() {
        // Only goods that need no receiver address change the label; for all others the layout's
        // own text stays.
        if (null != goodsInfo && !goodsInfo.needReceiverAddress) {
            tv_deliver_type.setText("在线发货");
        }
    }

    private void setupAddressSwitch(RelativeLayout rl_address_top_nodefault, RelativeLayout rl_address_top) {
        rl_address_top_nodefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the flag lets onResume reload the list after the address screen
                // closes.
                addressChanged = false;
                Intent intent = new Intent(DebrisConfirmOrderActivity.this, AddressActivity.class);
                startActivity(intent);
            }
        });
        rl_address_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressChanged = false;
                Intent intent = new Intent(DebrisConfirmOrderActivity.this, AddressActivity.class);
                // Request code 999 and the "FROM_CONFIRMORDER" extra mark this launch as a pick
                // whose result comes back to onActivityResult; the no-default panel above starts
                // the same screen without asking for a result.
                intent.putExtra("extra_data", "FROM_CONFIRMORDER");
                startActivityForResult(intent, 999);
            }
        });

        // With defaultAddressVisible at its initial false, the no-default panel shows until
        // showAddressList or onActivityResult switches panels.
        if (defaultAddressVisible) {
            rl_address_top_nodefault.setVisibility(View.GONE);
            rl_address_top.setVisibility(View.VISIBLE);
        } else {
            rl_address_top_nodefault.setVisibility(View.VISIBLE);
            rl_address_top.setVisibility(View.GONE);
        }
    }

    private void setupToolbar() {

        setTitleText("确认订单");
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }


    /**
     * The first address flagged defaulted wins: its details fill the panel, its id becomes
     * addressId and the loop returns. For example, addresses [a, b(default), c(default)] pick b. A
     * null, empty or default-free list sets noAddress true and shows the no-default panel.
     */
    @Override
    public void showAddressList(List<AddressInfo> data) {
        if (data == null || data.isEmpty()) {
            noAddress = true;
            showNoDefaultAddress();
        } else {
            //判断是否有默认地址
            for (AddressInfo addressInfo : data) {
                if (addressInfo.defaulted) {//有默认地址
                    noAddress = false;
                    showDefaultAddress(addressInfo);
                    this.addressId = addressInfo.id;
                    return;
                }
            }
            //没有默认地址
            noAddress = true;
            showNoDefaultAddress();
        }
    }

    /**
     * The remaining AddressView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void onOperationSuccess() {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onAddressDeleted(AddressInfo address) {

    }


    /**
     * Both panel helpers end with showDeliverType, so the delivery label is settled once the
     * address result is known.
     */
    private void showNoDefaultAddress() {
        rl_address_top_nodefault.setVisibility(View.VISIBLE);
        rl_address_top.setVisibility(View.GONE);
        showDeliverType();
    }

    private void showDefaultAddress(AddressInfo addressInfo) {
        rl_address_top_nodefault.setVisibility(View.GONE);
        rl_address_top.setVisibility(View.VISIBLE);
        tv_address_outline.setText(addressInfo.address);
        tv_receiver_name.setText(addressInfo.receiverName);
        tv_receiver_phone.setText(addressInfo.phoneNumber);
        tv_address_province.setText(addressInfo.province);
        tv_address_city.setText(addressInfo.city);
        tv_address_district.setText(addressInfo.district);

        showDeliverType();
    }

    /**
     * The formatted price is wrapped in a colored font tag for the dialog title, and the dialog's
     * confirm button calls confirmExchange.
     */
    private void showExchangeDialog(final GoodsInfo goodsInfo) {
        String highLightPriceText = "<font color='#FD7E4C'>" + NumberFormatUtils.formatNumberUp((Double.valueOf(goodsInfo.currentPrice)), 1) + "</font>";
        DialogUtils.showConfirmDialog(DebrisConfirmOrderActivity.this,
                "确认花费" + highLightPriceText,
                "兑换  " + goodsInfo.title + "  x 1?",
                v -> confirmExchange(),
                "确认"
        );
    }

    /**
     * Reads the buyer note, sends the order with the goods id and the current addressId, and keeps
     * the subscription tracked with the activity.
     */
    public void confirmExchange() {
        String buyerNote = et_buyer_note.getText().toString();//留言
        trackSubscription(order(goodsInfo.id, buyerNote, addressId)
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResponseObserver<ResponseData<ConfirmOrderInfo>>(this){
                    @Override
                    public void onSuccess(ResponseData<ConfirmOrderInfo> data) {
                        // A success without data does nothing: the screen stays open and no event
                        // is posted.
                        if (null != data.data) {
                            // Posted before leaving, so listeners registered for this string can
                            // refresh the user info.
                            EventBus.getDefault().post("refresh_userinfo");
                            // The success screen receives the ConfirmOrderInfo under "extra_data",
                            // and finish() removes this screen so Back does not return to an order
                            // already placed.
                            Intent intent = new Intent(DebrisConfirmOrderActivity.this, successScreen());
                            intent.putExtra("extra_data", data.data);
                            startActivity(intent);
                            finish();
                        }
                    }

                    // The base observer handles the failure first; the server's message is then
                    // shown as a toast.
                    @Override
                    public void onFailure(int status, String errMsg) {
                        super.onFailure(status, errMsg);
                        CustomToastUtils.showToast(DebrisConfirmOrderActivity.this, errMsg);
                    }
                }));
    }

    /** What the buyer pays with: debris here. */
    protected double heldValue(UserInfo userInfo) {
        // Reads the balance from the UserInfo loaded from preferences; a null UserInfo would throw
        // here.
        return userInfo.getDebrisValue();
    }

    /**
     * Places the order. The buyer note is not sent on this path; quantity is fixed at 1, matching
     * the "x 1" shown in the dialog.
     */
    protected Flowable<ResponseData<ConfirmOrderInfo>> order(int goodsId, String buyerNote, int addressId) {
        return api.confirmShopBuy(goodsId, 1, addressId);
    }

    /**
     * Screen opened after a successful order; a subclass can return another activity.
     */
    protected Class<? extends Activity> successScreen() {
        return DebrisOrderPurchaseSuccessActivity.class;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Entry point for other screens: the item is passed under the same key that initData reads.
     */
    public static void start(Context context, GoodsInfo goodsInfo) {
        Intent intent = new Intent(context, DebrisConfirmOrderActivity.class);
        intent.putExtra("extra_data", goodsInfo);
        context.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without an intent, leaves the current address as it is.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 999:
                // The picked address arrives under EXTRA_DATA2 and replaces both the panel content
                // and addressId.
                AddressInfo address2 = (AddressInfo) data.getSerializableExtra(EXTRA_DATA2);
                showDefaultAddress(address2);
                this.addressId = address2.id;
                // onActivityResult runs before onResume, so this flag stops the next onResume from
                // reloading the list and putting the default address back.
                addressChanged = true;
                break;
        }
    }
}
