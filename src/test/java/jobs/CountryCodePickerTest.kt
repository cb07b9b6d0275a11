/*
 * Builds the country code view model the way its screen would get it and drives it through load,
 * search and a tap. It uses the real use case over the application context, a fresh selection
 * manager and result store, and the route placed in the SavedStateHandle under "esim_route". The
 * main looper is idled after construction and after the click, so work posted there has run before
 * state is read. After each text change the test calls filterCountries directly. It then checks
 * the tap twice: on the selection manager's status flow, and in the result store under the route's
 * request key.
 */
package jobs

import androidx.lifecycle.SavedStateHandle
import app.nav.result.NavigationResult
import com.velrato.core.navigation.CountriesCodeRoute
import com.velrato.core.navigation.args.CountryCodeResultArgs
import com.velrato.core.navigation.impl.engine.RouteResultStore
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_countries_code.data.CountrySelectionManagerImpl
import com.velrato.feature_countries_code.domain.CountrySelectionManager.SelectionStatus
import com.velrato.feature_countries_code.domain.GetCountryCodeUseCase
import com.velrato.feature_countries_code.presentation.CountryCodeViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** Country code: the picker lists the dialling codes, searches them and hands the chosen one on, back to its route's opener too. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryCodePickerTest {

    /**
     * Names passed to the two plain logging methods, in call order; JUnit builds a new test
     * instance per test method, so the list starts empty in each test.
     */
    private val events = mutableListOf<String>()
    /**
     * Only logEvent and logEventWithoutParams record anything, and only the name; the other
     * members do nothing, so purchase and once-only events never show up in events.
     */
    private val analytics = object : AnalyticsManager {
        override fun logEvent(name: String, params: Map<String, AnalyticsValue>) { events += name }
        override fun logEventWithoutParams(name: String) { events += name }
        override fun logPurchaseEvent(name: String, params: Map<String, AnalyticsValue>, price: Double, currency: String) {}
        override fun logPurchase(name: String, params: Map<String, AnalyticsValue>, price: Double, currency: String) {}
        override fun setSource(sourceKey: String, source: AnalyticsManager.Source) {}
        override fun getSource(sourceKey: String) = ""
        override fun logEventOnce(name: String, params: Map<String, AnalyticsValue>) {}
    }

    @Test
    fun searchFindsACountryByCodeOrNameAndTheTapIsHandedOn() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val selection = CountrySelectionManagerImpl()
        val route = CountriesCodeRoute.CountryCode()
        val results = RouteResultStore()
        // The same route instance is kept so its requestKey can be used to look up what the pick
        // wrote into results.
        val viewModel = CountryCodeViewModel(GetCountryCodeUseCase(context), analytics, context, selection, SavedStateHandle(mapOf("esim_route" to route)), results)
        // Runs what the main looper has queued since construction, so viewState and events are
        // read after the initial load and not while it is still running.
        shadowOf(Looper.getMainLooper()).idle()

        val all = viewModel.viewState.countries
        // Opening the list logs exactly one event and no other; the list has over 200 entries,
        // none with short code "001", and is already sorted by countryName.
        assertEquals(listOf("choose_country_code_show"), events)
        assertFalse(viewModel.viewState.isLoading)
        assertTrue(all.size > 200)
        assertFalse(all.any { it.countryShortCode == "001" })
        assertEquals(all.sortedBy { it.countryName }, all)

        // "germ" must match exactly one country, which single() enforces.
        viewModel.dispatch(CountryCodeViewModel.Action.ChangeText("germ"))
        viewModel.filterCountries()
        val germany = viewModel.viewState.countries.single()
        assertEquals("DE" to "49", germany.countryShortCode to germany.phoneCode)
        // "49" searches by phone code, and other entries may also match it, so only Germany's
        // presence is checked.
        viewModel.dispatch(CountryCodeViewModel.Action.ChangeText("49"))
        viewModel.filterCountries()
        assertTrue(germany in viewModel.viewState.countries)

        // Starting UNDISPATCHED on Unconfined subscribes to the status flow before onCountryClick
        // runs, and the assertion expects the first status it yields to be Selected(germany).
        val chosen = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { selection.getStatusFlow().first() }
        viewModel.onCountryClick(germany)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SelectionStatus.Selected(germany), chosen.await())
        // Opened by its route, the pick also goes back under the route's request key.
        assertEquals(NavigationResult.Value(route, CountryCodeResultArgs("DE", germany.countryName, "49")), results.resultsFlow.value[route.requestKey])
    }
}
