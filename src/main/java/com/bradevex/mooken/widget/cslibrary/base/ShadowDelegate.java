package com.bradevex.mooken.widget.cslibrary.base;

import android.view.View;

/**
 * Puts shadows around one view and takes them away again.
 */
public interface ShadowDelegate {

    void attach(View target);

    void detach();

    void showShadows();

    void hideShadows();
}
