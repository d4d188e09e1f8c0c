/*
 * Draws a six-axis radar chart centred in the view: four concentric circles, six spokes, a label
 * near each vertex and a filled polygon of dataValues scaled against maxValue. Labels, values and
 * colours are fixed in the fields. onSizeChanged records the size, and onDraw checks the data,
 * moves the origin to the centre and draws grid, spokes, labels and data in that order. drawGrid
 * must come first because it computes radiusStep, which the other three read, and pointX and
 * pointY are scratch fields reused by each step.
 */
package com.bradevex.mooken.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.bradevex.mooken.utils.DensityUtils;

/**
 * description：自定义雷达图控件
 */

public class ScoreStatisticsView extends View {

    public ScoreStatisticsView(Context context) {
        super(context, null);
        // Field initializers run after super returns and before this line, so their getContext()
        // calls work and initPaints sees the sizes and colours.
        initPaints();
    }

    public ScoreStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public ScoreStatisticsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // 根路径
    private Path axisPath = new Path();
    // 数据路径
    private Path dataPath = new Path();
    /**
     * 绘制类成员
     */
    private Paint axisPaint, dataPaint, textPaint;

    /** 视图参照因子 */
    private int sideCount = 6;      //边数目
    /**
     * 60 degrees per axis; angle 0 points right, and since canvas y grows downward, larger angles
     * turn clockwise on screen.
     */
    private float angleStep =(float) ((2 * Math.PI)/ sideCount);   //角度

    private float radiusStep, pointX, pointY;   //半径大小 画布上点的坐标

