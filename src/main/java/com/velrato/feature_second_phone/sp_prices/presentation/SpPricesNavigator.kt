/*
 * Combines NavControllerHolder with the prices screen's back navigation and its country-code picker.
 */
package com.velrato.feature_second_phone.sp_prices.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface SpPricesNavigator : NavControllerHolder {
    fun navigateBack()

    /** Opens the country-code picker; the picked country comes back through CountrySelectionManager. */
    fun navigateToCountryCode()
}
