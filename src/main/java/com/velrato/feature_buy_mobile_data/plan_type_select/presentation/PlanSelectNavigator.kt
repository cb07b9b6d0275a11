/*
 * Declares the moves of plan selection: opening a country, a bundle, or a plan by id and country
 * code, and listing countries with a global-search flag, all on top of NavControllerHolder.
 */
package com.velrato.feature_buy_mobile_data.plan_type_select.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep_plans.domain.BundleCountry
import com.velrato.rep_plans.domain.EsimBundle

interface PlanSelectNavigator : NavControllerHolder {
    fun openCountry(country: BundleCountry)

    fun showCountries(countries: List<EsimBundle.BundleCountryShort>, isSearchingGlobal: Boolean)

    fun openBundle(bundle: EsimBundle)

    fun openPlanById(id: Int, countryCode: String)
}
