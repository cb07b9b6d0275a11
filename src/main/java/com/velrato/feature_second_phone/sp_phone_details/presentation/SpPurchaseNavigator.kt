/*
 * Navigation contract for the purchase flow: payment, confirmation, closing and stepping back.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface SpPurchaseNavigator : NavControllerHolder {

    fun openPaymentScreen()

    fun openConfirmationScreen()

    fun close()

    fun goBack()
}
