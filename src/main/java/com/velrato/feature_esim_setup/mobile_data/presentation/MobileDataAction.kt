/*
 * Declares, as one sealed UiAction interface, every user action the mobile data screen can send,
 * so a handler can match them exhaustively. Objects carry no data. Classes carry the key, offer id
 * or icc of the item acted on: profile actions address their profile by an icc string, and offer
 * actions use an Int offer id.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import mvi.UiAction
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import com.velrato.feature_esim_setup.mobile_data.data.ActionBtnType

sealed interface MobileDataAction: UiAction {
    data object OnStartWithCountriesRequested: MobileDataAction
    data object OnRegionalBannerClick: MobileDataAction
    data object OnRetryClick: MobileDataAction
    data class OnTabSelected(val tab: ActiveExpiredTabUiState): MobileDataAction
    /**
     * OnScreenShown and OnScreenResumed are separate objects, so a handler can tell the first
     * display apart from a return to the screen.
     */
    data object OnScreenShown: MobileDataAction
    data object OnScreenResumed: MobileDataAction
    data class OnAvailableProfileClick(val key: String): MobileDataAction
    data class OnSeeCoverageClick(val offerId: Int): MobileDataAction
    data class OnBuySpecialOfferClick(val offerId: Int): MobileDataAction
    data object OnBannerClick: MobileDataAction
    data class OnClearProfileName(val icc: String): MobileDataAction
    data class OnRenameProfile(val icc: String): MobileDataAction
    data class OnProfileClick(val icc: String): MobileDataAction
    data class OnProfileSettingsClick(val icc: String) : MobileDataAction
    data class OnProfileMoreClick(val icc: String): MobileDataAction
    /**
     * Pairs the icc with the ActionBtnType of the pressed button, so this one action covers every
     * button kind.
     */
    data class OnProfileActionClick(val icc: String, val type: ActionBtnType): MobileDataAction
    data class OnDeleteProfileClick(val icc: String): MobileDataAction
    /**
     * optionId is the profile options sheet's fixed id: 1 sets a name, 3 edits it, 2 removes it,
     * 4 shows all, 5 deletes.
     */
    data class OnProfileOptionSelected(val icc: String, val optionId: Int): MobileDataAction
    data object OnBannerCloseClick : MobileDataAction
    data object OnBonusArrivalConfirmed : MobileDataAction
    data object OnBonusArrivalDismissed : MobileDataAction
    data object OnSelectPlanClick : MobileDataAction
    data object OnSwipeToRefresh : MobileDataAction
}
