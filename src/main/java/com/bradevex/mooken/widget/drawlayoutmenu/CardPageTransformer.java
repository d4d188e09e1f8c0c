/*
 * Scales and shifts each ViewPager page by its offset from the centre, so neighbouring pages look
 * slightly smaller and are pulled toward the current page. Scale goes from 1 at position 0 down to
 * 1 - 1/16 = 0.9375 at ±1. That equals minScale, so pages farther out keep the edge value with no
 * jump.
 */
package com.bradevex.mooken.widget.drawlayoutmenu;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import com.bradevex.mooken.utils.DensityUtils;

/**
 * Card transformer class
 */

public class CardPageTransformer implements ViewPager.PageTransformer {

    private final Context context;
    private int pageWidth;
    private ViewPager viewPager;
    private static float minScale = 0.9375f;
    public CardPageTransformer(Context context) {
        this.context=context;
        pageWidth= DensityUtils.dpToPx(context,160);
    }

    @Override
    public void transformPage(View page, float position) {
        // 动画的时候，这是不变的。要计算相邻item向左或向右偏移的位置
        // 当你把dp转换为px的时候，你会发现int类型的时候，会出现丢失精度，所以要把dp转为px的时候统一进行四舍五入在取int类型值
        int diffWidth = dpToPx(context, 41);
        Log.e(">>><<<", ">>>>>diffWidth:  " + diffWidth);
        // diffWidth is 41 dp rounded to pixels, for example 82 px at density 2.0. Pages beyond -1
        // keep minScale and the full rightward shift of diffWidth.
        if (position < -1)
        { // 页面从 - 无穷（进入的时候是-1） 到 -1    这个范围的时候
            // 因为要把左边的缩进去 所以 左边的宽高都缩小
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            // 向右偏移
            page.setTranslationX(diffWidth);
        } else if (position <= 0) { // 页面从 -1 到 0 的时候
            // 因为要把左边的缩进去 所以左边的item缩放效果应该是慢慢的放大
            page.setScaleX(1 + position / 16);
            page.setScaleY(1 + position / 16);
            // 所以向右偏移应该是慢慢的减弱
            page.setTranslationX((0 - position) * diffWidth);
        } else if (position <= 1) { // 页面从 0 - 1
            // 要把右边的缩进去，所以右边的宽高慢慢的缩小
            page.setScaleX(1 - position / 16);
            page.setScaleY(1 - position / 16);
            // 所以向左的偏移应该增大
            page.setTranslationX((0 - position) * diffWidth);
        } else { // 页面从 1 - 无穷
            page.setScaleX(minScale);
            page.setScaleY(minScale);
            // 所以向做的偏移量一直不变
            page.setTranslationX(-diffWidth);
        }
    }
    /**
     * Adds 0.5 before truncating, so positive values round to the nearest pixel instead of down.
     */
    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
