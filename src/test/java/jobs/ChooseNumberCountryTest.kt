/*
 * Builds NorteRelViewModel for each test over a fresh PhoneCountriesRepositoryImpl and a Retrofit
 * API, then reads its rows: SecondPhoneUI rows for offered countries and CountryCodeUI rows for
 * dialing codes. One test loads from the local backend, filters by dialing code, by name and by a
 * query matching nothing, then restores the full list. The other routes HTTPS through a proxy on a
 * closed port and expects the internet error with no rows.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.app.AppModule
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core_network.EsimApiService
import com.velrato.feature_countries_code.domain.GetCountryCodeUseCase
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.adapters.PhoneNumbersUI
import com.velrato.feature_second_phone.sp_countries.presentation.NorteRelNavigator
import com.velrato.feature_second_phone.sp_countries.presentation.NorteRelViewModel
import com.velrato.rep_second_phone_countries.data.PhoneCountriesNetworkServiceImpl
import com.velrato.rep_second_phone_countries.data.PhoneCountriesRepositoryImpl
import com.velrato.rep_second_phone_countries.domain.usecases.FetchPhoneCountriesUseCase
import com.velrato.rep_second_phone_countries.domain.usecases.GetPhoneCountriesUseCase
import com.velrato.rep_user.UserStatusHelper
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/** Choose a number: the country screen loads the server's second-phone countries ahead of the dialing codes and searches both; a dead server shows the internet error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseNumberCountryTest {

    /**
     * Read when the test class is instantiated, after Robolectric has set up the application.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Each call builds a fresh recorder, bindings, IO scope, repository and API service.
     */
    private fun screen(): NorteRelViewModel {
        val edges = EdgeRecorder()
        val app = AppBindings(context, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // as App.onCreate sets it
        UserStatusHelper.userDynamicStatusRepository = app.userDynamicStatusRepository
        val api = Retrofit.Builder().baseUrl("https://${ApiConfig.API_HOST}/api/").callFactory(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build().create(EsimApiService::class.java)
        val io = AppModule.provideAppIOScope()
        val repository = PhoneCountriesRepositoryImpl(io)
        // Its init emits an empty list on the IO scope, racing the screen's subscription; heard, it lists the dialing
        // codes alone and ends the loading. It goes out first here, to no one, so the rows come from the server alone.
        runBlocking { io.coroutineContext.job.children.toList().joinAll() }
        return NorteRelViewModel(GetPhoneCountriesUseCase(repository), FetchPhoneCountriesUseCase(PhoneCountriesNetworkServiceImpl(api), repository),
            GetCountryCodeUseCase(context), edges.of<NorteRelNavigator>(), edges.of<SpAnalytics>(), context,
            app.getUserDataUseCase, app.resourceProvider)
    }

    /**
     * The wait here is 20 s, and it ends as soon as loading stops, whether by success or by error.
     */
    private fun settle(screen: NorteRelViewModel) {
        val deadline = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (screen.viewState.isLoading && System.currentTimeMillis() < deadline)
    }

    /**
     * Offered countries come from SecondPhoneUI rows and dialing codes from CountryCodeUI rows;
     * title rows are in neither list.
     */
    private fun NorteRelViewModel.offered() = viewState.numbers.filterIsInstance<PhoneNumbersUI.SecondPhoneUI>().map { it.isoCode }
    private fun NorteRelViewModel.codes() = viewState.numbers.filterIsInstance<PhoneNumbersUI.CountryCodeUI>().map { it.countryCode }

    @Test
    fun theCountriesAreLoadedListedFirstAndSearched() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val screen = screen()
        // Loading is already true when construction returns, before the looper has run.
        assertTrue(screen.viewState.isLoading)
        settle(screen)
        assertFalse(screen.viewState.isLoading)
        assertEquals(listOf("US", "GB", "CA"), screen.offered())
        assertEquals(PhoneNumbersUI.Title(R.string.second_phone), screen.viewState.numbers.first())
        // Index 0 is the second-phone title and indexes 1 to 3 hold the three offered countries,
        // so the prefix title sits at index 4, ahead of the codes.
        assertEquals(PhoneNumbersUI.Title(R.string.prefix), screen.viewState.numbers[4])
        // More than 200 codes means the whole dialing-code list is shown.
        assertTrue(screen.codes().size > 200)

        // With a plus, the query matches by dialing code: GB among the offered countries, and only
        // codes whose phoneCode is 44, which is stored without the plus.
        screen.filterCountries("+44")
        assertEquals(listOf("GB"), screen.offered())
        assertTrue(screen.codes().isNotEmpty() && screen.codes().all { it.phoneCode == "44" })
        // A name query narrows both lists to Canada's rows.
        screen.filterCountries("canada")
        assertEquals(listOf("CA"), screen.offered())
        assertEquals(listOf("CA"), screen.codes().map { it.countryShortCode })
        screen.filterCountries("Zzq")
        // A query matching nothing leaves no rows at all, titles included.
        assertTrue(screen.viewState.numbers.isEmpty())
        screen.showFullList()
        assertEquals(listOf("US", "GB", "CA"), screen.offered())
    }

    @Test
    fun anUnreachableServerShowsTheInternetError() {
        // The backend is started only to learn a port; use closes it, so nothing listens there
        // afterwards.
        val closedPort = LocalBackend.start().use { it.port() }
        // The JVM's default proxy selector reads these properties, so HTTPS connections go to the
        // closed port and fail.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", closedPort.toString())
        try {
            val screen = screen()
            settle(screen)
            assertTrue(screen.viewState.isError)
            assertEquals(context.getString(R.string.internet_error), screen.viewState.errorMessage)
            assertTrue(screen.viewState.numbers.isEmpty())
        } finally {
            // Cleared in finally, so later tests in the same JVM connect directly again.
            System.clearProperty("https.proxyHost")
            System.clearProperty("https.proxyPort")
        }
    }
}
