/*
 * Captures the arguments of one ThresholdTooltipKt.ThresholdInfo call, namely a ShortfallStatus, a
 * label, a checked flag, two actions, a modifier and changed flags, and replays them each time it
 * is invoked with a Composer.
 */
package app.bonus.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OptionRowCall implements Function2 {
    public final ShortfallStatus status;
    public final String label;
    public final boolean checked;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Modifier modifier;
    /**
     * Invoke passes changed | 1 through updateChangedFlags; for a stored 4, that is 5 before the
     * update.
     */
    public final int changed;

    public OptionRowCall(ShortfallStatus shortfallStatus, String str, boolean z2, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.status = shortfallStatus;
        this.label = str;
        this.checked = z2;
        this.firstAction = function0;
        this.secondAction = function02;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The int argument is only null-checked and does not feed the flags.
        ThresholdTooltipKt.ThresholdInfo(this.status, this.label, this.checked, this.firstAction, this.secondAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
