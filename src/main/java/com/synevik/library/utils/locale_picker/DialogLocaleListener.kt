/*
 * Forwards a locale tapped in the adapter to the dialog's callback and then dismisses the dialog,
 * so each pick closes the picker.
 */
package com.synevik.library.utils.locale_picker

import com.synevik.library.utils.locale_picker.adapters.KbLocalePickerAdapter

internal class DialogLocaleListener(private val dialog: KbLocalePickerDialog) : KbLocalePickerAdapter.Listener {

    override fun onLocaleSelected(locale: String) {
        // The callback runs before dismiss, so it receives the locale while the dialog is still
        // attached.
        dialog.onLocaleSelected?.invoke(locale)
        dialog.dismiss()
    }
}
