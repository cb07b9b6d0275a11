package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.ApiConfig
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core_network.EsimApiService
import com.velrato.feature.second_phone.data.PhoneNumbersNetworkServiceImpl
import com.velrato.feature.second_phone.domain.usecases.GetPhoneNumbersUseCase
import com.velrato.feature_second_phone.adapters.PhoneNumbersUI
import com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersNavigator
import com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersViewModel
import com.velrato.feature_second_phone.sp_states.data.PhoneStatesNetworkServiceImpl
import com.velrato.feature_second_phone.sp_states.domain.FetchSPStatesUseCase
import com.velrato.feature_second_phone.sp_states.domain.GetSpStatesUseCase
import com.velrato.feature_second_phone.sp_states.domain.GetStateFilterUseCase
import com.velrato.feature_second_phone.sp_states.domain.SetStateFilterUseCase
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep_second_phone.domain.GetVerificationNumbersUseCase
import com.velrato.rep_second_phone_countries.data.PhoneCountriesNetworkServiceImpl
import com.velrato.rep_second_phone_countries.domain.usecases.FetchPhoneCountriesUseCase
import com.velrato.rep_second_phone_countries.domain.usecases.GetPhoneCountriesUseCase
import com.velrato.rep_user.UserStatusHelper
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/** Job 20, number lists: the server's countries are listed under their title; a country's numbers load, of every type until one is chosen, and a new type reloads them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NumberListsTest {

    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun aCountrysNumbersLoadForTheChosenType() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // as App.onCreate sets it
        UserStatusHelper.userDynamicStatusRepository = app.userDynamicStatusRepository
        val api = Retrofit.Builder().baseUrl("https://${ApiConfig.API_HOST}/api/").callFactory(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build().create(EsimApiService::class.java)
        val screen = with(app) {
            val states = PhoneStatesNetworkServiceImpl(api)
            SecondPhoneNumbersViewModel(resourceProvider, GetPhoneNumbersUseCase(PhoneNumbersNetworkServiceImpl(api)),
                FetchPhoneCountriesUseCase(PhoneCountriesNetworkServiceImpl(api), phoneCountriesRepository), GetPhoneCountriesUseCase(phoneCountriesRepository),
                GetStateFilterUseCase(spStatesRepository), edges.of<SecondPhoneNumbersNavigator>(), edges.of<SpAnalytics>(),
                GetSpStatesUseCase(states, spStatesRepository), FetchSPStatesUseCase(states, spStatesRepository), SetStateFilterUseCase(spStatesRepository),
                getUserDataUseCase, GetVerificationNumbersUseCase(verificationNumbersRepository), numberTypeSelectionManager)
        }
        settle { screen.viewState.spCountries.isNotEmpty() }
        val countries = screen.viewState.spCountries
        assertEquals(PhoneNumbersUI.Title(com.velrato.feature_second_phone.R.string.other_countries), countries.first())
        val offered = countries.filterIsInstance<PhoneNumbersUI.SecondPhoneUI>()
        assertEquals(listOf("US", "GB", "CA"), offered.map { it.isoCode })

        // The screen opens on a country and loads it, as the fragment's onCreate does: with no type chosen, every type.
        screen.dispatch(SecondPhoneNumbersViewModel.Action.ShowPhoneCountry(offered.first().secondPhoneCountry))
        screen.loadData()
        settle { screen.viewState.numbers.isNotEmpty() }
        assertTrue(screen.viewState.numbers.map { it.secondPhoneNumber.phoneType }.containsAll(listOf(NumberType.LOCAL, NumberType.MOBILE)))
        fun pick(type: NumberType?) {
            runBlocking { app.numberTypeSelectionManager.emitType(type) }
            settle { !screen.viewState.isLoading }
        }
        pick(NumberType.LOCAL)
        assertEquals(listOf("12025550143", "13125550178"), screen.viewState.numbers.map { it.secondPhoneNumber.phoneNumber.removePrefix("+") })
        assertEquals(setOf(NumberType.LOCAL), screen.viewState.numbers.map { it.secondPhoneNumber.phoneType }.toSet())
        pick(NumberType.MOBILE)
        assertEquals(listOf("14155550112"), screen.viewState.numbers.map { it.secondPhoneNumber.phoneNumber.removePrefix("+") })
    }
}
