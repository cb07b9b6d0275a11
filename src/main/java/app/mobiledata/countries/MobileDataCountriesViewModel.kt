/*
 * Builds a searchable country list for a mobile data screen and sends a tapped country on to the
 * next route. The country list is loaded once at construction. Its localized names and flag
 * resources are computed up front into maps keyed by id, which every filter pass reuses. Search
 * and click actions arrive through onAction: a search rebuilds the row list in state, and a click
 * navigates.
 */
package app.mobiledata.countries

import app.common.contract.ResourceProvider
import app.locale.FlagResources
import app.model3.BundleCountry
import app.nav.result.RouteNavigator
import app.ui3.MviViewModel
import app.usecase.BundleOptionsUseCase
import app.usecase.invoke
import analytics.events.AnalyticsEvent
import analytics.events.ResultCallback
import com.velrato.core.navigation.MobileDataRoute

class MobileDataCountriesViewModel(
    getMobileDataCountriesUseCase: BundleOptionsUseCase,
    private val resources: ResourceProvider,
    private val text: ContextHolder,
    private val customerIoManager: ResultCallback<AnalyticsEvent>,
    private val navigator: RouteNavigator,
) : MviViewModel<UiState, CountryAction, Any?>(UiState()) {
    /**
     * Fetched once; later searches filter this fixed list rather than fetching again.
     */
    private val countryList = getMobileDataCountriesUseCase()
    private val countryNames = countryList.associate { country: BundleCountry ->
        country.id to FlagResources.getCountryName(
            resources = resources,
            iso2Name = country.code
        )
    }
    private val countryFlags = countryList.associate { country: BundleCountry ->
        country.id to FlagResources.getFlagResId(
            context = text.context,
            iso2Name = country.code
        )
    }

    /**
     * Must stay below the map properties, because initializers run in source order and
     * filterCountries reads countryNames and countryFlags.
     */
    init {
        customerIoManager.accept(AnalyticsEvent.EsimsCountriesScreenViewed)
        // An empty query matches every country, since any string contains the empty string, so the
        // full list is shown first.
        filterCountries(query = "")
    }

    override fun onAction(action: CountryAction) {
        when (action) {
            is CountryAction.OnSearchQueryChange -> filterCountries(action.query)

            is CountryAction.OnCountryClick -> {
                // An id that is not in the list is ignored, and the route receives the
                // untranslated name, not the localized one.
                countryList.find { it.id == action.id }?.let {
                    navigator.navigate(
                        MobileDataRoute.QuavaVo(
                            countryId = it.id,
                            countryCode = it.code,
                            countryName = it.name
                        )
                    )
                }
            }
        }
    }

    private fun filterCountries(query: String) {
        // Trimming makes " de " act as "de", so a code such as DE matches.
        val q = query.trim()

        val filtered = countryList.filter { country ->
            val countryName = country.name
            val countryCode = country.code
            // A country without a localized name gets an empty string, which matches only an empty
            // query.
            val countryLocalizedName = countryNames[country.id] ?: ""

            val matchesName = countryName.contains(
                other = q,
                ignoreCase = true
            )
            val matchesCode = countryCode.contains(
                other = q,
                ignoreCase = true
            )
            val matchesLocalizedName = countryLocalizedName.contains(
                other = q,
                ignoreCase = true
            )

            // A country stays if any of the three texts contains the query, ignoring case.
            matchesName || matchesCode || matchesLocalizedName
        }

        // Rows reuse the precomputed maps, and a missing flag falls back to resource id 0.
        updateState {
            copy(
                countries = filtered.map { country ->
                    CountryRowUi(
                        id = country.id,
                        localisedName = countryNames[country.id] ?: "",
                        flagRes = countryFlags[country.id] ?: 0
                    )
                }
            )
        }
    }
}
