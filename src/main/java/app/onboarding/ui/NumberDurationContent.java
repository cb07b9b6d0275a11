/*
 * Adapts an enabled flag, a NumberDuration and a click action into a (Composer, Int) block that
 * renders OnboardingStepScreens.DurationButton with them and the supplied Composer.
 */
package app.onboarding.ui;

import com.velrato.feature.adaptive_onboarding.data.NumberDuration;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NumberDurationContent implements Function2 {
    public final boolean enabled;
    public final NumberDuration duration;
    public final Function0 onClick;

    public NumberDurationContent(boolean enabled, NumberDuration duration, Function0 onClick, int i) {
        this.enabled = enabled;
        this.duration = duration;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object object, Object number) {
        Composer composer = (Composer) object;
        ((Number) number).intValue();
        // DurationButton's changed mask is built from the constant 1 through
        // ChangedFlags.updateChangedFlags rather than from the Int passed to invoke.
        int changedFlags = ChangedFlags.updateChangedFlags(1);
        OnboardingStepScreens.DurationButton(this.enabled, this.duration, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
