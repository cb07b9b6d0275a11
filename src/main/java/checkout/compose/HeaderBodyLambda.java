/*
 * Calls CheckoutScreenKt.PairedSlotsLayout with the two slot lambdas, modifier, spacing and
 * reverse flag it captured, on the Composer it is given.
 */
package checkout.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderBodyLambda implements Function2 {
    public final ComposableLambdaImpl header;
    public final ComposableLambdaImpl body;
    public final Modifier modifier;
    public final float spacing;
    public final boolean reverse;
    public final int changedFlags;
    public final int extraFlags;

    public HeaderBodyLambda(ComposableLambdaImpl header, ComposableLambdaImpl body, Modifier modifier, float spacing, boolean reverse, int changedFlags, int extraFlags) {
        this.header = header;
        this.body = body;
        this.modifier = modifier;
        this.spacing = spacing;
        this.reverse = reverse;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // Only changedFlags is altered: its low bit is set before updateChangedFlags, so 6 becomes
        // 7. extraFlags is passed through unchanged as the last argument, and the Int argument is
        // not used.
        int encodedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CheckoutScreenKt.PairedSlotsLayout(this.header, this.body, this.modifier, this.spacing, this.reverse, composer, encodedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
