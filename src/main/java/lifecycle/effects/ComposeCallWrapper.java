/*
 * Stores a call to LifecycleStateEffect: a key object, a lifecycle owner, a callback and the
 * caller's flags. On invoke it rebuilds the flags and calls the effect with the Composer it
 * receives.
 */
package lifecycle.effects;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeCallWrapper implements Function2 {

    public final Object options;
    public final LifecycleOwner scope;
    public final Function1 executor;
    /**
     * Change flags captured at construction and combined into the flags passed to the effect.
     */
    public final int requester;

    public ComposeCallWrapper(Object obj, LifecycleOwner lifecycleOwner, Function1 function1, int i2) {
        this.options = obj;
        this.scope = lifecycleOwner;
        this.executor = function1;
        this.requester = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // OR-ing with 1 sets the lowest bit while keeping the captured bits; for example,
        // requester 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.requester);
        ContentHeaderLambda.LifecycleStateEffect(this.options, this.scope, this.executor, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
