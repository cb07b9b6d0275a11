/*
 * Screen state for the user status view; discountedMonthlyCostText and nextLevel are null when
 * there is no discount or no next level.
 */
package userstatus.ui

import androidx.compose.ui.graphics.Color

data class UiState(
    val statusName: String,
    val badgeColor: Color,
    val discountText: String,
    val monthlyCostText: String,
    val discountedMonthlyCostText: String?,
    val activePhonesText: String,
    val nextLevel: NextLevelUiState?,
    val levels: List<LevelUiState>,
    val currentLevelIndex: Int,
) : mvi.UiState
