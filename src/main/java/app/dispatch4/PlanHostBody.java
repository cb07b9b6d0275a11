/*
 * Shows the insufficient-balance dialog with the stored title and subtitle. It wires two callbacks
 * tied to the dialog fragment and one tied to the host layout. Each callback is cached in the
 * composer and rebuilt only when the object it captures is reported changed.
 */
package app.dispatch4;

import androidx.compose.runtime.Composer;

import app.balance.ui.InsufficientBalanceDialog;
import app.callbacks2.FragmentCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlanHostBody implements Function2 {
    public final String title;
    public final String subtitle;
    public final BalanceDialogFragment state;
    public final MinWidthFrameLayout host;

    public PlanHostBody(String title, String subtitle, BalanceDialogFragment state, MinWidthFrameLayout host) {
        this.title = title;
        this.subtitle = subtitle;
        this.state = state;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        int $changed = ((Integer) obj1).intValue();
        // The body runs only when t returns true for these flag arguments, otherwise O is called;
        // with $changed = 2 the second argument is false.
        if (((Composer) obj).t($changed & 1, (3 & $changed) != 2)) {
            BalanceDialogFragment state = this.state;
            boolean z = ((Composer) obj).F(state);
            Object obj2 = ((Composer) obj).D();
            Composer.a_3.a composerEmptyValue = Composer.a_3.a;
            // A new FragmentAction is made when F returns true for the fragment or D yields the
            // empty marker; it is then handed to u for reuse.
            if (z || obj2 == composerEmptyValue) {
                obj2 = new FragmentAction(state, 0);
                ((Composer) obj).u(obj2);
            }
            Function0 onContactSupport = (Function0) obj2;
            boolean z2 = ((Composer) obj).F(state);
            Object obj3 = ((Composer) obj).D();
            if (z2 || obj3 == composerEmptyValue) {
                // Same caching, keyed on the same fragment, with FragmentCallback kind 1 serving
                // as the dismiss action.
                obj3 = new FragmentCallback(state, 1);
                ((Composer) obj).u(obj3);
            }
            Function0 onDismiss = (Function0) obj3;
            MinWidthFrameLayout minWidthFrameLayout = this.host;
            boolean z3 = ((Composer) obj).F(minWidthFrameLayout);
            Object obj4 = ((Composer) obj).D();
            if (z3 || obj4 == composerEmptyValue) {
                // Keyed on the host layout rather than the fragment, so a different host gives a
                // new HostViewAction.
                obj4 = new HostViewAction(minWidthFrameLayout, 0);
                ((Composer) obj).u(obj4);
            }
            Function1 onDisabledPickerTap = (Function1) obj4;
            InsufficientBalanceDialog.insufficientBalanceDialog(this.title, this.subtitle, onContactSupport, onDismiss, null, onDisabledPickerTap, (Composer) obj, 0);
        } else {
            ((Composer) obj).O();
        }
        return Unit.INSTANCE;
    }
}
