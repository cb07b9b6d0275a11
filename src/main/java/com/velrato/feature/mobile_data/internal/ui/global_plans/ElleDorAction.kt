/*
 * Defines the user actions on the global plans screen, which ElleDorViewModel.onAction handles,
 * each keyed by plan id or message.
 */
package com.velrato.feature.mobile_data.internal.ui.global_plans

import mvi.UiAction

internal sealed interface ElleDorAction: UiAction {
    data class OnCoverageClick(val id: Int): ElleDorAction
    data class OnPlanClick(val id: Int): ElleDorAction
    data class OnShowErrorPopup(val message: String): ElleDorAction
    data object OnRetryClick : ElleDorAction
}
