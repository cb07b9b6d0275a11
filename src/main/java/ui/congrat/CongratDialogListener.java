package ui.congrat;

import com.velrato.core.ui.widgets.congrat.CongratDialog;

/**
 * CongratDialogBase casts its generated component to this type, so the component must implement
 * it.
 */
public interface CongratDialogListener {
    /**
     * Injects the dependencies of the given dialog.
     */
    void injectDialog(CongratDialog dialog);
}
