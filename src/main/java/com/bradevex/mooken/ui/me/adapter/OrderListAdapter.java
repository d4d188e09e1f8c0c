/*
 * Binds order rows with the date, the order number in the order_mine_order_number format string,
 * the goods name, the price from formatNumberUp with 1 and the goods image. An order that needs a
 * receiver address hides the card fields. Other orders show card number, secret and validity taken
 * from the "#"-separated extras, or hide all three when extras is null.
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

public class OrderListAdapter extends BaseQuickAdapter<ConfirmOrderInfo, BaseViewHolder> {
    public OrderListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderInfo item) {
        bindOrderItem(helper, item);
    }

    protected void bindOrderItem(BaseViewHolder helper, ConfirmOrderInfo item) {
        helper.setText(R.id.tv_mine_order_date,item.getCreateTime())
        .setText(R.id.tv_mine_order_number, String.format(mContext.getString(R.string.order_mine_order_number),item.getOrderNo()))
                .setText(R.id.tv_mine_order_number, String.format(mContext.getString(R.string.order_mine_order_number),item.getOrderNo()))
                .setText(R.id.tv_mine_order_desc,String.valueOf(item.getGoodsName()))
                .setText(R.id.tv_mine_order_price, NumberFormatUtils.formatNumberUp(Double.valueOf(item.getBuyPrice()),1));
        ImageView imageView = (ImageView) helper.getView(R.id.img_mine_order_goods);
        TextView tv_card_num = (TextView) helper.getView(R.id.tv_card_num);
        TextView tv_card_secret = (TextView) helper.getView(R.id.tv_card_secret);
        TextView tv_card_validate_period = (TextView) helper.getView(R.id.tv_card_validate_period);
        ImageLoader2.with(mContext).load(item.getGoodsImgUrl()).into(imageView);
        // Both branches set all three visibilities on every bind, so a recycled row does not keep
        // the previous order's layout.
        if(item.getNeedReceiverAddress()){
            tv_card_num.setVisibility(View.GONE);
            tv_card_secret.setVisibility(View.GONE);
            tv_card_validate_period.setVisibility(View.GONE);
        }else {
            tv_card_num.setVisibility(View.VISIBLE);
            tv_card_secret.setVisibility(View.VISIBLE);
            tv_card_validate_period.setVisibility(View.VISIBLE);
            String extra=item.getExtras();
            if(extra!=null){
                // split("#") drops trailing empty parts and can return an empty array, hence the
                // length checks. "A1#B2#C3" fills all three fields, while "A1##" gives ["A1"], so
                // secret and validity show empty. "###" gives length 0, so all three fields show
                // only their labels.
                String [] strings=extra.split("#");
                tv_card_num.setText("卡号："+(strings.length>0?strings[0]:""));
                tv_card_secret.setText("卡密："+(strings.length>1?strings[1]:""));
                tv_card_validate_period.setText("有效期至："+(strings.length>2?strings[2]:""));
            }else {
                tv_card_num.setVisibility(View.GONE);
                tv_card_secret.setVisibility(View.GONE);
                tv_card_validate_period.setVisibility(View.GONE);
            }
        }

    }
}
