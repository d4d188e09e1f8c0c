/*
 * Builds a tabbed pager of news sub-sections from a list of SubPartitions passed in the arguments.
 * Each partition becomes one child fragment and one tab titled with its name, in list order, so
 * tab i always labels page i. A partition flagged as a special column gets a
 * NewsColumnListFragment, and any other gets a NewsListFragment that also receives the whole
 * partition. A search label opens NewsSearchActivity. initViews has to read the arguments before
 * setupViewPager, which depends on both fields.
 */
package com.bradevex.mooken.ui.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.network.response.entities.TabEntity;
import com.bradevex.mooken.network.response.entities.newsdom.SubPartitions;
import com.bradevex.mooken.ui.me.adapter.TitledPagerAdapter;
import com.bradevex.mooken.ui.news.activity.NewsSearchActivity;
import com.bradevex.mooken.widget.NoScrollSlidingTabLayout;

import java.util.ArrayList;

/**
 * @Description 资讯主フラグメント
 */
public
class NewsMainBranchFragment extends BaseFragment {
    @BindView(R.id.vp_news_mianbranch)
    ViewPager mViewPager;
    @BindView(R.id.tl_news_mainbranch)
    NoScrollSlidingTabLayout mTabLayout;
    @BindView(R.id.tv_news_search)
    TextView tv_news_search;

    private int fromField;
    private ArrayList<SubPartitions> subPartitions;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_branch;
    }

    @Override
    protected void initViews() {
        setupSearchClick();
        // Read as an int here but passed to each child fragment as a string under the same key.
        fromField = getArguments().getInt("FromFiled");
        // The list is read from "FromFiled2"; its order sets the order of both pages and tabs.
        subPartitions = (ArrayList<SubPartitions>) getArguments().getSerializable("FromFiled2");
        setupViewPager(subPartitions, mViewPager);
        bindTabLayout(subPartitions, mTabLayout, mViewPager);
    }

    /**
     * 设置点击的View(搜索键)
     */
    private void setupSearchClick() {
        View.OnClickListener searchClickListener = new View.OnClickListener() {
            @Override
            public
            void onClick(View view) {
                Intent intent = new Intent(getActivity(), NewsSearchActivity.class);
                startActivity(intent);
            }
        };
        tv_news_search.setOnClickListener(searchClickListener);
    }

    private
    void bindTabLayout(ArrayList<SubPartitions> subPartitions, SlidingTabLayout tabLayout, ViewPager viewPager){
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Selecting or reselecting tab i moves the pager to page i.
                viewPager.setCurrentItem(i);
            }

            @Override
            public void onTabReselect(int i) {
                viewPager.setCurrentItem(i);

            }
        });
    }


    private void setupViewPager(ArrayList<SubPartitions> subPartitions, ViewPager mViewPager) {
        FragmentManager manager = getChildFragmentManager();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The loop is bounded by this.subPartitions while its body reads the parameter; initViews
        // passes that same list, so the two have the same size.
        for (int i = 0; i < this.subPartitions.size(); i++) {
            if (subPartitions.get(i).getSpecialColumn()) {
                NewsColumnListFragment fragment = new NewsColumnListFragment();
                Bundle data = new Bundle();
                // Example: with fromField 0 and a partition id of 12, the child gets "FromFiled" =
                // "0" and "FromFiled2" = "12".
                data.putString("FromFiled", String.valueOf(fromField));
                data.putString("FromFiled2", String.valueOf(subPartitions.get(i).getId()));
                fragment.setArguments(data);
                fragments.add(fragment);
            } else if(!subPartitions.get(i).getSpecialColumn()){
                NewsListFragment fragment = new NewsListFragment();
                Bundle data = new Bundle();
                data.putString("FromFiled", String.valueOf(fromField));
                data.putString("FromFiled2", String.valueOf(subPartitions.get(i).getId()));
                data.putSerializable("extra_data",subPartitions.get(i));
                fragment.setArguments(data);
                fragments.add(fragment);
            }else{
                NewsListFragment fragment = new NewsListFragment();
                Bundle data = new Bundle();
                data.putString("FromFiled", String.valueOf(fromField));
                data.putString("FromFiled2", String.valueOf(subPartitions.get(i).getId()));
                data.putSerializable("extra_data",subPartitions.get(i));
                fragment.setArguments(data);
                fragments.add(fragment);
            }
        }
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<TabEntity> tabs = new ArrayList<>();
        // Titles are added in the same order as the fragments above, which keeps each title with
        // its page.
        for (SubPartitions subPartition : this.subPartitions) {  //子栏目加载
            TabEntity tab=new TabEntity(subPartition.getName(), 0, 0);
            tabs.add(tab);
            titles.add(tab.getTabTitle());
        }
        mViewPager.setAdapter(new TitledPagerAdapter(manager, fragments, titles));
        // Must come after setAdapter, since the tab layout builds its tabs from the pager's
        // adapter.
        mTabLayout.setViewPager(mViewPager);
    }


}
