/*
 * Lists the user's shipping addresses, up to three, and reloads the whole list through the
 * presenter on every pull-to-refresh. Row child views set the default address, open the edit
 * screen, or delete the address after a confirmation dialog. The add button opens the same
 * management screen in add mode while fewer than three addresses exist. A row tap returns the
 * chosen address to the caller when the screen was opened from order confirmation or with
 * EXTRA_SELECT_ADDRESS set. Presenter callbacks and add or edit results all end in autoRefresh, so
 * the list is fetched again after each change.
 */
package com.bradevex.mooken.ui.me.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.IViewActivity;
import com.bradevex.mooken.network.response.entities.AddressInfo;
import com.bradevex.mooken.ui.me.adapter.AddressAdapter;
import com.bradevex.mooken.ui.me.contract.AddressContract;
import com.bradevex.mooken.ui.me.presenter.AddressPresenterImpl;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 收货地址列表.
 * 从确认订单进入时,点选地址后回传到确认订单页面;
 * 点按编辑区域进入修改编辑页,点按删除区域删除地址.
 */
public class AddressActivity extends IViewActivity<AddressPresenterImpl> implements
        BaseQuickAdapter.OnItemClickListener, AddressContract.AddressView {

    /**
     * When this extra is a non-empty string and the screen did not come from order confirmation, a
     * row tap returns the address.
     */
    public static final String EXTRA_SELECT_ADDRESS = "select_address";

    /**
     * Request codes for the management screen; onActivityResult refreshes on any OK result,
     * whichever code it carries.
     */
    public static final int REQUEST_ADD_ADDRESS = 0x110;
    public static final int REQUEST_EDIT_ADDRESS = 0x111;

    @BindView(R.id.recy_mine_address)
    RecyclerView recyMineAddress;

    @BindView(R.id.refresh_address)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_address_tips)
    TextView tv_address_tips;
    @BindView(R.id.tv_mine_address_add)
    TextView tv_mine_address_add;

    private AddressAdapter adapter;
    /**
     * Set when the "extra_data" extra equals "FROM_CONFIRMORDER"; a picked row is then returned
     * under "data".
     */
    private boolean fromConfirmOrder = false;

    @Override
    protected void initInjection() {
        buildComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initData() {
        //判断页面来自于哪里,分别处理
        if(getIntent().getStringExtra("extra_data") != null &&
                (getIntent().getStringExtra("extra_data").equals("FROM_CONFIRMORDER"))){
            fromConfirmOrder = true;
        }
        initToolbar();
        recyMineAddress.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter(R.layout.item_mine_address);
        adapter.bindToRecyclerView(recyMineAddress);
        recyMineAddress.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Dispatches on the clicked child view's id; other ids are ignored.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            switch (id) {
                case R.id.cb_item_mine_address://默认地址
                    AddressInfo info =(AddressInfo) adapter.getData().get(position);
                    getPresenter().setDefaultAddress(info);
                    break;
                case R.id.tv_item_mine_address_edit://从这里要修改地址就直接进入修改编辑页
                    Intent intent = new Intent(this, AddressManagerActivity.class);
                    // The management screen gets flag 1 for edit, plus the address when the row
                    // has one; the add path passes -1.
                    intent.putExtra("intent_address_flag",1);// 修改
                    AddressInfo item = (AddressInfo) adapter.getItem(position);
                    if (item != null) {
                        intent.putExtra("intent_address_data", item);
                    }
                    startActivityForResult(intent,REQUEST_EDIT_ADDRESS);
                    break;
                case R.id.tv_item_mine_address_del:
                    // Deletion happens only after the user confirms, and the row is read by
                    // position when the confirm button fires.
                    DialogUtils.showConfirmDialog(this, getString(R.string.toast_5),
                            (view2) -> {
                                getPresenter().deleteAddress((AddressInfo) adapter.getData().get(position));
                            });
                    break;
                default:
                    break;
            }

        });
        // Load-more is off because one request returns the whole list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshLayout ->  getPresenter().loadAddressList());

        // Triggers the first load through the refresh listener.
        refreshLayout.autoRefresh();
    }
    private void initToolbar(){
        setTitleRes(R.string.mine_address);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_dark_25));
        toolbar.setNavigationIcon(R.drawable.baisefanhui);
        StatusBarUtils.applyStatusBarStyle(this);
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(fromConfirmOrder){
            //如果从确认订单进入选择地址页面，此时选择了地址，回传到确认订单的界面
            AddressInfo toConfirm = ((AddressInfo) this.adapter.getData().get(position));
            if(toConfirm!=null){
                Intent intent = new Intent();
                intent.putExtra("data",toConfirm);
                setResult(RESULT_OK,intent);
                finish();
            }
        }else{

            //如果要求选择地址，则回传所选地址
            if(!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_SELECT_ADDRESS))){
                AddressInfo addressInfo = (AddressInfo) adapter.getItem(position);
                Intent intent = new Intent();
                // Sends the address's defaulted flag under "FromFiled" together with the address
                // under "extra_data".
                intent.putExtra("FromFiled", addressInfo.defaulted);
                intent.putExtra("extra_data",addressInfo);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

    }
    @OnClick({R.id.tv_mine_address_add})
    public  void  onViewClicked(){
        //只有数量小于三个才可以进入添加页面 重新创建一个
        if (adapter.getData().size() <= 2) {
            Intent intent = new Intent(this, AddressManagerActivity.class);
            intent.putExtra("intent_address_flag", -1);// 添加
            startActivityForResult(intent, REQUEST_ADD_ADDRESS);
        }
    }

    @Override
    public void showAddressList(List<AddressInfo> list) {
        refreshLayout.finishRefresh();
        // A null or empty result shows the empty view and the no-address tip, and leaves the add
        // button as it was.
        if (list == null || list.isEmpty()) {
            adapter.setEmptyView(R.layout.layout_empty);
            tv_address_tips.setText("您还未创建收货地址");
        }else {
            //清空原数据
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            //设置新数据
            adapter.setNewData(list);
            //显示tv计数提示
            String tips ;
            // Example: one address gives the tip of 1 created out of a maximum of 3, and three
            // addresses give the at-limit tip.
            if(adapter.getData().size() <= 0){
                tips = "您还未创建收货地址";
            }else if(adapter.getData().size() <3&&adapter.getData().size()>0){
                tips = "您已创建"+list.size()+"个收货地址，最多可创建3个";
            }else{
                tips = "您已创建"+list.size()+"个收货地址，已达可创建地址数上限";
            }
            tv_address_tips.setText(tips);

            // At three or more addresses the add button shows the limit text on a plain colour.
            // Below that it shows the add text on the gradient background, matching the check in
            // onViewClicked.
            if (adapter.getData().size() > 2) {
                tv_mine_address_add.setText("已达到收货地址上限");
                tv_mine_address_add.setBackgroundColor(getResources().getColor(R.color.color_dark_E7F9));
            } else {
                tv_mine_address_add.setText("添加收货信息");
                tv_mine_address_add.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_gradient_reactangle_background));
            }
        }
    }

    @Override
    public void onAddressDeleted(AddressInfo info) {
        // The deleted address is removed locally at once while the refresh fetches the list again.
        refreshLayout.autoRefresh();
        adapter.getData().remove(info);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed(){
        refreshLayout.finishRefresh();
        // A failed load ends the refresh and shows the network error view in place of the list.
        adapter.setEmptyView(R.layout.layout_error_network_state);
    }

    @Override
    public void onOperationSuccess() {
        refreshLayout.autoRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from the add or edit screen reloads the list.
        if (resultCode == RESULT_OK) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
