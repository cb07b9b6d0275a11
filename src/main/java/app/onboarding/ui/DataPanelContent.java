/*
 * Adapts a captured enabled flag, CoverageSelection and callback into a (Composer, Int) block that
 * renders OnboardingStepLayouts.HeaderText with those values and the supplied Composer.
 */
package app.onboarding.ui;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import com.velrato.feature.adaptive_onboarding.data.CoverageSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DataPanelContent implements Function2 {
    public final boolean enabled;
    public final CoverageSelection data;
    public final Function1 callback;

    public DataPanelContent(boolean enabled, CoverageSelection data, Function1 callback, int i) {
        this.enabled = enabled;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object object, Object number) {
        Composer composer = (Composer) object;
        ((Number) number).intValue();
        // The changed mask given to HeaderText comes from the constant 1 passed through
        // ChangedFlags.updateChangedFlags, not from the Int the caller passes in.
        int changedFlags = ChangedFlags.updateChangedFlags(1);
        OnboardingStepLayouts.HeaderText(this.enabled, this.data, this.callback, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
