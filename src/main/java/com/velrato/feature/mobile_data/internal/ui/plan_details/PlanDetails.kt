/*
 * Three plan kinds; only the discounted unlimited plan carries a balance and currency.
 */
package com.velrato.feature.mobile_data.internal.ui.plan_details

sealed class PlanDetails {
    data object Normal : PlanDetails()
    data class UnlimitedWithDiscount(val balance: Double, val currency: String) : PlanDetails()
    data object Unlimited : PlanDetails()
}
