/*
 * Connects five GameFragment views by id and routes tv_games_column clicks through a
 * DebouncingOnClickListener to onViewClicked. That view is kept in gamesColumnView so unbind can
 * detach the listener. unbind sets every bound field and the listener to null, and throws
 * IllegalStateException if called a second time.
 */
package com.bradevex.mooken.ui.game.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.CustomerViewPager;

public class GameFragment_ViewBinding implements Unbinder {
    private GameFragment target;

    /**
     * Held only so unbind can remove the click listener after the fragment's own field has been
     * cleared.
     */
    private View gamesColumnView;

    @UiThread
    public GameFragment_ViewBinding(final GameFragment target, View source) {
        this.target = target;

        View view;
        target.gameContainer = Utils.findRequiredViewAsType(source, R.id.ll_game_contailer, "field 'gameContainer'", LinearLayout.class);
        target.ivUpDown = Utils.findRequiredViewAsType(source, R.id.iv_game_select_up_down, "field 'ivUpDown'", ImageView.class);
        // Uses findRequiredView and then castView, because the untyped view is also needed for the
        // listener; the description names both the field and the method for any lookup error.
        view = Utils.findRequiredView(source, R.id.tv_games_column, "field 'mTextGamesSelector' and method 'onViewClicked'");
        target.mTextGamesSelector = Utils.castView(view, R.id.tv_games_column, "field 'mTextGamesSelector'", TextView.class);
        gamesColumnView = view;
        // The debouncing listener filters rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_game, "field 'viewPager'", CustomerViewPager.class);
        target.tl_games_main = Utils.findRequiredViewAsType(source, R.id.tl_games_main, "field 'tl_games_main'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gameContainer = null;
        target.ivUpDown = null;
        target.mTextGamesSelector = null;
        target.viewPager = null;
        target.tl_games_main = null;

        // setOnClickListener(null) clears whatever listener is set at that moment, including one
        // that GameFragment.initClickListeners installed in place of this one.
        gamesColumnView.setOnClickListener(null);
        gamesColumnView = null;
    }
}
