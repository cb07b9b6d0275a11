/*
 * Stores a call to LifecycleOwnerEffect with an owner, a SimpleLifecycleOwner, a callback and the
 * caller's flags. Each invoke passes them on with the Composer it receives.
 */
package lifecycle.effects;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LifecycleOwnerContent implements Function2 {

    public final LifecycleOwner payload;
    public final SimpleLifecycleOwner scope;
    public final Function1 transform;
    /**
     * Caller's change flags, OR-ed with 1 on invoke; for example, 4 becomes 5.
     */
    public final int decoder;

    public LifecycleOwnerContent(LifecycleOwner lifecycleOwner, SimpleLifecycleOwner simpleLifecycleOwner, Function1 function1, int i2) {
        this.payload = lifecycleOwner;
        this.scope = simpleLifecycleOwner;
        this.transform = function1;
        this.decoder = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1 | this.decoder);
        ContentHeaderLambda.LifecycleOwnerEffect(this.payload, this.scope, this.transform, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
