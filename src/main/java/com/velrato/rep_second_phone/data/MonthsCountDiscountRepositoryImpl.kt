/*
 * Holds month-count discounts in memory for lookup by month count.
 */
package com.velrato.rep_second_phone.data

import com.velrato.rep_second_phone.domain.MonthsCountDiscountRepository
import com.velrato.rep_second_phone.domain.entity.MonthsDiscount

class MonthsCountDiscountRepositoryImpl : MonthsCountDiscountRepository {

    private var discounts: List<MonthsDiscount> = emptyList()

    /**
     * Returns the percentage of the first active entry whose monthsCount matches, or null if none
     * matches. For example, entries (3, inactive, 20) then (3, active, 10) give 10 for 3. Before
     * any save the list is empty, so every lookup returns null.
     */
    override fun getDiscountByMonthsCount(monthsCount: Int): Int? {
        return discounts
            .find { it.monthsCount == monthsCount && it.isActive }
            ?.discountPercentage
    }

    override fun saveDiscounts(list: List<MonthsDiscount>) {
        discounts = list
    }
}
