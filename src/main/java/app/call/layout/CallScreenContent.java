/*
 * Captures a CallViewModel, the call screen's callbacks, two Function2 slots and a d_2 modifier.
 * On invoke() it forwards them all unchanged, in this order, to CallScreenKt2.CallScreen, together
 * with the first argument cast to a_2. The second argument is only cast to Integer, and its value
 * plays no part. The flags passed to CallScreen come from updateChangedFlags applied to a fixed
 * constant.
 */
package app.call.layout;

import androidx.compose.runtime.a_2;
import androidx.compose.ui.d_2;

import com.velrato.feature_second_phone_call.calls.presentation.CallViewModel;
import com.velrato.feature_second_phone_call.calls.presentation.ui.CallScreenKt2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CallScreenContent implements Function2 {
    public final CallViewModel viewModel;
    public final Function0 onBack;
    public final Function0 onSend;
    public final Function0 onEnd;
    public final Function1 onSelect;
    public final Function0 onRetry;
    public final Function2 contentSlot;
    public final Function2 bottomSlot;
    public final Function0 onDismiss;
    public final d_2 modifier;

    /**
     * Parameter order matches the argument order of the CallScreen call in invoke(). Because
     * several parameters share the Function0 type, swapping two of them still compiles but wires
     * the wrong callback.
     */
    public CallScreenContent(CallViewModel viewModel, Function0 onBack, Function0 onSend, Function0 onEnd, Function1 onSelect, Function0 onRetry, Function2 contentSlot, Function2 bottomSlot, Function0 onDismiss, d_2 modifier, int changedBits) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.onSend = onSend;
        this.onEnd = onEnd;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.contentSlot = contentSlot;
        this.bottomSlot = bottomSlot;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        a_2 composer = (a_2) o;
        ((Integer) o1).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(805306369);
        CallScreenKt2.CallScreen(this.viewModel, this.onBack, this.onSend, this.onEnd, this.onSelect, this.onRetry, this.contentSlot, this.bottomSlot, this.onDismiss, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
