/*
 * Composer callback that renders SecondPhoneChooseByScreenKt.SecondPhoneChooseByContent from a
 * ChooseByUiState and thirteen captured values: ten handlers, header and footer composable
 * lambdas, and a Modifier. invoke only forwards these, in order, together with the Composer it
 * receives and flags computed from the constant 1.
 */
package app.chooseby;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.secondphone.choose.ChooseByUiState;

import com.velrato.feature.second_phone.internal.ui.choose_by.ui.SecondPhoneChooseByScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChooseByContentLambda implements Function2 {
    public final ChooseByUiState viewModelState;
    public final Function0 title;
    public final Function0 onTabSelected;
    public final Function1 onClose;
    public final Function0 onConfirm;
    public final Function0 onBack;
    public final Function1 onFilter;
    public final Function0 onAction;
    public final Function1 onItem;
    public final Function0 onRetry;
    public final Function0 onDismiss;
    public final ComposableLambdaImpl header;
    public final ComposableLambdaImpl footer;
    public final Modifier modifier;

    /**
     * Parameters are kept in exactly the order SecondPhoneChooseByContent takes them; because
     * several share the types Function0 or Function1, a swap here still compiles but wires a
     * handler to the wrong action.
     */
    public ChooseByContentLambda(ChooseByUiState viewModelState, Function0 title, Function0 onTabSelected, Function1 onClose, Function0 onConfirm, Function0 onBack, Function1 onFilter, Function0 onAction, Function1 onItem, Function0 onRetry, Function0 onDismiss, ComposableLambdaImpl header, ComposableLambdaImpl footer, Modifier modifier, int changedFlags) {
        this.viewModelState = viewModelState;
        this.title = title;
        this.onTabSelected = onTabSelected;
        this.onClose = onClose;
        this.onConfirm = onConfirm;
        this.onBack = onBack;
        this.onFilter = onFilter;
        this.onAction = onAction;
        this.onItem = onItem;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.header = header;
        this.footer = footer;
        this.modifier = modifier;
    }

    /**
     * Each invocation forwards the same captured values, so whatever these fields held at
     * construction is what the content renders with.
     */
    @Override public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The flags are computed from the constant 1 on every call, so every forwarded call
        // receives the same flag value.
        int updatedChangedFlags_ = RecomposeScopeImplKt.updateChangedFlags(1);
        SecondPhoneChooseByScreenKt.SecondPhoneChooseByContent(this.viewModelState, this.title, this.onTabSelected, this.onClose, this.onConfirm, this.onBack, this.onFilter, this.onAction, this.onItem, this.onRetry, this.onDismiss, this.header, this.footer, this.modifier, composer, updatedChangedFlags_);
        return Unit.INSTANCE;
    }
}
