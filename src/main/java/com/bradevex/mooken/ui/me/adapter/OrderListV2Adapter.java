/*
 * Binds order rows with the date, the formatted order number, the goods name, the price from
 * formatNumberUp with 1 and the goods image. For an order that needs no receiver address, it shows
 * card number, secret and validity from the "#"-separated extras string. Address orders, and
 * orders whose extras is null, hide all three fields.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.ConfirmOrderInfo;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.me.multi_image_selector.ImageLoader2;

public class OrderListV2Adapter extends BaseQuickAdapter<ConfirmOrderInfo, BaseViewHolder> {
    public OrderListV2Adapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderInfo item) {
        bindOrderItemV2(helper, item);
    }

    protected void bindOrderItemV2(BaseViewHolder helper, ConfirmOrderInfo item) {

        helper.setText(R.id.tv_mine_order_date, item.getCreateTime())
                .setText(R.id.tv_mine_order_number, String.format(mContext.getString(R.string.order_mine_order_number), item.getOrderNo()))
                .setText(R.id.tv_mine_order_number, String.format(mContext.getString(R.string.order_mine_order_number), item.getOrderNo()))
                .setText(R.id.tv_mine_order_desc, String.valueOf(item.getGoodsName()))
                .setText(R.id.tv_mine_order_price, NumberFormatUtils.formatNumberUp(Double.valueOf(item.getBuyPrice()), 1));
        ImageView imageView = (ImageView) helper.getView(R.id.img_mine_order_goods);
        TextView tvCardNum = (TextView) helper.getView(R.id.tv_card_num);
        TextView tvCardSecret = (TextView) helper.getView(R.id.tv_card_secret);
        TextView tvCardValiatePeriod = (TextView) helper.getView(R.id.tv_card_validate_period);
        ImageLoader2.with(mContext).load(item.getGoodsImgUrl()).into(imageView);
        // Both branches set all three visibilities on every bind, so a recycled row does not keep
        // the previous order's layout.
        if (item.getNeedReceiverAddress()) {
            tvCardNum.setVisibility(View.GONE);
            tvCardSecret.setVisibility(View.GONE);
            tvCardValiatePeriod.setVisibility(View.GONE);
        } else {
            tvCardNum.setVisibility(View.VISIBLE);
            tvCardSecret.setVisibility(View.VISIBLE);
            tvCardValiatePeriod.setVisibility(View.VISIBLE);
            String extra = item.getExtras();
            if (extra != null) {
                // The -1 limit keeps trailing empty parts, and split always returns at least one
                // element, so strings[0] needs no check. "A1##" gives ["A1","",""] and "" gives
                // [""]. Only a string with fewer than two "#" reaches the empty fallbacks: "A1#B2"
                // shows an empty validity.
                String[] strings = extra.split("#", -1);
                tvCardNum.setText("卡号：" + strings[0]);
                tvCardSecret.setText("卡密：" + (strings.length > 1 ? strings[1] : ""));
                tvCardValiatePeriod.setText("有效期至：" + (strings.length > 2 ? strings[2] : ""));
            } else {
                tvCardNum.setVisibility(View.GONE);
                tvCardSecret.setVisibility(View.GONE);
                tvCardValiatePeriod.setVisibility(View.GONE);
            }
        }
    }
}
