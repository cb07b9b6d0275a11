/*
 * Groups the flow type, default payment plan and checkout type for one variation.
 */
package app.dto


data class AbTestFlowConfigDto(
    val flowType: AbTestFlowTypeDto,
    val defaultPaymentPlan: AbTestDefaultPaymentPlanDto,
    val checkoutType: AbTestCheckoutTypeDto
)
