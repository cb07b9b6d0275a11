/*
 * Holds the code, name and drawable icon for one platform entry.
 */
package app.country

import androidx.annotation.DrawableRes

internal data class PlatformRowUiState(
    val code: String,
    val name: String,
    @param:DrawableRes val iconRes: Int,
)
