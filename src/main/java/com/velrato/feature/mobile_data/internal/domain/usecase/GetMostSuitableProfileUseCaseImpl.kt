/*
 * Maps an available profile to a navigation target according to its coverage kind. Local and
 * global coverage look up a matching catalog entry, while regional coverage builds a region target
 * directly. When no target is found, it logs and returns a failure. Construction may start a
 * background region-plan load on the app scope when the catalog holds no items, which are the same
 * items the global branch searches.
 */
package com.velrato.feature.mobile_data.internal.domain.usecase

import app.model3.AvailableProfileEntry
import app.model3.BundleRegion
import app.model3.Result2
import app.repository2.CatalogRepository
import app.usecase.NavigationUseCase
import com.velrato.core.domain.usecase.GetRegionPlansUseCase
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Selects the plan most suitable for the given profile and returns a navigation target with it.
 * For global coverage, picks a bundle with matching currency and closest price.
 */
internal class GetMostSuitableProfileUseCaseImpl(
    private val bundlesRepository: CatalogRepository,
    private val getRegionPlansUseCase: GetRegionPlansUseCase,
    private val appScope: CoroutineScope,
) : NavigationUseCase {
    init {
        // Loads region plans in the background while the catalog is still empty
        if (bundlesRepository.getItems().isEmpty()) {
            // This launch is fire-and-forget: the constructor does not wait, so an early invoke
            // can still see an empty catalog.
            appScope.launch { getRegionPlansUseCase(5000) }
        }
    }

    override suspend fun invoke(profile: AvailableProfileEntry): Result2<NavigationUseCase.NavigationTarget> {
        val bundle = when (val coverage = profile.coverage) {
            is AvailableProfileEntry.Coverage.Local -> {
                val countryCode = coverage.local.countryCode
                // Country codes are compared case-insensitively and the first matching banner
                // wins. Missing megabytes are passed on as -1.
                val bundle = bundlesRepository.getBanners().firstOrNull {
                    it.code.equals(countryCode, true)
                }
                bundle?.let { bnd -> NavigationUseCase.NavigationTarget.BundleDetailTarget(bnd, profile.megabytes ?: -1) }
            }
            is AvailableProfileEntry.Coverage.Regional -> {
                val regionalCoverage = coverage.regional
                // This branch always yields a target, so regional profiles never reach the failure
                // path.
                NavigationUseCase.NavigationTarget.BundleTarget(BundleRegion(regionalCoverage.id, regionalCoverage.name, "", false, profile.price, 0))
            }
            AvailableProfileEntry.Coverage.Global -> {
                bundlesRepository.getItems()
                    .filter {
                        profile.priceCurrency == it.currency && (profile.coverage is AvailableProfileEntry.Coverage.Global || profile.megabytes == it.dataAmount && profile.days == it.duration)
                    }
                    .minByOrNull { abs(it.price - profile.price) }
                    ?.let { NavigationUseCase.NavigationTarget.PlanTarget(it) }
            }
        }
        bundle?.let { return Result2.Success(it) }
        Timber.e(ERROR_MESSAGE)
        return Result2.Failure(ERROR_MESSAGE)
    }

    companion object {
        private const val ERROR_MESSAGE = "Can't get suitable plan"
    }
}
