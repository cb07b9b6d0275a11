/*
 * Binds one of the user's second-phone numbers to a contact of the device's address book. The
 * dialog names the number; on confirm the contacts app gets the number with a plus sign: in
 * bind-to-number mode it lets the user pick an existing contact to add it to, otherwise it opens
 * a new contact holding it. Without a contacts app the tap is logged and nothing else happens.
 */
package com.velrato.feature_second_phone.sp_home_screen

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.velrato.rep_second_phone.domain.SecondPhone
import logging.Logger2

class SpBindToContactFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val number = "+" + args.getString(ARG_PHONE).orEmpty()
        val bindToNumberMode = args.getBoolean(ARG_BIND_TO_NUMBER_MODE)
        return AlertDialog.Builder(requireContext())
            .setTitle(PhoneNumberUtils.formatNumber(number) ?: number)
            .setMessage(args.getString(ARG_DISPLAY_NAME))
            .setPositiveButton(android.R.string.ok) { _, _ -> openContacts(number, bindToNumberMode) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun openContacts(number: String, bindToNumberMode: Boolean) {
        val intent = if (bindToNumberMode) {
            Intent(Intent.ACTION_INSERT_OR_EDIT).setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE)
        } else {
            Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
        }
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger2.logCaught(e)
        }
    }

    companion object {
        private const val ARG_PHONE = "phone"
        private const val ARG_DISPLAY_NAME = "display_name"
        private const val ARG_BIND_TO_NUMBER_MODE = "bind_to_number_mode"
        private const val ARG_PHONES_WITHOUT_PREFIX = "phones_without_prefix"

        fun newInstance(
            phone: SecondPhone,
            bindToNumberMode: Boolean,
            phonesWithoutPrefix: List<String>,
        ) = SpBindToContactFragment().apply {
            arguments = bundleOf(
                ARG_PHONE to phone.phone,
                ARG_DISPLAY_NAME to phone.name,
                ARG_BIND_TO_NUMBER_MODE to bindToNumberMode,
                ARG_PHONES_WITHOUT_PREFIX to ArrayList(phonesWithoutPrefix),
            )
        }
    }
}
