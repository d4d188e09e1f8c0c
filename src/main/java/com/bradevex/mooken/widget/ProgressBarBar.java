/*
 * Horizontal progress bar that paints a state label over its bar: a centred word for the open
 * state, and for the other states an icon plus text centred as one group. setState stores a code
 * from 101 to 104 and invalidates; onDraw hands it to drawState, which calls applyState for paint
 * colour and, in some states, a full bar, then getStateText, loadStateBitmap and calcTextOffset
 * for content and placement. In the pause and continue states the icon and text are redrawn white
 * on an offscreen bitmap up to the progress width, so the label changes colour where the fill runs
 * under it. setProgress(float) keeps the fractional percent that the label and that white width
 * use.
 */
package com.bradevex.mooken.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.bradevex.mooken.R;
import com.bradevex.mooken.utils.DensityUtils;

import java.text.DecimalFormat;

public class ProgressBarBar extends ProgressBar {

    private Context context;

    /**
     * 文本大小
     */
    private static final float TEXT_SIZE_DP = 17;

    /**
     * 内边距
     */
    private static final float PADDING_DP = 5;

    /**
     * 下载
     */
    private static final int STATE_DOWNLOAD = 101;

    /**
     * 暂停
     */
    private static final int STATE_PAUSE = 102;

    /**
     * 继续
     */
    private static final int STATE_CONTINUE = 103;

    /**
     * 打开
     */
    private static final int STATE_OPEN = 104;

    /**
     * 百分比
     */
    private float progress;
    private int state;

    private Paint paint;
    /**
     * SRC_IN keeps source pixels only where the destination already has alpha, so the white
     * progress rectangle colours just the icon and text pixels.
     */
    private PorterDuffXfermode xfermode;


    public ProgressBarBar(Context context) {
        // This constructor forces the horizontal style; the attribute constructor uses the default
        // style lookup, and both get their drawables from initView.
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        this.context = context;
        initView();
    }

    public ProgressBarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * Codes outside 101 to 104, including the initial 0, draw as the download state.
     */
    public synchronized void setState(int state){
        this.state = state;
        invalidate();
    }
    /**
     * The bar gets the truncated int while the field keeps the fraction, e.g. 37.9 fills the bar
     * to 37 and the pause label reads 37.90%.
     */
    public synchronized void setProgress(float progress) {
        super.setProgress((int) progress);
        this.progress = progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //设置不同状态
        switch (state){
            case STATE_DOWNLOAD:
                drawState(canvas,STATE_DOWNLOAD,false);
                break;
            case STATE_PAUSE:
                drawState(canvas,STATE_PAUSE,false);
                break;
            case STATE_CONTINUE:
                drawState(canvas, STATE_CONTINUE, false);
                break;
            case STATE_OPEN:
                drawState(canvas, STATE_OPEN, true);
                break;
            default:
                drawState(canvas, STATE_DOWNLOAD, false);
                break;
        }
    }

