/*
 * UI effects for managing subscriptions: success and error toast texts, and opening the Play
 * subscriptions page for an optional product id.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions

import mvi.UiEffect

internal sealed interface ManageSubscriptionsEffect: UiEffect {

    data class ShowSuccessToast(
        val text: String
    ): ManageSubscriptionsEffect

    data class ShowErrorToast(val text: String): ManageSubscriptionsEffect

    data class OpenPlaySubscriptions(val productId: String?): ManageSubscriptionsEffect

}
