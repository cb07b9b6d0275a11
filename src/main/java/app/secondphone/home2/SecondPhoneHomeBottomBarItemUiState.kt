/*
 * Describes one bottom-bar tab: the tab it selects, its label and its icon drawable.
 */
package app.secondphone.home2

import androidx.annotation.DrawableRes
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenContract.SpHomeTab

data class SecondPhoneHomeBottomBarItemUiState(
    val tab: SpHomeTab,
    val title: String,
    @DrawableRes val iconRes: Int
)
