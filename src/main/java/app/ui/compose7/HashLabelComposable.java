/*
 * Composable lambda that takes a colour and draws PlanDetailsComponents.KeyLabel with the label
 * "#", no modifier and 4 as its second argument.
 */
package app.ui.compose7;

import app.compose.bridge.PlanDetailsComponents;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import graphics.ColorValue;

import kotlin.Unit;

public final class HashLabelComposable implements Function3 {
    public static final HashLabelComposable INSTANCE = new HashLabelComposable();

    @Override // functional.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long color = ((ColorValue) obj).value;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // When neither bit 2 nor bit 4 is set, one of them is filled in from composer.changed(color): 4
        // if it returns true, otherwise 2.
        if ((changed & 6) == 0) {
            changed |= composer.changed(color) ? 4 : 2;
        }
        // The first argument is false only when changed & 19 equals 18. For example, changed 18
        // gives 18 and lets the composer skip, while 20 gives 16 and the body runs.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            // Shifts bits 1-3 up to bits 4-6 and drops the rest: changed 4 becomes 32, so KeyLabel
            // receives 38 after OR-ing with 6.
            int shiftedFlags = (changed << 3) & 112;
            PlanDetailsComponents.KeyLabel(shiftedFlags | 6, 4, color, composer, null, "#");
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
