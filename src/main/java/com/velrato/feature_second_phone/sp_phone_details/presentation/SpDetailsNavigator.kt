/*
 * Navigation contract for the details screen that adds a purchase route to NavControllerHolder.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.platforms.domain.Platform

interface SpDetailsNavigator : NavControllerHolder {

    /**
     * platform may be null, matching the nullable platform argument.
     */
    fun openPurchase(phoneNumber: SecondPhoneNumber, platform: Platform?)
}
