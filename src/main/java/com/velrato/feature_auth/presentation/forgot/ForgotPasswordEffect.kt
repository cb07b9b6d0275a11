/*
 * One-off view model events: hide the keyboard or show an error toast.
 */
package com.velrato.feature_auth.presentation.forgot

import mvi.UiEffect

sealed interface ForgotPasswordEffect : UiEffect {
    data object HideKeyboard : ForgotPasswordEffect
    data class ShowErrorToast(val text: String) : ForgotPasswordEffect
}
