/*
 * Shows an order confirmation screen for redeeming one goods item with debris, paid from the
 * stored user's debris balance. initData reads the goods from the launching intent, fills the
 * goods and balance views, wires the confirm button and both address headers, and asks the
 * presenter for the address list. showAddressList then picks the default address, and an address
 * chosen in AddressActivity comes back through onActivityResult. The flags noAddress and
 * addressSelected, together with addressId, are shared between these callbacks: noAddress gates
 * the confirm button, and addressSelected keeps onResume from reloading the list over a chosen
 * address. Confirming opens a dialog whose button calls submitOrder, which posts the order and
 * moves on to the success screen.
 */
package com.bradevex.mooken.ui.guess.activity;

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
import com.bradevex.mooken.network.MookenApi;
import com.bradevex.mooken.network.response.ResponseData;
import com.bradevex.mooken.network.response.entities.AddressInfo;
import com.bradevex.mooken.network.response.entities.ConfirmOrderInfo;
import com.bradevex.mooken.network.response.entities.GoodsInfov2;
import com.bradevex.mooken.network.response.entities.UserInfo;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.me.activity.AddressActivity;
import com.bradevex.mooken.ui.me.contract.AddressContract;
import com.bradevex.mooken.ui.me.presenter.AddressPresenterImpl;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.me.multi_image_selector.ImageLoader2;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import javax.inject.Inject;

