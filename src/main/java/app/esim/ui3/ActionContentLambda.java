/*
 * Given a Composer as its first argument, this function draws NumberInfoDialogs.NumberInfoDialog
 * with the title, message and confirm and dismiss callbacks captured at construction.
 */
package app.esim.ui3;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionContentLambda implements Function2 {
    public final String title;
    public final String message;
    public final Function0 onConfirm;
    public final Function0 onDismiss;

    public ActionContentLambda(String title, String message, Function0 onConfirm, Function0 onDismiss, int flags) {
        this.title = title;
        this.message = message;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    @Override
    public Object invoke(Object comp, Object chg) {
        Composer composer = (Composer) comp;
        // The changed mask is built from the constant 1 on every call, so each invoke hands the
        // dialog the same mask whatever the caller passed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        NumberInfoDialogs.NumberInfoDialog(title, message, onConfirm, onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
