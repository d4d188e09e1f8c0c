// Stand-in for simple-tag-imageview (net.wujingchao.android.view), written from the app's calls.
package net.wujingchao.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image with a diagonal ribbon across its top-left corner that carries a short tag text. */
public class SimpleTagImageView extends ImageView {
    private final Paint bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path band = new Path();
    private String tagText;
    private int tagBackgroundColor = 0x9F27CDC0;

    /**
     * Reads none of the tag attributes in attrs, unlike the library, which takes the tag's text,
     * colour and placement from XML; here only the setters change the tag.
     */
    public SimpleTagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTagText(String text) {
        tagText = text;
        invalidate();
    }

    public void setTagBackgroundColor(int color) {
        tagBackgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(tagText)) return;
        float density = getResources().getDisplayMetrics().density;
        float start = 20 * density, width = 18 * density;
        band.reset();
        band.moveTo(start, 0);
        band.lineTo(start + width, 0);
        band.lineTo(0, start + width);
        band.lineTo(0, start);
        band.close();
        bandPaint.setColor(tagBackgroundColor);
        canvas.drawPath(band, bandPaint);
        // The text runs along the middle of the band.
        float centre = (start + width / 2) / 2;
        canvas.save();
        canvas.rotate(-45, centre, centre);
        canvas.drawText(tagText, centre, centre - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        canvas.restore();
    }
}
