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

        // Works only under a GridLayoutManager; any other layout params throw ClassCastException
        // on this cast.
        GridLayoutManager.LayoutParams layoutParams=  (GridLayoutManager.LayoutParams) view.getLayoutParams() ;
        int spanSize = layoutParams.getSpanSize();

        // The left gap grows with span index. At index 3, span size 1 gives 3 × 2.6dp and span
        // size 2 gives 1 × 2.6dp; other span sizes leave left unchanged.
        if (spanSize == normalCount){
            outRect.left = (layoutParams.getSpanIndex()/ normalCount)*dividerWidth;
        }else if (spanSize == doubleCount){
            outRect.left = (layoutParams.getSpanIndex()/ doubleCount)*dividerMinWidth;
        }
        outRect.bottom = dividerHeight;
    }



}
