/*
 * Captures the arguments of one ThresholdTooltipKt.TooltipPopup call and replays them each time it
 * is invoked with a Composer. It passes the text, the enabled flag, the two actions and the
 * modifier in their stored order.
 */
package app.bonus.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConfirmDialogContent implements Function2 {
    public final boolean affectedChipsEnabled;
    public final String affectedChipsText;
    public final Modifier modifier;
    /**
     * Changed flags of the captured call; invoke ORs in 1 and passes the result through
     * RecomposeScopeImplKt.updateChangedFlags.
     */
    public final int changed;
    public final Function0 firstAction;
    public final Function0 secondAction;

    public ConfirmDialogContent(String str, boolean z2, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.affectedChipsText = str;
        this.affectedChipsEnabled = z2;
        this.firstAction = function0;
        this.secondAction = function02;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The int argument is only null-checked through getClass and does not feed the flags.
        ThresholdTooltipKt.TooltipPopup(this.affectedChipsText, this.affectedChipsEnabled, this.firstAction, this.secondAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
