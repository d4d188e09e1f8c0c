package com.bradevex.mooken.ui.match.activity;

import butterknife.BindView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;

/**
 * Screen of the comment list (R.id.nslv_1, a list inside a scrolling page). Nothing starts it.
 */
public class CommentEachOtherActivity extends BaseActivity {
    @BindView(R.id.nslv_1)
    NoScrollListView mListView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_each_other;
    }

    @Override
    protected void initData() {
    }
}
