/*
 * Captures every argument of Tooltip so a Composer can redraw it later. Invoke forwards the stored
 * text, arrow, modifier, style, colors, alignment, offsets and text alignment in the same order
 * the constructor took them, followed by the composer, the changed flags with bit 0 set, and the
 * default mask.
 */
package app.ui.tooltip;

import com.velrato.core.ui.compose.tooltip.TooltipArrow;

import androidx.compose.ui.Alignment;

import app.items.TextAlignment;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import text.AnnotatedText;
import androidx.compose.ui.text.TextStyle;

public final class TooltipContentLambda2 implements Function2 {
    public final AnnotatedText $text;
    public final TooltipArrow $arrow;
    public final Modifier $modifier;
    public final TextStyle $textStyle;
    public final long $textColor;
    public final long $shadowColor;
    public final long $arrowColor;
    public final Alignment.Tag $contentAlignment;
    public final float $shadowOffset;
    public final long $textPadding;
    public final float $arrowOffsetFraction;
    public final TextAlignment $textAlign;
    public final int $$changed;
    /**
     * Passed to Tooltip unchanged as its last argument, unlike the changed flags.
     */
    public final int $$default;

    /**
     * Constructor argument order differs from the field order: after the alignment tag come the
     * arrow offset fraction, the arrow color and the shadow offset.
     */
    public TooltipContentLambda2(AnnotatedText annotatedText, TooltipArrow tooltipArrow, Modifier modifier, TextStyle textStyle, long j, long j2, Alignment.Tag tag, float f, long j3, float f2, TextAlignment textAlignment, int i, int i2) {
        this.$text = annotatedText;
        this.$arrow = tooltipArrow;
        this.$modifier = modifier;
        this.$textStyle = textStyle;
        this.$textColor = j;
        this.$shadowColor = j2;
        this.$contentAlignment = tag;
        this.$arrowOffsetFraction = f;
        this.$arrowColor = j3;
        this.$shadowOffset = f2;
        this.$textPadding = 0L;
        this.$textAlign = textAlignment;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The second invoke argument is only cast to Number; its value is not used.
        TooltipKt.Tooltip(this.$text, this.$arrow, this.$modifier, this.$textStyle, this.$textColor, this.$shadowColor, this.$contentAlignment, this.$arrowOffsetFraction, this.$arrowColor, this.$shadowOffset, this.$textAlign, composer, ChangedFlags.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
