/*
 * Navigation contract for chat details, extending NavControllerHolder. openChat and openContact
 * need the SecondPhone, while openProfile takes only the friend's number.
 */
package com.velrato.feature_second_phone_chats.details.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone_contacts.domain.SpContact

interface ChatDetailsNavigator : NavControllerHolder {
    fun openChat(secondPhone: SecondPhone, friendPhone: String)
    fun openProfile(friendPhone: String)
    fun openContact(secondPhone: SecondPhone, contact: SpContact)
    fun navigateBack()
}
