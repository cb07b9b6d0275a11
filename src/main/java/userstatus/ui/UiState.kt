package userstatus.ui

import J0.i0_2

/**
 * currentLevelIndex is -1 when the current level is not in levels.
 */
data class UiState(
    val statusName: String,
    val badgeColor: i0_2,
    val discountText: String,
    val monthlyCostText: String,
    val discountedMonthlyCostText: String?,
    val activePhonesText: String,
    val nextLevel: NextLevelUiState?,
    val levels: List<LevelUiState>,
    val currentLevelIndex: Int,
) : screen.UiState
