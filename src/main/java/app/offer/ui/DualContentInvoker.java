/*
 * Serves two different composable calls through one Function2 class, chosen by kind: kind 0 treats
 * first and second as title and subtitle strings for OfferContentKt.TextPairContent, and any other
 * kind treats them as a CancelAlertUiState and a one-argument callback for
 * AlertDialogKt.CancelAlertContent. Either way the Composer comes from the first invoke argument,
 * the second is ignored, and Unit is returned.
 */
package app.offer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.subscriptions3.CancelAlertUiState;
import app.subscriptions.ui2.AlertDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class DualContentInvoker implements Function2 {
    /**
     * Its runtime type must match what kind selects, or the cast in invoke throws
     * ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public DualContentInvoker(Object first, Object second, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                String title = (String) this.first;
                String subtitle = (String) this.second;
                Composer composer = (Composer) obj;
                // Both branches set the lowest bit of changed before conversion, so a stored 0
                // yields 1.
                int flags = ChangedFlags.updateChangedFlags(this.changed | 1);
                OfferContentKt.TextPairContent(title, subtitle, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                CancelAlertUiState state = (CancelAlertUiState) this.first;
                Function1 onAction = (Function1) this.second;
                Composer composer = (Composer) obj;
                int flags = ChangedFlags.updateChangedFlags(this.changed | 1);
                AlertDialogKt.CancelAlertContent(state, onAction, this.modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
