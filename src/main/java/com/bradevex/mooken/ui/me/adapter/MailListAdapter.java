/*
 * Binds mail rows and opens a mail in the in-app web view when its row is tapped. convert hands
 * each item to bindMailItem. bindMailItem fills the title, the content prefixed with "邮件概述：" and
 * the create time formatted by TimeUtils.formatCountdown, then sets the unread dot, the icon and
 * the click handler.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.MailInfoItem;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.TimeUtils;
import com.me.multi_image_selector.ImageLoader2;

import java.util.ArrayList;

public class MailListAdapter extends BaseQuickAdapter<MailInfoItem, BaseViewHolder> {
    public MailListAdapter(@LayoutRes int layoutResId, ArrayList<MailInfoItem> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, MailInfoItem item) {
        bindMailItem(helper, item);
    }

    protected void bindMailItem(BaseViewHolder helper, MailInfoItem item) {
        helper.setText(R.id.tv_mine_mail_name,item.getTitle());
        helper.setText(R.id.tv_mine_mail_desc, "邮件概述：" + item.getContent()
        );
        helper.setText(R.id.tv_mine_mail_createtime, TimeUtils.formatCountdown(item.getCreateTime()));
        ImageView point_view = (ImageView) helper.getView(R.id.iv_red_point);
        // Status 0 shows the red dot and any other status hides it, so a recycled row does not
        // keep a dot from its previous item.
        if(item.getStatus()==0){
            point_view.setVisibility(View.VISIBLE);
        }else {
            point_view.setVisibility(View.GONE);
        }
        ImageView mailimg = (ImageView) helper.getView(R.id.img_mine_mail_img);
        // Statuses 0 and 1 both load the same drawable into the icon; any other status leaves the
        // icon untouched.
        switch (item.getStatus()){
            case 0:
                ImageLoader2.with(mContext).load(R.drawable.renwu_mokuai).into(mailimg);
                break;
            case  1:
                ImageLoader2.with(mContext).load(R.drawable.renwu_mokuai).into(mailimg);
                break;
            default:
                break;
        }
        // The listener is replaced on every bind, so a recycled row opens the mail it now shows.
        // The share entity carries the mail id as a string, its view URL and its title, with
        // sharing on, and the mode string goes to WebViewX5Activity.
        helper.itemView.setOnClickListener(v -> {
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.id=String.valueOf(item.getId());
            shareEntity.shouldShare=true;
            shareEntity.url=item.getViewUrlPre();
            shareEntity.title= item.getTitle();
            WebViewX5Activity.startWithMode(mContext, shareEntity, "show_mail_delete_button");
        });
    }
}
