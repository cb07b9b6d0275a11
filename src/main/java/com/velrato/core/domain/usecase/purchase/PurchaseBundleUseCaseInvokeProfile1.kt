/*
 * Checks whether the bundle with bundleId has been purchased and returns the use case's result.
 */
package com.velrato.core.domain.usecase.purchase

internal class PurchaseBundleUseCaseInvokeProfile1(
    private val useCase: PurchaseBundleUseCase,
    private val bundleId: String) {
    suspend operator fun invoke() = useCase.checkBundlePurchased(bundleId)
}
