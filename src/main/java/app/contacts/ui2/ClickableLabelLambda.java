/*
 * Holds the arguments for WidgetsKt.actionButton so Compose can re-run it with a fresh Composer.
 * invoke casts the first argument to Composer and replays the call with the stored text, click
 * callback, modifier, color, enabled flag and defaults mask.
 */
package app.contacts.ui2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class ClickableLabelLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final long color;
    public final boolean enabled;
    public final int defaults;

    public ClickableLabelLambda(String text, Function0 onClick, Modifier modifier, long color, boolean enabled, int i, int defaults) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.color = color;
        this.enabled = enabled;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The changed flags are not taken from a field as the defaults mask is; the fixed value
        // 385 is passed through updateChangedFlags on every call.
        WidgetsKt.actionButton(this.text, this.onClick, this.modifier, this.color, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(385), this.defaults);
        return Unit.INSTANCE;
    }
}
