/*
 * Saves MonthsDiscount lists and looks up a discount by month count, possibly null.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.rep_second_phone.domain.entity.MonthsDiscount

interface MonthsCountDiscountRepository {
    fun getDiscountByMonthsCount(monthsCount: Int): Int?
    fun saveDiscounts(discounts: List<MonthsDiscount>)
}
