package text.layout;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import org.jetbrains.annotations.NotNull;

import checks.Preconditions;

/**
 * Line height span that changes the height of the lines it covers, optionally keeping the top of
 * its first line and the bottom of its last line.
 */

public final class CustomLineHeightSpan implements LineHeightSpan {
  /* package */ static final int VERTICAL_SPAN_MODE_ADD = 0;
  /* package */ static final int VERTICAL_SPAN_MODE_SUBTRACT = 2;
  /* package */ static final int VERTICAL_SPAN_MODE_KEEP_RATIO = 1;

  public final float lineHeight;
  public final int spanEnd;
  public final boolean keepTop;
  public final boolean keepBottom;
  public final float topRatio;
  public final int verticalMode;

  /**
   * Integer.MIN_VALUE means not computed yet; the first chooseHeight call fills these and every
   * later line reuses them.
   */
  public int newAscent = Integer.MIN_VALUE;
  public int newDescent = Integer.MIN_VALUE;

  public int computedAscent = Integer.MIN_VALUE;
  public int computedDescent = Integer.MIN_VALUE;

  public int extraTop;
  public int extraBottom;

  public CustomLineHeightSpan(
      float lineHeight,
      int spanEnd,
      boolean keepTop,
      boolean keepBottom,
      float topRatio,
      int verticalMode) {
    this.lineHeight = lineHeight;
    this.spanEnd = spanEnd;
    this.keepTop = keepTop;
    this.keepBottom = keepBottom;
    this.topRatio = topRatio;
    this.verticalMode = verticalMode;

    // -1 is accepted as a marker for using the font's own ascent share.
    if (!(0f <= topRatio && topRatio <= 1f) && topRatio != -1f) {
      Preconditions.illegalArgument("topRatio should be in [0..1] range or -1");
    }
  }

  @Override
  public void chooseHeight(
      @NotNull CharSequence text,
      int start, int end,
      int spanstartv, int v,
      @NotNull Paint.FontMetricsInt fm) {

    final int normalLineHeight = fm.descent - fm.ascent;

    // lines without height are left as they are
    if (normalLineHeight <= 0) {
      return;
    }

    // The first line is recognized by text offset 0 and the last by spanEnd.
    final boolean isStartLine = start == 0;
    final boolean isEndLine = end == spanEnd;
    final int vMode = verticalMode;
    final boolean keepBottom = this.keepBottom;
    final boolean keepTop = this.keepTop;

    // a single line that keeps both its top and bottom needs no change, except in subtract mode
    if (isStartLine && isEndLine && keepTop && keepBottom && vMode != VERTICAL_SPAN_MODE_SUBTRACT) {
      return;
    }

    if (newAscent == Integer.MIN_VALUE) {
      // Example: lineHeight 30.2 gives 31; with ascent -18 and descent 6 the normal height is 24,
      // so the delta is 7.
      final int customHeight = (int) (float) Math.ceil(lineHeight); // round up
      final int heightDelta = customHeight - normalLineHeight;

      // in keep-ratio mode a line that doesn't grow keeps its metrics
      if (vMode == VERTICAL_SPAN_MODE_KEEP_RATIO && heightDelta <= 0) {
        newAscent = computedAscent = fm.ascent;
        newDescent = computedDescent = fm.descent;
        extraTop = extraBottom = 0;
        return;
      }

      // split the height change between top and bottom; -1 uses the font's own ascent ratio
      float currentTopRatio = this.topRatio;
      if (currentTopRatio == -1f) {
        currentTopRatio = Math.abs((float) fm.ascent) / (fm.descent - fm.ascent);
      }

      int newTopSize;
      if (heightDelta <= 0) {
        newTopSize = (int) (float) Math.ceil(heightDelta * currentTopRatio);
      } else {
        // Growing by 7 with ratio 18 / 24 = 0.75: ceil(7 * 0.25) = 2, so descent becomes 8 and
        // ascent 8 - 31 = -23.
        newTopSize = (int) (float) Math.ceil(heightDelta * (1 - currentTopRatio));
      }

      computedDescent = fm.descent + newTopSize;
      computedAscent = computedDescent - customHeight;

      if (vMode == VERTICAL_SPAN_MODE_ADD || heightDelta >= 0) {
        newAscent = keepTop ? fm.ascent : computedAscent;
        newDescent = keepBottom ? fm.descent : computedDescent;
        // A kept edge gives 0; otherwise the growth, e.g. -18 - (-23) = 5 on top.
        extraTop = fm.ascent - newAscent;
        extraBottom = newDescent - fm.descent;
      } else if (vMode == VERTICAL_SPAN_MODE_SUBTRACT) {
        // shrink, bounded by the edges that are kept
        newAscent = keepTop ? Math.max(fm.ascent, computedAscent) : Math.min(fm.ascent, computedAscent);
        newDescent = keepBottom ? Math.min(fm.descent, computedDescent) : Math.max(fm.descent, computedDescent);
        extraTop = extraBottom = 0;
      }
    }

    // Only the first line takes the kept top and only the last the kept bottom; inner lines use
    // the computed metrics.
    fm.ascent = isStartLine ? newAscent : computedAscent;
    fm.descent = isEndLine ? newDescent : computedDescent;
  }
}
