package com.bradevex.mooken.ui.me.activity;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;

/**
 * 联系我们: the contact details, all given by the layout.
 */
public class ContactUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initData() {
        setTitleText("联系我们");
    }
}
