/*
 * Scatters one tappable TextView per MagicInfo, an icon over its value, at random non-overlapping
 * spots in the upper four fifths of the parent's area, and lifts each away with a click sound when
 * tapped. showBlocks first clears the previous set, then generatePoints and fillPoints choose
 * top-left corners into targetPoints, and one view is added per accepted point with its MagicInfo
 * as tag. targetPoints and blockViews are the shared state that clearBlocks resets and the tap
 * handler trims. When App's isGuest check is true a tap only offers a login prompt. Otherwise the
 * block animates upward, the listener from setMagicBlockListener receives it, and the view is
 * removed.
 */
package com.bradevex.mooken.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pools;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bradevex.mooken.App;
import com.bradevex.mooken.R;
import com.bradevex.mooken.network.response.entities.MagicInfo;
import com.bradevex.mooken.ui.account.activity.LoginActivity;
import com.bradevex.mooken.utils.ClickUtils;
import com.bradevex.mooken.utils.DensityUtils;
import com.bradevex.mooken.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * <pre>
 *     desc   : 魔方 方块，不能挤压，随机生成n个点，不能重叠
 * </pre>
 */
public class MagicBlockView extends FrameLayout {

    /**
     * Created in the constructor, released and set to null on detach, and rebuilt on the next
     * attach; it plays the click sound once for each non-guest tap.
     */
    private SoundPool soundPool;
    private int clickSoundId;
    private Random random;
    /**
     * Top-left corners of the accepted blocks, filled by fillPoints; index i pairs with the i-th
     * MagicInfo in showBlocks.
     */
    private List<PointF> targetPoints;
    private View.OnClickListener clickListener;
    /**
     * Smallest allowed gap between two blocks' top-left corners: one line of 10 dp text plus the
     * block's larger side, e.g. a 14 px line and a 60×48 block give 74.
     */
    private int minDistance;
    /**
     * Views this class added, so clearBlocks and the tap handler remove only these and leave other
     * children alone.
     */
    private List<View> blockViews;

    private Pools.SimplePool<TextView> textViewPool;

    /**
     * 方块
     */
    private Drawable blockDrawable;
    //方块宽高
    private int blockWidth;
    private int blockHeight;
    // Tries to place the points before a crowded area gives up on the rest.
    private static final int MAX_ATTEMPTS = 1000;


    public MagicBlockView(@NonNull Context context) {
        this(context, null);
    }

