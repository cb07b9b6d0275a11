/*
 * Converts renewal network responses into app DTOs, passing every date string through
 * BundlesRepositoryImpl.parse.
 */
package app.model

import app.datetime.BundlesRepositoryImpl
import com.velrato.core_network.data.responses.RenewalOptionsResponse
import com.velrato.core_network.data.responses.RenewalResponse

/**
 * currentPaidUntil is kept as received while activeUntil holds its parsed form; a null coupon
 * stays null.
 */
fun RenewalOptionsResponse.toRenewalOptionsDto(): RenewalOptionsDto = RenewalOptionsDto(
    phoneNumberId = phoneNumberId,
    currentPaidUntil = currentPaidUntil,
    activeUntil = BundlesRepositoryImpl.parse(currentPaidUntil),
    coupon = coupon?.toCouponStatusDto(),
    options = options.map {
        // Each option's discount is mapped whole, and its monthsPercent is also copied to the
        // option's top level.
        RenewalOptionDto(
            months = it.months,
            available = it.available,
            unavailableReason = it.unavailableReason,
            coinsPrice = it.coinsPrice,
            discount = it.discount.toDiscountMetaDto(),
            monthsPercent = it.discount.monthsPercent,
            paidUntil = BundlesRepositoryImpl.parse(it.paidUntil)
        )
    }
)

/**
 * Flattens the nested phone object into top-level fields beside the coin balance.
 */
fun RenewalResponse.toRenewalResultDto(): RenewalResultDto = RenewalResultDto(
    coinsBalance = coinsBalance,
    paidUntil = BundlesRepositoryImpl.parse(paidUntil),
    phoneId = phone.id,
    expiredAt = BundlesRepositoryImpl.parse(phone.expiredAt),
    autoRenew = phone.autorenew,
    isExpired = phone.isExpired
)
