/*
 * Wires the by-platform number screens by hand around one Retrofit EsimApiService on the app's API
 * host and checks them in sequence against a local backend. Platforms come from
 * SpPlatformsViewModel, and the platform with code telegram found there goes to
 * SpCountriesForPlatformViewModel. That platform and its first offered country then go to
 * SpNumbersByPlatformViewModel. Both countries-based screens are built over one
 * PlatformCountriesRepositoryImpl, and a number-type change through the shared selection manager
 * makes the numbers screen load again. A separate test binds a description row in PlatformsAdapter
 * and reads its text.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core_network.EsimApiService
import com.velrato.feature.second_phone.data.PhoneNumbersNetworkServiceImpl
import com.velrato.feature.second_phone.domain.usecases.GetPhoneNumbersUseCase
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.adapters.PhoneNumbersUI
import com.velrato.feature_second_phone.sp_numbers.by_platform.presentation.SpNumbersByPlatformNavigator
import com.velrato.feature_second_phone.sp_numbers.by_platform.presentation.SpNumbersByPlatformViewModel
import com.velrato.feature_second_phone.sp_platform_countries.data.PlatformCountriesNetworkServiceImpl
import com.velrato.feature_second_phone.sp_platform_countries.data.PlatformCountriesRepositoryImpl
import com.velrato.feature_second_phone.sp_platform_countries.domain.FetchPhoneCountriesForPlatformUseCase
import com.velrato.feature_second_phone.sp_platform_countries.domain.GetPhoneCountriesByPlatformUseCase
import com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformNavigator
import com.velrato.feature_second_phone.sp_platform_countries.presentation.SpCountriesForPlatformViewModel
import com.velrato.feature_second_phone.sp_platforms.data.PlatformsNetworkServiceImpl
import com.velrato.feature_second_phone.sp_platforms.data.PlatformsRepositoryImpl
import com.velrato.feature_second_phone.sp_platforms.domain.FetchPlatformsUseCase
import com.velrato.feature_second_phone.sp_platforms.domain.GetPlatformsUseCase
import com.velrato.feature_second_phone.sp_platforms.presentation.PlatformUI
import com.velrato.feature_second_phone.sp_platforms.presentation.SpPlatformsNavigator
import com.velrato.feature_second_phone.sp_platforms.presentation.SpPlatformsViewModel
import com.velrato.feature_second_phone.sp_platforms.presentation.adapters.PlatformsAdapter
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep_second_phone.domain.GetVerificationNumbersUseCase
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/**
 * Choose a number by platform: the platforms page lists the server's platforms, popular ones first; a platform
 * lists the countries that have numbers on offer for it, and a country its numbers for that platform, of the chosen type,
 * with the platform's other countries below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChooseNumberByPlatformTest {

    /**
     * Polls a condition, idling the main looper at least once with 10 ms sleeps for network
     * replies; the wait ends without failing after 5 s.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun aDescriptionRowReadsItsText() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The click callback is empty, since only binding is checked.
        val adapter = PlatformsAdapter(LayoutInflater.from(context)) {}
        adapter.submitList(listOf(PlatformUI.Description(R.string.txt_sp_title_list_1)))
        // The view type comes from item 0, so the holder created is the description row's; the
        // FrameLayout serves only as a parent for inflation.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // The row's item view is itself the TextView, showing the string resource's English text.
        assertEquals("Popular platforms", (holder.itemView as TextView).text.toString())
    }

    @Test
    fun aPlatformListsItsCountriesAndThenItsNumbers() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val context = ApplicationProvider.getApplicationContext<Context>()
        val edges = EdgeRecorder()
        val app = AppBindings(context, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // One API service on the app's API host, with a plain OkHttpClient and Gson, serves all
        // three screens.
        val api = Retrofit.Builder().baseUrl("https://${ApiConfig.API_HOST}/api/").callFactory(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build().create(EsimApiService::class.java)
        // As the component builds them (cases 112, 106 and 111), one platform-countries repository for both screens.
        val platformsRepository = PlatformsRepositoryImpl(app.coroutineScope)
        // The fetch use case gets the network service and the repository, the get use case the
        // repository alone; passing both the same platformsRepository links them.
        val platformsScreen = SpPlatformsViewModel(GetPlatformsUseCase(platformsRepository),
            FetchPlatformsUseCase(PlatformsNetworkServiceImpl(api), platformsRepository), edges.of<SpPlatformsNavigator>(),
            edges.of<SpAnalytics>(), app.resourceProvider)
        settle { platformsScreen.viewState.platforms.isNotEmpty() }
        val rows = platformsScreen.viewState.platforms
        // Titles map by their string resource and every other row must be Social, or the cast
        // fails; the expected order is the popular title, two platforms, the other title, then two
        // more platforms.
        assertEquals(listOf("popular", "WhatsApp", "Telegram", "other", "Google", "PayPal"), rows.map {
            when (it) {
                PlatformUI.Title(R.string.txt_sp_title_list_1) -> "popular"
                PlatformUI.Title(R.string.txt_sp_title_list_2) -> "other"
                else -> (it as PlatformUI.Social).platform.name
            }
        })
        // single fails unless exactly one platform has code telegram; its platform object is what
        // the next two screens take.
        val telegram = rows.filterIsInstance<PlatformUI.Social>().single { it.platform.code == "telegram" }.platform

        val countriesRepository = PlatformCountriesRepositoryImpl(app.coroutineScope)
        // Each call builds a new fetch use case and network service, but always over the same
        // countriesRepository.
        fun fetchCountries() = FetchPhoneCountriesForPlatformUseCase(PlatformCountriesNetworkServiceImpl(api), countriesRepository)
        val countriesScreen = SpCountriesForPlatformViewModel(fetchCountries(), GetPhoneCountriesByPlatformUseCase(countriesRepository),
            edges.of<SpCountriesForPlatformNavigator>(), edges.of<SpAnalytics>(), context, app.resourceProvider)
        countriesScreen.onArgsReceived(telegram)
        // Waits for rows and also for loading to have ended.
        settle { countriesScreen.viewState.numbers.isNotEmpty() && !countriesScreen.viewState.isLoading }
        // Only SecondPhoneUI rows are countries; title rows are dropped.
        val countries = countriesScreen.viewState.numbers.filterIsInstance<SpCountriesForPlatformViewModel.PlatformCountryUI.SecondPhoneUI>()
            .map { it.secondPhoneCountry }
        // Canada's one number serves another platform.
        assertEquals(listOf("US", "GB"), countries.map { it.code })

        // The fragment opens the numbers of a tapped country as SpNumbersByPlatformFragment.onCreate loads them.
        val numbersScreen = SpNumbersByPlatformViewModel(fetchCountries(), GetPhoneCountriesByPlatformUseCase(countriesRepository),
            GetPhoneNumbersUseCase(PhoneNumbersNetworkServiceImpl(api)), edges.of<SpNumbersByPlatformNavigator>(), edges.of<SpAnalytics>(),
            GetVerificationNumbersUseCase(app.verificationNumbersRepository), app.numberTypeSelectionManager, app.resourceProvider)
        // The initial data is dispatched first, with the telegram platform and the first offered
        // country, US; the three calls after it subscribe to the shared repository's countries,
        // load the numbers and fetch the countries.
        numbersScreen.dispatch(SpNumbersByPlatformViewModel.Action.SetInitialData(telegram, countries.first()))
        numbersScreen.subscribeToPhoneCountriesFlow(telegram)
        numbersScreen.loadNumbers()
        numbersScreen.loadSpCountriesData(telegram)
        // Both the numbers and the other-countries list must be filled before checking.
        settle { numbersScreen.viewState.numbers.isNotEmpty() && numbersScreen.viewState.spCountries.isNotEmpty() }
        assertFalse(numbersScreen.viewState.isError)
        assertEquals(listOf("+12025550143", "+14155550112"), numbersScreen.viewState.numbers.map { it.secondPhoneNumber.phoneNumber })
        // US, the chosen country, is not among the other countries, which leaves GB.
        assertEquals(listOf("GB"), numbersScreen.viewState.spCountries.filterIsInstance<PhoneNumbersUI.SecondPhoneUI>().map { it.isoCode })

        // emitType suspends, hence runBlocking; emitting MOBILE makes the screen load its numbers
        // again for that type.
        runBlocking { app.numberTypeSelectionManager.emitType(NumberType.MOBILE) }
        settle { numbersScreen.viewState.numbers.isNotEmpty() && !numbersScreen.viewState.isLoading }
        // Of the two US numbers, only the second is offered for the mobile type.
        assertEquals(listOf("+14155550112"), numbersScreen.viewState.numbers.map { it.secondPhoneNumber.phoneNumber })
    }
}
