/*
 * Lists the one-off effects the screen can emit as UiEffect values. Three error effects carry a
 * message string, and purchase success carries a nullable Profile, or nothing in the temp case.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

import com.velrato.core.domain.entry.Profile
import mvi.UiEffect

internal sealed interface PlanDetailsEffect : UiEffect {
    data class ShowErrorPopup(val message: String) : PlanDetailsEffect
    data class PurchaseSuccess(val profile: Profile?) : PlanDetailsEffect
    data object PurchaseSuccessWhileTemp : PlanDetailsEffect
    data class ErrorAndClose(val message: String) : PlanDetailsEffect
    data class ShowErrorToast(val message: String) : PlanDetailsEffect
}
