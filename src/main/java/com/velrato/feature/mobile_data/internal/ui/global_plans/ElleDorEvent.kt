package com.velrato.feature.mobile_data.internal.ui.global_plans

import mvi.UiEffect

/**
 * One-off effects; the collector turns each into a ElleDorAction.
 */
sealed interface ElleDorEvent : UiEffect {
    data class ShowError(val message: String) : ElleDorEvent
}
