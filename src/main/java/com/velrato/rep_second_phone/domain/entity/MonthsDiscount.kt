/*
 * Value holder that pairs a month count with a discount percentage and an active flag.
 */
package com.velrato.rep_second_phone.domain.entity

data class MonthsDiscount (
    val monthsCount: Int,
    val discountPercentage: Int,
    val isActive: Boolean
)
