/*
 * Declares the numbers screen's navigation callbacks: showing one number's details, switching to
 * an empty state and showing the number types.
 */
package com.velrato.feature_second_phone.sp_numbers.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.SecondPhoneNumber

interface SecondPhoneNumbersNavigator : NavControllerHolder {
    fun showPhoneNumberDetails(secondPhoneNumber: SecondPhoneNumber)

    fun showEmptyState()

    fun displayNumberTypes(allNumberTypes: List<NumberType>)
}
