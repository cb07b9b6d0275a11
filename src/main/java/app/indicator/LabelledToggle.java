/*
 * Restart action for EsimTabs.TabItem. It keeps the text, enabled state, tab style, click handler,
 * modifier and caller flags, and on invoke hands them back to TabItem on the supplied composer.
 */
package app.indicator;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelledToggle implements Function2 {
    public final String text;
    public final boolean enabled;
    public final EsimTabsStyle style;
    public final Function0 onClick;
    public final androidx.compose.ui.d_2 modifier;
    public final int changed;

    public LabelledToggle(String text, boolean enabled, EsimTabsStyle style, Function0 onClick, androidx.compose.ui.d_2 modifier, int changed) {
        this.text = text;
        this.enabled = enabled;
        this.style = style;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    // Recomposes the tab item with the force bit set on the change flags
    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.a_2 composer2 = (androidx.compose.runtime.a_2) composer;
        ((Integer)flags).getClass();
        // The incoming Integer is only checked by the cast; the stored changed value is the sole
        // source of the caller bits passed on.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        EsimTabs.TabItem(text, enabled, style, onClick, modifier, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
