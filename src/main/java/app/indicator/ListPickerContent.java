/*
 * Replays one TabsKt.TabRow call with the captured item list, selection index, callback, modifier,
 * text style and enabled and scrollable flags against the Composer it receives, returning Unit.
 */
package app.indicator;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l1.j0_2;

// Restart lambda that recomposes TabRow with the captured arguments
public final class ListPickerContent implements Function2 {
    public final List items;
    public final int selectedIndex;
    public final Function1 onSelect;
    public final Modifier modifier;

    public final j0_2 textStyle;
    public final boolean enabled;
    public final boolean scrollable;
    /**
     * The caller's masks: defaults passes through unchanged, while changed gets bit 0 set on each
     * use.
     */
    public final int changed;
    public final int defaults;

    public ListPickerContent(List items, int selectedIndex, Function1 onSelect, Modifier modifier, j0_2 textStyle, boolean enabled, boolean scrollable, int changed, int defaults) {
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.enabled = enabled;
        this.scrollable = scrollable;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting bit 0 leaves an odd mask alone and turns an even one such as 6 into 7 before
        // Le.g_2.b. The incoming Integer is only checked for type.
        int changedFlags = Le.g_2.b(this.changed | 1);
        TabsKt.TabRow(this.items, this.selectedIndex, this.onSelect, this.modifier, this.textStyle, this.enabled, this.scrollable, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
