/*
 * Composable lambda, kept as one shared instance, that takes a colour and draws
 * PhoneDialScreen.PlainLabel with it.
 */
package app.ui.compose7;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import graphics.ColorValue;

import kotlin.Unit;

public final class PlainComposable implements Function3 {
    public static final PlainComposable INSTANCE = new PlainComposable();

    @Override // functional.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        long color = ((ColorValue) obj).value;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // Same colour-bit fill-in as the key-label lambdas: 4 or 2, depending on
        // composer.changed(color).
        if ((changed & 6) == 0) {
            changed |= composer.changed(color) ? 4 : 2;
        }
        // The first argument is false only when changed & 19 equals 18, for example with 18
        // itself; values such as 4 or 20 run the body.
        if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
            // Keeps bits 1-3 only: 5 becomes 4, and 6 stays 6.
            PhoneDialScreen.PlainLabel(color, composer, changed & 14);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
