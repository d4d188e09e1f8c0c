/*
 * List adapter for choosing games: each row shows a game name, an icon and a checkbox whose
 * checked state mirrors status 1. Toggling a row writes the status into both the bound item and
 * the adapter's list at that row's position, then saves the whole list to shared preferences under
 * user_select_game. The listener forbids an empty selection by restoring the entry that was just
 * unchecked. countSelected and filterTips read the same list that was passed to the constructor.
 */
package com.bradevex.mooken.ui.news.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.newsdom.GameSelectorTipBean;
import com.bradevex.mooken.utils.AppDataUtils;
import com.bradevex.mooken.utils.CustomToastUtils;
import com.bradevex.mooken.utils.SharedPrefsUtils;
import com.me.multi_image_selector.ImageLoader2;

import java.util.ArrayList;

public class GameIconSelectAdapter extends BaseQuickAdapter<GameSelectorTipBean, BaseViewHolder> implements GameSelectorTipFilter {
    private ArrayList<GameSelectorTipBean> items;

    public GameIconSelectAdapter(int layoutResId, @Nullable ArrayList<GameSelectorTipBean> data) {
        super(layoutResId, data);
        this.items = data;
    }

    public int countSelected(){
        int sum = 0;
        for (GameSelectorTipBean item : items) {
            if (item.getStatus()==1){
                sum++;
            }
        }
        return sum;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameSelectorTipBean item) {
        helper.setText(R.id.tv_game_name, item.getName());
        ImageView iv = helper.getView(R.id.iv_game_icon);
        ImageLoader2.with(mContext).load(item.getIcon()).into(iv);
        CheckBox cb = helper.getView(R.id.cb_game_selector);
        // Clearing the listener first stops the setChecked calls below from firing a previous
        // binding's listener when a recycled view is rebound.
        cb.setOnCheckedChangeListener(null);
        if (item.getStatus()==1){
            cb.setChecked(true);
            cb.setSelected(true);
        }else{
            cb.setChecked(false);
            cb.setSelected(false);
        }
        // The position is captured at bind time and later used inside the listener to index the
        // adapter's list.
        int mAdapterPosition = helper.getAdapterPosition();
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                int checkBoxSize = 0;
                if (isChecked){
                    item.setStatus(1);
                    items.get(mAdapterPosition).setStatus(1);
                    cb.setBackground(mContext.getResources().getDrawable(R.drawable.shouyetc_xzyxicon));
                }else{
                    item.setStatus(0);
                    items.get(mAdapterPosition).setStatus(0);
                    cb.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
                }
                // The list is saved after every toggle, before the empty-selection check, so an
                // uncheck that leaves nothing selected is saved and then overwritten below.
                SharedPrefsUtils.putObject(mContext,"user_select_game",items);
                for (GameSelectorTipBean item : items) {
                    if (item.getStatus()==1){
                        checkBoxSize++;
                    }
                }
                // If the uncheck left no entry with status 1, the item is set back to 1, drawn as
                // selected and saved again, and a toast is shown; the checkbox's checked state is
                // not reset here.
                if (checkBoxSize<1){
                    cb.setSelected(true);
                    CustomToastUtils.showToast(mContext,"骚年，信仰还是要有的~至少选一个");
                    cb.setBackground(mContext.getResources().getDrawable(R.drawable.shouyetc_xzyxicon));
                    item.setStatus(1);
                    items.get(mAdapterPosition).setStatus(1);
                    SharedPrefsUtils.putObject(mContext,"user_select_game",items);
                }
            }
        });
        // Tapping anywhere on the row flips the checkbox, which routes through the listener above.
        helper.itemView.setOnClickListener(v -> {
            if (cb.isChecked()){
                cb.setChecked(false);
            }else {
                cb.setChecked(true);
            }
        });
    }

    @Override
    public ArrayList<GameSelectorTipBean> filterTips(ArrayList<GameSelectorTipBean> dataSource) {
        return !AppDataUtils.toJson(dataSource).equals(AppDataUtils.toJson(items))?items:dataSource;
    }
}
