/*
 * Re-invokes SlotsLayout for recomposition with two captured composable lambdas and a modifier.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final public class TwoSlotContentLambda implements Function2 {

    /**
     * Both slot lambdas are passed through without being invoked here; SlotsLayout decides when
     * they run.
     */
    final public ComposableLambdaImpl first;

    final public ComposableLambdaImpl second;

    final public androidx.compose.ui.Modifier modifier;

    public TwoSlotContentLambda(ComposableLambdaImpl first, ComposableLambdaImpl second, androidx.compose.ui.Modifier modifier, int i) {
        this.first = first;
        this.second = second;
        this.modifier = modifier;
    }

    @Override
    final public Object invoke(Object p0, Object p1) {
        Object p1Integer = p1;
        Composer composer = (Composer) p0;
        ((Integer) p1Integer).intValue();
        // The changed argument comes from a fixed constant, so every invocation passes SlotsLayout
        // the same value.
        int updatedChanged = ChangedFlags.updateChangedFlags(3511);
        SubscriptionScreenKt.SlotsLayout(this.first, this.second, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
