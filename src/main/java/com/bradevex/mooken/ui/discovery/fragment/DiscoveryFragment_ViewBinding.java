/*
 * Binds and clears DiscoveryFragment's view fields: the constructor looks up four required views
 * in the inflated layout and assigns them, and unbind nulls them so the fragment holds no stale
 * views.
 */
package com.bradevex.mooken.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradevex.mooken.R;
import com.bradevex.mooken.widget.CustomImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscoveryFragment_ViewBinding implements Unbinder {
    private DiscoveryFragment target;

    @UiThread
    public DiscoveryFragment_ViewBinding(DiscoveryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if an id is missing or the view has another type, naming
        // the field in its message.
        target.mRecyclerview_ = Utils.findRequiredViewAsType(source, R.id.recy_discovery, "field 'mRecyclerview_'", RecyclerView.class);
        target.mRefreshLayout_ = Utils.findRequiredViewAsType(source, R.id.refresh_discovery, "field 'mRefreshLayout_'", SmartRefreshLayout.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.civ_user_avatar, "field 'mAvatar'", CustomImageView.class);
        target.rl_discovery_header = Utils.findRequiredViewAsType(source, R.id.rl_discovery_header, "field 'rl_discovery_header'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoveryFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here; a newly bound view needs a matching
        // line in both places.
        target.mRecyclerview_ = null;
        target.mRefreshLayout_ = null;
        target.mAvatar = null;
        target.rl_discovery_header = null;
    }
}
