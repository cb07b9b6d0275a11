/*
 * Draws one SpCountryItem for a country, with its selected state and click callback, each time
 * Compose calls it with a Composer.
 */
package app.onboarding.ui;

import app.country.ui.SpCountryUi;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StateButtonContent implements Function2 {
    public final boolean selected;
    public final SpCountryUi country;
    public final Function0 onClick;

    /**
     * The changed argument is not stored, and every redraw passes 1 through
     * ChangedFlags.updateChangedFlags.
     */
    public StateButtonContent(boolean selected, SpCountryUi country, Function0 onClick, int changed) {
        this.selected = selected;
        this.country = country;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // Argument order follows the constructor: selected, country, onClick.
        AdaptiveOnboardingComponentsKt.SpCountryItem(this.selected, this.country, this.onClick, composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
