/*
 * Skews the glyphs of a text run by adding a fixed amount to the paint's horizontal skew, both
 * when drawing and when measuring.
 */
package text.layout;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import org.jetbrains.annotations.NotNull;

/**
 * Can be applied to text segments to skew text content
 */

public final class SkewXSpan extends MetricAffectingSpan {
  public final float skewX;

  public SkewXSpan(float skewX) {
    this.skewX = skewX;
  }

  @Override
  public void updateDrawState(@NotNull TextPaint paint) {
    // Adds to the existing skew instead of replacing it, so nested spans add up: 0.1 over -0.25
    // gives -0.15.
    paint.setTextSkewX(paint.getTextSkewX() + skewX);
  }

  @Override
  public void updateMeasureState(@NotNull TextPaint paint) {
    paint.setTextSkewX(paint.getTextSkewX() + skewX);
  }
}
