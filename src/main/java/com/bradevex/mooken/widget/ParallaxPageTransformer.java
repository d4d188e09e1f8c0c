/*
 * Shrinks ViewPager pages and slides them inward as their centers move away from the pager's
 * center.
 */
package com.bradevex.mooken.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

public class ParallaxPageTransformer implements ViewPager.PageTransformer {

    private int offset;
    private ViewPager viewPager;

    public ParallaxPageTransformer(Context context) {
        // 180dp converted to pixels and rounded to the nearest whole pixel.
        offset = dpToPx(context, 180);
    }

    @Override
    public void transformPage(View page, float position) {
        if (viewPager == null) {
            // The pager is taken from the first transformed page's parent and cached.
            viewPager = (ViewPager) page.getParent();
        }

        //得到每个page中心点和 ViewPage 中心的距离
        float center = page.getLeft() - viewPager.getScrollX() + page.getMeasuredWidth() / 2 - viewPager.getMeasuredWidth() / 2;

        //得到正确的偏移度
        float scrollX = 0.38f * center / viewPager.getMeasuredWidth();

        //0 无缩放  1 正常大小
        float normalFactor = 1 - Math.abs(scrollX);

        // Example: a page one full pager width right of center gives scrollX 0.38, so it is drawn
        // at 62% size and shifted left by 0.38 × 180dp. Once |scrollX| reaches 1, the page keeps
        // its previous transform.
        if (normalFactor > 0) {
            page.setScaleX(normalFactor);
            page.setScaleY(normalFactor);
            page.setTranslationX(-offset * scrollX); //通过设置偏移量抵消缩放时自身产生的偏移
        }

    }

    private int dpToPx(Context context, float dp) {
        DisplayMetrics r = context.getResources().getDisplayMetrics();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r) +0.5f);
    }
}
