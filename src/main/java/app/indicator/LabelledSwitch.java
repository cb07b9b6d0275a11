/*
 * Restart action for TabsKt.TabItem. It holds the label, checked state, text style, enabled and
 * read-only flags, click handler, modifier and caller flags. Invoke reruns TabItem with exactly
 * those values and returns Unit.
 */
package app.indicator;

import androidx.compose.runtime.RecomposeScopeImplKt;
import text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelledSwitch implements Function2 {
    public final String label;
    public final boolean checked;
    public final TextStyle style;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function0 onClick;
    public final androidx.compose.ui.d_2 modifier;
    /**
     * Caller flags captured when the item was composed. OR-ing 1 into them on restart keeps every
     * caller bit.
     */
    public final int changed;

    public LabelledSwitch(String label, boolean checked, TextStyle style, boolean enabled, boolean readOnly, Function0 onClick, androidx.compose.ui.d_2 modifier, int changed) {
        this.label = label;
        this.checked = checked;
        this.style = style;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    // Recomposes the tab item with the force bit set on the change flags
    @Override
    public final Object invoke(Object composer, Object flags) {
        androidx.compose.runtime.a_2 composer2 = (androidx.compose.runtime.a_2) composer;
        ((Integer)flags).getClass();
        // The second argument is only unboxed as Integer, and its value plays no part in the
        // flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        TabsKt.TabItem(label, checked, style, enabled, readOnly, onClick, modifier, composer2, changedFlags);
        return Unit.INSTANCE;
    }
}
