/*
 * Binds each saved delivery address as a row showing the receiver, the phone number and the full
 * address, with a checkbox marking the default one. Clicks on edit, delete and the checkbox go to
 * the adapter's child click listener. The checkbox carries its AddressInfo as a tag for that
 * listener to read.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.AddressInfo;

public class AddressAdapter extends BaseQuickAdapter<AddressInfo,BaseViewHolder>{
    public AddressAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfo addressInfo) {
        bindAddress(helper,addressInfo);
    }

    protected void bindAddress(BaseViewHolder helper, AddressInfo addressInfo) {
        // The district and the address are joined with no separator between them, and the entity
        // is tagged on the checkbox so the click handler can get the row's data from the view.
        helper.addOnClickListener(R.id.tv_item_mine_address_edit)
                .addOnClickListener(R.id.tv_item_mine_address_del)
                .addOnClickListener(R.id.cb_item_mine_address)
                .setText(R.id.tv_item_mine_address_nickname,addressInfo.receiverName)
                .setText(R.id.tv_item_mine_address_tel,addressInfo.phoneNumber)
                .setText(R.id.tv_item_mine_address_info,addressInfo.district+addressInfo.address)
                .setChecked(R.id.cb_item_mine_address,addressInfo.defaulted)
                .setTag(R.id.cb_item_mine_address,addressInfo);
        CheckBox cbDefault= helper.getView(R.id.cb_item_mine_address);
        // The current default cannot be tapped off; only non-default rows can be chosen as the new
        // default.
        cbDefault.setEnabled(!addressInfo.defaulted);
        cbDefault.setVisibility(View.VISIBLE);
    }
}
