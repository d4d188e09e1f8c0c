/*
 * Hosts a web page: start puts the url into the intent extras, initData hands those extras to the
 * fragment as its arguments, and key presses go to the fragment first, so the page history is
 * walked back before the activity itself handles back.
 */
package com.bradevex.mooken.utils.agentwebx5;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;

/**
 * Opens a web address ("ad_h5_url", e.g. a banner's jump URL) in a ProgressWebFragment.
 */
public class CommonActivity extends BaseActivity {
    private BaseWebFragment webFragment;

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, CommonActivity.class).putExtra(BaseWebFragment.URL_KEY, url));
    }

    public static void startWithUrl(Context context, String url) {
        start(context, url);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initData() {
        // onKeyDown dereferences webFragment, so it has to be set here before any key arrives.
        webFragment = ProgressWebFragment.newInstance(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_common_container, webFragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the web view cannot go back, the key falls through to the default handling.
        return webFragment.handleKey(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