    /** 默认参数 */
    private int viewWidth, viewHeight;  //视图大小
    private int ringCount = 4;      //环数
    private int textSize = DensityUtils.dpToPx(getContext(), 10);   //默认字体大小
    private int textPadding = DensityUtils.dpToPx(getContext(), 10);    //文本字体距离圆的距离
    private int gridColor = 0xff8d8c8d;
    private int dataColor = 0xc0007ac3;    //数据区域颜色
    private int textColor = 0xff8d8c8d;    //文本字体颜色
    private int strokeWidth = DensityUtils.dpToPx(getContext(), 1);
    private float maxValue =10.0f;
    private String[] labels = { "反应", "英雄池", "操作", "意识", "大局","团队" };
    /**
     * Must hold exactly sideCount values, each read against maxValue, e.g. 9 reaches nine tenths
     * of the outer radius.
     */
    private float[] dataValues = { 9,6.3f,8,9.6f,7,8.4f };

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null or empty data draws nothing; any length other than sideCount throws from
        // hasValidData during drawing.
        if (hasValidData()){
            //画布移动，画布的中心点为坐标原点
            canvas.translate(viewWidth/2,viewHeight/2);
            drawGrid(canvas);   //画网格
            drawSpokes(canvas);     //画辐射线
            drawLabels(canvas); //画标签
            drawDataPolygon(canvas);    //画数据
        }
    }
    /**
     * 初始化画笔
     */
    private void initPaints() {
        if (axisPaint == null){
            axisPaint = new Paint();
            axisPaint.setAntiAlias(true);
            axisPaint.setStyle(Paint.Style.STROKE);
            axisPaint.setColor(gridColor);
            axisPaint.setStrokeWidth(strokeWidth);

            textPaint = new Paint();
            textPaint.setTextSize(textSize);
            textPaint.setColor(textColor);
            textPaint.setAntiAlias(true);

            dataPaint = new Paint();
            dataPaint.setColor(dataColor);
            dataPaint.setAntiAlias(true);
            dataPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        }
    }
    /**
     * 判断数据的有效性
     * @return
     */
    private boolean hasValidData() {
        boolean isValid = true;
        if (dataValues == null || dataValues.length == 0){
            isValid = false;
        }else if (dataValues.length == sideCount){
            isValid = true;
        }else{
            throw new IllegalArgumentException("realData的大小必须为"+sideCount+"个");
        }
        return isValid;
    }

    /**
     * 画同心圆网格
     */

    private void drawGrid(Canvas canvas) {
        String longtitleString = labels[0];
        String longtitleString2 = labels[3];
        float x = textPaint.measureText(longtitleString);
        float y = textPaint.measureText(longtitleString2);
        float widthSum = x + y;
        // The smaller side minus half the stroke, the widths of labels[0] and labels[3] (the
        // labels at 0 and 180 degrees) and two paddings, split over twice ringCount, e.g. side
        // 600, stroke 2, label widths totalling 40 and padding 30 give (600 - 1 - 40 - 60) / 8 =
        // 62.375, so the outer ring's radius is 249.5.
        radiusStep = (Math
                .min(viewWidth, viewHeight)-strokeWidth/2 - widthSum - textPadding*2) / (ringCount*2);
        // Radii grow evenly: ring n has radius n * radiusStep.
        for (int ringIndex = 1; ringIndex <= ringCount; ringIndex++) {
            //半径等比例增长
            float radius = radiusStep * ringIndex;

            //每个圆的绘制

            int sideCount = this.sideCount;
            int sideIndex = 1;
            while (sideIndex <= sideCount) {
                canvas.drawCircle(0, 0, radius, axisPaint);
                sideIndex++;
            }
        }
    }

    /**
     * 画辐射线
     */
    private void drawSpokes(Canvas canvas) {
        float radius = radiusStep;
        radius *= ringCount;

        int sideCount = this.sideCount;
        int sideIndex = 1;
        // Indices 1 to 6 give angles of 60 to 360 degrees, the same six directions as the 0 to 5
        // used for labels and data.
        while (sideIndex <= sideCount) {
            axisPath.reset();
            axisPath.moveTo(0, 0);
            pointX = (float)(Math.cos(angleStep * sideIndex) * radius);
            pointY = (float)(Math.sin(angleStep * sideIndex)
                    * radius);
            axisPath.lineTo(pointX, pointY);
            canvas.drawPath(axisPath, axisPaint);
            sideIndex++;
        }
    }
    /**
     * 画标签（每一个顶点附近）
     */
    private void drawLabels(Canvas canvas) {
        float radius = radiusStep;
        radius *= ringCount;
        for (int sideIndex = 0 ; sideIndex < sideCount;sideIndex ++){
            pointX = (float) (Math.cos(angleStep*sideIndex)*radius);
            pointY = (float) (Math.sin(angleStep*sideIndex)*radius);
            String txtContent = labels[sideIndex%labels.length];
            float txtWidth = textPaint.measureText(txtContent);

            // The ±30 px band picks the vertices on the horizontal axis, at 0 and 180 degrees, and
            // the rest are placed by quadrant; the band is in raw pixels, so with an outer radius
            // under about 35 px the 60-degree vertices (y = 0.866 r) also fall inside it.
            if ((pointY < 30) && (pointY > -30) && pointX > 0){ //右
                pointX += textPadding;
                // drawText's y is the baseline, so adding half the text size roughly centres the
                // label on the spoke's line.
                pointY += textSize/2;
                canvas.drawText(txtContent,pointX,pointY,textPaint);
            }else if ((pointY < 30) && (pointY > -30) && pointX < 0){   //左
                pointX = pointX - txtWidth - textPadding;
                pointY += textSize/2;
                canvas.drawText(txtContent,pointX,pointY,textPaint);
            }else if ((pointX > 0) && (pointY > 0)){    //右下
                // Below the vertex the baseline drops by a full text size plus padding so the
                // glyphs start under the point.
                pointY += textSize+textPadding;
                pointX += textSize/2;
                canvas.drawText(txtContent,pointX,pointY,textPaint);
            }else if ((pointX > 0 )&& (pointY < 0)){    //右上
                // Above the vertex the baseline sits padding pixels over the point.
                pointY -= textPadding;
                canvas.drawText(txtContent,pointX,pointY,textPaint);
            }else if ((pointX < 0 ) && (pointY < 0)){   //左上
                // Left-side labels are shifted by their own width so they end at the vertex
                // instead of starting there.
                pointX -= txtWidth;
                pointY -= textPadding;
                canvas.drawText(txtContent,pointX,pointY,textPaint);
            }else if ((pointY > 0 ) && (pointX < 0)){   //左下
                pointX -= txtWidth;
                pointY += textSize + textPadding;
                canvas.drawText(txtContent,pointX,pointY,textPaint);
            }

        }
    }
    /**
     * 画数据多边形
     */
    private void drawDataPolygon(Canvas canvas) {
        dataPath.reset();

        for (int i = 0; i < dataValues.length; i++) {
            float value = dataValues[i];
            float radius = radiusStep * ringCount;
            // E.g. 6.3 out of 10 on an outer radius of 249.5 gives about 157.2.
            radius = value / maxValue * radius;
            pointX = (float)(Math.cos(angleStep * i) * radius);
            pointY = (float)(Math.sin(angleStep * i) * radius);
            if (i == 0) {
                dataPath.moveTo(pointX, pointY);
            } else {
                dataPath.lineTo(pointX, pointY);
            }
        }
        // Closing joins the last vertex to the first so the fill covers the whole polygon.
        dataPath.close();
        canvas.drawPath(dataPath, dataPaint);
    }

}
