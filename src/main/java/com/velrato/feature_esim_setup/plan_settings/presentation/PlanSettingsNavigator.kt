/*
 * Lists the screen changes the plan settings feature asks for, mostly keyed by the Profile
 * concerned, on top of the NavController access from NavControllerHolder.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation

import com.velrato.feature_esim_setup.mobile_data.domain.ReactivateEsimUseCase
import com.velrato.lib_android_base.navigation.NavControllerHolder
import com.velrato.rep_profile.domain.Profile

interface PlanSettingsNavigator : NavControllerHolder {

    fun showPlanDeleted(profile: Profile)

    fun showPlanInstallation(profile: Profile)

    fun openPlanDetails(profile: Profile)

    fun showReactivateError(profile: Profile, error: ReactivateEsimUseCase.ReactivateEsimError)
    /**
     * ixviNix passes -1 for mbTotal when the profile carries no traffic info.
     */
    fun showReactivateSuccess(mbTotal: Int, days: Int)
}
