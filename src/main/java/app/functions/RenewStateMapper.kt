/*
 * Builds the renew-number screen's UI state in one pass from the view model's current snapshot,
 * the captured discount breakdown and the view model's resources. The incoming RenewUiState is
 * only cast and never read, so each call recomputes every field. Text fields come from ordered
 * when-chains: a pending payment is checked first, then whether an option is selected, then
 * whether discountAmount is present, which also sets isShort. Prices are formatted in USD with two
 * decimals. The button is enabled only when an option and a balance exist and nothing is loading,
 * reloading, renewing, pending or checking a coupon.
 */
package app.functions

import app.discount.DiscountBreakdown
import app.discount3.PriceDisplay
import app.discount3.RenewalOptionItem
import app.locale.formatFloat
import app.locale.formatServerDate
import app.locale.formatTwoDecimals
import app.phone.purchase.CouponRowSource
import com.velrato.feature.second_phone.internal.ui.phone_details.PhoneDetailsMapper
import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberViewModel
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListAction
import com.velrato.feature_second_phone_contacts.presentation.contacts_list.ContactsListContract
import format.CurrencyFormatter
import mathutil.roundToInt

/** Id 0 builds the renew screen UI state from the view model snapshot; any other id selects a contacts list tab. */
class RenewStateMapper(
    val id: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (id) {
            0 -> {
                val target = first as RenewNumberViewModel
                val breakdown = second as DiscountBreakdown
                p1 as RenewUiState
                // Every string below is resolved through these resources taken from the view
                // model's uiMapper.
                val resources = target.uiMapper.resources
                val state = target.snapshot
                val selected = state.findSelectedOption
                val coupon = state.couponInput
                val balance = state.balance
                val discountAmount = state.discountAmount
                // A top-up package counts only when discountAmount exists and equals
                // packageShortage; otherwise it is treated as absent in every field below.
                val topUpPackage =
                    state.topUpPackage?.takeIf { discountAmount != null && state.packageShortage == discountAmount }
                val isPaymentPending = state.isPaymentPending
                // A delayed payment is a sub-case of a pending one. A pending payment that is not
                // delayed shows as renewing, while a delayed one gets its own hint and does not.
                val paymentPending = isPaymentPending && state.isPaymentDelayed
                val phone = state.phone
                // The expiry from loaded options takes precedence, and the phone's own expiry is
                // used while options are missing.
                val activeUntil = state.options?.expiryDate ?: phone.expiredAt
                val expirationDate = formatServerDate(activeUntil)
                RenewUiState(
                    phoneFormatted = phone.formattedNumber,
                    countryCode = RenewUiMapper.countryCode(phone),
                    activeUntilText = resources.getFormattedString(2131886778, expirationDate),
                    cards =
                        (state.options?.options ?: emptyList())
                            .mapIndexed { index, option ->
                                val discount = option.discount
                                // A discount is shown only when it is active, non-zero and its base price exceeds the price
                                val isDiscounted =
                                    discount.enabled && discount.amount > 0.0 && discount.basePrice > option.price
                                // Only a positive monthsPercent counts. For example, 25.0 gives
                                // percent 25 with isPeriod true, while 0.0 and null both give
                                // percent 0 with isPeriod false.
                                val percent = option.monthsPercent?.takeIf { it > 0.0 }
                                // The card id is the option's list position, and a card is
                                // selected only if its option is available and its months match
                                // selectedMonths, so an unavailable option never shows as
                                // selected.
                                RenewalOptionItem(
                                    id = index,
                                    isSelected = option.available && state.selectedMonths == option.months,
                                    months = option.months,
                                    percent = percent?.roundToInt() ?: 0,
                                    isPeriod = percent != null,
                                    price = when {
                                        // With basePrice 10.0, price 8.0 and an enabled non-zero
                                        // discount, the headline shows the formatted 10.0 and the
                                        // last value the formatted 8.0. Without a discount, the
                                        // headline shows the price and the last value is null.
                                        // Unavailable options get only a Regular display.
                                        option.available ->
                                            PriceDisplay.Available(
                                                isDiscounted,
                                                CurrencyFormatter.format(
                                                    if (isDiscounted) discount.basePrice else option.price,
                                                    "USD",
                                                    2,
                                                ),
                                                option.price,
                                                if (isDiscounted) CurrencyFormatter.format(option.price, "USD", 2) else null,
                                            )
                                        else ->
                                            PriceDisplay.Regular("USD")
                                    },
                                    null,
                                )
                            },
                    isOptionsLoading = state.isOptionsLoading,
                    loadError = state.loadError,
                    balanceText =
                        balance?.let { balance ->
                            resources.getFormattedString(2131886780, balance.formatTwoDecimals())
                        }.orEmpty(),
                    balanceHintText =
                        when {
                            // A pending payment, a missing selection or a missing balance hides
                            // the hint. A present discountAmount is shown as is; otherwise the
                            // hint shows PriceMath.difference of the balance and the selected
                            // price.
                            isPaymentPending -> ""
                            selected == null || balance == null -> ""
                            discountAmount != null ->
                                resources.getFormattedString(
                                    2131886788,
                                    discountAmount.formatTwoDecimals(),
                                )
                            else ->
                                resources.getFormattedString(
                                    2131886782,
                                    PriceMath.difference(balance, selected.price).toDouble().formatTwoDecimals(),
                                )
                        },
                    isShort = !isPaymentPending && discountAmount != null,
                    topUpHintText =
                        when {
                            // A delayed payment gets its own message and a pending one none;
                            // otherwise a hint appears only with both a discountAmount and a
                            // matching top-up package.
                            paymentPending ->
                                resources.getString(2131886785)
                            isPaymentPending ->
                                null
                            discountAmount == null || topUpPackage == null ->
                                null
                            else -> {
                                val differenceFl = topUpPackage.price
                                // The sign of the difference between the package price and
                                // discountAmount picks the message, and only a positive difference
                                // uses the longer format that also shows it.
                                val difference = PriceMath.difference(differenceFl, discountAmount)
                                val differenceS = differenceFl.formatFloat()

                                if (difference.signum() > 0) {
                                    resources.getFormattedString(
                                        2131886796,
                                        5,
                                        differenceS,
                                        CurrencyFormatter.format(differenceFl, "USD", 2),
                                        difference.toDouble().formatTwoDecimals(),
                                    )
                                } else {
                                    resources.getFormattedString(
                                        2131886795,
                                        differenceS,
                                        CurrencyFormatter.format(differenceFl, "USD", 2),
                                    )
                                }
                            }
                        },
                    discounts =
                        PhoneDetailsMapper.buildPhoneDetails(
                            breakdown = breakdown,
                            couponRow = CouponRowSource(state.isCouponEditing, coupon, state.appliedCoupon, false),
                            hasSelectedPlan = selected != null,
                            resources = resources,
                        ),
                    isDiscountsExpanded = state.isDiscountsExpanded,
                    discountsTotalText =
                        selected?.discount
                            ?.takeIf { it.enabled && it.amount > 0.0 }
                            ?.let { "−${PhoneDetailsMapper.formatDiscount(it.amount)}" },
                    buttonText =
                        when {
                            // The priority order is pending payment, then no selection, then no
                            // discountAmount (shows the selected price), then a matching package
                            // (shows its price), then a discountAmount with no package.
                            isPaymentPending ->
                                resources.getString(2131886786)
                            selected == null ->
                                resources.getString(2131886781)
                            discountAmount == null ->
                                resources.getFormattedString(2131886787, selected.price.formatTwoDecimals())
                            topUpPackage != null ->
                                resources.getFormattedString(
                                    2131886794,
                                    CurrencyFormatter.format(topUpPackage.price, "USD", 2),
                                )
                            else ->
                                resources.getString(2131886793)
                        },
                    isButtonEnabled =
                        selected != null &&
                            balance != null &&
                            !state.isOptionsLoading &&
                            !state.isReloading &&
                            !state.isRenewing &&
                            !isPaymentPending &&
                            !coupon.isLoading,
                    isRenewing = state.isRenewing || (isPaymentPending && !paymentPending),
                    areCardsEnabled = !state.isRenewing && !isPaymentPending,
                )
            }
            else -> {
                // p1 indexes the captured tab list, so an out-of-range index throws before
                // onAction runs.
                val onAction = first as (ContactsListAction) -> Unit
                val tab = (second as List<*>)[p1 as Int] as ContactsListContract.ContactsTab
                onAction(ContactsListAction.OnTabSelected(tab))
                Unit
            }
        }
}
