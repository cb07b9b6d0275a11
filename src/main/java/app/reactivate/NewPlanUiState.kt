/*
 * Holds the formatted suggested replacement plan; isCoverageClickable is set only for
 * multi-country coverage.
 */
package app.reactivate

import androidx.annotation.DrawableRes

internal data class NewPlanUiState(
    @param:DrawableRes val imageRes: Int = 0,
    val isImageCropped: Boolean = false,
    val title: String = "",
    val dataAmount: String = "",
    val duration: String = "",
    val coverage: String = "",
    val isCoverageClickable: Boolean = false,
    val price: String = ""
)
