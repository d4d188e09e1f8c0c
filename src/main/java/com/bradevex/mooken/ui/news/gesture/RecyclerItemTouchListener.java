/*
 * Turns touches on a RecyclerView into per-item click and long-click callbacks carrying the
 * touched ViewHolder. Each event seen by the item touch listener goes to a GestureDetectorCompat.
 * Its inner listener finds the child view under the touch point and calls the abstract onItemClick
 * or onItemLongClick that a subclass implements.
 */
package com.bradevex.mooken.ui.news.gesture;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {

    private RecyclerView recyclerView;
    private GestureDetectorCompat gestureDetector;

    public RecyclerItemTouchListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The detector reads the RecyclerView's context and reports to GestureClickListener, which
        // reads the same recyclerView field.
        this.gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureClickListener());
    }

    public abstract void onItemClick(RecyclerView.ViewHolder vh);

    public abstract void onItemLongClick(RecyclerView.ViewHolder vh);


    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false never claims the gesture, so the RecyclerView still scrolls and its
        // children still receive the touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    private class GestureClickListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent event) {
            // findChildViewUnder returns null for empty space between or after items, and then no
            // callback fires.
            View view = recyclerView.findChildViewUnder(event.getX(), event.getY());
            if (null != view) {
                // The click fires at touch-down, before the detector knows whether the gesture
                // becomes a tap, a scroll or a long press, so a long press also reports a click
                // first.
                onItemClick(recyclerView.getChildViewHolder(view));
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            View view = recyclerView.findChildViewUnder(event.getX(), event.getY());
            if (null != view) {
                onItemLongClick(recyclerView.getChildViewHolder(view));
            }

        }
    }

}
