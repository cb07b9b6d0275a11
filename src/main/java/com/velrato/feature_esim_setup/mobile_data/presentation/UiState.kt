/*
 * Immutable view state for the mobile data screen; every field has a default, so UiState() is the
 * empty starting state and changes can be made with copy().
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState
import mvi.UiState as ViewState
import app.offer.AvailableProfileUiState
import app.offer.BonusPromoUiState
import app.offer.SelteTixUiState
import app.plans.ProductState

/**
 * By default the tab bar, the available section and the bonus arrival are hidden, loadState is
 * Idle, selectedTab is ACTIVE and all three loading flags are false.
 */
data class UiState(
	val pages: List<ProductState> = emptyList(),
	val showTabBar: Boolean = false,
	val expiredCount: Int = 0,
	val showAvailableSection: Boolean = false,
	val availableProfiles: List<AvailableProfileUiState> = emptyList(),
	val selectedTab: ActiveExpiredTabUiState = ActiveExpiredTabUiState.ACTIVE,
	val loadState: MobileDataState = MobileDataState.Idle,
	val isRefreshing: Boolean = false,
	val isPurchaseLoading: Boolean = false,
	val isLoading: Boolean = false,
	val banner: SelteTixUiState? = null,
	val expiredTabCounterActive: Boolean = false,
	val bonusPromo: BonusPromoUiState? = null,
	val showBonusArrival: Boolean = false,
) : ViewState
