/*
 * Keeps the modifier, width, colors, content and flags of one AnimatedDialogKt.GradientCard call
 * and reissues that call with the supplied Composer each time it is invoked.
 */
package app.esim.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import graphics.ContentAlignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableSlotLambda implements Function2 {
    public final Modifier modifier;
    public final float width;
    public final ContentAlignment colors;
    public final ComposableLambdaImpl content;
    public final int changed;
    /**
     * Passed to GradientCard unchanged, unlike changed, which gets its lowest bit set and goes
     * through updateChangedFlags first.
     */
    public final int flags;

    public ComposableSlotLambda(Modifier modifier, float width, ContentAlignment colors, ComposableLambdaImpl content, int changed, int flags) {
        this.modifier = modifier;
        this.width = width;
        this.colors = colors;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Integer) p2).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The int argument is ignored, so every invocation draws the card from the captured fields
     * alone.
     */
    public final void invoke(Composer $composer, int it) {
        Composer composer = $composer;
        AnimatedDialogKt.GradientCard(this.modifier, this.width, this.colors, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
    }
}
