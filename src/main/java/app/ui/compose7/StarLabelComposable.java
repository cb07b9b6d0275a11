/*
 * Composable lambda that takes a colour and draws PlanDetailsComponents.KeyLabel with the label
 * "*", 0 as its second argument and a padded modifier.
 */
package app.ui.compose7;

import app.compose.bridge.PlanDetailsComponents;
import app.ui.compose3.PaddingModifiers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import graphics.ColorValue;

import kotlin.Unit;

public final class StarLabelComposable implements Function3 {
    public static final StarLabelComposable INSTANCE = new StarLabelComposable();

    @Override // functional.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long color = ((ColorValue) obj).value;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // Same fill-in as the other key labels: 4 when composer.changed(color) is true, 2
        // otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.changed(color) ? 4 : 2;
        }
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            // Bits 1-3 move to bits 4-6, then 390 is OR-ed in: changed 4 gives 32, so KeyLabel
            // receives 422.
            int shiftedFlags = (changed << 3) & 112;
            PlanDetailsComponents.KeyLabel(shiftedFlags | 390, 0, color, composer, PaddingModifiers.paddingEachSideDefault(Modifier.Companion, 0.0f, 12, 0.0f, 0.0f, 13), "*");
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
