/*
 * Binds a sign-in page built from TaskInfo subclasses of four view types: a header with date,
 * streak and next reward, a title bar drawn with a shadow, a seven-day grid, and a note. The grid
 * row builds a nested TaskPunchInAdapter and keeps it in punchInAdapter. The click listener made
 * in the constructor reads that field when a day is tapped and reports the day to the
 * TaskAwardListener. Static helpers convert full-width characters and normalize brackets and
 * punctuation in text.
 */
package com.bradevex.mooken.ui.me.adapter;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.EqualItemWidthDecoratition;
import com.bradevex.mooken.network.response.entities.NextPrise;
import com.bradevex.mooken.network.response.entities.PunchInHeaderTaskInfo;
import com.bradevex.mooken.network.response.entities.SevenDaysPunchInObj;
import com.bradevex.mooken.network.response.entities.TaskInfo;
import com.bradevex.mooken.ui.me.listener.TaskAwardListener;
import com.bradevex.mooken.utils.DateUtils;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.widget.cslibrary.ShadowHelper;

import java.util.List;

public class TaskEventV2Adapter extends BaseMultiItemQuickAdapter {

    /**
     * Maps types 1 to 4 to their layouts; type 4 has no case in convertItem, so its layout is
     * shown as inflated.
     */
    public TaskEventV2Adapter(List<TaskInfo> data, TaskAwardListener listener) {

        super(data);

        addItemType(1, R.layout.layout_punchin_header);
        addItemType(2, R.layout.layout_7days_pubchin_title);
        addItemType(3, R.layout.layout_task_eventv2);
        addItemType(4, R.layout.layout_punchin_note);

        // The lambda reads punchInAdapter only when a child is clicked, so it reports from the
        // most recently bound grid, passing true, the tapped day's TaskInfo and its position.
        itemChildClickListener = (adapter, view, position) -> {
             listener.onAwardResult(true,(TaskInfo) punchInAdapter.getData().get(position),position);
        };
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertItem(baseViewHolder, (TaskInfo) o);
    }

    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener;

    private TaskPunchInAdapter punchInAdapter;


    protected void convertItem(BaseViewHolder help, TaskInfo item) {

        // Switches on the item's own type rather than the holder's, and casts the item to the
        // subclass that type carries.
        switch (item.getItemType()){
            case 1:
                PunchInHeaderTaskInfo headerTaskInfo = (PunchInHeaderTaskInfo)item;

                String[] dateString = DateUtils.getCurrentDateParts();
                // The date parts are shown only when the array and its first two entries are
                // non-null.
                if (dateString != null && dateString[0] != null && dateString[1] != null){
                    help.setText(R.id.tv_month_current,dateString[0])
                            .setText(R.id.tv_task_event_current,dateString[1]);
                }

                help.setText(R.id.tv_task_event_continuity_total,"连续签到："+headerTaskInfo.signDay+"天");

                TextView reward = help.getView(R.id.tv_task_event_reward);

                List<NextPrise> nextPrises = headerTaskInfo.nextPrise;
                if (nextPrises != null && !nextPrises.isEmpty()){

                    String rewardStr = "";

                    for (NextPrise p : nextPrises){
                        String type = "";
                        switch (p.awardType){
                            case 0:
                                type = "魔块";
                                break;
                            case 1:
                                type = "碎片";
                                break;
                            case 2:
                                type = "经验";
                                break;
                        }
                        // Appends each reward as value, unit and the one-character separator "和";
                        // an award type outside 0 to 2 appends the value with no unit.
                        rewardStr += p.value +type + "和";
                    }

                    // Drops the trailing separator: rewards of 10 of type 0 and 5 of type 1 build
                    // "10魔块和5碎片和", which becomes "10魔块和5碎片".
                    reward.setText(String.format(mContext.getString(R.string.task_day_event_reword),rewardStr.substring(0,rewardStr.length() - 1)));
                }

                break;
            case 2:
                new ShadowHelper.Builder()
                        .setContext(mContext)
                        .setShadowSide(2)
                        .setShapeRadius(DensityUtils.dpToPx(mContext,5))
                        .setShadowRadius(DensityUtils.dpToPx(mContext,4))
                        .setShadowColors(new int[]{0x29E06E41, 0x12E06E41, 0x00E06E41})
                        .setTag("floating")
                        .applyTo(help.getView(R.id.ll_coner));
                break;
            case 3:
                SevenDaysPunchInObj punchInObj = (SevenDaysPunchInObj)item;

                RecyclerView recy = help.getView(R.id.recy_punchin);
                setupGridLayout(recy);
                // Removing before adding keeps a single copy of the decoration when the same
                // RecyclerView binds again.
                recy.removeItemDecoration(equalWidthDecoration);
                recy.addItemDecoration(equalWidthDecoration);

                // A new nested adapter is made on each bind and replaces the field, so the shared
                // click listener follows it.
                punchInAdapter = new TaskPunchInAdapter(R.layout.item_task_eventv2, punchInObj.getSevenTaskInfos());
                punchInAdapter.setOnItemChildClickListener(itemChildClickListener);
                punchInAdapter.bindToRecyclerView(recy);
                break;
        }
    }

    /**
     * A single instance per adapter lets removeItemDecoration find the copy added on an earlier
     * bind.
     */
    private EqualItemWidthDecoratition equalWidthDecoration = new EqualItemWidthDecoratition();

    /**
     * Uses four columns, with position 6 spanning two: for seven days, positions 0 to 3 fill the
     * first row, and 4, 5 and the wider 6 fill the second.
     */
    public void setupGridLayout(RecyclerView recy) {
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 4);
        // 通过SpanSizeLookUp去控制每个item占据的比重
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 通过position控制当前位置的item占据GridLayoutManager里面的比重
                switch (position) {
                    case 6:
                        return 2;
                    default:
                        // 全部都占一份
                        return 1;
                }
            }
        });
        // 设置布局管理器
        recy.setLayoutManager(layoutManager);
    }


    public Dialog dialog;

    /**
     * Creates the dialog on the first call and reuses it on later calls.
     */
    protected void showDialog(){
        if (dialog == null){
            dialog = new Dialog(mContext,R.style.common_dialog);
            dialog.setContentView(R.layout.common_dialog_theme);
            dialog.setCanceledOnTouchOutside(false);//点击窗体之外不能关闭弹窗

        }

        dialog.show();
    }



    // 全角字符转半角
    public  static String toHalfWidth(String input) {
        // Maps the full-width space U+3000 to an ASCII space and shifts the full-width forms
        // U+FF01 to U+FF5E down by 0xFEE0 to their ASCII forms, so '！' becomes '!'. Other
        // characters are unchanged, and the input must not be null.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; ++i) {
            if (c[i] == (char) 12288) {
                c[i] = (char) 32;
                continue;
            }

            if (c[i] > (char) 65280 && c[i] < (char) 65375) {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    public  static String normalizeText(String rawText) {
        // Each replacement argument is a regular expression, but only the 『』 class uses special
        // syntax. For example, " 【A】：B！ " becomes "[A]:B!" after trimming.
        String normalized = rawText
                .replaceAll("【", "[")
                .replaceAll("】", "]")
                .replaceAll("！", "!")
                .replaceAll("：", ":");

        // 去掉『』符号
        normalized = normalized.replaceAll("[『』]", "");

        return normalized.trim();
    }


}
