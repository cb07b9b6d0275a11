/*
 * Checks the manage-subscriptions list and the subscription-details cancel flow against a local
 * backend. Each test first gets a temporary user token so that later checkouts and profile fetches
 * belong to that user. Plans are then checked out through the app's API service and marked paid on
 * the server by the test itself. The view models are built from the same bindings and their use
 * cases. Because their work reports back on the main looper, every wait pumps that looper in short
 * steps until a condition holds or 5 seconds pass.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.nav.result.RouteNavigator
import backend.LocalBackend
import backend.markPaid
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core_network.data.body.CheckoutPaymentRequest
import com.velrato.core_network.di.NetworkModule
import com.velrato.feature_subscription.R
import com.velrato.feature_subscription.data.SubscriptionNetworkServiceImpl
import com.velrato.feature_subscription.domain.CancelSubscriptionUseCase
import com.velrato.feature_subscription.presentation.subscription_details.SubscriptionDetailsViewModel
import com.velrato.feature_subscription.presentation.manage_subscription.ManageSubscriptionViewModel
import com.velrato.feature_subscription.presentation.manage_subscription.ManageSubscriptionViewModel.SubscriptionUiEntity
import com.velrato.rep_profile.domain.GetUserProfilesUseCase
import com.velrato.rep_user.domain.FetchTempUserTokenUseCase
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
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
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/** Manage subscriptions: once paid, a subscribed plan is listed as an active subscription with its period and price; a plan bought once is not listed; a subscription paid after the profiles were cached is listed too (the list refetches); cancelling a subscription ends its renewals (its plan stays until it expires), and a second cancel is refused with the server's reason. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ManageSubscriptionsTest {

    @Test
    fun aPaidSubscriptionIsListedAndAOneOffPurchaseIsNot() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // Signed in as the app's temporary user, as a purchase without an account is.
        runBlocking { with(app) { FetchTempUserTokenUseCase(tempUserRepository, tempUserNetworkService, RefreshUserDataUseCase(userRepository, userNetworkService)) }.fetchTempUserToken() }
        // The billing exception: the test alone marks the two payments paid.
        server.markPaid(app.checkout("DE-3072-30", true))
        // Checked out without subscribing, so this plan is a one-off purchase that the list must
        // leave out.
        server.markPaid(app.checkout("FR-1024-7", false))

        // No action is dispatched to the view model, so whatever it shows comes from loading it
        // starts by itself.
        val screen = with(app) {
            ManageSubscriptionViewModel(GetUserProfilesUseCase(userProfilesNetworkService, userProfilesRepository, specialOfferNetworkService,
                specialOffersRepository, coroutineScope))
        }
        // The do-while pumps at least once. It stops when loading is over and at least one entry
        // exists, or after 5 seconds.
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while ((screen.viewState.isLoading || screen.viewState.subscriptions.isEmpty()) && System.currentTimeMillis() < deadline)

        // List destructuring takes entries 0 and 1, a title and then the one profile row; it
        // throws if the list has fewer than two entries.
        val (title, row) = screen.viewState.subscriptions
        assertEquals(SubscriptionUiEntity.TitleUIEntity(R.string.mf_active_subscription), title)
        // Smart cast for the next line; a ClassCastException here means the second entry was not a
        // profile row.
        row as SubscriptionUiEntity.ProfileUIEntity
        // Country, period and price are compared as one list, so a mismatch shows all three values
        // at once.
        assertEquals(listOf("DE", 30, 9.9), listOf(row.profile.data.isoName2, row.subscription.period, row.subscription.price))
    }

    /** A card checkout of a plan, bought once or subscribed: its payment id. */
    private fun AppBindings.checkout(paymentCode: String, subscribe: Boolean) = runBlocking {
        // A card payment in "en"; the same body shape serves both endpoints below.
        val body = CheckoutPaymentRequest.Profile(paymentCode, "card", "en", null, "https://ok.example", "https://fail.example")
        // subscribe chooses the subscription endpoint; otherwise the one-off purchase endpoint is
        // used, with the same three trailing nulls.
        val answer = if (subscribe) apiService.checkoutSubscribeProfile(body, null, null, null)
        else apiService.checkoutPurchaseProfile(body, null, null, null)
        // Each !! fails the test right at the checkout if the reply lacks a body, data or payment
        // id, rather than later inside markPaid.
        answer.body()!!.data!!.paymentId!!
    }

    @Test
    fun aSubscriptionPaidAfterTheProfilesWereCachedIsListed() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        runBlocking { with(app) { FetchTempUserTokenUseCase(tempUserRepository, tempUserNetworkService, RefreshUserDataUseCase(userRepository, userNetworkService)) }.fetchTempUserToken() }
        // One use-case instance is shared: getProfiles below fills its cache, and the same
        // instance is handed to the view model.
        val profiles = with(app) { GetUserProfilesUseCase(userProfilesNetworkService, userProfilesRepository, specialOfferNetworkService, specialOffersRepository, coroutineScope) }
        // The list's profiles are cached (a plan bought once), then a subscription is paid.
        server.markPaid(app.checkout("FR-1024-7", false))
        // This first load sees only the one-off purchase, which is what gets cached.
        runBlocking { profiles.getProfiles() }
        // Paid after the cache was filled, so the list can show it only if it fetches again
        // instead of reusing the cache.
        server.markPaid(app.checkout("DE-3072-30", true))

        val screen = ManageSubscriptionViewModel(profiles)
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while (screen.viewState.subscriptions.isEmpty() && System.currentTimeMillis() < deadline)
        // Only "DE" is listed: the subscription paid after caching is in, and the cached one-off
        // "FR" purchase stays out.
        assertEquals(listOf("DE"), screen.viewState.subscriptions.filterIsInstance<SubscriptionUiEntity.ProfileUIEntity>().map { it.profile.data.isoName2 })
    }

    @Test
    fun cancellingASubscriptionEndsItsRenewalsOnce() = LocalBackend.start().use { server ->
        server.pointJvmHere()
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        runBlocking { with(app) { FetchTempUserTokenUseCase(tempUserRepository, tempUserNetworkService, RefreshUserDataUseCase(userRepository, userNetworkService)) }.fetchTempUserToken() }
        val body = CheckoutPaymentRequest.Profile("DE-3072-30", "card", "en", null, "https://ok.example", "https://fail.example")
        // Subscribes and marks the payment paid in one step, the same way checkout does in the
        // first test.
        server.markPaid(runBlocking { app.apiService.checkoutSubscribeProfile(body, null, null, null) }.body()!!.data!!.paymentId!!)
        // The second element of fetchProfiles' pair holds the profiles; single() requires that the
        // user has exactly this one eSIM.
        val esim = runBlocking { app.userProfilesNetworkService.fetchProfiles() }.second.single()
        // The paid subscription must be attached to the eSIM; this same object is passed to both
        // cancel taps.
        val subscription = esim.data.subscriptionUser!!

        // The app's service with its token header, without the Crashlytics reporter (Firebase is not started here).
        val api = NetworkModule.provideEsimApiService(app.gson, OkHttpClient.Builder().addInterceptor(app.interceptor).build())
        // The cancel use case gets its own GetUserProfilesUseCase built from the shared
        // repositories.
        val details = with(app) {
            SubscriptionDetailsViewModel(edges.of<SpAnalytics>(), CancelSubscriptionUseCase(SubscriptionNetworkServiceImpl(api),
                GetUserProfilesUseCase(userProfilesNetworkService, userProfilesRepository, specialOfferNetworkService, specialOffersRepository, coroutineScope)),
                resourceProvider)
        }
        // The details screen shows an active subscription only once it has been given the eSIM.
        details.dispatch(SubscriptionDetailsViewModel.Action.InitStartParams(esim))
        assertTrue(details.viewState.hasActiveSubscription())
        // Pumps the main looper in 10 ms steps until done() holds or 5 seconds pass; the do-while
        // checks only after the first pump.
        fun settle(done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 5_000
            do {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            } while (!done() && System.currentTimeMillis() < deadline)
        }
        details.onCancelSubscriptionClicked(subscription)
        // Waits for the screen to mark the subscription cancelled before checking the screen and
        // the server.
        settle { details.viewState.isCanceled }
        assertFalse(details.viewState.hasActiveSubscription())
        val ended = runBlocking { app.userProfilesNetworkService.fetchProfiles() }.second.single().data.subscriptionUser!!
        // After cancelling, the server reports the subscription inactive but still active for
        // display, and both flags are compared as one pair.
        assertEquals(false to true, ended.isActive to ended.isActiveForUi)

        // The same subscription object is cancelled a second time; this time the server refuses.
        details.onCancelSubscriptionClicked(subscription)
        settle { details.errorMessage.value != null }
        // The server's refusal reason reaches errorMessage word for word.
        assertEquals("The subscription has already been cancelled.", details.errorMessage.value)
    }
}
