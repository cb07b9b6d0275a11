/*
 * Builds a cart product for a second-phone purchase: PhoneTopUpPricingMapper.toPricing turns the
 * pricing inputs into totals and discounts, the user's added balance is taken off the discounted
 * price, and the result is packed into either a plan product or a single-phone product.
 */
package com.velrato.feature.second_phone.internal.domain.usecase.pricing

import app.discount2.CartItem
import app.usecase.UseCase2
import billing.pricing.MultiPricingPlan
import billing.pricing.SecondPhonePricingEntry
import format.CurrencyFormatter

internal class PriceCalculator(
    resolvePossibleDiscountUseCase: PhoneTopUpPricingMapper
) :
    UseCase2<PriceCalculator.Params, CartItem.CartProduct> {

    override fun invoke(param: Params): CartItem.CartProduct {
        val priceDiscount = PhoneTopUpPricingMapper.toPricing(
            PhoneTopUpPricingMapper.Params(
                param.pricing,
                param.multiPricing,
                param.monthCount,
                param.buyNumbersCount,
            )
        )

        val pDiscount = priceDiscount.discount
        // The balance is subtracted after discounting; for example, a discountPrice of 12.0 with
        // an addedUserBalance of 2.5 gives 9.5, which is used for both pricePerMonth and toPay.
        val discountPrice = priceDiscount.discountPrice - param.addedUserBalance
        val price = priceDiscount.totalPrice
        // Only the undiscounted total is formatted, always with the USD code whatever countryIso
        // is.
        val formattedPrice = CurrencyFormatter.formatCurrency(price, "USD", 2)

        // A count above one selects PlanProduct, which adds btnCount and the per-unit discount
        // price; a count of 1, or of 0, gets PhoneProduct.
        return if (param.buyNumbersCount > 1) {
            CartItem.CartProduct.PlanProduct(
                pricePerMonth = discountPrice,
                totalPrice = price,
                toPay = discountPrice,
                btnCount = param.buyNumbersCount,
                month = param.monthCount,
                discount = pDiscount,
                number = param.number,
                countryIso = param.countryIso,
                discountPrice = priceDiscount.unitDiscountPrice,
                formattedTotalPrice = formattedPrice,
            )
        } else {
            CartItem.CartProduct.PhoneProduct(
                pricePerMonth = discountPrice,
                totalPrice = price,
                toPay = discountPrice,
                month = param.monthCount,
                discount = pDiscount,
                number = param.number,
                countryIso = param.countryIso,
                formattedTotalPrice = formattedPrice,
            )
        }
    }

    data class Params(
        val pricing: SecondPhonePricingEntry?,
        val multiPricing: MultiPricingPlan?,
        val monthCount: Int,
        val number: String,
        val countryIso: String,
        val buyNumbersCount: Int,
        val addedUserBalance: Double
    )
}
