/*
 * Fetches bundles for the input's country code and, on success, stores them in the same
 * repository. It then returns the result unchanged, and failures store nothing.
 */
package com.velrato.core.domain.usecase

import app.model3.CountryBundles
import app.model3.Result2
import app.repository2.CatalogRepository
import app.usecase.UseCase

class GetCountryCatalogUseCase(
    private val bundlesRepository: CatalogRepository
) : UseCase<GetQuavaVoUseCase.GetQuavaVoParams, Result2<CountryBundles>> {

    override suspend fun invoke(input: GetQuavaVoUseCase.GetQuavaVoParams): Result2<CountryBundles> {
        val result = bundlesRepository.getBundlesForCountry(
            countryCode = input.countryCode
        )
        when (result) {
            is Result2.Success -> {
                // The caller's regionId takes priority, and the response's region is used only
                // when it is null; input 7 with response 3 stores under 7.
                bundlesRepository.setItems(
                    regionId = input.regionId ?: result.value.regionId,
                    list = result.value.bundles
                )
            }

            is Result2.Failure,
            is Result2.NetworkFailure -> {}
        }
        return result
    }
}
