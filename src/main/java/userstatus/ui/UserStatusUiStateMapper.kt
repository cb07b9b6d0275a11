/*
 * Builds a fresh user status screen state from the current level entry, the discount percent, and
 * the view model's totals and level list. Numbers are turned into display strings along the way.
 */
package userstatus.ui

import androidx.compose.ui.graphics.Color as ComposeColor
import android.content.res.ColorStateList
import android.graphics.Color
import app.locale.formatUpToTwo
import app.model3.UserStatusEntry
import com.velrato.feature_user_status.presentation.UserStatusProgressViewModel

class UserStatusUiStateMapper(
    @JvmField val currentLevel: UserStatusEntry,
    @JvmField val discountPercent: Int,
    @JvmField val viewModel: UserStatusProgressViewModel,
) : Function1<UiState, UiState> {

    /**
     * The incoming state is not read; every field of the result is rebuilt from the constructor
     * values and the view model.
     */
    override fun invoke(it: UiState): UiState {
        val statusName = currentLevel.name
        // An unparsable badge color falls back to 0
        val colorStateList = runCatching { Color.parseColor(currentLevel.badgeColorHex) }
            .getOrDefault(Color.TRANSPARENT)
            .let { ColorStateList.valueOf(it) }
        val color = ComposeColor(colorStateList.defaultColor)
        val discountText = "${discountPercent}%"
        val unformattedTotal = viewModel.activePhoneTotal
        val levelEntries = viewModel.dynamicStatuses
        val monthlyCostText = formatUpToTwo(unformattedTotal)
        val discountedMonthlyCostText: String?
        if (discountPercent > 0) {
            val discountedTotal = viewModel.activePhoneTotal * (100 - discountPercent) / 100
            discountedMonthlyCostText = formatUpToTwo(discountedTotal)
        } else {
            discountedMonthlyCostText = null
        }
        val activePhonesText = viewModel.userLevel.toString()
        val nextLevel = viewModel.dynamicStatus
        // Without a dynamicStatus there is no next level, and the field stays null.
        val next = nextLevel?.let { next ->
            NextLevelUiState(
                name = next.name,
                requiredPhonesText = next.fromCount.toString(),
                discountText = "${next.discount}%",
            )
        }
        val levels = levelEntries.map { LevelUiState(it.name, "${it.discount}%") }
        // indexOf compares with equals and gives -1 when currentLevel is not among
        // dynamicStatuses.
        val currentLevelIndex = levelEntries.indexOf(currentLevel)

        return UiState(
            statusName = statusName,
            badgeColor = color,
            discountText = discountText,
            monthlyCostText = monthlyCostText,
            discountedMonthlyCostText = discountedMonthlyCostText,
            activePhonesText = activePhonesText,
            nextLevel = next,
            levels = levels,
            currentLevelIndex = currentLevelIndex,
        )
    }
}
