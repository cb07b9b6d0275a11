/*
 * Holds the whole purchase screen state as one immutable value for the mvi layer, gathering phone,
 * products, quantity controls, pricing flags, discounts, coupon input and coin balance.
 */
package app.discount.model

import cards.ProductCard
import app.coupon.CouponInputState
import app.dordeno.ui.DordeNoSelectUiState

/**
 * With all defaults, the state has no phone, no products, a count of one with minus disabled and
 * plus enabled, blank price texts, hidden discounts and coins not selected.
 */
data class PurchaseUiState(
    val phone: PhoneUiState? = null,
    val isLoading: Boolean = false,
    val loadingCardCount: Int = 0,
    val productCards: List<ProductCard> = emptyList(),
    val productItems: List<DordeNoSelectUiState> = emptyList(),
    val hasProducts: Boolean = false,
    val purchaseNumberCount: Int = 1,
    val minusEnabled: Boolean = false,
    val plusEnabled: Boolean = true,
    val isMultiPricingLoading: Boolean = false,
    val isInitialPricingLoading: Boolean = false,
    val isPricingSettled: Boolean = false,
    val showUnavailablePrices: Boolean = false,
    val oneNumberPriceText: String = "",
    val selectedIncludedInboundSms: Int? = null,
    val buyButtonText: String? = null,
    val paywallButtonText: String = "",
    val discounts: DiscountsUiState = DiscountsUiState(),
    val isPurchaseBlocked: Boolean = false,
    val couponInput: CouponInputState = CouponInputState(),
    val isUseCoinsSelected: Boolean = false,
    val userCoinsBalance: Double = 0.0,
    val requiredTopUp: Double = 0.0,
) : mvi.UiState
