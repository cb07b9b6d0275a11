/*
 * Applies a fixed letter spacing to a text run. It converts the stored absolute amount into units
 * relative to the paint's text size, both when drawing and when measuring, so drawn and measured
 * widths agree.
 */
package text.layout;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import org.jetbrains.annotations.NotNull;

/**
 * span for letter spacing
 */

public final class LetterSpacingSpan extends MetricAffectingSpan {
  public final float letterSpacing;

  public LetterSpacingSpan(float letterSpacing) {
    this.letterSpacing = letterSpacing;
  }

  @Override
  public void updateDrawState(@NotNull TextPaint textPaint) {
    // Effective size includes horizontal scaling: size 20 with scale 1.5 gives 30.
    final float pixelTextSize = textPaint.getTextSize() * textPaint.getTextScaleX();
    // A zero size would divide by zero, so the paint is left as is.
    if (pixelTextSize == 0f) {
      return;
    }
    // Spacing 3 at effective size 30 sets 0.1, the em-based value setLetterSpacing expects.
    textPaint.setLetterSpacing(letterSpacing / pixelTextSize);
  }

  @Override
  public void updateMeasureState(@NotNull TextPaint textPaint) {
    final float pixelTextSize = textPaint.getTextSize() * textPaint.getTextScaleX();
    if (pixelTextSize == 0f) {
      return;
    }
    textPaint.setLetterSpacing(letterSpacing / pixelTextSize);
  }
}
