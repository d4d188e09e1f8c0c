/*
 * Callback that takes a key code and its KeyEvent and reports whether it handled them.
 */
package com.bradevex.mooken.utils.agentwebx5;

import android.view.KeyEvent;

public interface KeyEventListener {
    boolean handleKey(int keyCode, KeyEvent keyEvent);
}
