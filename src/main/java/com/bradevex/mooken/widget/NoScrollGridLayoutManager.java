package com.bradevex.mooken.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class NoScrollGridLayoutManager extends GridLayoutManager {

    /**
     * Starts false, so the grid does not scroll vertically until setScrollable(true) is called.
     */
    private boolean scrollable;

    public NoScrollGridLayoutManager(Context context, int columnCount) {
        super(context, columnCount);
    }

    public void setScrollable(boolean flag) {
        scrollable = flag;
    }

    /**
     * Whether vertical scrolling is enabled.
     *
     * @return True if scrolling is enabled, otherwise false.
     */
    @Override
    public boolean canScrollVertically() {
        //并且后面判断是否父类允许滚动，这样代码更加容错
        return scrollable && super.canScrollVertically();
    }
}
