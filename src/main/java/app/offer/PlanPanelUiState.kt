/*
 * Default state has an empty caption and amount, no action type, and showActivateFirst false.
 */
package app.offer

import com.velrato.feature_esim_setup.mobile_data.data.ActionBtnType

data class PlanPanelUiState(
    val caption: String = "",
    val amount: String = "",
    val actionType: ActionBtnType? = null,
    val showActivateFirst: Boolean = false,
)
