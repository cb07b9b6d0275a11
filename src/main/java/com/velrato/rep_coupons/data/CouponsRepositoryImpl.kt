/*
 * Keeps an in-memory copy of coupons, each paired with an active flag, and republishes derived
 * discount state whenever the whole list is replaced. saveCoupons rebuilds the id-keyed map at
 * once, then on the app scope emits the raw list and the best active discounts to state flows that
 * observers read. clearCoupons reuses saveCoupons with an empty list, which resets every derived
 * flow to empty or null.
 */
package com.velrato.rep_coupons.data

import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_coupons.domain.CouponsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CouponsRepositoryImpl(private val appCoroutineScope: CoroutineScope): CouponsRepository {

    /**
     * Keyed by coupon id, so a later entry with a duplicate id replaces an earlier one;
     * getCouponsMap hands out this same mutable map.
     */
    private val couponMap = mutableMapOf<String, Pair<Coupon, Boolean>>()

    override fun getCouponsMap(): MutableMap<String, Pair<Coupon, Boolean>> {
        return couponMap
    }

    private val couponsFlow = MutableStateFlow<List<Pair<Coupon, Boolean>>>(emptyList())
    private val bestDiscountFlow = MutableStateFlow<Coupon.Discount?>(null)
    private val bestSpDiscountFlow = MutableStateFlow<Coupon.Discount?>(null)
    private val spWeeklyDiscountsFlow =
        MutableStateFlow<Map<String, Coupon.Discount.SpWeeklyDiscount>>(emptyMap())

    override fun observeActiveDiscount(): Flow<Coupon.Discount?> {
        return bestSpDiscountFlow
    }

    override fun clearCoupons() {
        saveCoupons(emptyList())
    }

    override fun observeSpWeeklyDiscounts(): Flow<Map<String, Coupon.Discount.SpWeeklyDiscount>> {
        return spWeeklyDiscountsFlow
    }

    override fun observeLatestDiscount(): Flow<Coupon.Discount?> {
        return bestDiscountFlow
    }

    override fun saveCoupons(coupons: List<Pair<Coupon, Boolean>>) {
        // The map changes synchronously while the flows change later inside the coroutine, so
        // readers can briefly see the two disagree.
        couponMap.clear()

        for (coupon in coupons) {
            couponMap[coupon.first.id] = coupon
        }

        appCoroutineScope.launch {
            couponsFlow.emit(coupons)

            // Only coupons flagged as active take part in picking the best discounts
            val activeCoupons = coupons.filter { it.second }.map { it.first }
            val bestMdAndVnDiscount = activeCoupons.filterIsInstance<Coupon.Discount.MdAndVnDiscount>().maxByOrNull { it.percent }
            val bestMdDiscount = activeCoupons.filterIsInstance<Coupon.Discount.MdDiscount>().maxByOrNull { it.percent }
            val bestSpDiscount = activeCoupons.filterIsInstance<Coupon.Discount.SpDiscount>().maxByOrNull { it.percent }
            // maxBy cannot throw here because groupBy never produces an empty group.
            val bestSpWeeklyDiscounts = activeCoupons.filterIsInstance<Coupon.Discount.SpWeeklyDiscount>().groupBy { it.spWeeklyDiscountWeek }.mapValues { it.value.maxBy { d -> d.percent } }

            // A missing discount counts as 0 and ties keep the first entry; for example Md at 10
            // and MdAndVn at 15 emits the MdAndVn coupon, and two nulls emit null.
            bestDiscountFlow.emit(listOf(bestMdDiscount, bestMdAndVnDiscount).maxByOrNull { it?.percent ?: 0 })
            // The MdAndVn discount competes here too, so one combined coupon can win both flows.
            bestSpDiscountFlow.emit(listOf(bestSpDiscount, bestMdAndVnDiscount).maxByOrNull { it?.percent ?: 0 })
            spWeeklyDiscountsFlow.emit(bestSpWeeklyDiscounts)
        }
    }

    override fun observeCouponsWithStatus(): Flow<List<Pair<Coupon, Boolean>>> {
        return couponsFlow
    }


}
