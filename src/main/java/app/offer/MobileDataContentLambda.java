/*
 * Restart body that lets the composer re-run ZalviMexContent for one ProductState. It passes the
 * state's select, action and retry callbacks, the back handler and the modifier, with fixed flags
 * rather than stored ones.
 */
package app.offer;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.plans.ProductState;
import app.runtime.ChangedFlags;

import com.velrato.feature_esim_setup.mobile_data.presentation.ui.ZalviMexScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls ZalviMexContent again with the captured state, callbacks and modifier.
 */
public final class MobileDataContentLambda implements Function2 {
    public final ProductState state;
    public final Function1 onSelect;
    public final Function1 onAction;
    public final Function1 onRetry;
    public final Function0 onBack;
    public final Modifier modifier;

    public MobileDataContentLambda(ProductState state, Function1 onSelect, Function1 onAction, Function1 onRetry, Function0 onBack, Modifier modifier, int i) {
        this.state = state;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming int is unboxed and then dropped; the flags come from the constant 196609
        // passed through updateChangedFlags.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(196609);
        // onSelect, onAction and onRetry share the type Function1, so swapping them here would
        // still compile. Their order must match ZalviMexContent's parameters.
        ZalviMexScreenKt.ZalviMexContent(state, onSelect, onAction, onRetry, onBack, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
