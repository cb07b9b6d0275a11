package app.model

import billing.pricing.CouponInfo
import billing.pricing.CouponReason
import billing.pricing.DiscountInfo
import billing.pricing.PeriodPricing
import billing.pricing.SubscriptionOptionEntry
import com.velrato.core.domain.entry.pricing.DiscountSourceEntry
import com.velrato.core_network.data.responses.AccountLevelResponse
import com.velrato.core_network.data.responses.CouponStatusResponse
import com.velrato.core_network.data.responses.DiscountMetaResponse
import com.velrato.core_network.data.responses.PricingOptionResponse
import com.velrato.core_network.data.responses.SecondPhonePricingResponse

fun AccountLevelResponse.toAccountLevelDto() = AccountLevelDto(
    type = type, displayName = displayName, discountPercent = discountPercent,
    badgeColorHex = badgeColorHex, from = from, to = to,
    activeNumbers = activeNumbers, numbersAfterPurchase = numbersAfterPurchase,
)

fun CouponStatusResponse.toCouponStatusDto() = CouponStatusDto(
    code = code, valid = valid, error = error, discountType = discountType,
    discountAbsolute = discountAbsolute, maxDiscountAmount = maxDiscountAmount, percent = percent,
)

fun DiscountMetaResponse.toDiscountMetaDto() = DiscountMetaDto(
    applied = applied, source = source,
    originalPrice = originalPrice, finalPrice = finalPrice, percent = percent,
    couponReason = couponReason, couponMaxDiscountReached = couponMaxDiscountReached,
)

/**
 * Maps one option field by field and converts its discount meta, while a missing subscription
 * option stays null.
 */
fun PricingOptionResponse.toPricingOption() = PricingOptionDto(
    months = months, price = price, coinsPrice = coinsPrice,
    discount = discount.toDiscountMetaDto(),
    subscriptionOption = subscriptionOption?.let {
        SubscriptionOptionDto(
            showSubscriptionInsteadOfOneTime = it.showSubscriptionInsteadOfOneTime,
            storeProductId = it.storeProductId,
            coinsGrant = it.coinsGrant,
            basePlanId = it.basePlanId,
        )
    },
    includedInboundSms = includedInboundSms,
)

/**
 * Returns a SecondPhonePricingDto, and both the flat options and the per-provider groups go
 * through toPricingOption, so they share one mapping.
 */
fun SecondPhonePricingResponse.toMultipleNumbersPricing() = SecondPhonePricingDto(
    coupon = coupon?.toCouponStatusDto(),
    options = pricingOptions.map { it.toPricingOption() },
    optionsByProvider = pricingOptionsByProvider?.mapNotNull { group ->
        val provider = group.provider?.asQueryParam()
        // Returning null here lets mapNotNull drop the group.
        if (provider == null) null else {
            ProviderPricingOptionsDto(
                provider = provider,
                numberType = group.numberType,
                options = group.pricingOptions.map { it.toPricingOption() },
            )
        }
    },
    accountLevel = accountLevel?.toAccountLevelDto(),
)

/**
 * Copies every coupon field unchanged into the domain CouponInfo.
 */
fun CouponStatusDto.toDomainCoupon(): CouponInfo = CouponInfo(
    code = code,
    valid = valid,
    error = error,
    discountType = discountType,
    discountAbsolute = discountAbsolute,
    maxDiscountAmount = maxDiscountAmount,
    percent = percent,
)

fun DiscountMetaDto.toDomainDiscountMeta() = DiscountInfo(
    applied = applied,
    source = when (source) {
        "coupon" -> DiscountSourceEntry.COUPON
        "months" -> DiscountSourceEntry.MONTHS
        "account_level" -> DiscountSourceEntry.ACCOUNT_LEVEL
        else -> DiscountSourceEntry.NONE
    },
    originalPrice = originalPrice,
    finalPrice = finalPrice,
    percent = percent,
    couponReason = couponReason?.takeIf { it.isNotBlank() }?.let {
        if (it == "coupon_not_applied_better_discount") CouponReason.BETTER_DISCOUNT
        else CouponReason.Custom(it)
    },
    couponMaxDiscountReached = couponMaxDiscountReached == true,
)

fun PricingOptionDto.toDomainPricingOption() = PeriodPricing(
    months = months,
    price = price,
    coinsPrice = coinsPrice,
    discount = discount.toDomainDiscountMeta(),
    // Only offered when enabled, with a non-blank store product and a positive coin grant
    subscriptionOption = subscriptionOption
        ?.takeIf { !it.storeProductId.isNullOrBlank() && it.showSubscriptionInsteadOfOneTime && it.coinsGrant > 0.0 }
        ?.let {
            SubscriptionOptionEntry(
                storeProductId = it.storeProductId!!,
                coinsGrant = it.coinsGrant,
                basePlanId = null,
            )
        },
)
