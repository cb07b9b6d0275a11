/*
 * Shows a support-order popup built from string resources: the main button runs the caller's
 * openSupport callback, a second button carries the cancel label, and the dialog is shown through
 * the given FragmentManager.
 */
package com.velrato.feature_second_phone

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.velrato.widget_popup.PopupDialog

object PopupCreator {
    fun showSupportPopup(context: FragmentActivity, manager: FragmentManager, openSupport: () -> Unit) {
        PopupDialog.newInstance(
            context.getString(R.string.support_order_popup_title),
            context.getString(R.string.support_order_popup_message),
            endBtnText = context.getString(R.string.support_order_popup_button), endListener = { openSupport() },
            startBtnText = context.getString(R.string.cancel)
        ).show(manager, "PopupDialog")
    }

}
