/*
 * Captures all six arguments of a renderLabeledField call plus its changed bits, and invoke calls
 * renderLabeledField again with them and the composer it receives.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class FieldRecomposeLambda implements Function2 {
    public final String label;
    public final boolean enabled;
    public final FieldColors colors;
    public final Modifier modifier;
    public final Function3 icon;
    public final Function0 onClick;
    public final int changed;

    public FieldRecomposeLambda(String label, boolean enabled, FieldColors colors, Modifier modifier, Function3 icon, Function0 onClick, int changed) {
        this.label = label;
        this.enabled = enabled;
        this.colors = colors;
        this.modifier = modifier;
        this.icon = icon;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is or-ed into the saved bits before ChangedFlags.updateChangedFlags.
        // renderLabeledField passes dirty & 1 to shouldExecute as its second argument, so for
        // example saved bits 48 become 49 before the update.
        int changedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        String label = this.label;
        boolean enabled = this.enabled;
        FieldColors colors = this.colors;
        ComposableLayouts.renderLabeledField(label, enabled, colors, this.modifier, this.icon, this.onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
