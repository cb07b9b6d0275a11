/*
 * Draws a percentage progress indicator for a stored progress value and modifier, replaying the
 * captured changed flags each time Compose calls it with a Composer.
 */
package app.onboarding.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerContent implements Function2 {
    public final float progress;
    public final Modifier modifier;
    public final int changed;

    public SpacerContent(float progress, Modifier modifier, int changed) {
        this.progress = progress;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // Bit 0 is ORed into the captured flags first, so captured 2 becomes 3.
        OnboardingProgressComposables.PercentageProgressIndicator(this.progress, this.modifier, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
