/*
 * Holds the formatted fields that describe the user's current plan card.
 */
package app.reactivate

import androidx.annotation.DrawableRes

internal data class CurrentPlanUiState(
    @param:DrawableRes val imageRes: Int = 0,
    val isImageCropped: Boolean = false,
    val name: String = "",
    val amount: String = "",
    val duration: String = ""
)
