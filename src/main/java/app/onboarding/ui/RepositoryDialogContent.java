/*
 * Draws a duration chip for one AdaptiveDuration, with its selected state and click callback,
 * whenever Compose calls it with a Composer.
 */
package app.onboarding.ui;

import com.velrato.feature.adaptive_onboarding.data.AdaptiveDuration;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RepositoryDialogContent implements Function2 {
    public final boolean selected;
    public final AdaptiveDuration duration;
    public final Function0 onClick;

    /**
     * The changed argument is dropped, and each redraw passes 1 through
     * ChangedFlags.updateChangedFlags.
     */
    public RepositoryDialogContent(boolean selected, AdaptiveDuration duration, Function0 onClick, int changed) {
        this.selected = selected;
        this.duration = duration;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // DurationChip receives selected, duration and onClick in constructor order.
        AdaptiveOnboardingScreensKt.DurationChip(this.selected, this.duration, this.onClick, composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
