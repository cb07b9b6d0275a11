/*
 * Restartable call holder for a Compose widget. It captures every argument of
 * WidgetsKt.editableField. Each time Compose invokes it with a Composer, it replays that call with
 * the same text, callback, style, color, modifier, options and enabled flag. The stored changed
 * mask gets bit 0 set and goes through updateChangedFlags, while the defaults mask is passed
 * unchanged.
 */
package app.contacts.ui2;

import R.v0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import l1.j0_2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class CheckboxLambda implements Function2 {
    public final String text;
    public final Function1 onChange;
    public final j0_2 style;
    public final long color;
    public final Modifier modifier;
    public final v0_2 options;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public CheckboxLambda(String text, Function1 onChange, j0_2 style, long color, Modifier modifier, v0_2 options, boolean enabled, int changed, int defaults) {
        this.text = text;
        this.onChange = onChange;
        this.style = style;
        this.color = color;
        this.modifier = modifier;
        this.options = options;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // The Composer is the only live input. The Integer argument is unboxed, so a null or
        // non-Integer value throws, and its value is never read.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        WidgetsKt.editableField(this.text, this.onChange, this.style, this.color, this.modifier, this.options, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
