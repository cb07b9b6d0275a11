/*
 * Each id selects a body. Id 0 themes an AddMenuDialogContent for a captured AddMenuDialog, and id
 * 1 forwards two InAppMessagingState values to InlineInAppMessageViewController.e. Id 3 composes
 * an UnauthorizedPurchaseFragment's Content, and ids above 3 or below 0 compose
 * PhoneContactsScreen with a captured Function0. target's type must match the id, or the cast in
 * that branch fails.
 */
package app.ui.common;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;

import app.esim.theme.ThemeHost;

import com.velrato.core.ui.widgets.AddMenuDialog;
import com.velrato.core.ui.widgets.AddMenuDialogContent;
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseFragment;

import contacts.ui.PhoneContactsScreenKt2;

import io.customer.messaginginapp.state.InAppMessagingState;
import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l0.e0_2;

// Runs one of several composable or callback bodies, selected by id.
public final class LambdaDispatcher implements Function2 {
    public final int id;
    public final Object target;

    public LambdaDispatcher(int flags, int id, Object target) {
        this.id = id;
        this.target = target;
    }

    public LambdaDispatcher(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    /**
     * This form always selects id 2.
     */
    public LambdaDispatcher(e0_2 owner, Object target) {
        this.id = 2;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0: {
                AddMenuDialog addMenuDialog = (AddMenuDialog) this.target;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // The body composes only when shouldExecute allows it. For example, changed 2
                // makes the first argument false, while 0 or 3 make it true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ThemeHost.AppTheme(true, v0.e_2.b(1791943229, new AddMenuDialogContent(addMenuDialog), composer), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Here both arguments are InAppMessagingState values rather than a Composer and
                // flags. The result of e is returned as-is.
                return InlineInAppMessageViewController.e((InlineInAppMessageViewController) this.target, (InAppMessagingState) obj, (InAppMessagingState) obj2);
            case 2: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    throw null;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 3: {
                UnauthorizedPurchaseFragment fragment = (UnauthorizedPurchaseFragment) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The caller's int is only unboxed; the flags are fixed at updateChangedFlags(1).
                fragment.Content(ChangedFlags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // target must be a Function0 for this branch.
                PhoneContactsScreenKt2.PhoneContactsScreen((Function0) this.target, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
