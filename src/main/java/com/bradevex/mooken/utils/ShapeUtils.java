/*
 * Builds rounded-rectangle GradientDrawables from code in three forms: solid fill, multi-color
 * gradient, and solid fill with a border stroke. Every shorter overload delegates to one of three
 * full builders, and those three share one corner rule: a nonzero int radius rounds all four
 * corners alike, and only a radius of 0 applies the per-corner float array. Radii and stroke width
 * go straight to GradientDrawable, so they are in pixels, and any dp conversion is up to the
 * caller.
 */
package com.bradevex.mooken.utils;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;

/**
 * 动态实现圆角背景色
 */
public class ShapeUtils {


    /**
     * @param color        背景色
     * @param cornerRadius 四角弧度相同
     */
    public static GradientDrawable createGradientDrawable(@ColorInt int color, int cornerRadius) {
        // With a null array, a cornerRadius of 0 reaches setCornerRadii(null) instead of a uniform
        // radius.
        return createGradientDrawable(color, cornerRadius, null);
    }

    /**
     * @param color        背景色
     * @param cornerRadius 四角分别为 float[],如四角弧度相同，float[] = {2, 2, 2, 2, 2, 2, 2, 2} ，第0-1元素会应用于左上角,2-3应用于右上角,4-5应用于右下角,6-7应用于左下角
     **/
    public static GradientDrawable createGradientDrawable(@ColorInt int color, float[] cornerRadius) {
        // Forces the int radius to 0 so the builder takes the per-corner array branch.
        return createGradientDrawable(color, 0, cornerRadius);
    }

    /**
     * @param color
     * @param cornerRadius 不为 0 时四角弧度相同
     * @param solidRadius  四角分别为 float[],如四角弧度相同，float[] = {2, 2, 2, 2, 2, 2, 2, 2} ，第0-1元素会应用于左上角,2-3应用于右上角,4-5应用于右下角,6-7应用于左下角
     *                     仅在 cornerRadius 为 0 时生效
     * @return GradientDrawable
     */
    public static GradientDrawable createGradientDrawable(@ColorInt int color, int cornerRadius, float[] solidRadius) {

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setColor(color);

        // Example: color 0xFFFF0000 with cornerRadius 8 gives a red rectangle with all corners at
        // 8px, and solidRadius is ignored; cornerRadius 0 with {8,8,8,8,0,0,0,0} rounds only the
        // top two corners.
        if (0 != cornerRadius) {
            gradientDrawable.setCornerRadius(cornerRadius);
        } else {
            gradientDrawable.setCornerRadii(solidRadius);
        }

        return gradientDrawable;
    }

    // ------------------------------------------------------------------ 渐变色

    /**
     * @param colors
     * @param cornerRadius 四角弧度相同
     * @return GradientDrawable
     */
    public static GradientDrawable createGradientDrawable(@ColorInt int[] colors, int cornerRadius) {
        // The gradient overloads default to top-left to bottom-right; only the four-argument
        // builder lets the caller pick another orientation.
        return createGradientDrawable(GradientDrawable.Orientation.TL_BR, colors, cornerRadius, null);
    }

    /**
     * @param colors
     * @param cornerRadius 四角分别为 float[],如四角弧度相同，float[] = {2, 2, 2, 2, 2, 2, 2, 2} ，第0-1元素会应用于左上角,2-3应用于右上角,4-5应用于右下角,6-7应用于左下角
     * @return GradientDrawable
     */
    public static GradientDrawable createGradientDrawable(@ColorInt int[] colors, float[] cornerRadius) {
        return createGradientDrawable(GradientDrawable.Orientation.TL_BR, colors, 0, cornerRadius);
    }

    /**
     * @param colors
     * @param cornerRadius   不为 0 时四角弧度相同
     * @param solidRadius    四角分别为 float[],如四角弧度相同，float[] = {2, 2, 2, 2, 2, 2, 2, 2} ，第0-1元素会应用于左上角,2-3应用于右上角,4-5应用于右下角,6-7应用于左下角
     *                       仅在 cornerRadius 为 0 时生效
     * @return GradientDrawable
     */
    public static GradientDrawable createGradientDrawable(GradientDrawable.Orientation orientation, @ColorInt int[] colors, int cornerRadius, float[] solidRadius) {

        // The colors are laid out in array order from the start to the end of the orientation.
        GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);

        if (0 != cornerRadius) {
            gradientDrawable.setCornerRadius(cornerRadius);
        } else {
            gradientDrawable.setCornerRadii(solidRadius);
        }

        return gradientDrawable;
    }

    // --------------------------- 背景框

    public static GradientDrawable createGradientDrawable(@ColorInt int color, int strokeWidth, @ColorInt int strokeColor, int cornerRadius) {
        // Both stroked overloads pass null colors, so the fill comes from color alone.
        return createGradientDrawable(color, strokeWidth, strokeColor, null, cornerRadius, null);
    }

    public static GradientDrawable createGradientDrawable(@ColorInt int color, int strokeWidth, @ColorInt int strokeColor, float[] cornerRadius) {
        return createGradientDrawable(color, strokeWidth, strokeColor, null, 0, cornerRadius);
    }

    public static GradientDrawable createGradientDrawable(@ColorInt int color, int strokeWidth, @ColorInt int strokeColor, @ColorInt int[] colors, int cornerRadius, float[] solidRadius) {

        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gradientDrawable.setColor(color);
        // Example: white color, strokeWidth 2, gray strokeColor and cornerRadius 6 give a white
        // rectangle with a 2px gray border and 6px corners.
        gradientDrawable.setStroke(strokeWidth, strokeColor);

        if (0 != cornerRadius) {
            gradientDrawable.setCornerRadius(cornerRadius);
        } else {
            gradientDrawable.setCornerRadii(solidRadius);
        }
        return gradientDrawable;
    }

}
