/*
 * Compose content function that, when invoked with a Composer, renders one of three composables
 * chosen by $arity, casting its two stored objects to that composable's arguments. A value of 0
 * draws SecuritySection with a Function1 callback and a Modifier. A value of 1 shows the leave
 * dialog with confirm and dismiss callbacks. Any other value draws HelpLinkFooter with two
 * strings.
 */
package app.camera.events;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.esim.ui3.LeaveDialogKt;

import com.velrato.feature_esim_setup.mobile_data.presentation.ui.ZalviMexScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final int $arity;
    /**
     * The type depends on $arity: a Function1, a Function0 or a String. A mismatch fails with
     * ClassCastException in invoke.
     */
    public final Object first;
    public final Object second;

    /**
     * Argument order differs from field order: the selector is the third argument, not the int in
     * second place, which is not stored.
     */
    public ContentLambda(Object first, int i, int arity, Object second) {
        this.$arity = arity;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$arity) {
            case 0: {
                Function1 callback = (Function1) first;
                Modifier modifier = (Modifier) second;
                Composer composer = (Composer) p1;
                SecuritySectionsKt.SecuritySection(
                        RecomposeScopeImplKt.updateChangedFlags(1),
                        composer, modifier, callback);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 onConfirm = (Function0) first;
                Function0 onDismiss = (Function0) second;
                Composer composer = (Composer) p1;
                LeaveDialogKt.showLeaveDialog(
                        onConfirm,
                        onDismiss,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                String titleRes = (String) first;
                String urlRes = (String) second;
                Composer composer = (Composer) p1;
                ZalviMexScreenKt.HelpLinkFooter(
                        titleRes, urlRes, composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
