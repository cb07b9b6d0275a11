/*
 * Draws one plan coverage option, selected or not, with its click callback each time Compose calls
 * it with a Composer.
 */
package app.onboarding.ui;

import com.velrato.feature.adaptive_onboarding.data.PlanCoverage;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PlanCoverageContent implements Function2 {
    public final boolean selected;
    public final PlanCoverage coverage;
    public final Function0 onClick;

    /**
     * The changed argument is not kept, and the redraw always passes 1 through
     * ChangedFlags.updateChangedFlags.
     */
    public PlanCoverageContent(boolean selected, PlanCoverage coverage, Function0 onClick, int changed) {
        this.selected = selected;
        this.coverage = coverage;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object $composer, Object $changed) {
        Composer composer = (Composer) $composer;
        ((Integer) $changed).intValue();
        // Arguments keep the constructor order: selected, coverage, then onClick.
        PlanCoverageComposables.CoverageOption(this.selected, this.coverage, this.onClick, composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
