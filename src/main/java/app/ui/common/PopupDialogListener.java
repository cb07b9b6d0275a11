/*
 * Receives a PopupDialog; PopupHiltFragmentBase calls it on first attach.
 */
package app.ui.common;

import com.velrato.core.ui.widgets.PopupDialog;

public interface PopupDialogListener {
    void onPopupReady(PopupDialog popupDialog);
}
