/*
 * Declares the outputs the phone details screen sends back as UiEffect: error and success toasts,
 * a popup error, and a subscription launch request.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import mvi.UiEffect

sealed interface PhoneDetailsEffect: UiEffect {
    data class ShowErrorToast(val message: String): PhoneDetailsEffect
    data class ShowSuccessToast(val text: String): PhoneDetailsEffect
    data class ShowPopupError(val message: String): PhoneDetailsEffect
    data class LaunchSubscription(val productId: String, val basePlanId: String?): PhoneDetailsEffect
}
