package text.layout;

import android.graphics.Paint;
import android.text.Layout;

import textcompat.LayoutScratch;
import textcompat.TextLayoutCompat;

import org.jetbrains.annotations.NotNull;

/**
 * Computes horizontal offsets for the ellipsis of ellipsized lines.
 */
public final class EllipsisOffsets {

  /**
   * Returns the offset for the ellipsis of an ellipsized left-to-right line whose left edge is
   * negative, taking center alignment into account.
   *
   * <p>Otherwise, this returns zero.
   */
  public static float getStartEllipsisOffset(
      @NotNull Layout layout,
      int lineNumber,
      @NotNull Paint paint) {

    // Read before the early returns; only used once the line is known to start left of zero.
    final float lineLeft = layout.getLineLeft(lineNumber);
    final ThreadLocal<LayoutScratch> scratch = TextLayoutCompat.scratch;

    if (layout.getEllipsisCount(lineNumber) <= 0) {
      return 0;
    }

    if (layout.getParagraphDirection(lineNumber) != Layout.DIR_LEFT_TO_RIGHT) {
      return 0;
    }

    if (lineLeft >= 0) {
      return 0;
    }

    // Ellipsis position measured from the line's left edge, e.g. primary horizontal 60 with
    // lineLeft -20 gives 80.
    final float ellipsisX = layout.getPrimaryHorizontal(
            layout.getLineStart(lineNumber) + layout.getEllipsisStart(lineNumber)) - lineLeft;
    final float ellipsisSize = paint.measureText("…");

    final float endEllipsePosition = ellipsisX + ellipsisSize;
    final Layout.Alignment alignment = layout.getParagraphAlignment(lineNumber);

    if (alignment == Layout.Alignment.ALIGN_CENTER) {
      // Width 100, lineLeft -20, ellipsis end 90: centered gives 20 + 5 = 25, otherwise 20 + 10 =
      // 30.
      return Math.abs(lineLeft) + (layout.getWidth() - endEllipsePosition)/2;
    }
    else {
      return Math.abs(lineLeft) + (layout.getWidth() - endEllipsePosition);
    }
  }

  /**
   * Returns the offset for the ellipsis of an ellipsized right-to-left line whose right edge lies
   * beyond the layout's width, taking center alignment into account.
   *
   * <p>Otherwise, this returns zero.
   */
  public static float getEndEllipsisOffset(
      @NotNull Layout layout,
      int lineNumber,
      @NotNull Paint paint) {

    final ThreadLocal<LayoutScratch> scratch = TextLayoutCompat.scratch;

    if (layout.getEllipsisCount(lineNumber) <= 0) {
      return 0;
    }

    if (layout.getParagraphDirection(lineNumber) != Layout.DIR_RIGHT_TO_LEFT) {
      return 0;
    }

    if (layout.getWidth() >= layout.getLineRight(lineNumber)) {
      return 0;
    }

    final int lineStart = layout.getLineStart(lineNumber);
    final float ellipsisX =
        layout.getPrimaryHorizontal(lineStart + layout.getEllipsisStart(lineNumber));
    // Distance from the ellipsis to the line's right edge, e.g. lineRight 120 and ellipsisX 40
    // give 80.
    final float diff = layout.getLineRight(lineNumber) - ellipsisX;
    final float ellipsisSize = paint.measureText("…");
    final float endEllipsePosition = diff + ellipsisSize;

    final Layout.Alignment alignment = layout.getParagraphAlignment(lineNumber);

    if (alignment == Layout.Alignment.ALIGN_CENTER) {
      // Width 100, lineRight 120, ellipsis end 90: centered gives -20 - 5 = -25, otherwise -20 -
      // 10 = -30, so the result is negative.
      return (layout.getWidth() - layout.getLineRight(lineNumber))
          - (layout.getWidth() - endEllipsePosition)/2;
    }
    else {
      return (layout.getWidth() - layout.getLineRight(lineNumber))
          - (layout.getWidth() - endEllipsePosition);
    }
  }
}
