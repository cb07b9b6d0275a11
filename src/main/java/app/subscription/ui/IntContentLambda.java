/*
 * Re-invokes PlanBadge for recomposition with its captured int value, deriving the changed
 * argument from the captured flags.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final public class IntContentLambda implements Function2 {

    final public int value;

    final public int flags;

    public IntContentLambda(int value, int flags) {
        this.value = value;
        this.flags = flags;
    }

    @Override
    final public Object invoke(Object p0, Object p1) {
        Object p1Integer = p1;
        Composer composer = (Composer) p0;
        ((Integer) p1Integer).intValue();
        // Sets the lowest bit of the captured flags before ChangedFlags converts them for the
        // call.
        int updatedChanged = ChangedFlags.updateChangedFlags(this.flags | 1);
        SubscriptionScreenKt.PlanBadge(this.value, updatedChanged, composer);
        return Unit.INSTANCE;
    }
}
