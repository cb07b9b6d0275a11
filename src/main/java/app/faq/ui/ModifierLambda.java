/*
 * Replays a FaqScreenKt.ChevronIcon call with the captured expansion flag and modifier as a
 * composable taking a Composer and a changed mask.
 */
package app.faq.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifierLambda implements Function2 {
    public final Modifier modifier;
    public final int changed;
    public final boolean expanded;

    public ModifierLambda(boolean expanded, Modifier modifier, int changed) {
        this.expanded = expanded;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Sets the lowest bit of the saved mask before updateChangedFlags, so the replay keeps the
        // caller's other flags and adds that one.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FaqScreenKt.ChevronIcon(this.expanded, this.modifier, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
