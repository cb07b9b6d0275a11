/*
 * Describes purchasable items with a coin price and a money price: balance top-ups, phone-number
 * top-ups and store subscriptions. Each variant passes its prices, its optional Play Billing
 * ProductDetails and its discount percent up to the base class. The base class derives a display
 * string from these. When ProductDetails are present, the store's own formatted price is shown.
 * Otherwise the price is formatted locally in the item's currency with two decimals.
 */
package com.velrato.feature_top_up_balance.domain

import com.android.billingclient.api.ProductDetails
import com.velrato.core_resources.formatCurrency

sealed class ProductWithCurrency(open val priceCoins: Double,
                                 open val price: Double,
                                 open val priceWithDiscount: Double,
                                 open val productDetails: ProductDetails?,
                                 val discountPercent: Int) {
    open val currency = "USD"
    open val formattedPrice: String
        get() = productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: formatCurrency(price, currency, 2)

    /**
     * Derives the base discountPercent from productDiscount and uses 0 when there is none. For
     * example, a MonthsDiscount(15) gives 15.
     */
    sealed class InApp(override val priceCoins: Double,
                       override val price: Double,
                       override val priceWithDiscount: Double,
                       open val productDiscount: ProductDiscount.SpDiscount?,
                       override val productDetails: ProductDetails?)
        : ProductWithCurrency(priceCoins, price, priceWithDiscount, productDetails, productDiscount?.discountPercent ?: 0) {

        override val currency = "USD"

        // Has no discount: it passes price as priceWithDiscount and a null discount, so
        // discountPercent is always 0.
        data class TopUp(override val priceCoins: Double,
                         override val price: Double,
                         override val currency: String = "USD",
                         override val productDetails: ProductDetails?)
            : InApp(priceCoins, price, price, null, productDetails) {
        }

        // Passes a null ProductDetails, so formattedPrice always comes from formatCurrency in this
        // item's currency.
        data class PhoneTopUp(override val priceCoins: Double,
                              override val price: Double,
                              override val priceWithDiscount: Double,
                              override val currency: String = "USD",
                              val monthCount: Int,
                              override val productDiscount: ProductDiscount.SpDiscount?,
                              val phoneNumber: String,
                              val countryIso: String) : InApp(priceCoins, price, priceWithDiscount, productDiscount, null)

        // Works like PhoneTopUp and adds the number of phones in phonesCount.
        data class MultiplePhonesTopUp(override val priceCoins: Double,
                                       override val price: Double,
                                       override val priceWithDiscount: Double,
                                       override val currency: String = "USD",
                                       val phonesCount: Int,
                                       val monthCount: Int,
                                       override val productDiscount: ProductDiscount.SpDiscount?,
                                       val phoneNumber: String,
                                       val countryIso: String) : InApp(priceCoins, price, priceWithDiscount, productDiscount, null)
    }

    /**
     * Always has ProductDetails and never a discount, because price is passed as priceWithDiscount
     * and the percent as 0.
     */
    data class Subscription(override val priceCoins: Double,
                       override val price: Double,
                       override val currency: String = "USD",
                       override val productDetails: ProductDetails
    )
        : ProductWithCurrency(priceCoins, price, price, productDetails, 0) {
        override val formattedPrice: String
            get() {
                // Takes the formatted price of the first pricing phase of the first offer. If the
                // store gives no offer details, it falls back to the locally formatted price.
                return productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice
                    ?: formatCurrency(price, currency, 2)
            }
    }
}
