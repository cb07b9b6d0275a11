package com.velrato.feature_user_checkout.presentation

import android.content.Context
import android.telephony.PhoneNumberUtils
import app.locale.FlagResources
import app.locale.formatCurrency
import app.locale.formatDataAmountWith
import app.locale.formatNoDecimals
import com.velrato.feature_user_checkout.domain.CheckoutPurchase

/**
 * Sealed: a checkout shows exactly one of these summaries, and a when over it must handle all
 * three kinds.
 */
sealed interface CheckoutPlanInfo {
    data class MobileData(
        val imageUrl: String,
        val planName: String,
        val planInfo: String?,
        val priceText: String,
    ) : CheckoutPlanInfo

    data class Numbers(
        val countryIso: String,
        val countryName: String,
        val monthsText: String,
        val phoneNumberText: String,
        val priceText: String,
        val multipleNumbersHtml: String?,
    ) : CheckoutPlanInfo

    data class TopUp(
        val coinsText: String,
        val priceText: String,
    ) : CheckoutPlanInfo
}

/**
 * The summary the checkout screen shows for a purchase, with its texts formatted from [context]
 * (as the summary rows of the form are: prices in the purchase's currency).
 */
fun CheckoutPurchase.toPlanInfo(context: Context): CheckoutPlanInfo {
    val res = context.resources
    return when (this) {
        is CheckoutPurchase.TopUpPurchase -> CheckoutPlanInfo.TopUp(
            coinsText = formatNoDecimals(coins),
            priceText = formatCurrency(price, currency),
        )
        is CheckoutPurchase.MobilePurchase -> CheckoutPlanInfo.MobileData(
            imageUrl = bundle.image,
            // Worldwide bundles show a fixed name and no data-and-days line.
            planName = if (bundle.isWorldwide) context.getString(2131886208)
            else FlagResources.getCountryLabel(context, bundle.isoName2),
            planInfo = if (bundle.isWorldwide) null else context.getString(
                2131886952,
                formatDataAmountWith(context, bundle.dataAmount),
                res.getQuantityString(2131755034, bundle.duration, bundle.duration),
            ),
            priceText = formatCurrency(fullPrice, currency),
        )
        is CheckoutPurchase.NumberPurchase -> CheckoutPlanInfo.Numbers(
            countryIso = countryIso,
            countryName = FlagResources.getCountryLabel(context, countryIso),
            monthsText = res.getQuantityString(2131755030, monthCount, monthCount),
            // formatNumber gives null for input it cannot format; an empty text is shown then.
            phoneNumberText = PhoneNumberUtils.formatNumber(phoneNumber, countryIso) ?: "",
            priceText = formatCurrency(fullPrice, currency),
            // The extra-numbers line appears only when more than one number is bought.
            multipleNumbersHtml = if (phoneCount > 1) context.getString(
                2131886998,
                res.getQuantityString(2131755031, phoneCount, phoneCount),
            ) else null,
        )
    }
}
