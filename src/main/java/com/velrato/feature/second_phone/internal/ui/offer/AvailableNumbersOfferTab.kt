/*
 * Tabs of the available-numbers offer: choose by country or by service. title is the tab label.
 */
package com.velrato.feature.second_phone.internal.ui.offer

import androidx.annotation.StringRes
import com.velrato.feature.second_phone.R

enum class AvailableNumbersOfferTab(@StringRes val title: Int) {
    SelectCountry(R.string.tab_countries),
    SelectService(R.string.tab_services)
}
