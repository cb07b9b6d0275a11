/*
 * Draws one of two composables from captured state when Compose calls it with a Composer. Kind 0
 * draws a country code button with its click callback, and any other kind draws a text label
 * placeholder with a modifier. The first and second fields hold the arguments for whichever branch
 * kind selects, so their runtime types must match that branch or the casts throw.
 */
package app.onboarding.ui;

import app.country.ui.CountryCodeUi;
import app.discount3.PhoneDetailsComposablesKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchContent implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The changed argument is not stored, and both branches pass 1 through
     * ChangedFlags.updateChangedFlags instead.
     */
    public DispatchContent(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                CountryCodeUi countryCodeUi = (CountryCodeUi) this.first;
                Function0<Unit> onClick = (Function0) this.second;
                Composer composer = (Composer) $composer;
                ((Integer) $changed).intValue();
                AdaptiveOnboardingComponentsKt.CountryCodeButton(countryCodeUi, onClick, composer, ChangedFlags.updateChangedFlags(1));
                return unit;
            default:
                String text = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer2 = (Composer) $composer;
                ((Integer) $changed).intValue();
                PhoneDetailsComposablesKt.LabelPlaceholder(text, modifier, composer2, ChangedFlags.updateChangedFlags(1));
                return unit;
        }
    }
}
