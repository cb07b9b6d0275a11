package com.velrato.feature_top_up_balance

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Shows a plain alert (a title, a text and an OK button) over [activity]; the block sets what it
 * says.
 */
object AlertHelper {

    class Alert(private val activity: Activity) {
        private var title: CharSequence? = null
        private var text: CharSequence? = null

        fun setTitle(@StringRes titleRes: Int) {
            title = activity.getString(titleRes)
        }

        fun setText(@StringRes textRes: Int) {
            text = activity.getString(textRes)
        }

        fun setText(value: String) {
            text = value
        }

        internal fun show() {
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }

    fun showAlert(activity: Activity, block: Alert.() -> Unit) {
        Alert(activity).apply(block).show()
    }
}
