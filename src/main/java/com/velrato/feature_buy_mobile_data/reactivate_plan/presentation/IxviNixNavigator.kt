/*
 * Declares the destinations the reactivate-plan screen can reach: a country, regional or worldwide
 * plan, an eSIM bundle, or the previous screen. It builds on the NavControllerHolder it extends.
 */
package com.velrato.feature_buy_mobile_data.reactivate_plan.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep_plans.domain.BundleCountry
import com.velrato.rep_plans.domain.BundleRegion
import com.velrato.rep_plans.domain.EsimBundle

interface IxviNixNavigator : NavControllerHolder {
    fun openEsimBundle(
        esimBundle: EsimBundle,
        forceInstallSim: Boolean
    )

    fun openRegionalPlan(region: BundleRegion)
    fun openCountryPlan(country: BundleCountry, days: Int)

    fun navigateBack()

    fun openWorldwidePlan(esimBundle: EsimBundle, forceInstallSim: Boolean)
}
