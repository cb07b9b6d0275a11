/*
 * Dispatches on kind to one of three unrelated jobs: storing the low 32 bits of a ColorSpec's
 * packed value into a UiOwner, creating a MultiProcessCoordinator for a file from the coroutine
 * context a CoordinatorContext holds, or turning a SecondPhonePurchaseViewModel's purchaseData
 * into a PurchaseUiState. The third branch reads the view model's data and resources once. It
 * builds one pricing entry and one option item per offer, then derives totals, period texts,
 * discounts and coupon state from the selected offer. Last, it lowers totalPrice by the balance
 * when useBalance is set. source must have the type the chosen branch casts it to, otherwise the
 * cast throws.
 */
package app.esim.ui3

import androidx.datastore.core.MultiProcessCoordinator
import app.coupon.CouponInputState
import app.coupon.CouponPreviewMapper
import app.discount.model.PhoneUiState
import app.discount.model.PurchaseUiState
import app.discount2.CartItem
import app.discount2.Discount
import app.elledor.pricing.DurationDiscountMapper
import app.locale.PriceFormatter
import app.model3.PriceLookupKt
import app.phone.purchase.DiscountContext
import app.phone.purchase.PurchaseUtilsKt
import app.purchase.options.PurchaseOptionItem
import app.storage.CoordinatorContext
import app.text.Strings
import app.ui.runtime.UiOwner
import app.units2.ColorSpec
import app.units2.FloatMath
import billing.pricing.PriceState
import billing.pricing.SecondPhonePricingEntry
import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhonePurchaseViewModel
import com.velrato.feature.second_phone.internal.ui.phone_details.PhoneDetailsMapper
import java.io.File

/**
 * Single-argument lambdas: [kind] 0 stores the low 32 bits of a packed value,
 * 1 creates a [MultiProcessCoordinator] for a file, any other value builds the
 * second phone purchase UI state.
 */
