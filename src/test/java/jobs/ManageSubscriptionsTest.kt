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
import com.velrato.feature_subscription.R
import com.velrato.feature_subscription.presentation.manage_subscription.ManageSubscriptionViewModel
import com.velrato.feature_subscription.presentation.manage_subscription.ManageSubscriptionViewModel.SubscriptionUiEntity
import com.velrato.rep_profile.domain.GetUserProfilesUseCase
import com.velrato.rep_user.domain.FetchTempUserTokenUseCase
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 30, manage subscriptions: once paid, a subscribed plan is listed as an active subscription with its period and price; a plan bought once is not listed. */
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
        fun checkout(paymentCode: String, subscribe: Boolean) = runBlocking {
            val body = CheckoutPaymentRequest.Profile(paymentCode, "card", "en", null, "https://ok.example", "https://fail.example")
            val answer = if (subscribe) app.apiService.checkoutSubscribeProfile(body, null, null, null)
            else app.apiService.checkoutPurchaseProfile(body, null, null, null)
            answer.body()!!.data!!.paymentId!!
        }
        // The billing exception: the test alone marks the two payments paid.
        server.markPaid(checkout("DE-3072-30", true))
        server.markPaid(checkout("FR-1024-7", false))

        val screen = with(app) {
            ManageSubscriptionViewModel(GetUserProfilesUseCase(userProfilesNetworkService, userProfilesRepository, specialOfferNetworkService,
                specialOffersRepository, coroutineScope))
        }
        val deadline = System.currentTimeMillis() + 5_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        } while ((screen.viewState.isLoading || screen.viewState.subscriptions.isEmpty()) && System.currentTimeMillis() < deadline)

        val (title, row) = screen.viewState.subscriptions
        assertEquals(SubscriptionUiEntity.TitleUIEntity(R.string.mf_active_subscription), title)
        row as SubscriptionUiEntity.ProfileUIEntity
        assertEquals(listOf("DE", 30, 9.9), listOf(row.profile.data.isoName2, row.subscription.period, row.subscription.price))
    }
}
