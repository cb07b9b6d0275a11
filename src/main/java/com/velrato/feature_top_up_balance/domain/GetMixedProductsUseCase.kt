/*
 * Prices phone-number purchases. calculateDiscount picks one discount and returns the undiscounted
 * and discounted totals. createPhoneTopUp turns that into a single- or multi-phone in-app product.
 * getProductsForNumberCost assembles the offered list: first a one-month top-up or the cheapest
 * store subscription, then 3- and 12-month top-ups only while eSIM is off (the remote config's
 * service-notice flag, which the second-phone home also reads as eSIM enabled). In-apps are requested
 * at most once per instance when the repository is empty.
 */
package com.velrato.feature_top_up_balance.domain

import com.velrato.core_resources.applyDiscount
import com.velrato.rep_billing.domain.InAppsRepository
import com.velrato.rep_billing.domain.RequestInAppsUseCase
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import com.velrato.rep_second_phone.SecondPhoneConstants.incrementIfNonZero
import com.velrato.rep_second_phone.domain.GetMonthsCountSpDiscountsUseCase
import com.velrato.rep_user.UserStatusHelper
import com.velrato.rep_user.domain.GetUserDataUseCase
import javax.inject.Inject

class GetMixedProductsUseCase @Inject constructor(
    private val inAppsRepository: InAppsRepository,
    private val esimRemoteConfigRepo: EsimRemoteConfigRepo,
    private val requestInAppsUseCase: RequestInAppsUseCase,
    private val getUserDataUseCase: GetUserDataUseCase,
    private val getMonthsDiscount: GetMonthsCountSpDiscountsUseCase,
) {

    companion object {
        val EMPTY_DISCOUNT = PossibleDiscount(ProductDiscount.SpDiscount.UserDiscount(0), 0.0, 0.0)
    }

    private var firstRequest = true

    /**
     * Both prices are already multiplied by months times phone count: totalPrice is undiscounted
     * and discountPrice has the chosen discount applied.
     */
    data class PossibleDiscount(
        val discount: ProductDiscount.SpDiscount?,
        val totalPrice: Double,
        val discountPrice: Double
    )

    fun calculateDiscount(
        months: Int,
        price: Double,
        phonesCount: Int,
        couponDiscount: Coupon.Discount?
    ): PossibleDiscount {
        val couponPercent = couponDiscount?.percent ?: 0
        val monthsDiscountPercent = getMonthsDiscount.monthsCountDiscountRepository.getDiscountByMonthsCount(months) ?: 0
        /**
         * Active numbers count toward the user status, so buying 2 phones with 3 already active
         * gives the status for 5.
         */
        val userPhones = getUserDataUseCase.userRepository.userData?.activeNumbers ?: 0
        val totalPhones = userPhones + phonesCount
        val userPercent = UserStatusHelper.getUserStatus(totalPhones).discount
        val hasMonthsDiscount = monthsDiscountPercent > 0
        /**
         * The unit price passes through incrementIfNonZero and is then scaled by months times
         * phones. For example, 3 months for 2 phones multiplies it by 6.
         */
        val totalPrice = incrementIfNonZero(price) * (months * phonesCount).toDouble()

        /**
         * Only one discount applies. A coupon with a positive percent beats a months discount,
         * which beats the user-status percent. The user branch is taken even at 0 percent, so
         * discount is never null here.
         */
        val (discountPrice, discount) = when {
            couponDiscount != null && couponPercent > 0 ->
                Pair(incrementIfNonZero(applyDiscount(price, couponPercent)) * (months * phonesCount).toDouble(), ProductDiscount.SpDiscount.CouponDiscount(couponDiscount))

            hasMonthsDiscount ->
                Pair(incrementIfNonZero(applyDiscount(price, monthsDiscountPercent)) * (months * phonesCount).toDouble(), ProductDiscount.SpDiscount.MonthsDiscount(monthsDiscountPercent))

            else ->
                Pair(incrementIfNonZero(applyDiscount(price, userPercent)) * (months * phonesCount).toDouble(), ProductDiscount.SpDiscount.UserDiscount(userPercent))
        }
        return PossibleDiscount(discount, totalPrice, discountPrice)
    }

    fun createPhoneTopUp(
        months: Int,
        price: Double,
        number: String,
        countryCode: String,
        count: Int,
        couponDiscount: Coupon.Discount?,
        deductAbove: Double = 0.0
    ): ProductWithCurrency.InApp {
        val discount = calculateDiscount(months, price, count, couponDiscount)
        // deductAbove is subtracted after discounting, and the result fills both price fields next
        // to totalPrice. Every call in this class passes 0.0.
        val finalPrice = discount.discountPrice - deductAbove
        val totalPrice = discount.totalPrice

        return if (count > 1) {
            ProductWithCurrency.InApp.MultiplePhonesTopUp(finalPrice, totalPrice, finalPrice, phonesCount = count, monthCount = months, productDiscount = discount.discount, phoneNumber = number, countryIso = countryCode)
        } else {
            ProductWithCurrency.InApp.PhoneTopUp(finalPrice, totalPrice, finalPrice, monthCount = months, productDiscount = discount.discount, phoneNumber = number, countryIso = countryCode)
        }
    }

    suspend fun getProductsForNumberCost(
        numberCost: Double,
        number: String,
        countryCode: String,
        couponDiscount: Coupon.Discount?,
        withoutSubscription: Boolean,
        phonesCount: Int
    ): ArrayList<ProductWithCurrency> {
        val resultList = arrayListOf<ProductWithCurrency>()
        val userDenominationPrice = incrementIfNonZero(numberCost)

        if (inAppsRepository.inApps.isEmpty() && firstRequest) {
            firstRequest = false
            requestInAppsUseCase.requestInApps()
        }

        val subsList = inAppsRepository.inApps.filter { it.isSubscription }

        val isFavorite = subsList.any { it.isActive }
        val cheapestSubs = subsList.minByOrNull { it.priceCoins }
        // This is computed for one month, so a positive percent from whichever discount
        // calculateDiscount picks forces the phone top-up over the subscription.
        val possible3MonthsDiscount = calculateDiscount(1, numberCost, phonesCount, couponDiscount).discount
        val has3MonthsDiscount = (possible3MonthsDiscount?.discountPercent ?: 0) > 0
        val originalProductDetails = cheapestSubs?.productDetails ?: null

        // The subscription is offered only when the user holds no active subscription, exactly one phone,
        // subscriptions are allowed, there is no positive discount, and the cheapest subscription
        // has product details and is priced at least at the incremented number cost.
        if (isFavorite || phonesCount != 1 || withoutSubscription || has3MonthsDiscount || cheapestSubs == null || cheapestSubs.priceCoins < userDenominationPrice || originalProductDetails == null) {
            resultList.add(createPhoneTopUp(1, numberCost, number, countryCode, phonesCount, couponDiscount, 0.0))
        } else {
            resultList.add(ProductWithCurrency.Subscription(cheapestSubs.priceCoins, cheapestSubs.priceCoins, productDetails = originalProductDetails))
        }

        // check esim
        val esimEnabled = esimRemoteConfigRepo.isShowServiceNoticePopup
        // With eSIM enabled, the list holds a single entry.
        if (!esimEnabled) {
            val esimList = listOf(
                createPhoneTopUp(3, numberCost, number, countryCode, phonesCount, couponDiscount, 0.0),
                createPhoneTopUp(12, numberCost, number, countryCode, phonesCount, couponDiscount, 0.0)
            )
            resultList.addAll(esimList)
        }

        return resultList
    }

}
