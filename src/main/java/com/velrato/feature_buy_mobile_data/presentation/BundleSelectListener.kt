/*
 * Told which country of the mobile-data country list was tapped.
 */
package com.velrato.feature_buy_mobile_data.presentation

import com.velrato.rep_plans.domain.BundleCountry

fun interface BundleSelectListener {
    fun onCountryBundleClicked(country: BundleCountry)
}
