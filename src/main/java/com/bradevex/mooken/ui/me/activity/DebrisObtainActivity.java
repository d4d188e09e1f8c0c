/*
 * Builds the four debris-earning rows from the fixed WAYS table and shows them in a vertical list.
 * The optional "pan_url" extra goes to every row through the adapter. Only when that extra is
 * non-empty does a title-bar button also open it as a web page in "big_wheel" mode.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.network.response.entities.DebrisObtainBean;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.ui.me.adapter.DebrisObtainAdapter;
import com.bradevex.mooken.ui.web.WebViewX5Activity;

import java.util.ArrayList;

/**
 * 我要碎片: the ways to get debris. Each row's code ("1" to "4") picks its picture and where
 * DebrisObtainAdapter leads; a non-empty "pan_url" extra adds the big wheel to the title bar.
 */
public class DebrisObtainActivity extends BaseActivity {
    /**
     * Each row holds a code, a title and a description. The code is put into imageUrl, not a real
     * image address.
     */
    private static final String[][] WAYS = {
            {"1", "魔块兑换碎片", "参加热门活动，用魔块兑换碎片"},
            {"2", "每日签到", "每天签到打卡领取碎片"},
            {"3", "完成任务", "完成每日任务获得碎片奖励"},
            {"4", "预测奖励", "参与竞猜，猜中赢取更多碎片"}};

    @BindView(R.id.recy_debris_obtain)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debris_obtain;
    }

    @Override
    protected void initData() {
        setTitleText("我要碎片");
        // This is null when the extra is missing. It still goes to the adapter unchanged.
        String panUrl = getIntent().getStringExtra("pan_url");
        ArrayList<DebrisObtainBean> ways = new ArrayList<>();
        for (String[] way : WAYS) {
            DebrisObtainBean bean = new DebrisObtainBean();
            bean.imageUrl = way[0];
            bean.taskName = way[1];
            bean.taskDesc = way[2];
            ways.add(bean);
        }
        // The list order here is the order of WAYS, so row 0 is code "1".
        DebrisObtainAdapter adapter = new DebrisObtainAdapter(R.layout.item_debris_obtain, ways, panUrl);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(mRecyclerView);
        // TextUtils.isEmpty treats null and "" the same way, so the button appears only for a real
        // value.
        if (!TextUtils.isEmpty(panUrl)) {
            setRightText("大转盘", v -> {
                ShareEntity wheel = new ShareEntity();
                wheel.title = "魔块大赚盘";
                wheel.url = panUrl;
                // The mode string "big_wheel" tells WebViewX5Activity how to treat this page. The
                // lambda keeps panUrl from initData.
                WebViewX5Activity.startWithMode(this, wheel, "big_wheel");
            });
        }
    }
}
