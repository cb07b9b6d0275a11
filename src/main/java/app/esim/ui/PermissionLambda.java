/*
 * Stores three per-kind arguments and draws one of four composables on invoke: a call item card, a
 * PIN input, the notification permission screen, or a dropdown customer field. Kind 2 is the only
 * branch that may skip its body. The other branches always call their composable with changed
 * flags from updateChangedFlags. first, second and third are cast to the branch's types, so a
 * wrong kind throws ClassCastException.
 */
package app.esim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.notifications3.NotificationItemUiState;

import com.velrato.feature_notifications.notification_permission.NotificationPermissionFragment;
import com.velrato.feature_notifications.notification_permission.NotificationPermissionFragment$EventHandler;
import com.velrato.feature_notifications.notification_permission.NotificationPermissionViewModel;
import com.velrato.feature_security.presentation.setpin.ui.SetPinContentKt;
import com.renbero.msdk.core.domain.entities.customer.CustomerField;

import notifications.PermissionEventListener;

import kotlin.jvm.functions.Function3;

import customerfield.ui.DropdownField;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PermissionLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PermissionLambda(Object first, Object second, Object third, int n, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always builds kind 2, placing the fragment, view state and event handler in first, second
     * and third, the order that branch reads them.
     */
    public PermissionLambda(NotificationPermissionFragment notificationPermissionFragment, NotificationPermissionViewModel.ViewState state, NotificationPermissionFragment$EventHandler eventListener) {
        kind = 2;
        first = notificationPermissionFragment;
        second = state;
        third = eventListener;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                int v = ((Integer) p2).intValue();
                // The changed flags passed on are a fresh updateChangedFlags(1) value, not the
                // incoming v.
                int v2 = RecomposeScopeImplKt.updateChangedFlags(1);
                EsimCallLogScreen.CallItemCard((NotificationItemUiState) first, (Styles) second, (Function0) third, composer, v2);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) p1;
                int v3 = ((Integer) p2).intValue();
                int v4 = RecomposeScopeImplKt.updateChangedFlags(1);
                SetPinContentKt.PinCodeInput((String) first, (Function1) second, (Modifier) third, composer2, v4);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) p1;
                int v5 = ((Integer) p2).intValue();
                // When bits 0 and 1 of v allow skipping and shouldExecute returns false, the group
                // is skipped and ScreenContent is not called.
                if (composer3.shouldExecute((v5 & 3) != 2, v5 & 1)) {
                    NotificationPermissionFragment fragment = (NotificationPermissionFragment) first;
                    NotificationPermissionViewModel.ViewState viewState = (NotificationPermissionViewModel.ViewState) second;
                    // Assigning the handler to PermissionEventListener, the type ScreenContent
                    // takes, requires the handler type to be a subtype of that interface.
                    PermissionEventListener listener = (NotificationPermissionFragment$EventHandler) third;
                    // A literal 0 is passed as changed flags, so ScreenContent receives no changed
                    // bits from this caller.
                    fragment.ScreenContent(viewState, listener, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) p1;
                int v6 = ((Integer) p2).intValue();
                // Any kind other than 0 to 2 renders the dropdown with the base value 49.
                int v7 = RecomposeScopeImplKt.updateChangedFlags(49);
                DropdownField.render((String) first, (Function3) second, (CustomerField) third, composer4, v7);
                return Unit.INSTANCE;
            }
        }
    }
}
