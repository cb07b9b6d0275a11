/*
 * Builds the searchable list of mobile-data regions for a screen. Regions load once at
 * construction, and their titles, subtitles and flag images are cached by id. Each query filters
 * the regions and publishes the matching rows. A click navigates to that region's plans, using the
 * cached title as its name.
 */
package app.constants2

import analytics.events.AnalyticsEvent
import analytics.events.ResultCallback
import app.common.contract.ResourceProvider
import app.locale.FlagResources
import app.nav.result.RouteNavigator
import app.ui3.MviViewModel
import app.usecase.BundleTypesUseCase
import app.usecase.invoke
import com.velrato.core.navigation.MobileDataRoute
import format.CurrencyFormatter

class RegionsViewModel(
    getMobileDataRegionsUseCase: BundleTypesUseCase,
    private val resources: ResourceProvider,
    private val customerIoManager: ResultCallback,
    private val navigator: RouteNavigator
) : MviViewModel<UiState, RegionAction, Nothing>(UiState()) {

    /**
     * Loaded once, so every later search filters this same list without loading it again.
     */
    val mobileDataRegions = getMobileDataRegionsUseCase()
    /**
     * Keyed by region id, so search and click handling reuse these lookups instead of calling the
     * resource lookups again.
     */
    private val regionTitles = mobileDataRegions.associate {
        it.id to FlagResources.getCountryName(resources, it.code)
    }
    private val regionSubtitles = mobileDataRegions.associate {
        it.id to FlagResources.getRegionName(resources, it.code, it.countriesCount)
    }
    private val regionImages = mobileDataRegions.associate {
        it.id to FlagResources.getFlagForRegion(it.code)
    }

    /**
     * Runs after the property initializers above, so the lookup maps exist before search builds
     * the first state.
     */
    init {
        customerIoManager.accept(AnalyticsEvent.EsimsRegionsScreenViewed.instance)
        // Any string contains the empty string, so this first state lists every region.
        search("")
    }

    override fun onAction(action: RegionAction) {
        when (action) {
            is RegionAction.OnSearchQueryChange -> search(action.query)
            is RegionAction.OnRegionClick -> {
                // An id with no cached title returns from onAction early, so no navigation
                // happens.
                navigator.navigate(
                    MobileDataRoute.RegionPlans(
                        regionName = regionTitles[action.id] ?: return,
                        regionId = action.id
                    )
                )
            }
        }
    }

    private fun search(query: String) {
        val searchQuery = query.trim()

        val bundles = mobileDataRegions
            .filter {
                // Case-insensitive match on the name or the cached title after trimming, so "
                // asia " behaves like "asia".
                it.name.contains(searchQuery, true)
                        || (regionTitles[it.id]?.contains(searchQuery, true) == true)
            }

        val rows = bundles
            .map { region ->
                RegionRowUi(
                    bundleTitle = regionSubtitles[region.id].orEmpty(),
                    id = region.id,
                    bundleImageRes = regionImages[region.id] ?: 0,
                    countriesText = resources.getQuantityString(
                        R.plurals.format_countries,
                        region.countriesCount,
                        region.countriesCount
                    ),
                    fromPriceText = resources.getFormattedString(
                        R.string.format_from_price,
                        CurrencyFormatter.formatCurrency(region.minPrice, "USD", 2)
                    )
                )
            }

        // Replaces the whole list, so rows from an earlier query do not remain.
        updateState {
            it.copy(regions = rows)
        }
    }
}
