package com.bradevex.mooken.utils.X5Utils;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The X5 web view the app's web pages declare in their layouts; each screen sets its own
 * settings, clients and JavaScript interface.
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
