/*
 * Calls CheckoutScreenKt.TripleSlotsLayout on the Composer it is given. It passes the three
 * captured slot lambdas, spacing, modifier, padding, and the enabled and checked flags.
 */
package checkout.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddedRowLambda implements Function2 {
    public final ComposableLambdaImpl leading;
    public final float spacing;
    public final ComposableLambdaImpl center;
    public final ComposableLambdaImpl trailing;
    public final Modifier modifier;
    public final float padding;
    public final boolean enabled;
    public final boolean checked;
    public final int flags;
    public final int extraFlags;

    /**
     * Parameters come in the same order TripleSlotsLayout takes them, so spacing sits between
     * leading and center.
     */
    public PaddedRowLambda(ComposableLambdaImpl leading, float spacing, ComposableLambdaImpl center, ComposableLambdaImpl trailing, Modifier modifier, float padding, boolean enabled, boolean checked, int flags, int extraFlags) {
        this.leading = leading;
        this.spacing = spacing;
        this.center = center;
        this.trailing = trailing;
        this.modifier = modifier;
        this.padding = padding;
        this.enabled = enabled;
        this.checked = checked;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // flags gets its low bit set before updateChangedFlags, so 8 becomes 9. extraFlags is
        // passed on as given, and the Int argument is ignored.
        int encodedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CheckoutScreenKt.TripleSlotsLayout(this.leading, this.spacing, this.center, this.trailing, this.modifier, this.padding, this.enabled, this.checked, composer, encodedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
