/*
 * Turns notification taps into second-phone call and message actions, keyed by the user's own
 * number and the other party's number, through the NavController set by setNavController.
 */
package com.velrato.navigation

import android.os.Bundle
import androidx.navigation.NavController
import com.velrato.feature_notifications.presentation.NotificationsNavigator
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsFragmentArgs

class NotificationsNavigatorImpl : NotificationsNavigator {

    private var _navController: NavController? = null
    override val navController: NavController? get() = _navController
    override fun navigateToSecondPhoneCall(myPhone: String, friendPhone: String) {
        // The call action gets its arguments from ChatDetailsFragmentArgs, with the third argument
        // left null.
        navController?.navigate(R.id.action_global_to_spCall,
            ChatDetailsFragmentArgs(
                userPhone = myPhone,
                friendPhone = friendPhone,
                contact = null
            ).toBundle())
    }

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    override fun navigateToSecondPhoneMessage(myPhone: String, friendPhone: String) {
        // This destination takes plain string extras instead of generated Args, so the keys must
        // match what the receiver reads. PhoneDialNavigatorImpl.openCall writes the same two keys
        // for the same action.
        navController?.navigate(R.id.action_global_to_spMessageCall, Bundle().apply {
            putString("EXTRA_USER_CALLING_NUMBER", myPhone)
            putString("EXTRA_NUMBER_TO_CALL", friendPhone)
        })
    }
}