    public MagicBlockView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagicBlockView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 0);
        clickSoundId = soundPool.load(getContext(), R.raw.click, 1);

        blockViews = new ArrayList<>();
        targetPoints = new ArrayList<>();
        random = new Random();

        blockDrawable = ContextCompat.getDrawable(getContext(),R.drawable.gerenzhongxin_paiofumokuai);
        textViewPool = new Pools.SimplePool(12);
        blockWidth = blockDrawable.getIntrinsicWidth();
        blockHeight = blockDrawable.getIntrinsicHeight();

        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(DensityUtils.dpToPx(getContext(),10.0f));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        minDistance = (int) (fontMetrics.bottom - fontMetrics.top + Math.max(blockWidth,blockHeight));
    }

    public void showBlocks(List<MagicInfo> magicInfoList) {
        // Clearing first also empties targetPoints; fillPoints only adds while fewer than size
        // points exist, so leftover points would count toward the new batch.
        clearBlocks();
        //生成n个点
        generatePoints(magicInfoList.size());

        //往总界面添加方块
        for (int i = 0; i < targetPoints.size(); i++) {
            // Loops over accepted points rather than the list, so a crowded area or an empty
            // parent rect gives fewer blocks or none, built from the first MagicInfo entries only.
            TextView view = textViewPool.acquire();
            if (view == null) {
                view = new TextView(getContext());
                PointF targetPoint = targetPoints.get(i);
                //设置方块图标大小
                blockDrawable.setBounds(0, 0, blockWidth, blockHeight);
                // setCompoundDrawables draws with the drawable's current bounds, so they are set
                // just before; every block shares this one Drawable instance.
                view.setCompoundDrawables(null, blockDrawable, null, null);

                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // Margins in this FrameLayout put the block's top-left at the point, truncated,
                // e.g. (120.7, 340.2) becomes 120, 340.
                params.leftMargin = (int) targetPoint.x;
                params.topMargin = (int) targetPoint.y;
                view.setLayoutParams(params);

                view.setOnClickListener(v -> onBlockClicked(v));
                // The tag carries the MagicInfo so the listener, which receives this view after
                // the lift animation, can tell which item was tapped.
                view.setTag(magicInfoList.get(i));

                view.setTextSize(10);
                view.setTextColor(Color.WHITE);
                view.setGravity(Gravity.CENTER);

                view.setText(String.valueOf(magicInfoList.get(i).value));
            }

            addView(view);
            blockViews.add(view);
        }

    }

    public void clearBlocks() {
        for (View v : blockViews) {
            removeView(v);
        }

        targetPoints.clear();
        blockViews.clear();
    }

    private void onBlockClicked(View v) {
        //游客
        if (App.getAppContext().isGuest(getContext(),false)) {
            // Guests get only a login prompt; the block stays in place and keeps its click
            // listener.
            DialogUtils.showConfirmDialog(getContext(), "是否立即登录？",
                    v2 -> {
                       LoginActivity.start(getContext());
                    },"立即登录");
        } else {
            v.clearAnimation();
            // Dropping the listener first stops a second tap from starting another animation and a
            // second callback on the same block.
            v.setOnClickListener(null);
            // Moves the block 500 px up from its laid-out spot over 200 ms; the click sound starts
            // at once, not when the animation ends.
            ObjectAnimator translationAnim = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, -500);
            translationAnim.setDuration(200);
            translationAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener runs before removal, while the view still has its tag and its
                    // parent.
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }

                    removeView(v);
                    blockViews.remove(v);
                }
            });
            translationAnim.start();

            soundPool.play(clickSoundId, 1, 1, 1, 0, 1);
        }
    }

    private void generatePoints(int size) {
        Rect parentRect = ClickUtils.getRelativeRect((View) getParent(), this);
        // An empty parent rect leaves targetPoints empty, so showBlocks adds nothing.
        if (parentRect.isEmpty()) {
            return;
        }
        // Only the top four fifths of the parent's height are used, e.g. a height of 1000 gives
        // maxHeight 200 and a band from y 0 to 800.
        int maxHeight = (parentRect.bottom - parentRect.top) / 5;
        Rect rect = new Rect(parentRect.left, 0, parentRect.right, maxHeight * 4);

        // Insetting by half a block lets fillPoints pick centres in this rect and subtract the
        // half sizes, so each block's box stays inside the band.
        Rect targetRect = new Rect(rect.left + blockWidth / 2, rect.top + blockHeight / 2, rect.right - blockWidth / 2, rect.bottom - blockHeight / 2);
        fillPoints(targetRect, size);
    }

    /**
     * One pass per attempt, whether accepted or rejected. It returns once size points are in
     * targetPoints, or after MAX_ATTEMPTS attempts when the area is too crowded for all of them.
     */
    private void fillPoints(Rect targetRect, int size) {
        for (int attempt = 0; targetPoints.size() < size && attempt < MAX_ATTEMPTS; attempt++) {
            int count = targetPoints.size();
            // nextInt(width + 1) makes both edges reachable, e.g. left 30 and right 330 give an x
            // anywhere in 30..330.
            int x = random.nextInt(targetRect.right - targetRect.left + 1) + targetRect.left;
            int y = random.nextInt(targetRect.bottom - targetRect.top + 1) + targetRect.top;
            // Stored as top-left corners; since every point has the same offset, distances between
            // corners equal distances between block centres.
            PointF point = new PointF(x - blockWidth / 2, y - blockHeight / 2);
            Log.e("TAG", "generateTargetPoint: " + count);
            if (count == 0) {
                targetPoints.add(point);
                continue;
            }
            boolean tooClose = false;
            for (int i = 0; i < count; i++) {
                // Checked against every accepted point; the cast truncates, so a distance of 73.9
                // with minDistance 74 counts as too close.
                tooClose = (int) ClickUtils.getDistance(point, targetPoints.get(i)) < minDistance || tooClose;
            }
            if (!tooClose) {
                targetPoints.add(point);
            }
        }
    }

    public void setMagicBlockListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // True only after a detach has released and nulled the pool; the first attach keeps the
        // constructor's pool.
        if (soundPool == null) {
            soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 0);
            clickSoundId = soundPool.load(getContext(), R.raw.click, 1);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
