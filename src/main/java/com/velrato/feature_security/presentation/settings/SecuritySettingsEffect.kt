/*
 * One-shot events from the security settings view model: show a toast message or open biometric
 * settings.
 */
package com.velrato.feature_security.presentation.settings

import mvi.UiEffect

sealed interface SecuritySettingsEffect : UiEffect {
  data class ShowToast(val message: String) : SecuritySettingsEffect
  data object OpenBiometricSettings : SecuritySettingsEffect
}