    private void initView() {
        //设置是否有不明确的进度。不明确的进度状态是一种显示活动的进度条，当事件的长度是未知的时候，这个值被设置为true。
        setIndeterminate(false);
        //设置进度不明确时显示的进度条
        setIndeterminateDrawable(ContextCompat.getDrawable(context,android.R.drawable.progress_indeterminate_horizontal));
        //为主进度条设置一个Drawable。
        //进度
        setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.pb_shape_blue));
        // With a max of 100 the int progress equals the percent.
        setMax(100);

        paint = new Paint();
        //防抖动
        paint.setDither(true);
        //抗锯齿
        paint.setAntiAlias(true);
        /**
         * Paint.Style.FILL实心模式
         * Paint.Style.STROKE空心模式
         * Paint.Style.FILL_AND_STROKE 实心＋空心模式
         */
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        //画笔对齐方式
        /**
         * Paint.Align.LEFT   左对齐
         * Paint.Align.CENTER 居中对齐
         * Paint.Align.RIGHT  右对齐
         */
        paint.setTextAlign(Paint.Align.LEFT);

        //设置字体大小
        paint.setTextSize(DensityUtils.spToPx(context, TEXT_SIZE_DP));
        //设置字体样式
        paint.setTypeface(Typeface.MONOSPACE);

        // 混合模式
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    /**
     * Runs on every draw, so the paint colour is set again each frame, replacing the white left
     * behind by the overlay pass.
     */
    private void applyState(int state) {
        switch (state) {
            case STATE_DOWNLOAD:
                //设置进度100%
                setProgress(100);
                //设置文字颜色
                paint.setColor(Color.WHITE);
                break;
            case STATE_PAUSE:
                paint.setColor(ContextCompat.getColor(context, R.color.pb_blue));
                break;
            case STATE_CONTINUE:
                paint.setColor(ContextCompat.getColor(context, R.color.pb_blue));
                break;
            case STATE_OPEN:
                // The int literal resolves to ProgressBar's setProgress(int), as in the download
                // case: the bar fills fully and the float progress field keeps its value.
                setProgress(100);
                paint.setColor(Color.WHITE);
                break;
            default:
                setProgress(100);
                paint.setColor(Color.WHITE);
                break;
        }
    }

    private void drawState(Canvas canvas, int state, boolean isDownloaded) {
        //设置当前状态
        applyState(state);
        //获取当前状态text
        String drawText = getStateText(state);
        //定义矩形区域
        Rect rect = new Rect();
        //返回包围整个字符串的最小的一个Rect区域
        paint.getTextBounds(drawText, 0, drawText.length(), rect);
        // Only the open state takes this branch; x and y put the centre of the glyph bounds at the
        // view centre, e.g. width 400, height 80 and a bounds centre of (40, -12) give x 160 and y
        // 52.
        if (isDownloaded) {
            //只有文字
            canvas.drawText(drawText, getWidth() / 2 - rect.centerX(), getHeight() / 2 - rect.centerY(), paint);
        } else {

            //获取位图
            Bitmap stateBitmap = loadStateBitmap(state);
            /**
             *位图文字
             */
            float stateDrawableX = getWidth() / 2 - stateBitmap.getWidth() - calcTextOffset(stateBitmap.getWidth(), rect.centerX(), PADDING_DP, false);
            float stateDrawableY = getHeight() / 2 - stateBitmap.getHeight() / 2;

            /**
             * 文本内容
             */
            float textDrawX = getWidth() / 2 - calcTextOffset(stateBitmap.getWidth(), rect.centerX(), PADDING_DP, true);
            // Same vertical centring as the text-only branch, using the centre of the glyph
            // bounds.
            float textDrawY = getHeight() / 2 - rect.centerY();
            //文本内容画笔
            canvas.drawText(drawText, textDrawX, textDrawY, paint);
            //位图画笔
            canvas.drawBitmap(stateBitmap, stateDrawableX, stateDrawableY, paint);
            /**
             * Mode.SRC_IN
             */

            if (state != STATE_DOWNLOAD) {
                //创建一个位图以包含所渲染的像素数据
                Bitmap tmpBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                //用tmpBitmap作为画布
                Canvas tmpCanvas = new Canvas(tmpBitmap);
                // The offscreen copy repeats the icon and text at the same spots so the SRC_IN
                // pass has their pixels as its destination.
                tmpCanvas.drawBitmap(stateBitmap, stateDrawableX, stateDrawableY, paint);

                tmpCanvas.drawText(drawText, textDrawX, textDrawY, paint);

                paint.setXfermode(xfermode);
                paint.setColor(Color.WHITE);
                // Covers width * progress / 100 from the left, e.g. 37.5 on a 400 px view whitens
                // the label pixels between x 0 and 150.
                tmpCanvas.drawRect(new RectF(0,0,getWidth() * progress /100,getHeight()),paint);
                // Cleared so the next use of this shared paint draws normally instead of only over
                // existing pixels.
                paint.setXfermode(null);

                // Outside the progress width the copy matches what is already drawn, so
                // compositing it changes only the covered part of the label.
                canvas.drawBitmap(tmpBitmap,0,0,null);

                // Both bitmaps are decoded or created anew on every draw, so they are recycled
                // here once composited.
                if (!stateBitmap.isRecycled()){
                    stateBitmap.recycle();
                }
                if (!tmpBitmap.isRecycled()){
                    tmpBitmap.recycle();
                }

            }
        }
    }



    /**
     * 获取位图
     * @param state
     * @return
     */
    private Bitmap loadStateBitmap(int state) {
        // The open state never reaches here, since drawState gives it the text-only branch;
        // unknown codes get the download icon.
        Bitmap bitmap;
        switch (state){
            case STATE_DOWNLOAD:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pb_download);
                break;
            case STATE_PAUSE:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pb_pause_blue);
                break;
            case STATE_CONTINUE:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pb_continue_blue);
                break;
            default:
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pb_download);
                break;
        }
        return bitmap;
    }

    /**
     * 获取矩形区域文字
     * @param state
     * @return
     */
    private String getStateText(int state) {
        String stateText;
        switch (state) {
            case STATE_DOWNLOAD:
                stateText = getResources().getString(R.string.pb_download);
                break;
            case STATE_PAUSE:
                // Two decimals, e.g. 37.5 becomes 37.50%; the separator follows the default
                // locale.
                DecimalFormat format = new DecimalFormat("#0.00");
                String p = format.format(progress);
                stateText = p + "%";
                break;
            case STATE_CONTINUE:
                stateText = getResources().getString(R.string.pb_continue);
                break;
            case STATE_OPEN:
                stateText = getResources().getString(R.string.pb_open);
                break;
            default:
                stateText = getResources().getString(R.string.pb_download);
                break;
        }
        return stateText;
    }

    /**
     * Offset from the centre for the icon+gap+text group, e.g. padding 15 px after conversion,
     * icon 30 and text centreX 30 give a total of 105. The icon is then at w/2-52.5 and the text
     * at w/2-7.5.
     */
    private float calcTextOffset(float drawableWidth, float textCenterX, float padding,boolean isDrawText){
        float paddingPx = DensityUtils.dpToPx(context,padding);
        // textCenterX * 2 is taken as the text width, which matches when the glyph bounds start at
        // x 0.
        float totalWidth = paddingPx + drawableWidth + textCenterX * 2;
        return isDrawText? totalWidth /2.0F - drawableWidth - paddingPx : totalWidth /2.0F - drawableWidth;
    }
}
