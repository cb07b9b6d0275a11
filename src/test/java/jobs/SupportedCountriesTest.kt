/*
 * Drives the supported-countries view model with no-op analytics and navigation, so only its state
 * is observed. Countries arrive through an OnArgsReceived action, not through the
 * SavedStateHandle. The test checks destination placement and prices, then a search run through
 * the search actions. It ends by clearing the search and checking that the full list is back.
 */
package jobs

import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.analytics2.AttributionValue
import app.compose.holder.ContextHolder
import app.locale.formatUpToFour
import app.nav.result.NavigationResult
import app.nav.result.RouteNavigator
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.NavMode
import com.velrato.core.navigation.Route
import com.velrato.core.navigation.args.SupportedCountryArgs
import com.velrato.core_resources.data.ResourceProviderImpl
import com.velrato.feature_supported_countries.presentation.SupportedCountriesAction
import com.velrato.feature_supported_countries.presentation.SupportedCountriesViewModel
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Supported countries: the plan's countries listed with prices, the destination last, and searched. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportedCountriesTest {

    /**
     * No-op analytics, so the view model can log without any recording or output.
     */
    private val analytics = object : AnalyticsManager {
        override fun logEvent(name: String, params: Map<String, AttributionValue>) {}
        override fun logSimpleEvent(name: String) {}
        override fun logRevenueEvent(name: String, params: Map<String, AttributionValue>, price: Double, currency: String) {}
        override fun logPurchaseEvent(name: String, params: Map<String, AttributionValue>, price: Double, currency: String) {}
        override fun logSecondPhoneCardShow(params: Map<String, AttributionValue>) {}
        override fun getSource(sourceKey: String) = ""
        override fun setSource(sourceKey: String, source: AnalyticsManager.Source) {}
    }

    /**
     * No-op navigator whose result flow emits nothing, so no navigation result ever reaches the
     * view model.
     */
    private val navigator = object : RouteNavigator {
        override fun navigate(route: Route, mode: NavMode, ownerRoute: KClass<out Route>?) {}
        override fun navigateUp() {}
        override fun popUpTo(upTo: KClass<out Route>, inclusive: Boolean, ownerRoute: Route?) {}
        override fun observeResult(routeFor: String): Flow<NavigationResult> = emptyFlow()
    }

    @Test
    fun theDestinationComesLastWithoutPriceAndSearchFiltersByCodeOrName() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The SavedStateHandle is empty; every input comes from the action sent below.
        val viewModel = SupportedCountriesViewModel(SavedStateHandle(), ResourceProviderImpl(context), ContextHolder(context), navigator, analytics)
        val countries = listOf(SupportedCountryArgs(1, "Spain", "ES", 1.25), SupportedCountryArgs(2, "Germany", "DE", 3.5), SupportedCountryArgs(3, "France", "FR", 2.0))
        // Spain's code ES matches destination "es", so it is listed last with no price. Germany
        // and France keep prices 3.5 and 2.0, in that order.
        viewModel.onAction(SupportedCountriesAction.OnArgsReceived(countries, true, null, "es", null, null))

        val listed = viewModel.currentState.countries
        assertEquals(listOf(false, false, true), listed.map { it.isDestination })
        // Expected prices go through the same formatUpToFour as the view model, so locale
        // formatting cannot make the comparison differ.
        assertEquals(listOf(formatUpToFour(3.5), formatUpToFour(2.0), null), listed.map { it.price })
        assertTrue(listed.last().name.isNotEmpty())

        viewModel.onAction(SupportedCountriesAction.OnSearchClick)
        // "fr" matches only France, by code or name. Keys are ids as strings, so the one result is
        // "3".
        viewModel.onAction(SupportedCountriesAction.OnSearchTextChange("fr"))
        assertEquals(listOf("3"), viewModel.currentState.countries.map { it.key })
        assertTrue(viewModel.currentState.isSearchResultsTitleVisible)

        // "zz" matches no code or name, which must set the no-result flag.
        viewModel.onAction(SupportedCountriesAction.OnSearchTextChange("zz"))
        assertTrue(viewModel.currentState.isNoResult)

        // Clearing the text and finishing the search leaves search mode and restores all three
        // countries.
        viewModel.onAction(SupportedCountriesAction.OnSearchTextChange(""))
        viewModel.onAction(SupportedCountriesAction.OnSearchDone)
        assertFalse(viewModel.currentState.isSearchMode)
        assertEquals(3, viewModel.currentState.countries.size)
    }
}
