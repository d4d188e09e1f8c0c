/*
 * Shows a text-live tile whose label uses two font sizes, beside a video tile. Clicks on both
 * tiles reach one handler, onViewClicked, through the binding class. getLayoutId and initViews are
 * the BaseFragment hooks that supply the layout and fill the label.
 */
package com.bradevex.mooken.ui.game.fragment;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;

public class GameLiveFragment extends BaseFragment {

    @BindView(R.id.tv_game_live_text)
    TextView textView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_live;
    }

    @Override
    protected void initViews() {
        // The first four characters keep the TextView's own size; the span below starts at index
        // 4, the newline, and runs to the end, so only the second line is drawn smaller.
        SpannableString spannableString = new SpannableString("文字直播\n（敬请期待）");
        // The second argument true makes 10 a size in dip rather than in pixels.
        AbsoluteSizeSpan textSizeSpan = new AbsoluteSizeSpan(10,true);
        // INCLUSIVE_EXCLUSIVE means text inserted at index 4 would take the span, while text
        // appended at the end would not.
        spannableString.setSpan(textSizeSpan, 4, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    @OnClick({R.id.tv_game_live_text, R.id.tv_game_live_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_game_live_text:
                break;
            case R.id.tv_game_live_video:
                break;
        }
    }

    /**
     * No arguments bundle is set, so nothing in this fragment may rely on getArguments.
     */
    public static GameLiveFragment newInstance() {
        return new GameLiveFragment();
    }

}
