/*
 * Gives each item in a grid RecyclerView horizontal offsets so that items spanning one or two
 * columns share the gaps evenly, and sets a bottom offset from a zero-dp height. The gap sizes are
 * converted from dp to pixels once, when the decoration is built, using the application context.
 * getItemOffsets casts both the item's layout params and the parent's layout manager to
 * GridLayoutManager types, so with any other layout manager those casts throw ClassCastException.
 */
package com.bradevex.mooken.network.response.entities;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradevex.mooken.App;
import com.bradevex.mooken.utils.DensityUtils;

public class EqualItemWidthDecoratition extends RecyclerView.ItemDecoration {

    private int doubleCount = 2;
    private int normalCount = 1;



    private int dividerWidth = DensityUtils.dp2px(App.getAppContext(),2.6);
    private int dividerMinWidth = DensityUtils.dp2px(App.getAppContext(),2.6);
    private int dividerHeight = DensityUtils.dp2px(App.getAppContext(),0.0F);



    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        GridLayoutManager.LayoutParams layoutParams=  (GridLayoutManager.LayoutParams) view.getLayoutParams() ;
        int spanSize = layoutParams.getSpanSize();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

        // Each column gives up the same share of the 2.6dp gaps: with 4 columns, left and right
        // are 0 and 3/4, 1/4 and 2/4, 2/4 and 1/4, 3/4 and 0 of a gap; other span sizes are
        // left unchanged.
        if (spanSize == normalCount){
            // Multiplying before dividing keeps integer rounding small. For example, a 7px gap
            // with 3 columns gives the item at index 1 a left of 7/3=2 and a right of 7-14/3=3.
            outRect.left = layoutParams.getSpanIndex() * dividerWidth / spanCount;
            outRect.right = dividerWidth - (layoutParams.getSpanIndex() + normalCount) * dividerWidth / spanCount;
        }else if (spanSize == doubleCount){
            // A span-2 item gives up two columns' share. With an 8px gap and 4 columns, index 0
            // gets left 0 and right 8-16/4=4, and index 2 gets left 16/4=4 and right 8-32/4=0.
            outRect.left = layoutParams.getSpanIndex() * dividerMinWidth / spanCount;
            outRect.right = dividerMinWidth - (layoutParams.getSpanIndex() + doubleCount) * dividerMinWidth / spanCount;
        }
        // This runs after either branch, so every item, whatever its span, gets the same bottom
        // offset.
        outRect.bottom = dividerHeight;
    }



}
