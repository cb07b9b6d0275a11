/*
 * Navigation actions the dial screen needs: going back and opening a call, SMS or contact for a
 * number.
 */
package com.velrato.feature_second_phone_call.phone_dial.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface PhoneDialNavigator: NavControllerHolder {

    fun goBack()

    fun openCall(phone: String, name: String)

    fun openSms(phone: String, body: String)

    fun openContact(phone: String)
}
