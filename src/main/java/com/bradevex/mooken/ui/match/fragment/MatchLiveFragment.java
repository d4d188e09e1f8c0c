/*
 * Offers a text live option that is not yet available and a video live option that opens the
 * match's live URL in the in-app web view. initViews reads the source and match arguments and
 * styles the text label. Clicks on the two views go to onViewClicked, which either shows a toast
 * or starts the web activity.
 */
package com.bradevex.mooken.ui.match.fragment;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradevex.mooken.R;
import com.bradevex.mooken.base.BaseFragment;
import com.bradevex.mooken.network.response.entities.GameMatchBean;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.ui.web.WebViewX5Activity;
import com.bradevex.mooken.utils.CustomToastUtils;

public class MatchLiveFragment extends BaseFragment {
    @BindView(R.id.tv_game_live_text)
    TextView textView;
    int source;
    GameMatchBean match;
    public static MatchLiveFragment newInstance(){
        return new MatchLiveFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_game_live;
    }

    @Override
    protected void initViews() {
        source = getArguments().getInt("FromFiled",0);
        match = (GameMatchBean) getArguments().getSerializable("FromFiled2");
        SpannableString spannableString = new SpannableString("文字直播\n（敬请期待）");
        // The span covers index 4 to the end. That is the newline and the second line, which
        // become 10 dp, while the first four characters keep the view's own size.
        spannableString.setSpan(new AbsoluteSizeSpan( 10,true), 4, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);


    }

    @OnClick({R.id.tv_game_live_text, R.id.tv_game_live_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_game_live_text:
                CustomToastUtils.showToast(getActivity(),"敬请期待~");
                break;
            case R.id.tv_game_live_video:
                ShareEntity entity = new ShareEntity();
                entity.title = "赛事直播";
                // The match must have been passed under "FromFiled2", otherwise this dereference
                // fails when video is tapped. The page opens in "pure_link" mode and the toast
                // confirms the jump.
                entity.url = match.getVideoLiveUrl();
                WebViewX5Activity.startWithMode(getActivity(), entity, "pure_link");
                CustomToastUtils.showToast(getActivity(),"页面跳转中...");
                break;
            default:
                break;
        }
    }
}
