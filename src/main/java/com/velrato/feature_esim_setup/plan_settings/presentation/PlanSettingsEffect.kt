/*
 * Declares the single UI effect, which carries the lpaPlusCode string used to activate an eSIM.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation

import mvi.UiEffect

interface PlanSettingsEffect : UiEffect {
    data class ActivateEsim(val lpaPlusCode: String) : PlanSettingsEffect
}
