/*
 * Confirms turning the number's auto-renewal on or off. SPSettingsFragment shows it from its
 * auto-renew switch with the current coin balance (null when no user data is loaded). Confirming
 * hands the new setting to the settings screen's view model, whose next state sets the switch;
 * cancelling changes nothing.
 */
package com.velrato.feature_second_phone.settings.presentation

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels

class CheckPhoneActivationDialog : DialogFragment() {

    /**
     * The settings screen's own view model: the dialog is shown in its child fragment manager.
     */
    private val viewModel by viewModels<SPSettingsViewModel>(ownerProducer = { requireParentFragment() })

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val extended = viewModel.state.value?.phone
        val autoRenew = extended?.phone?.autoRenew ?: false
        val args = requireArguments()
        val balance = if (args.containsKey(KEY_BALANCE)) args.getDouble(KEY_BALANCE) else null
        val message = buildString {
            append(if (autoRenew) "The number will not be renewed when it expires." else "The number will be renewed automatically when it expires.")
            extended?.let { append("\nRenewal: ${it.phone.coinsPrice.toInt()} coins") }
            balance?.let { append("\nYour balance: ${it.toInt()} coins") }
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(if (autoRenew) "Turn off auto-renewal?" else "Turn on auto-renewal?")
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> viewModel.onCheckedClick(!autoRenew) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val KEY_BALANCE = "coins_balance"
        private const val TAG = "CheckPhoneActivationDialog"

        fun showDialog(fragmentManager: FragmentManager, coinsBalance: Double?) {
            CheckPhoneActivationDialog().apply {
                arguments = Bundle().apply { coinsBalance?.let { putDouble(KEY_BALANCE, it) } }
            }.show(fragmentManager, TAG)
        }
    }
}
