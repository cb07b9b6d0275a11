/*
 * Calls CheckoutScreenKt.LabeledSection with the captured title, labels object, content lambda and
 * modifier, on the Composer it is given.
 */
package checkout.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitledContentLambda implements Function2 {
    public final String title;
    public final CheckoutScreenLabels callbacks;
    public final ComposableLambdaImpl content;
    public final Modifier modifier;
    public final int changedFlags;
    /**
     * Forwarded unchanged as the last argument of LabeledSection.
     */
    public final int extraFlags;

    public TitledContentLambda(String title, CheckoutScreenLabels callbacks, ComposableLambdaImpl content, Modifier modifier, int changedFlags, int extraFlags) {
        this.title = title;
        this.callbacks = callbacks;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).intValue();
        // The low bit is set on changedFlags before updateChangedFlags, so 0 becomes 1. The Int
        // argument is unboxed and not used.
        int encodedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        CheckoutScreenKt.LabeledSection(this.title, this.callbacks, this.content, this.modifier, composer, encodedFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
