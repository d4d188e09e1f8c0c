package com.bradevex.mooken.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.App;
import com.bradevex.mooken.widget.FullHeightSlidingTabLayout;

/**
 * These methods reach into the tab layouts' child views by index and cast them. They assume child
 * 0 is the LinearLayout of tabs and each tab is a RelativeLayout; a different hierarchy throws
 * ClassCastException.
 */
public class TabLayoutUtils2
{
    /**
     * 重新设置tab样式
     * @param tabLayout
     */
    public static void styleCommonTabs(CommonTabLayout tabLayout)
    {
        //tabLayout的容器盒子
        LinearLayout mTabsContainer;
        //tab水平方向的总布局的布局参数
        FrameLayout.LayoutParams layoutParams;
        // The loop indexes the container's children by tab count, so call this only after the tabs
        // have been added.
        int tabCount=tabLayout.getTabCount();
        mTabsContainer = (LinearLayout) tabLayout.getChildAt(0);
        // WRAP_CONTENT width lets the tab strip shrink to its tabs instead of filling the layout.
        layoutParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mTabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        mTabsContainer.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams tabParams;
        for (int i=0;i <tabCount ; i++ )
        {
            RelativeLayout contentView=(RelativeLayout) mTabsContainer.getChildAt(i);
            tabParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, not converted from dp.
            tabParams.rightMargin=50;
            tabParams.leftMargin=10;
            contentView.setLayoutParams(tabParams);
            // 0 * 2 / 3 evaluates to 0, so top and bottom padding are cleared.
            contentView.setPadding(0,(int) (0 * 2 / 3),0, (int) (0 * 2 / 3));
            //tab内容水平方向的LinearLayout的布局参数
            LinearLayout lLayout=(LinearLayout) contentView.getChildAt(0);
            RelativeLayout.LayoutParams lLayoutLayoutParams=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lLayoutLayoutParams.leftMargin=0;
            lLayoutLayoutParams.rightMargin=0;
            lLayout.setPadding(0, 0, 0, 0);
            lLayout.setLayoutParams(lLayoutLayoutParams);
            //tab内容的文字水平布局
            TextView tabTitleView = (TextView) lLayout.getChildAt(1);
            LinearLayout.LayoutParams linearParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.leftMargin=0;
            linearParams.rightMargin=0;
            tabTitleView.setPadding(0, 0, 0, 0);
            tabTitleView.setLayoutParams(linearParams);

        }
    }

    /**
     * 重新设置tab样式
     * @param tabLayout
     */
    public static void styleSlidingTabs(SlidingTabLayout tabLayout)
    {
        //tabLayout的容器盒子
        LinearLayout mTabsContainer;
        //tab水平方向的总布局的布局参数
        FrameLayout.LayoutParams layoutParams;
        int tabCount=tabLayout.getTabCount();
        mTabsContainer = (LinearLayout) tabLayout.getChildAt(0);
        layoutParams=new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mTabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        layoutParams.gravity=Gravity.CENTER_VERTICAL;
        mTabsContainer.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams tabParams;
        for (int i=0;i <tabCount ; i++ )
        {
            RelativeLayout contentView=(RelativeLayout) mTabsContainer.getChildAt(i);
            tabParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // 15dp becomes pixels here, e.g. 30px at density 2.0.
            tabParams.rightMargin= DensityUtils.dpToPx(App.getAppContext(),15);
            tabParams.leftMargin=0;
            contentView.setLayoutParams(tabParams);
            contentView.setPadding(0,0, 0, 0);
            contentView.setGravity(Gravity.CENTER_VERTICAL);
            //tab内容的文字水平布局
            TextView tabTitleView = (TextView) contentView.getChildAt(0);
            RelativeLayout.LayoutParams linearParams=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.leftMargin=0;
            linearParams.rightMargin=0;
            tabTitleView.setPadding(0, 0, 0, 0);
            tabTitleView.setLayoutParams(linearParams);
            tabTitleView.setGravity(Gravity.CENTER_VERTICAL);

        }
    }

    /**
     * 重新设置tab样式
     * @param tabLayout
     */
    public static void styleFullHeightTabs(FullHeightSlidingTabLayout tabLayout)
    {
        //tabLayout的容器盒子
        LinearLayout mTabsContainer;
        //tab水平方向的总布局的布局参数
        FrameLayout.LayoutParams layoutParams;
        int tabCount=tabLayout.getTabCount();
        mTabsContainer = (LinearLayout) tabLayout.getChildAt(0);
        layoutParams=new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mTabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        layoutParams.gravity=Gravity.CENTER_VERTICAL;
        mTabsContainer.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams tabParams;
        for (int i=0;i <tabCount ; i++ )
        {
            RelativeLayout contentView=(RelativeLayout) mTabsContainer.getChildAt(i);
            // MATCH_PARENT height makes each tab fill the layout height; gravity then centres the
            // text vertically.
            tabParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tabParams.rightMargin=DensityUtils.dpToPx(App.getAppContext(),15);
            tabParams.leftMargin=0;
            contentView.setLayoutParams(tabParams);
            contentView.setPadding(0,0, 0, 0);
            contentView.setGravity(Gravity.CENTER_VERTICAL);
            //tab内容的文字水平布局
            TextView tabTitleView = (TextView) contentView.getChildAt(0);
            RelativeLayout.LayoutParams linearParams=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearParams.leftMargin=0;
            linearParams.rightMargin=0;
            tabTitleView.setPadding(0, 0, 0, 0);
            tabTitleView.setLayoutParams(linearParams);
            tabTitleView.setGravity(Gravity.CENTER_VERTICAL);

        }
    }

    public static void setTabIndicatorWidth(SlidingTabLayout tabLayout,int indicatorWidth)
    {
      // indicatorWidth is taken in dp and converted to pixels before it is passed on.
      tabLayout.setIndicatorWidth(dpToPx(App.getAppContext(),indicatorWidth));
    }

    /**
     * dp转px
     *
     * @param context
     * @param dp
     * @return
     */
    public static int dpToPx(Context context, float dp) {
        float pxVal = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f rounds to the nearest pixel instead of truncating, e.g. 15dp at density 1.5
        // gives 22.5 + 0.5 = 23.
        return (int) (dp * pxVal + 0.5f);
    }

}
