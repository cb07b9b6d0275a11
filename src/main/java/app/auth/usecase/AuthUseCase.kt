/*
 * Declares a use case that accepts any input, reports a pricing-plan result and holds a UserApi
 * repository.
 */
package app.auth.usecase

import app.model3.Result2
import app.usecase.UseCase
import billing.pricing.MultiPricingPlan
import data.api.UserApi

class AuthUseCase(
    private val repository: UserApi
) : UseCase<Any, Result2<out MultiPricingPlan>> {
    override suspend fun execute(input: Any): Result2<out MultiPricingPlan> {
        throw NullPointerException()
    }
}
