/*
 * Window helpers for dialogs (MdCheckoutDefaultDialogFragment, DaysPickerDialog, CongratDialog). kind picks
 * the change; kind 0, the only one callers pass, turns off the dim behind the dialog window.
 */
package utils

import android.view.Window
import android.view.WindowManager

object WindowUtils {
    @JvmStatic
    fun disableDim(kind: Int, window: Window) {
        if (kind == 0) window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }
}
