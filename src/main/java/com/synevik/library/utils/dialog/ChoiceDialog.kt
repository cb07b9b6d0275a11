/*
 * A themed yes/no dialog: the constructor inflates the layout, colours the card, title, message
 * and both buttons from the system-alert theme, and hides any part whose text is null. Only the
 * accept button runs the callback, and it dismisses the dialog after calling it. Cancel, back and
 * tapping outside just dismiss, so the callback never runs on those paths.
 */
package com.synevik.library.utils.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import com.synevik.library.databinding.DialogHcLayoutBinding
import com.synevik.library.utils.theme_controller.ThemeController

internal class ChoiceDialog(
    context: Context,
    title: String?,
    message: String?,
    themeController: ThemeController,
    acceptText: String?,
    cancelText: String?,
    private val callback: (() -> Unit)?,
) : Dialog(context) {

    companion object {
        const val NO_ID = 0
    }

    init {
        // Window features must be requested before setContentView, so this call has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        val binding = DialogHcLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A transparent window background lets the card's own background and shape show with no
        // default dialog frame behind it.
        window?.setBackgroundDrawable(ColorDrawable(0))

        setCancelable(true)
        setOnCancelListener { it.dismiss() }

        binding.root.setCardBackgroundColor(themeController.theme.systemAlerts.backgroundColor)

        if (title == null) binding.alertTitle.visibility = View.GONE else binding.alertTitle.text = title
        binding.alertTitle.setTextColor(themeController.theme.systemAlerts.messageTextColor)

        if (message == null) binding.message.visibility = View.GONE else binding.message.text = message
        binding.message.setTextColor(themeController.theme.systemAlerts.messageTextColor)

        // With null acceptText the button is hidden and gets no listener, so the callback can no
        // longer be reached.
        if (acceptText == null) {
            binding.agreeButton.visibility = View.GONE
        } else {
            binding.agreeButton.setOnClickListener {
                callback?.invoke()
                dismiss()
            }
            binding.agreeButton.text = acceptText
        }
        binding.agreeButton.setTextColor(themeController.theme.systemAlerts.acceptButtonTextColor)

        if (cancelText == null) {
            binding.cancelButton.visibility = View.GONE
        } else {
            binding.cancelButton.setOnClickListener {
                dismiss()
            }
            binding.cancelButton.text = cancelText
        }
        binding.cancelButton.setTextColor(themeController.theme.systemAlerts.cancelButtonTextColor)
    }
}
