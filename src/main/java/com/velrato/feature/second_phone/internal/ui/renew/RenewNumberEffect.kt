/*
 * Defines the one-shot messages the renew view model sends for the screen to show as toasts, each
 * with ready text.
 */
package com.velrato.feature.second_phone.internal.ui.renew

import mvi.UiEffect

/** Одноразовые эффекты экрана продления (показ toast'ов). */
sealed interface RenewNumberEffect : UiEffect {
    data class ShowSuccessToast(val text: String) : RenewNumberEffect
    data class ShowErrorToast(val text: String) : RenewNumberEffect
}
