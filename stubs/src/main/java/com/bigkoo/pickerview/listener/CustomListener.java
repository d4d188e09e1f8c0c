// Stand-in for Android-PickerView (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Receives the inflated custom layout of a picker. */
public interface CustomListener {
    void customLayout(View v);
}
