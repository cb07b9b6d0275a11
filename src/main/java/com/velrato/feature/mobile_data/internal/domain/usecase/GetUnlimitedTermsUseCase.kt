/*
 * Looks up catalog bundles for the given country string and returns their unlimited-plan terms, or
 * null when the lookup is not a success or carries no data.
 */
package com.velrato.feature.mobile_data.internal.domain.usecase

import app.model3.Result2
import app.model3.UnlimitedPlanEntry
import app.repository2.CatalogRepository
import app.usecase.UseCase

class GetUnlimitedTermsUseCase(
    private val bundlesRepository: CatalogRepository,
) : UseCase<String, UnlimitedPlanEntry?> {

    override suspend operator fun invoke(params: String): UnlimitedPlanEntry? {
        val result = bundlesRepository.getBundlesForCountry(params)
        return if (result is Result2.Success) result.data?.unlimited else null
    }
}
