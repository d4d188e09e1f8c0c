/*
 * Hosts a search bar, a tab strip and a ViewPager holding one child fragment chosen by the type
 * passed to newInstance: 1 gives the hot-events list and 2 the all-guesses list. The type travels
 * in the arguments bundle, which is kept when the fragment is recreated. initViews reads the type
 * back to build the pager adapter and the tab titles. Tapping search opens the news search screen.
 */
package com.bradevex.mooken.ui.game.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.ui.game.adapter.FragmentTabPagerAdapter;
import com.bradevex.mooken.ui.news.activity.NewsSearchActivity;
import com.bradevex.mooken.utils.TabLayoutUtils;

public class GameNavFragment extends BaseFragment {
    @BindView(R.id.tab_game)
    SlidingTabLayout tabGame;
    @BindView(R.id.fl_game_search)
    TextView gameSearch;
    @BindView(R.id.vp_game_nav)
    ViewPager vpGameNav;

    /**
     * The type is stored under "extra_data"; initViews reads the same key, so the two must change
     * together.
     */
    public static GameNavFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("extra_data", type);
        GameNavFragment fragment = new GameNavFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_nav;
    }

    @Override
    protected void initViews() {

        // getArguments is null when the fragment was built without newInstance, so this line needs
        // the factory; a bundle without the key yields 0.
        int type = getArguments().getInt("extra_data", 0);
        // Each array has one slot, and only types 1 and 2 fill it; any other value, including the
        // default 0, leaves both the fragment and the title null.
        Fragment[] fragments = new Fragment[1];
        String[] titles = new String[1];
        switch (type) {
            case 1:
                fragments[0] = GameHotFragment.newInstance();
                titles[0] = "热门赛事";
                break;
            case 2:
                fragments[0] = GameGuessFragment.newInstance();
                titles[0] = "全部竞猜";
                break;
        }

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        FragmentTabPagerAdapter fragmentTabPagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), fragments, titles);
        vpGameNav.setAdapter(fragmentTabPagerAdapter);
        // The same titles array feeds both the adapter and the tab layout, so each label matches
        // its page.
        tabGame.setViewPager(vpGameNav, titles);
        TabLayoutUtils.styleSlidingTabs(tabGame);
        gameSearch.setOnClickListener(v ->
                startActivity(new Intent(getActivity(), NewsSearchActivity.class)));

    }

}
