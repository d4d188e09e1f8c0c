/*
 * Fragment that supplies fragment_play as its layout to BaseFragment; initViews sets nothing up.
 */
package com.bradevex.mooken.ui.play;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;

public class PlayFragment extends BaseFragment{

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_play;
    }

    @Override
    protected void initViews() {

    }
}
