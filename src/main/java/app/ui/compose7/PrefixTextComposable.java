/*
 * Composable lambda that draws PlanDetailsComponents.KeyLabel in a given colour, with the text
 * captured at construction, no modifier and 4 as its second argument.
 */
package app.ui.compose7;

import app.compose.bridge.PlanDetailsComponents;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import graphics.ColorValue;

import kotlin.Unit;

public final class PrefixTextComposable implements Function3 {
    public final String text;

    public PrefixTextComposable(String text) {
        this.text = text;
    }

    @Override // functional.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long color = ((ColorValue) obj).value;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // When bits 1 and 2 are both clear, this sets 4 if composer.changed(color) is true and 2
        // otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.changed(color) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            // Bits 1-3 move to bits 4-6; changed 2 gives 16, which is passed on with nothing
            // added.
            int shiftedFlags = (changed << 3) & 112;
            PlanDetailsComponents.KeyLabel(shiftedFlags, 4, color, composer, null, this.text);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