public class DebrisConfirmOrderV2Activity extends
    IViewActivity<AddressPresenterImpl> implements BaseQuickAdapter.OnItemClickListener, AddressContract.AddressView {

  /**
   * Key under which the address picked in AddressActivity is read back from the result intent in
   * onActivityResult.
   */
  public static final String EXTRA_DATA3 = "data";
  private boolean addressPicked = false;
  /**
   * Starts true, so the confirm button only shows the "enter address" toast until showAddressList
   * finds a default address.
   */
  private boolean noAddress = true;
  /**
   * Set true once an address arrives through onActivityResult, so onResume skips reloading.
   * onActivityResult runs before onResume, and a reload there would replace the chosen address
   * with the default one. Either address header resets it before opening AddressActivity.
   */
  private boolean addressSelected = false;
  @Inject MookenApi api;

  GoodsInfov2 goodsInfo;
  @BindView(R.id.rl_address_top_nodefault) RelativeLayout rl_address_top_nodefault;
  @BindView(R.id.rl_address_top) RelativeLayout rl_address_top;
  @BindView(R.id.v_0) View v_0;
  @BindView(R.id.v_1) ImageView v_1;
  @BindView(R.id.iv_goods) ImageView iv_goods;
  @BindView(R.id.tv_deliver_type) TextView tv_deliver_type;
  @BindView(R.id.tv_confirm) TextView tv_confirm;
  @BindView(R.id.tv_order_price) TextView tv_order_price;
  @BindView(R.id.tv_address_outline) TextView tv_address_outline;
  @BindView(R.id.tv_receiver_name) TextView tv_receiver_name;
  @BindView(R.id.tv_receiver_phone) TextView tv_receiver_phone;
  @BindView(R.id.tv_address_province) TextView tv_address_province;
  @BindView(R.id.tv_address_city) TextView tv_address_city;
  @BindView(R.id.tv_address_district) TextView tv_address_district;
  @BindView(R.id.tv_goods_name) TextView tv_goods_name;
  @BindView(R.id.tv_goods_price) TextView tv_goods_price;
  @BindView(R.id.tv_mine_has_mb) TextView tv_mine_has_mb;
  @BindView(R.id.tv_order_price_cost) TextView tv_order_price_cost;
  @BindView(R.id.tv_mine_remainder_mb) TextView tv_mine_remainder_mb;
  @BindView(R.id.et_buyer_note) EditText et_buyer_note;

  @Override protected int getLayoutId() {
    return R.layout.activity_debris_confirm_order;
  }

  @Override protected void initInjection() {
    buildComponent().inject(this);//注入presenter
  }

  @Override protected void initData() {
    initToolbar();
    setupAddressViews(rl_address_top_nodefault, rl_address_top);
    // The goods must arrive under "extra_data", as start puts them; the following lines
    // dereference them.
    goodsInfo = (GoodsInfov2) getIntent().getSerializableExtra("extra_data");
    setConfirmClickListener(goodsInfo);
    bindGoodsInfo(goodsInfo);
    loadAddressList();
  }

  private void bindGoodsInfo(GoodsInfov2 goodsInfo) {
    tv_goods_name.setText(goodsInfo.getGoodsName());
    tv_goods_price.setText(NumberFormatUtils.formatYiAmount(goodsInfo.getSalePrice()));
    UserInfo uInfo = (UserInfo) SharedPrefsUtils.getObject(this, "user_info");
    // The balance comes from the user object saved in shared preferences under "user_info", not
    // from a server request.
    tv_mine_has_mb.setText(NumberFormatUtils.formatNumberUp(uInfo.getDebrisValue(), 1));
    tv_order_price_cost.setText(String.valueOf(goodsInfo.getSalePrice()));
    // The remainder is balance minus price, e.g. 120 - 80 gives 40. It is not clamped, so a price
    // above the balance shows a negative value.
    tv_mine_remainder_mb.setText(NumberFormatUtils.formatNumberUp(uInfo.getDebrisValue() - goodsInfo.getSalePrice(), 1));
    tv_order_price.setText(String.valueOf(NumberFormatUtils.formatYiAmount(goodsInfo.getSalePrice())));
    ImageLoader2.with( this ).load( goodsInfo.getShowOrderUrl() ).into( iv_goods );
  }

  private void loadAddressList() {
    getPresenter().loadAddressList();
  }

  /**
   * Id of the address sent with the order; it stays 0 until a default address is found or one is
   * picked.
   */
  private int addressId;
  private void setConfirmClickListener(GoodsInfov2 goodsInfo) {
    tv_confirm.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // noAddress is read at tap time, so the check follows the latest address list result.
        if (noAddress) {
          CustomToastUtils.showToast(DebrisConfirmOrderV2Activity.this, "请输入收货地址");
        } else {
          showConfirmDialog(goodsInfo);
        }
      }
    });
  }

  @Override protected void onResume() {
    super.onResume();
    // Also runs on the first resume right after initData. It runs again after returning from
    // AddressActivity opened by the no-address header, which picks up a newly added default
    // address.
    if (!addressSelected) loadAddressList();
  }

  private void showDeliverType() {
    // Only group status 1 changes the label; any other value leaves the text the layout gives.
    if (goodsInfo != null && goodsInfo.getGroupStatus() == 1) {
      tv_deliver_type.setText("在线发货");
    }
  }

  private void setupAddressViews(RelativeLayout rl_address_top_nodefault, RelativeLayout rl_address_top) {
    rl_address_top_nodefault.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        addressSelected = false;
        // Opened without a result request, so nothing comes back through onActivityResult; the
        // onResume reload picks up changes instead.
        Intent intent = new Intent(DebrisConfirmOrderV2Activity.this, AddressActivity.class);
        startActivity(intent);
      }
    });

    rl_address_top.setOnClickListener(v -> {
      addressSelected = false;
      Intent intent = new Intent(this, AddressActivity.class);
      // Tells AddressActivity where it was opened from. Request code 999 must match the case in
      // onActivityResult.
      intent.putExtra("extra_data", "FROM_CONFIRMORDER");
      startActivityForResult(intent, 999);
    });

    // Sets only the initial header visibility; showAddress and showNoAddress switch it later from
    // the loaded list.
    if (addressPicked) {
      rl_address_top_nodefault.setVisibility(View.GONE);
      rl_address_top.setVisibility(View.VISIBLE);
    } else {
      rl_address_top_nodefault.setVisibility(View.VISIBLE);
      rl_address_top.setVisibility(View.GONE);
    }
  }

  private void initToolbar() {
    setTitleText("确认订单");
    toolbar.setBackgroundColor(getResources().getColor(R.color.color_dark_25));
    toolbar.setNavigationIcon(R.drawable.baisefanhui);
    StatusBarUtils.applyStatusBarStyle(this);
  }

  @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

  }

  @Override public void showAddressList(List<AddressInfo> addressList) {
    // Takes the first address with defaulted set, records its id and returns. A non-empty list
    // with no default is handled the same way as an empty or null one.
    if (addressList != null && addressList.isEmpty() == false) {
      // use the default address if there is one
      for (AddressInfo info : addressList) {
        if (info.defaulted) {
          noAddress = false;
          showAddress(info);
          addressId = info.id;
          return;
        }
      }
      noAddress = true;
      showNoAddress();
    } else {
      noAddress = true;
      showNoAddress();
    }
  }

  private void showNoAddress() {
    rl_address_top_nodefault.setVisibility(View.VISIBLE);
    rl_address_top.setVisibility(View.GONE);
    showDeliverType();
  }

  private void showAddress(AddressInfo info) {
    rl_address_top_nodefault.setVisibility(View.GONE);
    rl_address_top.setVisibility(View.VISIBLE);
    tv_address_outline.setText(info.address);
    tv_receiver_name.setText(info.receiverName);
    tv_receiver_phone.setText(info.phoneNumber);
    tv_address_province.setText(info.province);
    tv_address_city.setText(info.city);
    tv_address_district.setText(info.district);
    showDeliverType();
  }

  @Override public void onAddressDeleted(AddressInfo deletedAddressInfo) {
  }

  @Override public void onOperationSuccess() {

  }

  @Override public void onLoadFailed() {
  }

  private void showConfirmDialog(GoodsInfov2 goodsInfo) {
    // Wraps the price in an HTML font tag with a color for the dialog title. The price is passed
    // to formatNumberUp with 1, as in the balance views.
    String price = "<font color='#FD7E4C'>"
        + NumberFormatUtils.formatNumberUp(goodsInfo.getSalePrice(), 1)
        + "</font>";
    DialogUtils.showConfirmDialog(this, "确认花费" + price, "兑换  " + goodsInfo.getGoodsName() + "  x 1?",
        view -> submitOrder(), "确认");
  }

  public void submitOrder() {
    showLoading();
    // The note is read when the order is submitted, not when the dialog opens.
    String buyerNote = et_buyer_note.getText().toString();
    // Sends the goods id, the buyer note and the current addressId; the subscription is handed to
    // addSubscription.
    addSubscription(api.confirmBuy(goodsInfo.getId(), buyerNote, addressId)
        .compose(RxSchedulers.<ResponseData<ConfirmOrderInfo>>applySchedulers())
        .subscribeWith(new ResponseObserver<ResponseData<ConfirmOrderInfo>>(this) {
          @Override public void onSuccess(ResponseData<ConfirmOrderInfo> response) {
            dismissLoadingDialog();
            // With null data nothing further happens and the screen stays open.
            if (response.data != null) {
              // Posts the plain string event so subscribers listening for "refresh_userinfo" can
              // reload user data before this screen finishes.
              EventBus.getDefault().post("refresh_userinfo");
              Intent intent = new Intent( DebrisConfirmOrderV2Activity.this, DebrisOrderPurchaseSuccessV2Activity.class );
              intent.putExtra( "extra_data", response.data );
              startActivity( intent );
              // Finishing removes this screen from the back stack, so back navigation from the
              // success screen skips it.
              finish();
            }
          }

          @Override public void onFailure(final int errorCode, String msg) {
            // The base observer's handling runs first, then the server message is shown as a
            // toast.
            super.onFailure(errorCode, msg);
            CustomToastUtils.showToast(DebrisConfirmOrderV2Activity.this, msg);
          }
        }));
  }

  @Override protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Puts the goods under "extra_data", the key initData reads.
   */
  public static void start(Context context, GoodsInfov2 goodsInfo) {
    Intent intent = new Intent(context, DebrisConfirmOrderV2Activity.class);
    intent.putExtra("extra_data", goodsInfo);
    context.startActivity(intent);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled results and results without data are ignored, so the shown address stays.
    if (data == null || resultCode != RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case 999:
        // Expects AddressActivity to return a serialized AddressInfo under EXTRA_DATA3 for request
        // 999.
        AddressInfo info = (AddressInfo) data.getSerializableExtra(EXTRA_DATA3);
        showAddress(info);
        addressId = info.id;
        addressSelected = true;
        break;
    }
  }
}
