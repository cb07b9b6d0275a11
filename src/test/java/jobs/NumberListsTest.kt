/*
 * Checks the number-list screens against a local backend and, in one test, the numbers adapter on
 * its own. The numbers view model is assembled from the shared bindings and a plain Retrofit
 * client, while a shared type selection manager feeds it the chosen number type. Waits pump the
 * main looper until a condition holds or 5 seconds pass. The adapter test binds one row in a
 * measured RecyclerView and reads the coloured span of its text. The offers test wraps the app's
 * remote-config repository, overriding only the A/B variant and the preset numbers.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiConfig
import app.nav.result.RouteNavigator
import backend.LocalBackend
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core_network.EsimApiService
import com.velrato.feature.second_phone.data.PhoneNumbersNetworkServiceImpl
import com.velrato.feature.second_phone.domain.usecases.GetPhoneNumbersUseCase
import com.velrato.feature_second_phone.adapters.PhoneNumbersUI
import com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersNavigator
import com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersFragment
import com.velrato.feature_second_phone.sp_numbers.presentation.SecondPhoneNumbersViewModel
import com.velrato.feature_second_phone.sp_states.data.PhoneStatesNetworkServiceImpl
import com.velrato.feature_second_phone.sp_states.data.SingleCodeStateUIEntity
import com.velrato.feature_second_phone.sp_states.domain.FetchSPStatesUseCase
import com.velrato.feature_second_phone.sp_states.domain.GetSpStatesUseCase
import com.velrato.feature_second_phone.sp_states.domain.GetStateFilterUseCase
import com.velrato.feature_second_phone.sp_states.domain.SetStateFilterUseCase
import com.velrato.feature.second_phone.available_numbers_offer.domain.usecases.GetPhoneNumbersOffersUseCase
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferNavigator
import com.velrato.feature.second_phone.available_numbers_offer.presentation.AvailableNumbersOfferViewModel
import com.velrato.rep.numbers.domain.AddressRequirements
import com.velrato.rep.numbers.domain.NumberType
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep.numbers.sp_offers.data.SecondPhoneOffersNetworkServiceImpl
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import com.velrato.rep_remote_config.domain.entity.AbTestFeaturesConfig.PhoneNumbersConfig.PhoneOffersType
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

/**
 * Number lists and offers: the server's countries are listed under their title; a country's numbers load, of every
 * type until one is chosen, and a new type reloads them; a longer search over the same numbers colours its match on the
 * shown rows; US states list by area code and a state its numbers; the preset numbers' offers carry their platforms and prices.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NumberListsTest {

    /**
     * Pumps the main looper at least once, then until done() holds or 5 seconds pass.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own recorder and
     * bindings.
     */
    private val edges = EdgeRecorder()
    /**
     * Built on first use, from the recorder in the field above.
     */
    private val app by lazy { AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>()) }
    /**
     * No interceptor, so no auth header is sent with these requests.
     */
    private val api by lazy {
        Retrofit.Builder().baseUrl("https://${ApiConfig.API_HOST}/api/").callFactory(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create()).build().create(EsimApiService::class.java)
    }

    /** The numbers screen as the component builds it. */
    private fun numbersScreen(): SecondPhoneNumbersViewModel {
        // as App.onCreate sets it
        UserStatusHelper.userDynamicStatusRepository = app.userDynamicStatusRepository
        // One states network service is shared by the states use cases that read and fetch.
        return with(app) {
            val states = PhoneStatesNetworkServiceImpl(api)
            SecondPhoneNumbersViewModel(resourceProvider, GetPhoneNumbersUseCase(PhoneNumbersNetworkServiceImpl(api)),
                FetchPhoneCountriesUseCase(PhoneCountriesNetworkServiceImpl(api), phoneCountriesRepository), GetPhoneCountriesUseCase(phoneCountriesRepository),
                GetStateFilterUseCase(spStatesRepository), edges.of<SecondPhoneNumbersNavigator>(), edges.of<SpAnalytics>(),
                GetSpStatesUseCase(states, spStatesRepository), FetchSPStatesUseCase(states, spStatesRepository), SetStateFilterUseCase(spStatesRepository),
                getUserDataUseCase, GetVerificationNumbersUseCase(verificationNumbersRepository), numberTypeSelectionManager)
        }
    }

    @Test
    fun aCountrysNumbersLoadForTheChosenType() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val screen = numbersScreen()
        // Countries come from the server, so the test waits for them to load.
        settle { screen.viewState.spCountries.isNotEmpty() }
        val countries = screen.viewState.spCountries
        // The list starts with a title row, and the country rows follow.
        assertEquals(PhoneNumbersUI.Title(com.velrato.feature_second_phone.R.string.other_countries), countries.first())
        val offered = countries.filterIsInstance<PhoneNumbersUI.SecondPhoneUI>()
        // Country rows keep the server's order.
        assertEquals(listOf("US", "GB", "CA"), offered.map { it.isoCode })

        // The screen opens on a country and loads it, as the fragment's onCreate does: with no type chosen, every type.
        screen.dispatch(SecondPhoneNumbersViewModel.Action.ShowPhoneCountry(offered.first().secondPhoneCountry))
        // loadData is called directly, because nothing here runs the fragment's onCreate.
        screen.loadData()
        settle { screen.viewState.numbers.isNotEmpty() }
        // With no type chosen yet, the list holds both local and mobile numbers.
        assertTrue(screen.viewState.numbers.map { it.secondPhoneNumber.phoneType }.containsAll(listOf(NumberType.LOCAL, NumberType.MOBILE)))
        // The type is emitted through the same selection manager the view model got, and then the
        // test waits for the reload to finish.
        fun pick(type: NumberType?) {
            runBlocking { app.numberTypeSelectionManager.emitType(type) }
            settle { !screen.viewState.isLoading }
        }
        pick(NumberType.LOCAL)
        // Only the local numbers remain, in server order, compared without their leading plus.
        assertEquals(listOf("12025550143", "13125550178"), screen.viewState.numbers.map { it.secondPhoneNumber.phoneNumber.removePrefix("+") })
        assertEquals(setOf(NumberType.LOCAL), screen.viewState.numbers.map { it.secondPhoneNumber.phoneType }.toSet())
        // Choosing mobile reloads again and replaces the local numbers.
        pick(NumberType.MOBILE)
        assertEquals(listOf("14155550112"), screen.viewState.numbers.map { it.secondPhoneNumber.phoneNumber.removePrefix("+") })
    }

    @Test
    fun aUsStateListsTheNumbersOfItsAreaCode() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val screen = numbersScreen()
        // Both countries and states must have loaded before checking.
        settle { screen.viewState.spCountries.isNotEmpty() && screen.viewState.spStates.isNotEmpty() }
        fun states() = screen.viewState.spStates.filterIsInstance<SingleCodeStateUIEntity>().map { it.stateName to it.phoneCode }
        // The states with numbers on offer (New York has none), each with its area codes that have some.
        assertEquals(listOf("California" to 415L, "District of Columbia" to 202L, "Illinois" to 312L), states())
        // A state is found by its abbreviation too.
        screen.onSearchTextChanged("IL")
        // "IL" matches Illinois by its abbreviation only.
        assertEquals(listOf("Illinois" to 312L), states())
        // Clearing the search brings back the full state list before a state is picked.
        screen.onSearchTextChanged("")

        // The screen opens on the US, and the state row's tap hands on its name and area code (SecondPhoneNumbersFragment).
        val us = screen.viewState.spCountries.filterIsInstance<PhoneNumbersUI.SecondPhoneUI>().single { it.isoCode == "US" }
        screen.dispatch(SecondPhoneNumbersViewModel.Action.ShowPhoneCountry(us.secondPhoneCountry))
        // The area code is passed as a string, as the row's tap hands it on.
        screen.onStateSelected("Illinois", "312")
        settle { screen.viewState.numbers.isNotEmpty() && !screen.viewState.isLoading }
        // Picking a state also sets the state-name filter in the view state.
        assertEquals("Illinois", screen.viewState.stateNameFilter)
        assertEquals(listOf("13125550178"), screen.viewState.numbers.map { it.secondPhoneNumber.phoneNumber.removePrefix("+") })
    }

    @Test
    fun aLongerQueryOverTheSameNumbersHighlightsItOnTheShownRows() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val number = SecondPhoneNumber(null, "+12025550143", "+12025550143", 4.99, true, true, false, NumberType.LOCAL, "US", false,
            AddressRequirements.NONE, PhoneProvider.Twilio, null, null, false)
        // The adapter is given the country "US" and a click handler that does nothing.
        val adapter = SecondPhoneNumbersFragment.PhoneNumbersAdapter(LayoutInflater.from(context), "US") {}
        // A layout manager is required to lay rows out, and with no item animator a changed row is
        // rebound without an animation.
        val list = RecyclerView(context).also { it.layoutManager = LinearLayoutManager(context); it.itemAnimator = null; it.adapter = adapter }
        fun highlighted(query: String): String {
            // as the fragment's state observer does, with the search's new list of the same number
            var shown = false
            // The query is set before the list is submitted, so binding the row uses it.
            adapter.searchQuery = query
            // The commit callback runs once the diffed list is applied; settle waits for it on the
            // main looper.
            adapter.submitList(listOf(SecondPhoneNumbersViewModel.SecondPhoneNumberUI(number, "US", 0))) { shown = true }
            settle { shown }
            // Measuring and laying out at 1080 by 1920 makes the RecyclerView create and bind row
            // 0; without this, findViewHolderForAdapterPosition finds no holder.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            val row = list.findViewHolderForAdapterPosition(0) as SecondPhoneNumbersFragment.PhoneNumberVH
            val text = row.binding.actionText.text as Spanned
            // Of the text's colour spans, exactly one must use the row's highlight colour.
            val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single { it.foregroundColor == row.highlightColor }
            // Keeps only the digits of the highlighted range, so spaces or signs from formatting
            // do not count: "555" stays "555".
            return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).filter { it.isDigit() }.toString()
        }
        assertEquals("555", highlighted("555"))
        // A list equal to the previous one but with a longer query must re-highlight the row, now
        // covering "5550".
        assertEquals("5550", highlighted("5550"))
    }

    @Test
    fun thePresetNumbersOffersCarryTheirPlatformsAndPrices() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        // Firebase's part: the A/B variant that shows the offers, and the preset numbers; the rest as the app reads it.
        val config = object : EsimRemoteConfigRepo by app.esimRemoteConfigRepo {
            override val abTestFeatures = app.esimRemoteConfigRepo.abTestFeatures.let {
                // Only the offers type changes; every other field of the nested config is copied
                // unchanged.
                it.copy(phoneNumbersConfig = it.phoneNumbersConfig.copy(phoneOffersType = PhoneOffersType.CountryAndPlatformSections))
            }
            // The two preset US numbers at 4.99, each with an empty fourth argument.
            override val availablePhones = listOf("+12025550143", "+13125550178").map { EsimRemoteConfigRepo.AvailablePhones("US", it, 4.99, emptyList()) }
        }
        val navigator = edges.of<AvailableNumbersOfferNavigator>()
        // The use case and the view model read the same wrapped config.
        val screen = AvailableNumbersOfferViewModel(edges.of<SpAnalytics>(), navigator,
            GetPhoneNumbersOffersUseCase(config, SecondPhoneOffersNetworkServiceImpl(api)), config)
        settle { screen.viewState.allOffers.isNotEmpty() && !screen.viewState.isLoading }
        val offers = screen.viewState.allOffers
        // Offers keep the preset numbers' order.
        assertEquals(listOf("+12025550143", "+13125550178"), offers.map { it.base.phoneNumber })
        // The platforms for each number, in the order listed.
        assertEquals(listOf(listOf("WhatsApp", "Telegram", "Google"), listOf("WhatsApp", "PayPal")), offers.map { o -> o.supportedPlatforms.map { it.name } })
        // A delta of 0.0 makes this an exact comparison.
        assertEquals(0.10, offers.first().pricing.callOutboundPrice, 0.0)

        // The country tab keeps the offers that serve the platform searched for; a card opens its number.
        screen.dispatch(AvailableNumbersOfferViewModel.Action.ChangeSearchText("paypal"))
        // filterOffers is called directly after the search text changes, and the lowercase
        // "paypal" still finds the offer listing PayPal.
        screen.filterOffers()
        assertEquals(listOf("+13125550178"), screen.viewState.offers.map { it.base.phoneNumber })
        screen.onOfferSelected(screen.viewState.offers.single())
        // Exactly one navigation to a number, made with the selected offer's number.
        assertEquals("+13125550178", (edges.calls.single { it.first == "navigateToNumber" }.second[0] as SecondPhoneNumber).phoneNumber)
    }
}
