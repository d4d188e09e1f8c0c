/*
 * Lays out the guess screen as header rows (type 0, GuessList) and game cards (type 1,
 * H5GameInfo). A card's status decides between showing a join button and a mask, and its award log
 * feeds a horizontal strip. One countdown timer is shared across the adapter, together with the
 * TextView it writes to and a Handler for deferred scrolls; release stops the timer and clears
 * every pending Handler callback.
 */
package com.bradevex.mooken.ui.guess.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.CustomerH5GameAwardLogList;
import com.bradevex.mooken.network.response.entities.GuessList;
import com.bradevex.mooken.network.response.entities.H5GameInfo;
import com.bradevex.mooken.utils.DateUtils;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.NumberFormatUtils;
import com.bradevex.mooken.utils.ShapeUtils;
import com.me.multi_image_selector.ImageLoader2;

import java.util.List;

public class GuessAdapter extends BaseMultiItemQuickAdapter {

    private CountDownTimer countDownTimer;
    /**
     * The view the timer writes to. It is set to null when the holder that owned it is rebound at
     * another position, so ticks stop reaching a reused view.
     */
    private TextView countDownText;
    /**
     * Grey background for the join button, built once and shared by every card.
     */
    private GradientDrawable placeholderDrawable;
    /**
     * Bound to the Looper of the thread that constructs the adapter, so posted scrolls run on that
     * thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MultiItemEntity) item);
    }

    public GuessAdapter() {
        super(null);
        addItemType(0, R.layout.item_guess_top);
        addItemType(1, R.layout.item_guess_content);
    }

    protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {
        // Built lazily on the first bind because converting 90 dp to pixels needs mContext.
        if (placeholderDrawable == null) {
            placeholderDrawable = ShapeUtils.createGradientDrawable(Color.parseColor("#DEDEDE"), DensityUtils.dp2px(mContext, 90));
        }

        switch (helper.getItemViewType()) {
            case 0:
                GuessList guessList = (GuessList) item;
                if (guessList != null) {
                    String formatText = NumberFormatUtils.formatShortCountCn(guessList.takeInNum);
                    // R.string.guess_join is used as a format pattern, with the shortened count as
                    // its one argument.
                    String joinGuessText = String.format(mContext.getString(R.string.guess_join), formatText);
                    helper.setText(R.id.tv_guess_join_person, joinGuessText);
                    ImageView img_banner = helper.getView(R.id.img_guess_banner);
                    ImageLoader2.with(mContext).load(guessList.imgUrl)
                            .placeholder(R.drawable.zhijiaoqianse).error(R.drawable.zhijiaoqianse)
                            .into(img_banner);
                }
                break;

            case 1:
                H5GameInfo h5GameInfo = (H5GameInfo) item;
                helper.setText(R.id.tv_guess_title, h5GameInfo.title)
                        .setText(R.id.tv_guess_name, h5GameInfo.subTitle)
                        .setText(R.id.tv_guess_desc, h5GameInfo.remark);
                ImageView img_guess_content = helper.getView(R.id.img_guess_banner);
                ImageView img_guess_logo = helper.getView(R.id.img_guess_logo);
                ImageLoader2.with(mContext).load(h5GameInfo.showDataUrl)
                        .placeholder(R.drawable.zhijiaoqianse).error(R.drawable.zhijiaoqianse)
                        .into(img_guess_content);
                ImageLoader2.with(mContext).load(h5GameInfo.imgUrl)
                        .placeholder(R.drawable.zhijiaoqianse).error(R.drawable.zhijiaoqianse)
                        .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2px(mContext, 5))))
                        .into(img_guess_logo);
                // Status 1 shows the participant count and the join button and hides the title and
                // mask. Any other status shows the mask and hides the count, the button and the
                // title.
                if (1 == h5GameInfo.status) {
                    String joinPersonText = String.format(mContext.getString(R.string.guess_join), NumberFormatUtils.formatShortCountCn(h5GameInfo.takeInNum));
                    helper.setText(R.id.tv_guess_join_person, joinPersonText)
                            .setVisible(R.id.tv_guess_join_person, true)
                            .setVisible(R.id.tv_guess_title, false)
                            .setVisible(R.id.tv_guess_mask, false)
                            .setVisible(R.id.tv_guess_join, true);
                    helper.getView(R.id.tv_guess_join).setBackground(placeholderDrawable);
                } else {
                    helper.setVisible(R.id.tv_guess_mask, true)
                            .setVisible(R.id.tv_guess_join, false)
                            .setVisible(R.id.tv_guess_title, false) // 占位一个
                            .setVisible(R.id.tv_guess_join_person, false);
                }

                // Only the holder at adapter position 1 shows tv_guess_mask_1 and drives the
                // countdown. Here setGone with true makes the view visible, and with false sets it
                // to GONE.
                if (helper.getAdapterPosition() == 1) {
                    helper.setGone(R.id.tv_guess_mask_1, true)
                            .setText(R.id.tv_guess_mask, "即将解锁");
                    TextView tv_count_down = helper.getView(R.id.tv_guess_mask_1);
                    startCountDown(tv_count_down);
                } else {
                    helper.setGone(R.id.tv_guess_mask_1, false)
                            .setText(R.id.tv_guess_mask, "敬请期待");
                    // This recycled holder may have been the countdown target; detaching it stops
                    // the timer from writing into a card that now shows another item, though the
                    // timer itself keeps running.
                    if (helper.getView(R.id.tv_guess_mask_1) == countDownText) {
                        countDownText = null;
                    }
                }

                List<CustomerH5GameAwardLogList> customerH5GameAwardLogList = h5GameInfo.customerH5GameAwardLogList;
                if (customerH5GameAwardLogList != null && !customerH5GameAwardLogList.isEmpty()) {
                    helper.setGone(R.id.ll_guess_scroll_container, true);
                    RecyclerView recy_guess_person = helper.getView(R.id.recy_guess_person);
                    GuessScrollAdapter rewardAdapter = new GuessScrollAdapter(R.layout.item_guess_scroll_reword, customerH5GameAwardLogList);
                    recy_guess_person.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    recy_guess_person.setAdapter(rewardAdapter);
                    // Returning true consumes every touch, so the strip cannot be dragged by hand.
                    recy_guess_person.setOnTouchListener((v, event) -> true);
                    // Posting defers the scroll until after the current layout pass, when the new
                    // adapter's items can be scrolled; release removes the post if it is still
                    // queued.
                    handler.post(() -> recy_guess_person.scrollBy(50, 0)); // 列表初始横向偏移 50px
                } else {
                    helper.setVisible(R.id.ll_guess_scroll_container, false);
                }
                break;
        }
    }

    private void startCountDown(TextView text) {
        // Milliseconds from now until a fixed parsed timestamp; the value is negative once that
        // moment has passed.
        long time = DateUtils.parseDate("2018-09-01 00:00:00").getTime() - System.currentTimeMillis();
        // The timer is created once and then reused. It writes to the TextView from the latest call
        // and keeps the duration computed on the first call; later calls only restart it.
        countDownText = text;
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining milliseconds into days, hours, minutes and seconds. For
                    // example, 90,061,000 ms gives 1 day (86,400,000 ms). The 3,661,000 ms left
                    // gives 1 hour, the 61,000 ms within that hour gives 1 minute, and 90,061
                    // seconds mod 60 gives 1 second.
                    String countDown = (int) (millisUntilFinished / (24 * 60 * 60 * 1000)) +
                            "天" +
                            (int) (millisUntilFinished % (24 * 60 * 60 * 1000) / (60 * 60 * 1000)) +
                            "小时" +
                            (int) (millisUntilFinished % (60 * 60 * 1000) / (60 * 1000)) +
                            "分钟" +
                            (int) (millisUntilFinished / 1000 % 60) +
                            "秒";
                    // Ticks keep firing while no card holds the countdown view; text is written
                    // only while a target is set.
                    if (countDownText != null) {
                        countDownText.setText(countDown);
                        countDownText.postInvalidate();
                    }
                }

                @Override
                public void onFinish() {
                    cancel();
                }
            };
        }
        countDownTimer.start();
    }

    /**
     * Cancels and drops the timer, so a later bind of position 1 builds a new one with a freshly
     * computed duration. It also removes every callback and message queued on the handler,
     * including pending scrolls.
     */
    public void release() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
