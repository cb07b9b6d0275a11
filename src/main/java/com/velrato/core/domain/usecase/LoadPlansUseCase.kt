/*
 * Loads countries, then regions, then global bundles, in that order, and stops at the first step
 * that yields an outcome.
 */
package com.velrato.core.domain.usecase

import app.model3.Result2
import app.model3.filterOutcome
import app.repository2.CatalogRepository
import app.usecase.UseCase

class LoadPlansUseCase(
    private val bundlesRepository: CatalogRepository,
) : UseCase<Unit, Result2<Unit>> {
    override suspend fun invoke(params: Unit): Result2<Unit> {
        // A non-null value from filterOutcome is returned as is, so regions and global bundles are
        // never loaded.
        bundlesRepository.loadCountries().filterOutcome()?.let {
            return it
        }

        bundlesRepository.loadRegions().filterOutcome()?.let {
            return it
        }

        // This step's result is not inspected.
        bundlesRepository.loadGlobalBundles()

        return Result2.Success(Unit)
    }
}
