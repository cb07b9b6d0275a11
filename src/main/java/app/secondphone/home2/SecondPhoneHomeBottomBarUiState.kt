/*
 * Bottom bar input: the tabs in display order and the tab to highlight.
 */
package app.secondphone.home2

import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenContract.SpHomeTab

data class SecondPhoneHomeBottomBarUiState(
    val items: List<SecondPhoneHomeBottomBarItemUiState>,
    val selectedTab: SpHomeTab
)
