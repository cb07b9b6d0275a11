/*
 * Declares a network fetch of month-count discounts whose list may be null.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.rep_second_phone.domain.entity.MonthsDiscount

interface MonthsCountDiscountsNetworkService {

    suspend fun fetchDiscounts(): List<MonthsDiscount>
}
