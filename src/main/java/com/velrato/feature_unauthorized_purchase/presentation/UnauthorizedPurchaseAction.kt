/*
 * The actions the unauthorized purchase view model handles. The fragment sends the arguments and
 * resume events. The view model turns the three click actions into navigation or a support
 * request.
 */
package com.velrato.feature_unauthorized_purchase.presentation

import com.velrato.core.navigation.args.PurchaseTypeArgs
import mvi.UiAction

sealed interface UnauthorizedPurchaseAction : UiAction {
    data class OnArgsReceived(val purchaseType: PurchaseTypeArgs) : UnauthorizedPurchaseAction
    data object OnResumed : UnauthorizedPurchaseAction
    data object OnCreateAccountClick : UnauthorizedPurchaseAction
    data object OnSignInClick : UnauthorizedPurchaseAction
    data object OnContactSupportClick : UnauthorizedPurchaseAction
}
