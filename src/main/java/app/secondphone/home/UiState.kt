/*
 * Holds the second-phone home screen state as an immutable MVI UiState, starting on the History
 * tab with no selected phone and empty phone and bottom-bar lists.
 */
package app.secondphone.home

import app.model3.SecondPhone
import mvi.UiState
import app.secondphone.home2.SecondPhoneHomeBottomBarItemUiState
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenContract.SpHomeTab

data class UiState(
    val selectedTab: SpHomeTab = SpHomeTab.History,
    val selectedPhone: SecondPhone? = null,
    val allPhones: List<PhoneRow> = emptyList(),
    val bottomBarItems: List<SecondPhoneHomeBottomBarItemUiState> = listOf(),
) : UiState
