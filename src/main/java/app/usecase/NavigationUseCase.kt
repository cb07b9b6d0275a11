/*
 * Declares a suspend use case turning an AvailableProfileEntry into a Result2 that holds one of
 * three destinations: a plan, a region bundle, or a country bundle with a position.
 */
package app.usecase

import app.model3.AvailableProfileEntry
import app.model3.BundleCountry
import app.model3.BundleRegion
import app.model3.EsimBundleEntry
import app.model3.Result2

interface NavigationUseCase : UseCase<AvailableProfileEntry, Result2<NavigationUseCase.NavigationTarget>> {
    sealed class NavigationTarget {
        class PlanTarget(
            val bundle: EsimBundleEntry
        ) : NavigationTarget()

        class BundleTarget(
            val bundle: BundleRegion
        ) : NavigationTarget()

        class BundleDetailTarget(
            val bundle: BundleCountry,
            val position: Int
        ) : NavigationTarget()
    }
}