class PhonePurchaseStateMapper(
    val source: Any?,
    val kind: Int
) : Function1<Any?, Any?> {
    /**
     * argument is cast per branch as well: a ColorSpec for kind 0 and a File for kind 1, and the
     * last branch does not read it at all.
     */
    override fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                (source as UiOwner).setValue(((argument as ColorSpec).packedValue and 0xFFFFFFFFL).toInt())
                Unit
            }
            1 -> {
                val holder = source as CoordinatorContext
                val file = argument as File
                val coroutineContext = holder.context
                // A new coordinator is built on every call; nothing is cached here.
                MultiProcessCoordinator(coroutineContext, file)
            }
            else -> {
                val viewModel = source as SecondPhonePurchaseViewModel
                val data = viewModel.purchaseData
                val stringResolver = viewModel.resources

                val phoneEntry = data.phoneNumber
                // Declared var because the balance is subtracted from it at the end, after
                // canIncrease has already been computed from the undeducted value.
                var totalPrice = data.totalPrice
                val isLoading = data.isLoading
                val offers = data.offers

                val phoneState = if (phoneEntry != null) {
                    PhoneUiState(phoneEntry.primaryText, phoneEntry.secondaryText, phoneEntry.highlighted)
                } else {
                    null
                }
                val phoneVisible = data.phoneVisible
                // An Int flag, 3 while loading with no offers yet and 0 otherwise; showEmpty below
                // tests the same condition as a Boolean.
                val isShimmerVisible = if (isLoading && offers.isEmpty()) 3 else 0

                // One SecondPhonePricingEntry per offer, carrying the offer's index, so the
                // entries keep the order of offers.
                val pricingEntries = offers.indices.map { index ->
                    val offer = offers[index]
                    // lookupResult is the duration discount matched to this offer's item count;
                    // when it is null the entry gets hasDiscount false and a discountPercent of 0.
                    val lookupResult = PriceLookupKt.findDiscountPercent(PurchaseUtilsKt.itemCountOf(offer), data.durationDiscounts)

                    // Precedence: processing shows a placeholder even for a free purchase, then a
                    // free purchase shows only the currency, and only otherwise is the full price
                    // built.
                    val priceState = if (data.isProcessing) {
                        PriceState.Placeholder
                    } else if (data.isFree()) {
                        PriceState.CurrencyOnly(offer.currency())
                    } else {
                        val discounted = offer.discountPercent > 0
                        val price = offer.price()
                        val priceText = offer.priceText()
                        // The original price is formatted only for an offer with a positive
                        // discountPercent; otherwise it is null.
                        val originalPriceText = if (discounted) {
                            PriceFormatter.formatWithCurrency(offer.originalPrice(), offer.currency())
                        } else {
                            null
                        }
                        PriceState.Full(discounted, priceText, price, originalPriceText)
                    }

                    // Selection here is equality with selectedOffer(), unlike the option items
                    // below, which compare the index with data.selectedIndex.
                    val isSelected = data.selectedOffer() == offer
                    val itemCount = PurchaseUtilsKt.itemCountOf(offer)
                    val discountPercent = if (lookupResult != null) FloatMath.roundToInt(lookupResult) else 0
                    val hasDiscount = lookupResult != null

                    // When platformIconRes gives null for this item count, the entry gets no
                    // quantity text.
                    val quantity = PurchaseUtilsKt.platformIconRes(data, PurchaseUtilsKt.itemCountOf(offer))
                    val quantityText = if (quantity != null) {
                        // One plural resource serves non-plan offers under the default wording;
                        // the other is used when alternateWording is set or the offer is a
                        // PlanProduct. quantity is passed both as the plural selector and as the
                        // format argument.
                        val pluralId = if (!data.alternateWording && offer !is CartItem.CartProduct.PlanProduct) {
                            2131755010
                        } else {
                            2131755011
                        }
                        stringResolver.quantityString(pluralId, quantity, quantity)
                    } else {
                        null
                    }

                    SecondPhonePricingEntry(index, isSelected, itemCount, discountPercent, hasDiscount, priceState, quantityText)
                }

                val selectedOffer = data.selectedOffer()
                // Without a selected offer the quantity is looked up for data.itemCount instead.
                val selectedQuantity = PurchaseUtilsKt.platformIconRes(
                    data,
                    if (selectedOffer != null) PurchaseUtilsKt.itemCountOf(selectedOffer) else data.itemCount
                )

                // Option items mirror the offers one to one, with selection decided by index.
                val optionItems = offers.mapIndexed { index, offer ->
                    val isSelected = index == data.selectedIndex
                    val discounted = offer.discountPercent > 0
                    // Only phone and plan products carry a quantity; every other offer counts as
                    // 1.
                    val quantity = when (offer) {
                        is CartItem.CartProduct.PhoneProduct -> offer.quantity
                        is CartItem.CartProduct.PlanProduct -> offer.quantity
                        else -> 1
                    }
                    // True only for a discounted CartProduct whose discount is a MonthsDiscount; a
                    // non-CartProduct makes the safe cast null, and the check then gives false.
                    val monthsDiscount = if (discounted) {
                        (offer as? CartItem.CartProduct)?.discount() is Discount.PercentDiscount.MonthsDiscount
                    } else {
                        false
                    }
                    val discountPercent = offer.discountPercent
                    // Only the option at index 2 is flagged, so lists of fewer than three offers
                    // never set it.
                    val isThirdOption = index == 2
                    val price = offer.price()
                    val priceText = offer.priceText()
                    // Unlike the pricing entries, a missing original price here is an empty string
                    // rather than null.
                    val originalPriceText = if (discounted) {
                        PriceFormatter.formatWithCurrency(offer.originalPrice(), offer.currency())
                    } else {
                        ""
                    }
                    PurchaseOptionItem(
                        index, isSelected, quantity, discountPercent, monthsDiscount, isThirdOption,
                        price, discounted, priceText, originalPriceText
                    )
                }

                val hasOffers = offers.isNotEmpty()
                val quantity = data.quantity
                val multipleItems = quantity > 1
                // Quantity may grow only while below 300 and while the undeducted total is under
                // 5000.0; e.g. 299 with 4999.99 allows it, while a quantity of 300 or a total of
                // 5000.0 blocks it.
                val canIncrease = quantity < 300 && totalPrice < 5000.0
                val isProcessing = data.isProcessing
                val showEmpty = isLoading && offers.isEmpty()
                // Any offer forces the options on, whatever data.showOptions says.
                val showOptions = data.showOptions || offers.isNotEmpty()
                val isFree = data.isFree()

                // Stays empty without a selected offer; otherwise a free purchase shows a
                // formatted 0.0, a plan its basePrice and any other offer its price().
                var totalText = ""
                val offerForTotal = data.selectedOffer()
                if (offerForTotal != null) {
                    totalText = if (data.isFree()) {
                        PriceFormatter.formatPrice(0.0)
                    } else {
                        val plan = offerForTotal as? CartItem.CartProduct.PlanProduct
                        PriceFormatter.formatPrice(if (plan != null) plan.basePrice else offerForTotal.price())
                    }
                }

                val offerForPeriod = data.selectedOffer()
                // Null without a selection. The period count is the plan's periodCount, or 1 for
                // other offers. With showPriceInTitle the text reads count, price text, " / " and
                // label, and otherwise only count and label.
                val periodText = if (offerForPeriod != null) {
                    val plan = offerForPeriod as? CartItem.CartProduct.PlanProduct
                    val periodCount = if (plan != null) plan.periodCount else 1
                    val periodLabel = viewModel.periodLabel(PurchaseUtilsKt.itemCountOf(offerForPeriod))
                    val periodQuantity = stringResolver.quantityString(2131755021, periodCount, periodCount)
                    if (data.showPriceInTitle) {
                        periodQuantity + " " + offerForPeriod.priceText() + " / " + periodLabel
                    } else {
                        Strings.concat(periodQuantity, " ", periodLabel)
                    }
                } else {
                    null
                }

                // unitText always uses a count of 1, and without a selection the period label for
                // an item count of 1.
                val singlePeriod = stringResolver.quantityString(2131755021, 1, 1)
                val offerForUnit = data.selectedOffer()
                val unitText = Strings.concat(
                    singlePeriod, " ",
                    viewModel.periodLabel(if (offerForUnit != null) PurchaseUtilsKt.itemCountOf(offerForUnit) else 1)
                )

                // The duration discount is computed from the raw plan and pricing entries, not
                // from the offers, and is then merged with the coupon context into the discount
                // rows.
                val params = DurationDiscountMapper.Params(
                    data.planEntry, data.pricingEntry, data.quantity, data.itemCount, data.durationDiscounts
                )
                val durationDiscount = DurationDiscountMapper.map(params)
                val couponState = data.couponState
                val couponApplied = couponState.isApplied
                val couponCode = data.couponCode()
                val couponEligible = data.couponEligible
                val discounts = PhoneDetailsMapper.mapDiscounts(
                    durationDiscount,
                    DiscountContext(couponApplied, couponState, couponCode, couponEligible),
                    offers.isNotEmpty(),
                    stringResolver
                )

                val canPurchase = data.canPurchase()
                val preview = data.couponPreview
                // The coupon UI state is a copy of data.couponState that carries the preview
                // mapped to UI form when one exists, and null otherwise.
                val coupon = CouponInputState.copyWithDefaults(
                    data.couponState, false, null, false, null,
                    if (preview != null) CouponPreviewMapper.toUi(preview) else null, 15
                )

                val useBalance = data.useBalance
                val balance = data.balance
                // The balance is deducted from the total, never below zero
                if (useBalance) {
                    // E.g. total 12.0 and balance 5.0 leave 7.0, while balance 20.0 leaves 0.0.
                    totalPrice = if (totalPrice > balance) totalPrice - balance else 0.0
                }

                // Arguments are positional, and many neighbours share a type (Boolean, String), so
                // a swap in this order would still compile.
                PurchaseUiState(
                    phoneState, phoneVisible, isShimmerVisible, pricingEntries, optionItems, hasOffers,
                    quantity, multipleItems, canIncrease, isProcessing, showEmpty, showOptions, isFree,
                    totalText, selectedQuantity, periodText, unitText, discounts, canPurchase, coupon,
                    useBalance, balance, totalPrice
                )
            }
        }
    }
}
