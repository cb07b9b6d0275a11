/*
 * Replays WidgetsKt.iconButton whenever Compose invokes it with a Composer, using an int index, a
 * label string, a click callback, a modifier and a ColorValue. The defaults mask is stored, while
 * the changed flags are rebuilt from 1 on every call.
 */
package app.contacts.ui2;

import graphics.ColorValue;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class IndexedLabelLambda implements Function2 {
    public final int index;
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final ColorValue color;
    public final int defaults;

    public IndexedLabelLambda(int index, String text, Function0 onClick, Modifier modifier, ColorValue color, int i, int defaults) {
        this.index = index;
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        // The cast throws ClassCastException if the first argument is not a Composer, and unboxing
        // the second argument throws on null.
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        WidgetsKt.iconButton(this.index, this.text, this.onClick, this.modifier, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.defaults);
        return Unit.INSTANCE;
    }
}
