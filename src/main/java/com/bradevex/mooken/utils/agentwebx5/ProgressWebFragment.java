package com.bradevex.mooken.utils.agentwebx5;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.just.agentwebX5.bc;
import com.bradevex.mooken.R;

/**
 * 带有进度条的WebFragment
 */
public class ProgressWebFragment extends BaseWebFragment {

    public static ProgressWebFragment newInstance(Bundle bundle) {
        ProgressWebFragment fragment = new ProgressWebFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        CommonIndicator indicator = new CommonIndicator(getActivity());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        ProgressBar progressBar = new ProgressBar(getActivity());
        progressBar.setBackground(getResources().getDrawable(R.drawable.indicator_shape));
        indicator.addView(progressBar,params);
        agentWeb = com.just.agentwebX5.b_2.a(this)
                .a((ViewGroup) view, new LinearLayout.LayoutParams(-1, -1))
                .a(indicator)
                .a(bc.a())
                .a(refreshWebContainer)
                .a(keyEventListener)
                .a(com.just.agentwebX5.b_2.i.strict)
                .c()
                .a()
                .a(getWebSettings());

        this.initView(view);
    }
}
