/*
 * Calls the country catalog use case with the same params and, on success, keeps only the bundles
 * whose isUnlimitedData flag is false. Both kinds of failure are returned unchanged.
 */
package com.velrato.core.domain.usecase

import app.model3.EsimBundleEntry
import app.model3.Result2
import app.usecase.UseCase

class GetQuavaVoUseCase(
    private val getCountryCatalogUseCase: GetCountryCatalogUseCase
) : UseCase<GetQuavaVoUseCase.GetQuavaVoParams, Result2<List<EsimBundleEntry>>> {

    data class GetQuavaVoParams(
        val countryCode: String,
        val regionId: Int?
    )

    override suspend fun invoke(params: GetQuavaVoParams): Result2<List<EsimBundleEntry>> {
        /**
         * If every bundle is unlimited, the result is still a Success, holding an empty list.
         */
        return when (val result = getCountryCatalogUseCase(params)) {
            is Result2.Success -> {
                // Фільтруємо unlimited data бандли після отримання даних
                Result2.Success(
                    result.value.bundles.filter { !it.isUnlimitedData }
                )
            }
            is Result2.Failure -> result
            is Result2.NetworkFailure -> result
        }
    }
}
