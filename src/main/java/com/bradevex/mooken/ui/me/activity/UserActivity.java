/*
 * Declares a plain Activity with no layout, fields or behavior of its own.
 */
package com.bradevex.mooken.ui.me.activity;

import android.app.Activity;

public class UserActivity extends Activity {
}
