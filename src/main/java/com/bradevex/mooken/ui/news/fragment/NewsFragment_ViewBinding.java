/*
 * Assigns the seven view fields of NewsFragment from the inflated layout by id, using
 * ButterKnife's required lookup, which throws if a view is missing or has another type. unbind
 * nulls the same fields and drops the target.
 */
package com.bradevex.mooken.ui.news.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.CustomImageView;
import com.bradevex.mooken.widget.CustomerViewPager;
import com.bradevex.mooken.widget.NoScrollSlidingTabLayout;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    @UiThread
    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        // Each string names the field in the error message that a failed lookup reports.
        target.rl_news_header = Utils.findRequiredViewAsType(source, R.id.rl_news_header, "field 'rl_news_header'", RelativeLayout.class);
        target.rl_right_interest = Utils.findRequiredViewAsType(source, R.id.rl_right_interest, "field 'rl_right_interest'", RelativeLayout.class);
        target.mTextGamesSelector = Utils.findRequiredViewAsType(source, R.id.tv_games_selector, "field 'mTextGamesSelector'", TextView.class);
        target.ivUpDown = Utils.findRequiredViewAsType(source, R.id.iv_game_select_up_down, "field 'ivUpDown'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_news_main, "field 'mTabLayout'", NoScrollSlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_news_main, "field 'mViewPager'", CustomerViewPager.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'mAvatar'", CustomImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFragment target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later call take the throwing branch above.
        this.target = null;

        target.rl_news_header = null;
        target.rl_right_interest = null;
        target.mTextGamesSelector = null;
        target.ivUpDown = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mAvatar = null;
    }
}
