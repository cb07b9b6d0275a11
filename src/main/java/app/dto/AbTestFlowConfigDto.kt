package app.dto

import com.velrato.core.data.datasource.dto.AbTestCheckoutTypeDto
import com.velrato.core.data.datasource.dto.AbTestDefaultPaymentPlanDto
import com.velrato.core.data.datasource.dto.AbTestFlowTypeDto

/**
 * Flow, default payment plan and checkout variants chosen for one test variation.
 */
data class AbTestFlowConfigDto(
    val flowType: AbTestFlowTypeDto,
    val defaultPaymentPlan: AbTestDefaultPaymentPlanDto,
    val checkoutType: AbTestCheckoutTypeDto
)
