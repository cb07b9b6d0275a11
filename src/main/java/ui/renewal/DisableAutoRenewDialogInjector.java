/*
 * Injection entry point that receives a DisableAutoRenewDialog and fills in its injected members.
 */
package ui.renewal;

import com.velrato.feature.second_phone.api.ui.disable_auto_renew.DisableAutoRenewDialog;

public interface DisableAutoRenewDialogInjector {

    /**
     * Called from the fragment base's onAttach after the generated component is cast to this
     * interface; the injected flag there limits it to one call per instance.
     */
    void injectDisableAutoRenewDialog(DisableAutoRenewDialog disableAutoRenewDialog);
}
