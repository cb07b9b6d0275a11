/*
 * Shows a PopupDialog tagged "PopupDialog" with the given message, a checkmark image and a single
 * OK center button whose click does nothing.
 */
package com.velrato.widget_popup

import android.content.Context
import androidx.fragment.app.FragmentManager

object PopupCreator {

    @JvmStatic
    fun show(context: Context, manager: FragmentManager, msg: String) {

        PopupDialog.newInstance(
            message = msg,
            image = R.drawable.ic_checkmark_circled,
            centerBtnText = context.getString(R.string.ok),
            centerListener = {}
        ).show(manager, "PopupDialog")
    }
}
