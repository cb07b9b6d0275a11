/*
 * Click callback that sends one fixed action object to handler, chosen by mode. Mode 0 sends the
 * biometric-login click, mode 1 the edit-contact close click, and any other value the user-status
 * close click. The handler's result is discarded and Unit is returned.
 */
package app.ui.screens;

import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactAction;
import com.velrato.feature_security.presentation.unlock.SecurityUnlockAction;
import com.velrato.feature_user_status.presentation.UserStatusAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigationAction implements Function0 {
    public final int mode;
    public final Function1 handler;

    /**
     * mode comes second in the constructor but is stored first. handler must accept the action
     * type that its mode sends.
     */
    public NavigationAction(Function1 handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                handler.invoke(SecurityUnlockAction.OnBiometricLoginClick.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                handler.invoke(EditContactAction.OnCloseClick.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                handler.invoke(UserStatusAction.OnCloseClick.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
