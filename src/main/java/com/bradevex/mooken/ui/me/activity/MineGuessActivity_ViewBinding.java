/*
 * Binds MineGuessActivity's pager, tab bar and four statistic text views to their layout ids,
 * either in the activity's decor view or in a given source view, and unbind sets all six fields
 * back to null.
 */
package com.bradevex.mooken.ui.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.CustomerViewPager;

public class MineGuessActivity_ViewBinding implements Unbinder{

    private MineGuessActivity target;

    @UiThread
    public MineGuessActivity_ViewBinding(MineGuessActivity target) {
        // Uses the window's decor view as the root, so views anywhere in the activity layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public MineGuessActivity_ViewBinding(MineGuessActivity target, View source) {
        this.target = target;

        target.vp_mine_guess = Utils.findRequiredViewAsType(source,R.id.vp_mine_guess,"field 'vp_mine_guess'",CustomerViewPager.class);
        // The tab bar's id is tl_1, not an id named after the field.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tabLayout'", CommonTabLayout.class);
        // The total-profit field is bound to id tv_2. The other statistic views use ids that match
        // their field names.
        target.tv_total_profit = Utils.findRequiredViewAsType(source,R.id.tv_2,"field 'tv_total_profit'",TextView.class);
        target.tv_total_handicaps = Utils.findRequiredViewAsType(source,R.id.tv_total_handicaps,"field 'tv_total_handicaps'",TextView.class);
        target.tv_win_handicaps = Utils.findRequiredViewAsType(source,R.id.tv_win_handicaps,"field 'tv_win_handicaps'",TextView.class);
        target.tv_win_radio = Utils.findRequiredViewAsType(source,R.id.tv_win_radio,"field 'tv_win_radio'", TextView.class);



    }

    @Override
    @CallSuper
    public void unbind() {
        MineGuessActivity target = this.target;
        // Throws on a second unbind, because the first call nulls target.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all six fields stops the activity from keeping references to these views after
        // unbinding.
        target.vp_mine_guess = null;
        target.tabLayout = null;
        target.tv_total_profit = null;
        target.tv_total_handicaps = null;
        target.tv_win_handicaps = null;
        target.tv_win_radio = null;


    }
}
