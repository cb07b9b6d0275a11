/*
 * Lists the plan settings screen's actions as one UiAction hierarchy: six parameterless clicks as
 * data objects, and the received arguments as a data class.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation

import com.velrato.core.domain.entry.Profile
import com.velrato.core.navigation.ZalviMexRoute
import mvi.UiAction

interface PlanSettingsEvent : UiAction {
    data object OnManualClick : PlanSettingsEvent
    data object OnQrClick : PlanSettingsEvent
    data object OnAutoInstallClick : PlanSettingsEvent
    data object OnCoverageClick : PlanSettingsEvent
    data object OnCloseClick : PlanSettingsEvent
    data object OnReactivateClick : PlanSettingsEvent

    /**
     * route is nullable, so handlers must accept arguments that arrive without a PlanSettings
     * route.
     */
    data class OnArgsReceived(
        val profile: Profile,
        val isEuiccEnabled: Boolean,
        val route: ZalviMexRoute.PlanSettings?
    ) : PlanSettingsEvent
}
