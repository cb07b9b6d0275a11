/*
 * Holds the arguments of one renderContainer call, and invoke replays them with the composer it is
 * given.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ContentRecomposeLambda implements Function2 {
    public final FieldColors colors;
    public final Modifier modifier;
    public final ComposableLambdaImpl content;
    public final int changed;

    public ContentRecomposeLambda(FieldColors colors, Modifier modifier, ComposableLambdaImpl content, int changed) {
        this.colors = colors;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is or-ed into the saved bits and the result goes through
        // ChangedFlags.updateChangedFlags. renderContainer forwards dirty & 1 to shouldExecute as
        // its second argument; for example, saved bits 0 become 1 before the update.
        ComposableLayouts.renderContainer(this.colors, this.modifier, this.content, composer, ChangedFlags.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
