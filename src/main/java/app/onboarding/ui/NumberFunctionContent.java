/*
 * Adapts an enabled flag, a NumberFunction and a click action into a (Composer, Int) block that
 * renders OnboardingComposablesKt.numberButton with them and the supplied Composer.
 */
package app.onboarding.ui;

import com.velrato.feature.adaptive_onboarding.data.NumberFunction;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NumberFunctionContent implements Function2 {
    public final boolean enabled;
    public final NumberFunction function;
    public final Function0 onClick;

    public NumberFunctionContent(boolean enabled, NumberFunction function, Function0 onClick, int i) {
        this.enabled = enabled;
        this.function = function;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object object, Object number) {
        Composer composer = (Composer) object;
        ((Number) number).intValue();
        // The mask handed to numberButton is built from the constant 1 via
        // ChangedFlags.updateChangedFlags and ignores the Int given to invoke.
        int changedFlags = ChangedFlags.updateChangedFlags(1);
        OnboardingComposablesKt.numberButton(this.enabled, this.function, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
