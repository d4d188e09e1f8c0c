/*
 * Binds game cards: a logo with rounded corners, a player-count line whose number is tinted, the
 * title, the intro and a go button. The layout comes from the caller and the data starts empty.
 * Tapping go builds a ShareEntity from the game and opens H5GameWebViewActivity with it.
 */
package com.bradevex.mooken.ui.guess.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.H5GameInfo;
import com.bradevex.mooken.network.response.entities.ShareEntity;
import com.bradevex.mooken.ui.web.H5GameWebViewActivity;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.ShapeUtils;
import com.me.multi_image_selector.ImageLoader2;

public class GuessGameAdapter extends BaseQuickAdapter {
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindGame(baseViewHolder,(H5GameInfo)o);
    }

    public GuessGameAdapter(int layoutResId) {
        super(layoutResId, null);
    }

    /**
     * Created on the first bind, once mContext is available, and then reused by every go button
     * this adapter binds.
     */
    private GradientDrawable roundBackground;
    protected void bindGame(BaseViewHolder baseViewHolder, H5GameInfo h5GameInfo) {
        if(roundBackground == null){
            roundBackground = ShapeUtils.createGradientDrawable(Color.parseColor("#FD7E4C"),DensityUtils.dp2px(mContext,15));
        }
        ImageView ivLogo = baseViewHolder.getView(R.id.img_guess_game_logo);
        // The same rounded drawable serves as placeholder and error image, so a slow or failed
        // load shows the same shape.
        ImageLoader2.with(mContext)
                .load(h5GameInfo.imgUrl)
                .error(R.drawable.yuanjiaoqianse_8)
                .placeholder(R.drawable.yuanjiaoqianse_8)
                .dontAnimate()
                .fitCenter()
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(mContext, 5))))
                .into(ivLogo);

        String join = NumberFormatUtils.formatShortCountCn(h5GameInfo.takeInNum);
        // The span covers only the count prefix: a 3-character count colors characters 0 to 3 and
        // leaves the trailing text in the default color.
        SpannableString feature = new SpannableString(join+"人在玩");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FD7E4C"));
        feature.setSpan(foregroundColorSpan, 0, join.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        baseViewHolder.setText(R.id.tv_guess_game_name,h5GameInfo.title)
                .setText(R.id.tv_guess_game_join,feature)
                .setText(R.id.tv_guess_game_desc,h5GameInfo.intro)
                .addOnClickListener(R.id.tv_guess_game_go);

        ((TextView) baseViewHolder.getView(R.id.tv_guess_game_go)).setBackground(roundBackground);
        // title is set twice and the later value is the one passed on; the id is turned into a
        // string and the play URL becomes the page to load.
        baseViewHolder.getView(R.id.tv_guess_game_go).setOnClickListener(v->{
            ShareEntity shareEntity = new ShareEntity();
            shareEntity.title = "魔块游戏";
            shareEntity.url = h5GameInfo.playUrl;
            shareEntity.id = String.valueOf(h5GameInfo.id);
            shareEntity.title = "小游戏";
            H5GameWebViewActivity.launch(mContext,shareEntity);
        });
    }
}
