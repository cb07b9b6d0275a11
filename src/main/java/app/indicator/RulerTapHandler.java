/*
 * Hit-tests a tap offset against a label box centred horizontally near the bottom of the scope's
 * area. When the tap falls inside, it passes the label to whatever callback onLabelClickState
 * currently holds.
 */
package app.indicator;

import com.velrato.core.ui.compose.control.RulerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import l0.l0_2;

// Invokes the label click callback when a tap falls inside the label area
public final class RulerTapHandler implements Function1 {
    public final String label;
    public final W0.z_2 scope;
    public final float labelWidth;
    public final l0_2 onLabelClickState;

    public RulerTapHandler(String label, W0.z_2 scope, float labelWidth, l0_2 onLabelClickState) {
        this.label = label;
        this.scope = scope;
        this.labelWidth = labelWidth;
        this.onLabelClickState = onLabelClickState;
    }

    @Override
    public final Object invoke(Object offsetArg) {
        I0.d_2 offset = (I0.d_2) offsetArg;
        String label = this.label;
        // Without a label there is nothing to click, so every tap is ignored.
        if (label == null) {
            return Unit.INSTANCE;
        }
        float minWidth = RulerKt.labelMinWidth;
        W0.z_2 scope = this.scope;
        // The box width is the larger of the scaled minimum width and labelWidth plus the scaled
        // horizontal padding on both sides.
        float max = Math.max(scope.q1(minWidth), scope.q1(RulerKt.labelHorizontalPadding) * 2 + this.labelWidth);
        float bottom = (int) (scope.a() & 0xffffffffL) - scope.q1(RulerKt.bottomPadding) - scope.q1(RulerKt.labelBottomSpacing);
        float top = bottom - scope.q1(RulerKt.labelHeight);
        // The tap x is the float in the high 32 bits of offset.a, and the centre is half the
        // high-half int of scope.a(). Example: 400 gives centre 200, and a box width of 120
        // accepts x from 140 to 260 inclusive.
        if (Math.abs(Float.intBitsToFloat((int) (offset.a >> 32)) - (int) (scope.a() >> 32) / 2.0F) <= max / 2.0F) {
            float tapY = Float.intBitsToFloat((int) (offset.a & 0xffffffffL));
            if (top <= tapY && tapY <= bottom) {
                // The callback is read at tap time and may be null, in which case the tap does
                // nothing.
                Function1 function1 = (Function1) this.onLabelClickState.getValue();
                if (function1 != null) {
                    function1.invoke(label);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
