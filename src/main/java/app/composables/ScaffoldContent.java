/*
 * Calls LayeredContent with the stored header, body and footer lambdas and the modifier, in that
 * order, plus the composer. The flags passed always come from the fixed value 439, never from the
 * incoming mask. That mask is only unboxed, so it has no effect except that a null mask throws.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScaffoldContent implements Function2 {
    public final Modifier modifier;
    public final ComposableLambdaImpl body;
    public final ComposableLambdaImpl footer;
    public final ComposableLambdaImpl header;

    public ScaffoldContent(ComposableLambdaImpl header, ComposableLambdaImpl body, ComposableLambdaImpl footer,
            Modifier modifier, int i) {
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final Composer composer = (Composer) p0;
        final Integer n = (Integer) p1;
        n.intValue();
        final int q = RecomposeScopeImplKt.updateChangedFlags(439);
        HistoryScreenKt.LayeredContent(this.header, this.body, this.footer, this.modifier, composer, q);
        return Unit.INSTANCE;
    }
}
