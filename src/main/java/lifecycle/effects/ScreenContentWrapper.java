/*
 * Function2 shared by two composable calls chosen by kind. Kind 0 calls LifecycleEventEffect with
 * an event, an owner and a callback. Kind 1 calls PaymentMethodsScreenKt.a with an SDKActionType,
 * a callback and a Function2. squirrel is typed Enum so it can hold either a Lifecycle.Event or an
 * SDKActionType, and alpha holds either an owner or a Function2; invoke casts both back by kind.
 */
package lifecycle.effects;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.renbero.msdk.ui.SDKActionType;
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.PaymentMethodsScreenKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentWrapper implements Function2 {

    // Selects which composable invoke() calls.
    public final int kind;

    /**
     * Lifecycle.Event for kind 0 and SDKActionType for kind 1.
     */
    public final Enum squirrel;
    public final Object alpha;
    public final Function0 beta;

    public ScreenContentWrapper(Lifecycle.Event event, LifecycleOwner lifecycleOwner, Function0 function0, int i2) {
        this.kind = 0;
        this.squirrel = event;
        this.alpha = lifecycleOwner;
        this.beta = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Kind 0 builds its flags from the constant 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                ContentHeaderLambda.LifecycleEventEffect((Lifecycle.Event) this.squirrel, (LifecycleOwner) this.alpha, this.beta, composer, updateChangedFlags);
                return Unit.INSTANCE;
            // Only kind 1 reaches this branch, with its flags built from the constant 1.
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PaymentMethodsScreenKt.a((SDKActionType) this.squirrel, this.beta, (Function2) this.alpha, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }

    /**
     * The constructor takes the Function0 before the Function2, and stores them in beta and alpha
     * respectively.
     */
    public ScreenContentWrapper(SDKActionType sDKActionType, Function0 function0, Function2 function2, int i2) {
        this.kind = 1;
        this.squirrel = sDKActionType;
        this.beta = function0;
        this.alpha = function2;
    }
}
