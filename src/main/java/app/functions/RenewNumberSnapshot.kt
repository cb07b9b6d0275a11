/*
 * Holds what the renew-number screen knows at one moment and derives from it the chosen option and
 * how far the balance falls short of that option's price.
 */
package app.functions

import app.coupon.CouponInputState
import app.discount.RenewalOption
import app.discount.RenewalOptions
import app.discount2.CartItem
import app.model3.SecondPhone
import app.model3.UserStatusEntry

data class RenewNumberSnapshot(
    val phone: SecondPhone,
    val isOptionsLoading: Boolean,
    val loadError: Boolean,
    val options: RenewalOptions?,
    val selectedMonths: Int?,
    val balance: Double?,
    val userStatus: UserStatusEntry?,
    val topUpPackage: CartItem.CartProduct.CoinPackage?,
    val packageShortage: Double?,
    val appliedCoupon: String?,
    val isCouponEditing: Boolean,
    val couponInput: CouponInputState,
    val isDiscountsExpanded: Boolean,
    val isRenewing: Boolean,
    val isReloading: Boolean,
    val isPaymentPending: Boolean,
    val isPaymentDelayed: Boolean
) {

    val findSelectedOption: RenewalOption?
        get() {
            val months = selectedMonths ?: return null
            // Only an available option with exactly the selected month count qualifies; the result
            // is null when no months are chosen, options are absent or nothing matches.
            return options?.options?.find { it.available && it.months == months }
        }

    val discountAmount: Double?
        get() {
            val option = findSelectedOption ?: return null
            val userBalance = balance ?: return null

            val rounded = AuthSettingsProvider.roundedDifference(
                        option.coinsPrice,
                        userBalance
                    )

            // The value is coin price minus balance and is kept only when positive: a price of
            // 12.5 with a balance of 10.0 gives 2.5, while a balance of 15.0 gives null.
            return if (rounded.signum() > 0) rounded.toDouble() else null
        }
}
