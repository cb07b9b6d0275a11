/*
 * Loads plans for a region id, stores a successful list under that id and returns the result,
 * turning an empty successful list into a Failure.
 */
package com.velrato.core.domain.usecase

import app.model3.EsimBundleEntry
import app.model3.Result2
import app.repository2.CatalogRepository
import app.usecase.UseCase

class GetRegionPlansUseCase(
    private val bundlesRepository: CatalogRepository
) : UseCase<Int, Result2<List<EsimBundleEntry>>> {

    override suspend fun invoke(input: Int): Result2<List<EsimBundleEntry>> {
        val result = bundlesRepository.getBundlesForRegion(input)
        when (result) {
            is Result2.Success -> {
                // The list is stored before the empty check, so an empty list is still saved for
                // the region even though a Failure is returned.
                bundlesRepository.setItems(input, result.value)
                // An empty plan list is reported as a failure
                if (result.value.isEmpty()) {
                    return Result2.Failure(null)
                }
            }

            is Result2.Failure,
            is Result2.NetworkFailure -> {}
        }
        return result
    }
}
