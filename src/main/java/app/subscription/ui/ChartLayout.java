package app.subscription.ui;

import android.graphics.Paint;
import android.graphics.Rect;

import org.jetbrains.annotations.NotNull;

/**
 * Pixel sizes and paints for a bar chart, all scaled from a display density.
 */
final public class ChartLayout {

    final public float barWidth;

    final public float barSpacing;

    final public float cornerRadius;

    final public float labelPadding;

    final public float labelSpacing;

    final public float labelTextSize;

    @NotNull
    final public Paint axisPaint;

    @NotNull
    final public Paint accentPaint;

    @NotNull
    final public Paint trackPaint;

    @NotNull
    final public Paint thumbPaint;

    @NotNull
    final public Paint labelPaint;

    @NotNull
    final public Paint selectedLabelPaint;

    @NotNull
    final public Rect textBounds;

    /**
     * density converts dp to pixels: at 2.0, bars are 16px wide with 8px gaps, corners 32px and
     * label text 26px.
     */
    public ChartLayout(float density) {
        this.barWidth = 8 * density;
        this.barSpacing = 4 * density;
        this.cornerRadius = 16 * density;
        // Label padding and label spacing both equal the bar width.
        this.labelPadding = this.barWidth;
        this.labelSpacing = this.labelPadding;
        this.labelTextSize = 13 * density;
        Paint paint = new Paint();
        // ARGB white at alpha 0x66, about 40% opacity.
        paint.setColor(0x66FFFFFF);
        paint.setStrokeWidth(density);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.axisPaint = paint;
        Paint paint2 = new Paint();
        paint2.setColor(0xFF64D2FF);
        paint2.setStrokeWidth(density);
        paint2.setStyle(Paint.Style.FILL_AND_STROKE);
        this.accentPaint = paint2;
        Paint paint3 = new Paint();
        paint3.setColor(0x66FFFFFF);
        this.trackPaint = paint3;
        Paint paint4 = new Paint();
        paint4.setColor(-1);
        this.thumbPaint = paint4;
        Paint paint5 = new Paint();
        paint5.setColor(0x66FFFFFF);
        paint5.setTextSize(this.labelTextSize);
        this.labelPaint = paint5;
        Paint paint6 = new Paint();
        paint6.setColor(-1);
        paint6.setTextSize(this.labelTextSize);
        this.selectedLabelPaint = paint6;
        this.textBounds = new Rect();
    }

    /**
     * Centres the label on its tick, but moves the first label right and the last label left by
     * half the padding. Example: tick 100, text 40px, padding 16 gives first 88, middle 80, last
     * 72. With a single item the first-label rule applies.
     */
    final public float labelX(String label, Paint paint, float tickCenter, int index, int totalItems) {
        // Measures into the shared textBounds rect instead of allocating a new one on each call.
        paint.getTextBounds(label, 0, label.length(), textBounds);
        int textWidth = textBounds.width();
        return index == 0 ? (this.labelPadding / 2 + (tickCenter - textWidth / 2.0f)) : (index == totalItems - 1 ? tickCenter - textWidth / 2.0f - this.labelPadding / 2 : tickCenter - textWidth / 2.0f);
    }
}
