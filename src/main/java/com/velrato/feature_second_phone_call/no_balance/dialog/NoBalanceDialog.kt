/*
 * Shows a dialog with two strings taken from its arguments and forwards taps on its title and
 * icon, plus its dismissal, to callbacks the host assigns. The host puts the texts in the
 * arguments bundle under the companion keys and sets the listener fields. Both listeners are
 * optional, and nothing happens on a tap while they are null.
 */
package com.velrato.feature_second_phone_call.no_balance.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.velrato.feature_second_phone_call.R
import com.velrato.feature_second_phone_call.databinding.DialogNoBalanceBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate

class NoBalanceDialog : DialogFragment(R.layout.dialog_no_balance) {

    private val bindingDelegate = FragmentViewBindingDelegate(DialogNoBalanceBinding::class.java, this)
    private val binding by bindingDelegate

    var clickListener: (() -> Unit)? = null
    var dismissListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clears the window's default background so only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.titleText.setOnClickListener { clickListener?.invoke() }

        binding.messageText.text = arguments?.getString(ARG_BALANCE)
        binding.actionText.text = arguments?.getString(ARG_REQUIRED_BALANCE)

        binding.iconImage.setOnClickListener { clickListener?.invoke() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    companion object {
        const val ARG_BALANCE = "ARG_BALANCE"
        const val ARG_REQUIRED_BALANCE = "ARG_REQUIRED_BALANCE"
    }
}
