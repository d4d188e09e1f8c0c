/*
 * Binds NewsSearchActivity's RecyclerView, cancel TextView and search EditText fields to their
 * views by resource id, and unbind clears all three. The one-argument constructor searches the
 * activity window's decor view, so the layout must already be set when it runs.
 */
package com.bradevex.mooken.ui.news.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;

public class NewsSearchActivity_ViewBinding implements Unbinder {
    private NewsSearchActivity target;

    @UiThread
    public NewsSearchActivity_ViewBinding(NewsSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsSearchActivity_ViewBinding(NewsSearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        // The quoted field name appears in that error.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recy_hot_history_search, "field 'mRecyclerView'", RecyclerView.class);
        target.cancelText = Utils.findRequiredViewAsType(source, R.id.tv_news_search_cancel, "field 'cancelText'", TextView.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_news_search, "field 'mEditText'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsSearchActivity target = this.target;
        // A second unbind throws. The target reference is dropped before the fields are nulled, so
        // the binding stops holding the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.cancelText = null;
        target.mEditText = null;
    }
}
