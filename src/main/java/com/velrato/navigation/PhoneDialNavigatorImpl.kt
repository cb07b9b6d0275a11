/*
 * Routes dial-pad actions to chat, call, contact editing and back, through the NavController held
 * from setNavController. With none set, every method does nothing.
 */
package com.velrato.navigation

import android.os.Bundle
import androidx.navigation.NavController
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialNavigator
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsFragmentArgs
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactFragmentArgs

class PhoneDialNavigatorImpl : PhoneDialNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun openSms(userNumber: String, number: String) {
        // Builds the chat arguments with the user's number as myNumber, the dialled number as
        // sendTo, and the third argument null.
        navController?.navigate(R.id.action_to_spChat,
            ChatDetailsFragmentArgs(
                userPhone = userNumber,
                friendPhone = number,
                contact = null
            ).toBundle())
    }

    override fun openCall(userNumber: String, number: String) {
        // The call action takes the two numbers as plain string extras under these keys.
        navController?.navigate(R.id.action_global_to_spMessageCall, Bundle().apply {
            putString("EXTRA_USER_CALLING_NUMBER", userNumber)
            putString("EXTRA_NUMBER_TO_CALL", number)
        })
    }

    override fun openContact(contactNumber: String) {
        // contactId is left null, so the dialled number is the only value passed to the edit
        // screen.
        navController?.navigate(R.id.action_global_to_spEditContacts, EditContactFragmentArgs(
            contact = null,
            contactNumber = contactNumber
        ).toBundle())
    }

    override fun goBack() {
        // Back is sent as the action_back id with no arguments, the same way as every other move
        // in this class.
        navController?.navigate( R.id.action_back, null)
    }

}
