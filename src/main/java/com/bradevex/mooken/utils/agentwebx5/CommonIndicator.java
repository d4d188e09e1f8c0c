package com.bradevex.mooken.utils.agentwebx5;

import android.content.Context;

import com.just.agentwebX5.BaseIndicatorView;

/**
 * The loading indicator of the web fragments: a frame over the page that holds whatever the
 * fragment puts in it (ProgressWebFragment adds a centred ProgressBar), shown while a page loads.
 */
public class CommonIndicator extends BaseIndicatorView {
    public CommonIndicator(Context context) {
        super(context);
    }
}
