/*
 * Shows three feature pictures in a swipeable pager and closes when the jump label is tapped.
 * onCreate binds the views before giving the pager its IntroPagerAdapter, because viewPager stays
 * null until ButterKnife.bind runs.
 */
package com.bradevex.mooken.ui.splash;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.mooken.R;

public class AppIntroActivity extends AppCompatActivity {

    @BindView(R.id.vp_intro)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_intro);
        ButterKnife.bind(this);

        IntroPagerAdapter pagerAdapter = new IntroPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
    }

    @OnClick(R.id.tv_intro_jump)
    public void onViewClicked() {
        onBackPressed();
    }
}
