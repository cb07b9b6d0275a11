/*
 * Replays StatusBanner for a stored PlanCardUiState whenever the composer invokes it. It ignores
 * the incoming integer and passes a mask derived from the captured changedFlags with the lowest
 * bit set. PlanCardUiState is not imported, so it resolves from app.offer.
 */
package app.offer;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import com.velrato.feature_esim_setup.mobile_data.presentation.ui.ZalviMexScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    public final PlanCardUiState state;
    public final int changedFlags;

    public ScreenRenderer(PlanCardUiState state, int changedFlags) {
        this.state = state;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        int changed = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        ZalviMexScreenKt.StatusBanner(this.state, composer, changed);
        return Unit.INSTANCE;
    }
}
