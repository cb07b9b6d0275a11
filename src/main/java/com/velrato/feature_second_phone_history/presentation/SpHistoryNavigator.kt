/*
 * Navigation targets reached from call history. Call details and contact screens take a second
 * phone, while number info takes a raw phone string; all go through a held nav controller.
 */
package com.velrato.feature_second_phone_history.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep_second_phone.domain.SecondPhone
import com.velrato.rep_second_phone_contacts.domain.SpContact

interface SpHistoryNavigator : NavControllerHolder {
    fun navigateToCallDetails(phone: SecondPhone, callId: String)
    fun navigateToNumberInfo(phone: String, callId: String)
    fun navigateToContact(phone: SecondPhone, contact: SpContact)
}
