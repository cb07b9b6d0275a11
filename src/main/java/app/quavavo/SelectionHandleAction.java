/*
 * Three no-argument actions chosen by variant. Variant 0 and the default branch forward a plan
 * card id or a payment to a stored Function1 and return Unit. Variant 1 computes a packed position
 * for the dragged text-field selection handle: it reads a packed size from a state, resolves the
 * handle's text offset, finds that offset's line in the layout, clamps a pointer x into the line's
 * horizontal span and returns that x with the line's vertical centre. If any piece along the way
 * is missing, the all-NaN offset is returned instead.
 */
package app.quavavo;

import R.ControlState;
import R.TextLayoutResultHolder;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import app.compose2.SelectionHandleMapping;
import app.units2.ColorSpec;

import com.renbero.msdk.core.domain.entities.payment.Payment;

import geometry.OffsetMath;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import androidx.compose.runtime.MutableState;

import text.AnnotatedText;
import text.LayoutLines;
import text.SelectionValue;
import text.TextRangeUtil;

public final class SelectionHandleAction implements Function0 {
    public final int variant;
    public final Object target;
    public final Object argument;

    public SelectionHandleAction(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((Function1) obj2).invoke(((CountryPlanCardUiState) obj).id);
                return Unit.INSTANCE;
            case 1:
                final TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) obj2;
                // The state holds a packed value; its high 32 bits, read as an int and halved,
                // later set how far the pointer may sit outside the line.
                final long j = ((ColorSpec) ((MutableState) obj).getValue()).packedValue;
                // Without a position from l() there is nothing to anchor to, so the NaN result
                // stands.
                OffsetMath offsetMath = textFieldSelectionManager.l();
                // Packed offset with both coordinates NaN: returned when no position can be computed
                long position = 9205357640488583168L;
                if (offsetMath != null) {
                    final long j2 = offsetMath.packedValue;
                    AnnotatedText p = textFieldSelectionManager.p();
                    // Empty or missing text has no line to place the handle on.
                    if (p != null && p.text.length() != 0) {
                        Handle handle = (Handle) ((MutableState) textFieldSelectionManager.s).getValue();
                        // A null handle maps to -1 and skips the computation.
                        int iOrdinal = handle == null ? -1 : SelectionHandleMapping.SwitchMap.$SwitchMap$androidx$compose$foundation$text$Handle[handle.ordinal()];
                        if (iOrdinal != -1) {
                            int handleOffset;
                            // Mapped values 1 and 2 read the high 32 bits of the packed range from
                            // q(), and value 3 reads the low 32 bits; any other mapped value
                            // throws NoWhenBranchMatchedException.
                            if (iOrdinal == 1 || iOrdinal == 2) {
                                long jB = textFieldSelectionManager.q().b;
                                int i2 = TextRangeUtil.initToken;
                                handleOffset = (int) (jB >> 32);
                            } else {
                                if (iOrdinal != 3) {
                                    throw new NoWhenBranchMatchedException();
                                }
                                long jB2 = textFieldSelectionManager.q().b;
                                int i3 = TextRangeUtil.initToken;
                                handleOffset = (int) (jB2 & 4294967295L);
                            }
                            ControlState controlState = textFieldSelectionManager.d;
                            if (controlState != null) {
                                TextLayoutResultHolder textLayoutResultHolderD = controlState.layoutResult();
                                if (textLayoutResultHolderD != null) {
                                    ControlState controlState2 = textFieldSelectionManager.d;
                                    if (controlState2 != null) {
                                        AnnotatedText annotatedText = controlState2.textDelegate.text;
                                        if (annotatedText != null) {
                                            // The offset mapped through b.f is clamped to 0..text
                                            // length, so a mapped value past the end lands on the
                                            // last position instead of reaching the line lookup
                                            // out of range.
                                            int iD = RangesKt.coerceIn(textFieldSelectionManager.b.f(handleOffset), 0, annotatedText.text.length());
                                            // The x coordinate is the float in the high 32 bits of
                                            // the layout offset converted from the packed position
                                            // j2.
                                            float fIntBitsToFloat = Float.intBitsToFloat((int) (textLayoutResultHolderD.toLayoutOffset(j2) >> 32));
                                            SelectionValue selectionValue = textLayoutResultHolderD.layoutResult;
                                            LayoutLines layoutLines = selectionValue.lines;
                                            int iD2 = layoutLines.lineForOffset(iD);
                                            float lineLeft = selectionValue.lineLeft(iD2);
                                            float lineRight = selectionValue.lineRight(iD2);
                                            // Min and max make the span valid whichever of the
                                            // line's left and right edges is larger.
                                            float fMin = Math.min(lineLeft, lineRight);
                                            float fMax = Math.max(lineLeft, lineRight);
                                            float fC = RangesKt.coerceIn(fIntBitsToFloat, fMin, fMax);
                                            // With a zero packed size any distance passes;
                                            // otherwise x must lie within half the width, by
                                            // integer division, of its clamped value. Example:
                                            // width 100 gives 50; on a line spanning 0..250, x 280
                                            // clamps to 250 and its distance of 30 passes, while x
                                            // 320 is 70 away and keeps the NaN result.
                                            if (ColorSpec.packedEquals(j, 0L) || !(Math.abs(fIntBitsToFloat - fC) > ((int) (j >> 32)) / 2)) {
                                                float fF = layoutLines.lineTop(iD2);
                                                // Vertical centre of the line, so top 40 and bottom
                                                // 60 give 50.
                                                float centerY = ((layoutLines.lineBottom(iD2) - fF) / 2) + fF;
                                                // Masking the low half keeps the sign bits of a
                                                // negative y from overwriting the x in the high 32
                                                // bits.
                                                position = (long) Float.floatToRawIntBits(fC) << 32
                                                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new OffsetMath(position);
            default:
                ((Function1) obj2).invoke((Payment) obj);
                return Unit.INSTANCE;
        }
    }
}
