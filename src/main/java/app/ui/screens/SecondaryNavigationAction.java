/*
 * Click callback that forwards one fixed action object to handler. Mode 0 sends the biometric
 * image click, and any other value sends the edit-contact save click. The handler's return value
 * is discarded and Unit is returned.
 */
package app.ui.screens;

import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactAction;
import com.velrato.feature_security.presentation.unlock.SecurityUnlockAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SecondaryNavigationAction implements Function0 {
    public final int mode;
    public final Function1 handler;

    /**
     * handler receives either a security-unlock or an edit-contact action, depending only on mode,
     * so it must accept the one it is paired with.
     */
    public SecondaryNavigationAction(Function1 handler, int mode) {
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                handler.invoke(SecurityUnlockAction.OnBiometricImageClick.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                handler.invoke(EditContactAction.OnSaveClick.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
