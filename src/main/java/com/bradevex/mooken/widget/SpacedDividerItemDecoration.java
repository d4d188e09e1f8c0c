/*
 * A DividerItemDecoration that replaces the divider's own offsets with a top gap, given in dp,
 * above every item except the first.
 */
package com.bradevex.mooken.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class SpacedDividerItemDecoration extends DividerItemDecoration {

    private int topOffset;


    public SpacedDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    /**
     * The dp value is truncated to whole pixels; the two-argument constructor leaves the gap at 0.
     */
    public SpacedDividerItemDecoration(Context context, int orientation, int mTopOffset) {
        super(context, orientation);
        this.topOffset = dpToPx(context, mTopOffset);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // super is not called, so no other offset is added; position 0 and NO_POSITION (-1) get no
        // gap.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = topOffset;
        }
    }

    private int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
