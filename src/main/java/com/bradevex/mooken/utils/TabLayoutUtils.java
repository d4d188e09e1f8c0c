/*
 * Adjusts the tab strips of the design-library TabLayout and of the flyco CommonTabLayout,
 * SlidingTabLayout and FullHeightSlidingTabLayout. It reaches into their child views, or into
 * private fields through reflection, and rewrites paddings, margins and layout params. The two fit
 * methods post their work to the tab layout's message queue so that it runs after the views are
 * attached. The margin and style methods act at once and change only the tabs that exist when
 * called. dpToPx converts density-independent pixels for setTabIndicatorWidth.
 */
package com.bradevex.mooken.utils;

import android.content.Context;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.bradevex.mooken.App;
import com.bradevex.mooken.widget.FullHeightSlidingTabLayout;

import java.lang.reflect.Field;

public class TabLayoutUtils {
    public static void fitTabsToText(final TabLayout tabLayout) {
        // Posting defers the work, so the tab widths read below come from a layout pass rather
        // than zero.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Child 0 of the TabLayout is taken as the LinearLayout holding one view per
                    // tab.
                    LinearLayout slidingTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    DensityUtils.dp2px(tabLayout.getContext(),20f);

                    for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
                        View tabView = slidingTabStrip.getChildAt(i);

                        // Reads the tab view's private "textView" field (its name in design
                        // 28.0.0) by reflection. If it is missing, the exception is only printed
                        // and later tabs are left unchanged.
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        // The field is private, so without setAccessible the get call below throws
                        // IllegalAccessException.
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        // A width of 0 means the text has not been laid out; measure(0, 0) passes
                        // UNSPECIFIED for both dimensions, which gives the text's natural size.
                        int width = mTextView.getWidth();
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // The tab shrinks to the text width and the space it gives up becomes
                        // equal margins, so its total footprint stays the same: a 200 px tab with
                        // 80 px of text gets 60 px on each side. An odd leftover loses one pixel
                        // to integer division.
                        params.width = width;
                        params.leftMargin =(tabView.getWidth()-width)/2;
                        params.rightMargin = (tabView.getWidth()-width)/2;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void fitSlidingTabsToText(final SlidingTabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout slidingTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
                    View tabView = slidingTabStrip.getChildAt(i);

                    // Each tab is a RelativeLayout whose child 0 is its title.
                    TextView mTextView = (TextView) ((RelativeLayout) tabView).getChildAt(0);

                    tabView.setPadding(0, 0, 0, 0);

                    int width = mTextView.getWidth();
                    int height = mTextView.getHeight();

                    if (width == 0) {
                        mTextView.measure(0, 0);
                        width = mTextView.getMeasuredWidth();
                        height = mTextView.getMeasuredHeight();
                    }

                    // Called once per tab, so the indicator ends up as tall as the last tab's
                    // text.
                    tabLayout.setIndicatorHeight(height);
                    tabView.invalidate();
                }
            }
        });
    }

    /**
     * 通过反射给足够长度的tabLayout设置左右边距
     *
     * @param tabLayout
     * @param left      单位dp
     * @param right     单位dp
     */
    public static void setTabMargins(TabLayout tabLayout, int left, int right) {
        // getDeclaredField looks only at the runtime class, not its superclasses, so if that class
        // lacks mTabStrip the exception is printed and the tabs are left untouched.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        int childCount = llTab.getChildCount();
        // dp are converted with the system display metrics and truncated: 8 dp at density 2.0
        // gives 16 px, and 8 dp at 1.5 gives 12.
        int leftPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) left, Resources.getSystem().getDisplayMetrics());
        int rightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) right, Resources.getSystem().getDisplayMetrics());
        for (int i = 0; i < childCount; i = i + 1) {
            View child = llTab.getChildAt(i);
            //子view一旦设置了Padding则其长度只能计算至Padding处
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip width left after
            // margins, at full strip height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = leftPx;
            params.rightMargin = rightPx;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /*
     * The methods below reach into the tab layouts' child views by index and cast them. They assume
     * child 0 is the LinearLayout of tabs and each tab is a RelativeLayout; a different hierarchy
     * throws ClassCastException.
     */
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
        int tabCount=tabLayout.getTabCount();
        mTabsContainer = (LinearLayout) tabLayout.getChildAt(0);
        // The container wraps its content instead of filling the tab layout, and its gravity
        // centres the tabs vertically inside it.
        layoutParams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        mTabsContainer.setGravity(Gravity.CENTER_VERTICAL);
        mTabsContainer.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams tabParams;
        for (int i=0;i <tabCount ; i++ )
        {
            RelativeLayout contentView=(RelativeLayout) mTabsContainer.getChildAt(i);
            tabParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, unlike the dp-based 15 in the sliding variants: 10 px
            // on the left and 50 px on the right of every tab.
            tabParams.rightMargin=50;
            tabParams.leftMargin=10;
            contentView.setLayoutParams(tabParams);
            // Both padding expressions evaluate to 0, so all tab padding is cleared.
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
        // The container gets centre-vertical both as its own gravity, which places the tabs inside
        // it, and as its FrameLayout layout gravity, which places it inside the tab layout.
        layoutParams.gravity=Gravity.CENTER_VERTICAL;
        mTabsContainer.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams tabParams;
        for (int i=0;i <tabCount ; i++ )
        {
            RelativeLayout contentView=(RelativeLayout) mTabsContainer.getChildAt(i);
            tabParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only a right margin is set, so tabs are spaced 15 dp apart and the last tab also has
            // 15 dp after it.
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
            // Unlike styleSlidingTabs, tabs and titles use MATCH_PARENT height so they fill the
            // strip, and gravity centres the text vertically.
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
      // indicatorWidth is taken as dp and converted to pixels with this class's dpToPx.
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
        // Adding 0.5 before truncation rounds to the nearest pixel: 15 dp at density 2.75 is
        // 41.25, giving 41; at density 3.5 it is 52.5, and adding 0.5 gives 53.
        return (int) (dp * pxVal + 0.5f);
    }

}
