/*
 * Receives an AddMenuDialog; HiltFragmentBase calls it on first attach.
 */
package app.ui.common;

import com.velrato.core.ui.widgets.AddMenuDialog;

public interface AddMenuListener {
    void onAddMenuReady(AddMenuDialog addMenuDialog);
}
