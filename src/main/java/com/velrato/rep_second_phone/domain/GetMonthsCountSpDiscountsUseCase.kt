/*
 * Receives a MonthsCountDiscountRepository through an injected constructor.
 */
package com.velrato.rep_second_phone.domain

import javax.inject.Inject

class GetMonthsCountSpDiscountsUseCase @Inject constructor(
    val monthsCountDiscountRepository: MonthsCountDiscountRepository
) {
}
