/*
 * Screen for adding a new address or editing an existing one. initData reads the mode flag and
 * optional AddressInfo from the launching Intent, prefills the form, builds a bottom-anchored
 * three-level area picker, then loads the area data from an asset JSON off the main thread. When
 * that data arrives, onProvincesLoaded turns it into the aligned city and district lists the
 * picker needs, and choosing an item stores province, city and district in fields. Saving
 * validates the form and passes those fields to the presenter, whose success callback returns
 * RESULT_OK and closes the screen. The picker is built before the load starts, which matters
 * because onProvincesLoaded calls setPicker on it.
 */
package com.bradevex.mooken.ui.me.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.IViewActivity;
import com.bradevex.mooken.network.response.entities.AddressInfo;
import com.bradevex.mooken.network.response.entities.LocalProvince;
import com.bradevex.mooken.rx.RxSchedulers;
import com.bradevex.mooken.ui.me.contract.AddressContract;
import com.bradevex.mooken.ui.me.presenter.AddressPresenterImpl;
import com.bradevex.mooken.utils.ClickUtils;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.widget.ExtensionEditText;
import com.bradevex.mooken.utils.AssetUtils;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

/**
 * /我的模块/添加/修改地址
 */
public class AddressManagerActivity extends IViewActivity<AddressPresenterImpl>
        implements AddressContract.AddressView {

    /**
     * Intent extra key for an int mode flag; 1 means edit, and any other value or a missing extra
     * means add.
     */
    public static final String EXTRA_ADDRESS_FLAG = "intent_address_flag";
    /**
     * Intent extra key for a Serializable AddressInfo that prefills the form and, in edit mode,
     * supplies the id sent on save.
     */
    public static final String EXTRA_ADDRESS_DATA = "intent_address_data";
    @BindView(R.id.et_mine_address_name)
    ExtensionEditText etMineAddressName;
    @BindView(R.id.et_mine_address_tel)
    ExtensionEditText etMineAddressTel;
    @BindView(R.id.tv_mine_address_area)
    TextView tvMineAddressArea;
    @BindView(R.id.et_mine_address_info)
    ExtensionEditText etMineAddressInfo;
    @BindView(R.id.ll_mine_address_set_default)
    LinearLayout llSetDefault;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;

    /**
     * Set unchecked in initData; nothing else here reads or changes it.
     */
    @BindView(R.id.cb_item_mine_address)
    CheckBox checkBox;

    /**
     * Picker data in aligned shapes: provinces[i] pairs with cities[i], and cities[i][j] pairs
     * with districts[i][j], so one set of picker indexes addresses all three lists.
     */
    private ArrayList<LocalProvince> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();
    /**
     * Address passed in by the caller, or null when adding; when present, its defaulted value is
     * sent on save instead of the switch state.
     */
    private AddressInfo editingAddress;
    private int editMode;
    /**
     * Holds the asset JSON text after the first read, so later calls to loadProvinceJson skip the
     * file.
     */
    private StringBuilder provinceJsonBuilder;
    private OptionsPickerView areaPicker;
    /**
     * Area parts taken from editingAddress or from the picker; saveAddress joins them with no
     * separator to build the region value.
     */
    private String province;
    private String city;
    private String district;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }

    @Override
    protected void initData() {
        setToolbarBackground();

        checkBox.setChecked(false);

        //1 是编辑模式，其他是添加模式
        editMode = getIntent().getIntExtra(EXTRA_ADDRESS_FLAG, 0);

        //编辑模式需要
        if (1 == editMode) {
            // Edit mode hides the default toggle, and saveAddress then keeps the address's stored
            // default flag.
            setTitleRes(R.string.address_edit_address);
            llSetDefault.setVisibility(View.GONE);
        } else {
            setTitleRes(R.string.address_add);
        }

        //编辑地址模式，需要指定编辑的对象是什么，才能增加编辑对象的id
        editingAddress = (AddressInfo) getIntent().getSerializableExtra(EXTRA_ADDRESS_DATA);
        // Prefill only when an address was passed; the area label shows just the district, while
        // the three stored parts keep the full region for saving.
        if (editingAddress != null) {
            province = editingAddress.province;
            city = editingAddress.city;
            district = editingAddress.district;

            etMineAddressName.setText(editingAddress.receiverName);
            etMineAddressTel.setText(editingAddress.phoneNumber);
            tvMineAddressArea.setText(editingAddress.district);
            etMineAddressInfo.setText(editingAddress.address);
            switchButton.setChecked(editingAddress.defaulted);
        }

        /*
         * ====================地区选择器====================
         */
        areaPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // Selections made before the asset data arrives are ignored. Example: indexes (2,0,1)
            // read provinces[2], cities[2][0] and districts[2][0][1], and the label becomes their
            // plain concatenation.
            if (!provinces.isEmpty()) {
                province = provinces.get(options1).getPickerViewText();
                city = cities.get(options1).get(option2);
                district = districts.get(options1).get(option2).get(options3);
                String tx = provinces.get(options1).getPickerViewText()
                        + cities.get(options1).get(option2)
                        + districts.get(options1).get(option2).get(options3);
                tvMineAddressArea.setText(tx);
            }
        }).setTitleText("城市选择")
                .setCancelColor(ContextCompat.getColor(this, R.color.color_orange_on_white))
                .setSubmitColor(ContextCompat.getColor(this, R.color.color_orange_on_white))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        // Anchors the picker's dialog content to the bottom of the screen at full width with no
        // side margins; each step is skipped when the dialog or its window is null.
        Dialog mDialog = areaPicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            areaPicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //修改动画样
                dialogWindow.setGravity(Gravity.BOTTOM);
                //改成Bottom,底部显示
            }

        }

        // Reads and parses the asset JSON on the schedulers from RxSchedulers, then passes the
        // list to onProvincesLoaded; on error the lists stay empty, so the picker callback's guard
        // ignores selections.
        trackSubscription(Flowable.fromCallable(() -> loadProvinceJson())
                .map(s -> {
                    Gson gson = new Gson();
                    // The TypeToken keeps the generic ArrayList<LocalProvince> type, so Gson
                    // builds LocalProvince elements rather than maps.
                    return (ArrayList<LocalProvince>) gson.fromJson(s,
                            new TypeToken<ArrayList<LocalProvince>>() {
                            }.getType());
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ResourceSubscriber<ArrayList<LocalProvince>>() {
                    @Override
                    public void onNext(ArrayList<LocalProvince> provinces) {
                        onProvincesLoaded(provinces);
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * Opening the picker first hides the soft keyboard of the focused view; save runs only when
     * ClickUtils.isFastClick reports false.
     */
    @OnClick({R.id.ll_mine_address_area_selector, R.id.tv_mine_address_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_address_area_selector:
                if (getCurrentFocus() != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
                areaPicker.show();
                break;
            case R.id.tv_mine_address_save: {
                if (!ClickUtils.isFastClick()) {
                    saveAddress();
                }
                break;
            }
        }
    }

    /**
     * 头背景
     */
    private void setToolbarBackground() {
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorWhite));
    }

    /*
     * ========================= 地址的添加和编辑 =========================
     */

    /**
     * 新建或编辑一个地址
     */
    private void saveAddress() {
        // Checks run in order and stop at the first failure, each with its own toast: name, phone
        // present, phone exactly 11 characters after trimming, detail, then area label. Example: a
        // ten-digit phone is rejected at the length check.
        String name = etMineAddressName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            CustomToastUtils.showToast(AddressManagerActivity.this, R.string.toast_6);
            return;
        }
        String tel = etMineAddressTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            CustomToastUtils.showToast(AddressManagerActivity.this, R.string.toast_7);
            return;
        }
        if (!TextUtils.isEmpty(tel) && tel.length() != 11) {
            CustomToastUtils.showToast(AddressManagerActivity.this, R.string.toast_23);
            return;
        }
        String detail = etMineAddressInfo.getText().toString().trim();
        if (TextUtils.isEmpty(detail)) {
            CustomToastUtils.showToast(AddressManagerActivity.this, R.string.toast_8);
            return;
        }

        // Only the label is checked here; the region sent is built from the province, city and
        // district fields.
        String areaText = tvMineAddressArea.getText().toString();
        //省地址为空
        if (TextUtils.isEmpty(areaText)) {
            CustomToastUtils.showToast(AddressManagerActivity.this, R.string.toast_24);
            return;
        }
        // The defaulted entry is read back below for the add call.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("receiverName", name);
        params.put("receiverPhone", tel);
        params.put("receiverRegion", province + city + district);
        params.put("receiverAddress", detail);

        // An address that is being edited keeps its stored default flag; only a new address uses
        // the switch.
        if (editingAddress != null) {
            params.put("defaulted", editingAddress.defaulted);
        } else {
            params.put("defaulted", switchButton.isChecked());
        }

        //如果当前是编辑模式且编辑的对象已经存在，修正操作为编辑
        if (editMode == 1 && editingAddress != null) {
            params.put("id", editingAddress.id);

            // Reached only when the flag is 1 and an address was passed; a flag of 1 without an
            // address falls through to the add call below.
            getPresenter().addAddressByCode(name, tel, province + city + district, detail,
                    editingAddress.id);
        } else {
            //否则只能是新增了
            getPresenter().addAddressByFlag(name, tel, province + city + district, detail,
                    (boolean) params.get("defaulted"));
        }
    }

    /*
     * ========================= Presenter返回的信息 =========================
     */

    @Override
    public void showAddressList(List<AddressInfo> addressList) {
        //nothing
    }

    /**
     * Presenter callback after a successful save: shows a toast chosen by mode, returns RESULT_OK
     * with a status extra to the caller, and closes the screen.
     */
    @Override
    public void onOperationSuccess() {
        //编辑模式
        if (editMode == 1) {
            CustomToastUtils.showToast(AddressManagerActivity.this, R.string.toast_10);

        } else {
            CustomToastUtils.showToast(AddressManagerActivity.this, R.string.toast_9);
        }

        Intent intent = new Intent();
        intent.putExtra("status", "success");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onAddressDeleted(AddressInfo address) {
        //nothing
    }

    @Override
    public void onLoadFailed() {
        //nothing
    }

    /**
     * 从assets文件中读取地区数据json
     */
    private String loadProvinceJson() {
        // Returns the cached text when present, so the asset is read at most once per activity
        // instance.
        if (provinceJsonBuilder != null) {
            return provinceJsonBuilder.toString();
        }

        provinceJsonBuilder = new StringBuilder(AssetUtils.readAssetFile("province.json", this));

        return provinceJsonBuilder.toString();
    }

    /**
     * 加载省市数据
     */
    private void onProvincesLoaded(ArrayList<LocalProvince> mProvinces) {
        // A null or empty list leaves the picker without data.
        if (mProvinces == null || mProvinces.isEmpty()) {
            //nothing
        } else {
            provinces = mProvinces;

            /*
             * 初始化加载地区选择器的数据
             */
            for (int i = 0; i < mProvinces.size(); i++) {
                ArrayList<String> _city = new ArrayList<>();
                ArrayList<ArrayList<String>> _area = new ArrayList<>();

                // Each city adds its name to this province's city list and a district list at the
                // same index; a city with no areas gets one empty string, so the third column
                // still has an entry at that index.
                for (int j = 0; j < mProvinces.get(i).city.size(); j++) {
                    String city = mProvinces.get(i).city.get(j).name;
                    _city.add(city);

                    ArrayList<String> _area2 = new ArrayList<>();
                    ArrayList<String> area = mProvinces.get(i).city.get(j).area;
                    if (area == null || area.isEmpty()) {
                        _area2.add("");

                    } else {
                        _area2.addAll(area);
                    }

                    _area.add(_area2);
                }

                cities.add(_city);
                districts.add(_area);
            }

            // Hands the three aligned lists to the picker in one call.
            areaPicker.setPicker(provinces, cities, districts);
        }
    }
}
