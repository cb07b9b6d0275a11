/*
 * Describes the whole plan details screen as one immutable UiState, built from header, ruler,
 * summary, paywall, coupon and bonus sub-states that are replaced by copy rather than changed in
 * place.
 */
package app.plan.details

import mvi.UiState
import app.quavavo.UnlimitedInfoUiState
import app.coupon.AppliedCouponUiState
import app.coupon.CouponInputState
import format.CurrencyFormatter

/**
 * The defaults describe the screen before a bundle arrives: isBundleLoading is true, and priceText
 * is 0.0 formatted as USD with two decimals, matching the price and currency defaults.
 */
data class PlanScreenUiState(
    val header: PlanHeaderUiState? = null,
    val rulerItems: List<PlanRulerItemUiState> = emptyList(),
    val selectedBundleParamsKey: Int? = null,
    val summary: PlanSummaryUiState = PlanSummaryUiState(),
    val paywallItem: PlanPaywallItemUiState? = null,
    val price: Double = 0.0,
    val currency: String = "USD",
    val priceText: String = CurrencyFormatter.formatCurrency(0.0, "USD", 2),
    val isLoading: Boolean = false,
    val isBundleLoading: Boolean = true,
    val bundleLoadedWithError: BundleLoadedError? = null,
    val couponInput: CouponInputState = CouponInputState(),
    val activeCoupon: AppliedCouponUiState? = null,
    val couponDiscountedPriceText: String? = null,
    val isCouponSelected: Boolean = true,
    val isUserLoggedInAsNonTemp: Boolean = false,
    val showBonusSection: Boolean = false,
    val unlimitedInfo: UnlimitedInfoUiState? = null,
) : UiState
