/*
 * A deferred action that draws a span's background shape onto a native canvas and returns Unit. It
 * asks the span's shape for an outline at the packed size, taking the layout direction from the
 * sign of textDirection. It then draws that outline with the supplied Paint according to its kind:
 * a generic path, a rounded rectangle or a plain rectangle. Each shape starts at the padding
 * offset and is placed vertically around the $radius coordinate.
 */
package app.ui.text2;

import Ag.LogMessageBuilder;

import I0.RectBounds;
import I0.RoundRectBounds;
import I0.RoundRectUtils;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TextBackgroundDrawer implements Function0 {
    public final TextBackgroundSpan $field;
    public final Canvas $nativeCanvas;
    public final int $padding;
    public final float $radius;
    public final long $size;
    public final Paint $this_apply;
    public final int $textDirection;

    public TextBackgroundDrawer(TextBackgroundSpan $field, long $size, int $textDirection, Canvas $nativeCanvas, Paint $this_apply, int $padding, float $radius) {
        this.$field = $field;
        this.$size = $size;
        this.$textDirection = $textDirection;
        this.$nativeCanvas = $nativeCanvas;
        this.$this_apply = $this_apply;
        this.$padding = $padding;
        this.$radius = $radius;
    }

    @Override
    public final Object invoke() {
        // A positive textDirection selects left-to-right; zero or a negative value selects
        // right-to-left.
        Outline shapeOutline = this.$field.shape.createOutline(this.$size, this.$textDirection > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl, this.$field.density);
        if (shapeOutline instanceof Outline.Generic) {
            // save and restore bracket the translate so the shift does not carry over into later
            // drawing on the same canvas.
            this.$nativeCanvas.save();
            Outline.Generic this_rect = (Outline.Generic) shapeOutline;
            RectBounds bounds = this_rect.a.getBounds();
            // Shifts right by padding, and down so the path's bounds height is centred on $radius;
            // for example, $radius 20 and a path 16 high give a y offset of 20 - 8 = 12.
            this.$nativeCanvas.translate(this.$padding, this.$radius - ((bounds.bottom - bounds.top) / 2.0f));
            Path path = this_rect.a;
            // Only AndroidPath exposes the platform Path that Canvas.drawPath needs; any other
            // Path type throws.
            if (!(path instanceof AndroidPath)) {
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
            Canvas canvas = this.$nativeCanvas;
            AndroidPath realPath = (AndroidPath) path;
            canvas.drawPath(realPath.a, this.$this_apply);
            this.$nativeCanvas.restore();
        } else if (shapeOutline instanceof Outline.Rounded) {
            RoundRectBounds this_roundRect = ((Outline.Rounded) shapeOutline).a;
            // When RoundRectUtils.isSimple is false, the shape is rebuilt as a path and drawn
            // after the same translate; otherwise a single corner radius is used for all corners
            // in drawRoundRect.
            if (!RoundRectUtils.isSimple(this_roundRect)) {
                AndroidPath $this$invoke_u24lambda_u244 = androidx.compose.ui.graphics.b_2.a();
                Path.h($this$invoke_u24lambda_u244, this_roundRect);
                this.$nativeCanvas.save();
                this.$nativeCanvas.translate(this.$padding, this.$radius - (this_roundRect.getHeight() / 2.0f));
                this.$nativeCanvas.drawPath($this$invoke_u24lambda_u244.a, this.$this_apply);
                this.$nativeCanvas.restore();
            } else {
                // Takes the float stored in the upper 32 bits of topLeftRadius and uses it for
                // both corner radii.
                float radius = Float.intBitsToFloat((int) (this_roundRect.topLeftRadius >> 32));
                // The right edge is padding plus width times textDirection, so a negative
                // direction extends leftward; for example, padding 4, width 50 and direction -1
                // give a right edge of -46.
                this.$nativeCanvas.drawRoundRect(this.$padding, this.$radius - (this_roundRect.getHeight() / 2.0f), this.$padding + (this_roundRect.getWidth() * this.$textDirection), this.$radius + (this_roundRect.getHeight() / 2.0f), radius, radius, this.$this_apply);
            }
        } else if (shapeOutline instanceof Outline.Rectangle) {
            RectBounds it = ((Outline.Rectangle) shapeOutline).a;
            // halfHeight centres the rectangle on $radius, as in the rounded case; for example,
            // top 0 and bottom 16 give edges at $radius - 8 and $radius + 8.
            float halfHeight = (it.bottom - it.top) / 2.0f;
            this.$nativeCanvas.drawRect(this.$padding, this.$radius - halfHeight, LogMessageBuilder.scaledEnd(it.right, it.left, this.$textDirection, this.$padding), this.$radius + halfHeight, this.$this_apply);
        } else {
            // Generic, Rounded and Rectangle are the only outline kinds handled; any other subtype
            // throws.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
