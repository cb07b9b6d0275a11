/*
 * Navigation actions the second-phone settings screen can trigger: opening top-up or a given
 * phone's settings.
 */
package com.velrato.feature_second_phone.settings.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep_second_phone.domain.SecondPhone

interface SpSettingsNavigator : NavControllerHolder {
    fun openTopUp()
    fun openPhoneSettings(phone: SecondPhone)
}
