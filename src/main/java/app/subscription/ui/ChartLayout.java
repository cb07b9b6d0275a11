/*
 * Precomputes the sizes, paints and scratch rectangle a bar chart needs, scaling every length by
 * the density given once at construction. It also positions tick labels so the first and last sit
 * inward from the chart edges.
 */
package app.subscription.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import org.jetbrains.annotations.NotNull;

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
     * Each length is a dp value times density. With density 2, bars are 16 px wide and 8 px apart,
     * corners are 32 px, label padding and spacing are both 16 px, and label text is 26 px.
     */
    public ChartLayout(float density) {
        this.barWidth = 8 * density;
        this.barSpacing = 4 * density;
        this.cornerRadius = 16 * density;
        this.labelPadding = this.barWidth;
        this.labelSpacing = this.labelPadding;
        this.labelTextSize = 13 * density;
        Paint axisPaint = new Paint();
        // Axis, track and unselected labels share translucent white; the thumb and the selected
        // label use opaque white.
        axisPaint.setColor(0x66FFFFFF);
        axisPaint.setStrokeWidth(density);
        axisPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.axisPaint = axisPaint;
        Paint accentPaint = new Paint();
        accentPaint.setColor(0xFF64D2FF);
        accentPaint.setStrokeWidth(density);
        accentPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.accentPaint = accentPaint;
        Paint trackPaint = new Paint();
        trackPaint.setColor(0x66FFFFFF);
        this.trackPaint = trackPaint;
        Paint thumbPaint = new Paint();
        thumbPaint.setColor(Color.WHITE);
        this.thumbPaint = thumbPaint;
        Paint labelPaint = new Paint();
        labelPaint.setColor(0x66FFFFFF);
        labelPaint.setTextSize(this.labelTextSize);
        this.labelPaint = labelPaint;
        Paint selectedLabelPaint = new Paint();
        selectedLabelPaint.setColor(Color.WHITE);
        selectedLabelPaint.setTextSize(this.labelTextSize);
        this.selectedLabelPaint = selectedLabelPaint;
        // labelX overwrites this shared rectangle on every call instead of allocating one per
        // label.
        this.textBounds = new Rect();
    }

    /**
     * Centers the label on tickCenter, then moves the first label right and the last label left by
     * half the padding. With tickCenter 100, a 40 px label and padding 16, index 0 gives 88, the
     * last index gives 72 and any other index gives 80. A single item takes the first branch.
     */
    final public float labelX(String label, Paint paint, float tickCenter, int index, int totalItems) {
        paint.getTextBounds(label, 0, label.length(), textBounds);
        int textWidth = textBounds.width();
        return index == 0 ? (this.labelPadding / 2 + (tickCenter - textWidth / 2.0f)) : (index == totalItems - 1 ? tickCenter - textWidth / 2.0f - this.labelPadding / 2 : tickCenter - textWidth / 2.0f);
    }
}
