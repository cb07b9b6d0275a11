/*
 * Replays a FaqScreenKt.SupportButton call with the captured enabled flag and click handler as a
 * composable taking a Composer and a changed mask.
 */
package app.faq.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToggleLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;

    public ToggleLambda(boolean enabled, Function0 function0, int changed) {
        this.enabled = enabled;
        this.onClick = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The button always receives updateChangedFlags(1), whatever mask invoke is given.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        FaqScreenKt.SupportButton(this.enabled, this.onClick, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
