/*
 * Runs the first-launch guide: a ViewPager of three GuideFragments with a dot indicator, plus a
 * next label. With the "extra_data" extra set to "JUST_SHOW", the label stays hidden and Back
 * closes the screen. In any other mode, the label appears only on the last page and Back does
 * nothing. Tapping the label opens MainActivity and closes the guide.
 */
package com.bradevex.mooken.ui.splash;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseActivity;
import com.bradevex.mooken.ui.main.MainActivity;
import com.bradevex.mooken.utils.StatusBarUtils;

import me.relex.circleindicator.CircleIndicator;

public class GuidePageActivity extends BaseActivity implements View.OnClickListener {

    private TextView nextButton;
    /**
     * Starts as an empty string, not null, so the equals checks below work when the extra is
     * absent.
     */
    private String mode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_page;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBar((Activity) this, (View) null);
    }


    @Override
    protected void initData() {
        if (getIntent()!=null && getIntent().getStringExtra("extra_data")!=null){
            mode = getIntent().getStringExtra("extra_data");
        }

        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_guide);
        CircleIndicator indicator = (CircleIndicator) findViewById(R.id.ci_guide);

        GuideFragmentAdapter guideFragmentAdapter = new GuideFragmentAdapter(getSupportFragmentManager());

        viewPager.setAdapter(guideFragmentAdapter);

        indicator.setViewPager(viewPager);

        nextButton = (TextView) findViewById(R.id.tv_guide_next);
        nextButton.setOnClickListener(this);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){

            @Override
            public void onPageSelected(int position) {
                // With three pages the label shows only at position 2, fading from alpha 0 to 1
                // over 1000 ms each time that page is selected; leaving the page hides it again.
                if (position == guideFragmentAdapter.getCount()-1 && !mode.equals("JUST_SHOW")){
                    nextButton.setVisibility(View.VISIBLE);
                    ObjectAnimator oa = ObjectAnimator.ofFloat(nextButton, "alpha", 0f, 1f);
                    oa.setDuration(1000);// 动画持续时间
                    oa.start();// 启动动画
                }else {
                    nextButton.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mode.equals("JUST_SHOW")) {
            finish();
        }
    }
}
