package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.model3.Result2
import app.nav.result.RouteNavigator
import app.profile.SecondPhoneNameEntity
import app.verification.usecase.SecondPhoneFetcher
import backend.LocalBackend
import backend.creditCoins
import backend.markPaid
import com.velrato.app.db.DbModule
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.entry.NumberType
import com.velrato.core.domain.entry.PhoneValidity
import com.velrato.core.domain.usecase.profile.ChangeProfileNameUseCase
import com.velrato.core_network.data.body.CheckoutPaymentRequest
import com.velrato.core_network.data.body.SpBuyNumberBody
import com.velrato.feature_change_sp_name.ChangeSpNameAction
import com.velrato.feature_change_sp_name.ChangeSpNameEffect
import com.velrato.feature_change_sp_name.ChangeSpNameViewModel
import com.velrato.rep_second_phone.data.ChangeSpTitleNetworkServiceImpl
import com.velrato.rep_second_phone.domain.ChangeSecondPhoneNameUseCase
import com.velrato.rep_user.domain.FetchTempUserTokenUseCase
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** A number's title: a renamed number is sent and the server's list shows the new name, a number the user does not own shows the error, a tap without a phone does not leave the sheet loading; titles kept on the device (a number's and an eSIM's) go to the server at the next refresh; a cleared eSIM name stays cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NumberNameTest {

    /** Runs the main looper, its clock too (the rename waits half a second before it sends), until [done] or 5 s. */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < deadline)
    }

    @Test
    fun aRenamedNumberIsSentAndTheListShowsTheNewName() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        app.signInOwning(server, "+12025550143")
        fun screen(phone: String) = with(app) {
            ChangeSpNameViewModel(ChangeSecondPhoneNameUseCase(secondPhoneNamesRepository, secondPhonesRepository, ChangeSpTitleNetworkServiceImpl(esimApiService), coroutineScope), SecondPhoneFetcher(secondPhonesRepositoryImpl),
                appResourceProvider, analyticsTracker, navigatorImpl)
        }.apply {
            onAction(ChangeSpNameAction.OnArgsReceived(phone, "US", NumberType.LOCAL))
            onAction(ChangeSpNameAction.OnNameChange("Work"))
            onAction(ChangeSpNameAction.OnAddTitleClick)
        }

        screen("12025550143")
        settle { edges.calls.any { it.first == "navigateUp" } }
        // The list as the server gives it (the repository would also fill a missing name from the device's copy).
        val listed = runBlocking { app.secondPhonesRemoteDataSourceImpl.getPhonesPage(1, 30, PhoneValidity.Active) }.phones
        assertEquals(listOf("12025550143" to "Work"), listed.map { it.phone to it.name })

        val notOwned = screen("13125550178")
        val effects = mutableListOf<Any>()
        settle { effects.addAll(generateSequence { notOwned.effectChannel.tryReceive().getOrNull() }); effects.isNotEmpty() }
        assertTrue(effects.single() is ChangeSpNameEffect.ShowError)
        assertFalse(notOwned.currentState.isLoading)
        assertEquals(1, edges.calls.count { it.first == "navigateUp" })
    }

    @Test
    fun aTapWithoutAPhoneLeavesTheSheetOutOfLoading() {
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val screen = with(app) {
            ChangeSpNameViewModel(ChangeSecondPhoneNameUseCase(secondPhoneNamesRepository, secondPhonesRepository, ChangeSpTitleNetworkServiceImpl(esimApiService), coroutineScope), SecondPhoneFetcher(secondPhonesRepositoryImpl),
                appResourceProvider, analyticsTracker, navigatorImpl)
        }
        screen.onAction(ChangeSpNameAction.OnArgsReceived(null, null, NumberType.LOCAL))
        screen.onAction(ChangeSpNameAction.OnAddTitleClick)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(screen.currentState.isLoading)
    }

    @Test
    fun titlesKeptOnTheDeviceGoToTheServerAtTheNextRefresh() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        app.signInOwning(server, "+12025550143")
        val body = CheckoutPaymentRequest.Profile("DE-1024-7", "card", "en", null, "https://ok.example", "https://fail.example")
        server.markPaid(runBlocking { app.apiService.checkoutPurchaseProfile(body, null, null, null) }.body()!!.data!!.paymentId!!)
        val icc = runBlocking { app.userProfilesNetworkService.fetchProfiles() }.second.single().data.icc
        // Titles as an earlier version of the app kept them on the device only.
        runBlocking {
            DbModule.provideSecondPhoneNamesDao(app.appDatabase).update(SecondPhoneNameEntity("12025550143", "Work"))
            app.profilesLocalDataSourceImpl.saveCustomName(icc, "Trip")
        }

        runBlocking { app.refreshUserFullDataUseCase2.refreshUserPhoneData() }
        settle { runBlocking { app.secondPhonesRepositoryImpl.getPhoneList().isEmpty() && app.profilesRepositoryImpl.getPlans().isEmpty() } }
        runBlocking {
            app.secondPhonesRepositoryImpl.clearCache()
            app.loadFirstPhonesPageUseCase(PhoneValidity.Active)
            app.getProfilesUseCase.loadProfiles()
        }
        assertEquals(listOf("Work"), app.secondPhonesRepositoryImpl.getPhoneItems().map { it.name })
        assertEquals(listOf("Trip"), app.profilesRepositoryImpl.cachedProfiles.map { it.data.customName })
    }

    @Test
    fun aClearedEsimNameStaysCleared() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        app.signInOwning(server, "+12025550143")
        val body = CheckoutPaymentRequest.Profile("DE-1024-7", "card", "en", null, "https://ok.example", "https://fail.example")
        server.markPaid(runBlocking { app.apiService.checkoutPurchaseProfile(body, null, null, null) }.body()!!.data!!.paymentId!!)
        // The eSIM list as the app caches it (without the background full fetch, which could land late).
        runBlocking { app.profilesRepositoryImpl.updateProfiles((app.profilesRepositoryImpl.fetchProfiles() as Result2.Success).value.second) }
        val icc = app.profilesRepositoryImpl.cachedProfiles.single().data.icc

        runBlocking { app.changeProfileNameUseCase2(ChangeProfileNameUseCase.ChangeProfileNameParams(icc, "Trip")) }
        settle { runBlocking { app.profilesLocalDataSourceImpl.getName(icc) } == "Trip" }
        assertEquals("Trip", app.profilesRepositoryImpl.cachedProfiles.single().data.customName)

        val cleared = runBlocking { app.changeProfileNameUseCase2(ChangeProfileNameUseCase.ChangeProfileNameParams(icc, null)) }
        assertTrue(cleared is Result2.Success)
        val shown = app.profilesRepositoryImpl.cachedProfiles.single().data.customName
        assertTrue("the eSIM is still named $shown", shown.isNullOrEmpty())
        // The copy kept on the device follows, so no write is left running after the case.
        settle { runBlocking { app.profilesLocalDataSourceImpl.getName(icc) } != "Trip" }
    }
}

/** Signs in as the app's temporary user, as a purchase without an account does, and buys [number] for it (given the coins). */
internal fun AppBindings.signInOwning(server: LocalBackend, number: String) {
    runBlocking { FetchTempUserTokenUseCase(tempUserRepository, tempUserNetworkService, RefreshUserDataUseCase(userRepository, userNetworkService)).fetchTempUserToken() }
    server.creditCoins(headerTokenProvider.userTempToken!!, 10.0)
    runBlocking {
        val offer = esimApiService.getSecondPhoneNumbers("US").data!!.phones.single { it.phoneNumber == number }
        esimApiService.buyNewNumber(SpBuyNumberBody(number.removePrefix("+"), "US", offer.capabilities, "local", offer.price, 1, null, offer.provider, null, null))
    }
}
