/*
 * Lists wealth change records for one of two resources selected by mode, showing time, message,
 * icon and signed amount. convert delegates each item to renderItem, which reads mode for every
 * row, so the caller sets it before the rows are bound.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.UserTypeWealthItem;
import com.bradevex.mooken.utils.NumberFormatUtils;

import java.util.ArrayList;

public class VaultListAdapter extends BaseQuickAdapter<UserTypeWealthItem, BaseViewHolder> {

    /**
     *  0-魔块
     *  1-碎片
     */
    private int mode = 0;


    @Override
    protected void convert(BaseViewHolder helper, UserTypeWealthItem item) {
        renderItem(helper,item);
    }

    public VaultListAdapter(int layoutResId, ArrayList<UserTypeWealthItem> datas) {
        super(layoutResId, datas);
    }

    /**
     * Changing the mode doesn't notify the adapter, so rows already bound keep their old icon and
     * number format until they are rebound.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    protected void renderItem(BaseViewHolder baseViewHolder, UserTypeWealthItem userTypeWealthItem) {
        baseViewHolder.setText(R.id.tv_mine_vault_time, userTypeWealthItem.getCreateTime())
                .setText(R.id.tv_mine_vault_record, userTypeWealthItem.getChangeMsg());
        // 0 means no icon was chosen; a mode other than 0 or 1 leaves the icon view as it was last
        // bound.
        int resourceId = 0;
        ImageView mRecordIcon = baseViewHolder.getView(R.id.iv_type_icon);
        switch (mode){
            case 0:
                resourceId = R.drawable.my_icon_mk03;
                break;
            case 1:
                resourceId = R.drawable.paihangbang_suipian;
                break;
        }
        if (resourceId != 0){
            mRecordIcon.setImageDrawable(mContext.getResources().getDrawable(resourceId));
        }

        TextView mRecordNum = baseViewHolder.getView(R.id.tv_mine_vault_profits);

        String profits = "";
        // Mode 0 shows the raw value through string concatenation; every other mode formats it
        // with formatUpFixed and 0 as the second argument.
        if (mode == 0){
            profits = userTypeWealthItem.getChangeValue() + "";
        }else {
            profits =  NumberFormatUtils.formatUpFixed(userTypeWealthItem.getChangeValue(), 0);
        }

        int textColor = R.color.colorRed;
        // Only strictly positive changes get a leading "+" and green text; zero and negative
        // changes stay red, with any minus sign coming from the formatted number itself.
        if (userTypeWealthItem.getChangeValue() > 0) {
            textColor = R.color.color_green_text;
            profits = "+" + profits;
        } else {
            textColor = R.color.colorRed;
        }
        mRecordNum.setTextColor(mContext.getResources().getColor(textColor));
        mRecordNum.setText(profits);
    }
}
