/*
 * Fetches checkout methods for a purpose and optional amount, then reshapes the list before
 * returning it. A failed fetch is returned unchanged; otherwise Google Pay readiness and review
 * mode decide which methods stay, the rest are sorted with CheckoutMethodComparator, and a new
 * entry wraps them.
 */
package com.velrato.core.domain.usecase.payment

import app.model3.Result2 as AuthResult
import app.payment3.CheckoutMethodsEntry
import app.repository2.ActiveState
import app.repository2.CheckoutCharger
import app.repository2.StateRepository as PaymentRepository
import app.usecase.UseCase
import checkout.CheckoutMethodComparator
import com.velrato.core.domain.entry.payment.CheckoutPurposeEntry

class GetCheckoutMethodsUseCase(
    private val checkoutMethods: CheckoutCharger,
    private val paymentRepository: PaymentRepository,
    private val reviewModeRepository: ActiveState
) : UseCase<GetCheckoutMethodsUseCase.Params, AuthResult<CheckoutMethodsEntry>> {

    data class Params(
        val purpose: CheckoutPurposeEntry,
        val amount: Double?
    )

    override suspend operator fun invoke(params: Params): AuthResult<CheckoutMethodsEntry> {
        val checkoutResult = checkoutMethods.fetchMethods(params.purpose, params.amount)

        /**
         * Any non-success result is passed back as is, so the readiness and review-mode checks are
         * never made in that case.
         */
        if (checkoutResult !is AuthResult.Success)
            return checkoutResult

        val isGooglePayEnabled = paymentRepository.isReady()
        val isReviewMode = reviewModeRepository.isActive()
        val checkoutMethods = checkoutResult.value

        // Google Pay is hidden when unavailable; in review mode it is the only method shown
        val transformedMethods = checkoutMethods.methods
            .filter { isGooglePayEnabled || it.code != "google_pay" }
            .filter { isReviewMode.not() || it.code == "google_pay" }
            .sortedWith(CheckoutMethodComparator())

        /**
         * If Google Pay is not ready while review mode is on, the two filters leave no methods,
         * yet a Success is still returned with country and localPrice carried over.
         */
        val updateCheckoutMethods = CheckoutMethodsEntry(
            country = checkoutMethods.country,
            localPrice = checkoutMethods.localPrice,
            methods = transformedMethods
        )

        return AuthResult.Success(updateCheckoutMethods)
    }
}
