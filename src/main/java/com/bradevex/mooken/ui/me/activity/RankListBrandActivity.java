/*
 * Shows a two-tab brand ranking whose pages are two MainBrandV2Fragment instances told apart by
 * the "extra_data" argument, 0 for the level board and 1 for the earnings board. Each tap on a tab
 * label moves the pager and restyles both labels through updateTabs. The back icon closes the
 * activity. After the views are set up, a guest user is offered a dialog that opens LoginActivity.
 */
package com.bradevex.mooken.ui.me.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.ui.me.adapter.FragmentListPagerAdapter;
import com.bradevex.mooken.ui.me.fragment.MainBrandV2Fragment;
import com.bradevex.mooken.utils.DialogUtils;
import com.bradevex.mooken.utils.StatusBarUtils;
import com.bradevex.mooken.widget.CustomerViewPager;

import java.util.ArrayList;

public class RankListBrandActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_1)
    TextView tv_level_board;
    @BindView(R.id.tv_2)
    TextView tv_profit_board;
    @BindView(R.id.iv_backpress)
    ImageView iv_backpress;
    @BindView(R.id.vp_rank_list)
    CustomerViewPager vp_rank_list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranklistbrand;
    }

    @Override
    protected void initData() {
        initViews ();
        initViewPager ();
        // The first page starts selected, so the labels are styled for index 0 to match.
        updateTabs (0, tv_level_board, tv_profit_board);
        promptLoginIfGuest ();
    }

    /**
     * The list positions match the argument values and the tab indices used in onClick, so page 0
     * is the level fragment and page 1 the earnings fragment; both are managed by the support
     * FragmentManager.
     */
    private void initViewPager () {
        MainBrandV2Fragment viewBrandByLevel = new MainBrandV2Fragment ();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_data", 0);
        viewBrandByLevel.setArguments(bundle);
        MainBrandV2Fragment viewBrandByEarnings = new MainBrandV2Fragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("extra_data", 1);
        viewBrandByEarnings.setArguments(bundle2);
        FragmentManager fragmentManager = getSupportFragmentManager();
        ArrayList<Fragment> fragmentExtList = new ArrayList<>();
        fragmentExtList.add(0, viewBrandByLevel);
        fragmentExtList.add(1, viewBrandByEarnings);
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(fragmentManager, fragmentExtList);
        vp_rank_list.setAdapter(adapter);
    }

    private void initViews() {
        iv_backpress.setBackground(getResources().getDrawable(R.drawable.baisefanhui));
        StatusBarUtils. setStatusBar(this);
        tv_level_board.setOnClickListener(this);
        tv_profit_board.setOnClickListener(this);
        iv_backpress.setOnClickListener(this);
    }

    /**
     * A tap on tv_1 or tv_2 moves the pager and restyles both labels; a tap on iv_backpress
     * finishes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId ()) {
            case R.id.tv_1:
                vp_rank_list.setCurrentItem (0);
                updateTabs (0, tv_level_board, tv_profit_board);
                break;
            case R.id.tv_2:
                updateTabs (1, tv_level_board, tv_profit_board);
                vp_rank_list.setCurrentItem (1);
                break;
            case R.id.iv_backpress:
                finish ();
            default:
                break;
        }
    }

    /**
     * The parameters shadow the fields of the same names. Index 0 gives the left label a green
     * background and white text; any other index gives this style to the right label. The other
     * label gets a white background with color_green_CB2 text. Both texts are reset on every call.
     */
    public void updateTabs (int tabIndex, TextView tv_level_board, TextView tv_profit_board ) {
        Drawable drawableLeftSelect = getResources().getDrawable(R.drawable.green_gradient_background_leftcorner_5);
        Drawable drawableLeftNoSelect = getResources().getDrawable (R.drawable.white_gradient_background_leftcorner_5);
        Drawable drawableRightSelect = getResources().getDrawable(R.drawable.green_gradient_background_rightcorner_5);
        Drawable drawableRightNoSelect = getResources().getDrawable(R.drawable.white_gradient_background_rightcorner_5);
        if (tabIndex == 0) {
            tv_level_board.setText ("等级榜");
            tv_level_board.setTextColor( getResources ().getColor (R.color.colorWhite) );
            tv_level_board.setBackground(drawableLeftSelect);
            tv_profit_board.setText("收益榜");
            tv_profit_board.setTextColor(getResources().getColor(R.color.color_green_CB2));
            tv_profit_board.setBackground(drawableRightNoSelect);
        } else {
            tv_level_board.setText("等级榜");
            tv_level_board.setTextColor(getResources().getColor(R.color.color_green_CB2));
            tv_level_board.setBackground(drawableLeftNoSelect);
            tv_profit_board.setText("收益榜");
            tv_profit_board.setTextColor(getResources().getColor(R.color.colorWhite));
            tv_profit_board.setBackground(drawableRightSelect);
        }
    }

     /**
      * Only a guest sees the dialog; its confirm button starts LoginActivity on top of this
      * activity, which stays open.
      */
     public  void promptLoginIfGuest () {
        if (App.getAppContext().isGuest(this, false)) {
            DialogUtils.showConfirmDialog( this, "提示",
                                   "您当前属于未登录状态，无法查询排序",
                                   v -> {
                                            Intent loginIntent = new Intent(this, LoginActivity.class);
                                            startActivity(loginIntent);
                                        }, "立即登录"
                                   );
        }
    }
}
