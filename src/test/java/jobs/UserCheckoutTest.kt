/*
 * Exercises the checkout form with no backend. The view model gets its route from a
 * SavedStateHandle and takes field edits as actions. It validates the email as it changes and, on
 * confirm, saves the form through the checkout repository, finishes the checkout manager and
 * navigates up. Main-looper work is run with idle() after construction and after confirm, since
 * the results only appear after it.
 */
package jobs

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.model3.CountryCodeEntry
import app.nav.result.RouteNavigator
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.UserCheckoutRoute
import com.velrato.core.navigation.args.CheckoutPurchaseArgs
import com.velrato.feature_user_checkout.domain.UserCheckoutManager.CheckoutStatus
import com.velrato.feature_user_checkout.presentation.UserCheckoutAction
import com.velrato.feature_user_checkout.presentation.UserCheckoutContract.Field
import com.velrato.feature_user_checkout.presentation.UserCheckoutContract.FieldState
import com.velrato.feature_user_checkout.presentation.UserCheckoutViewModel
import com.velrato.rep_user.domain.UserCheckoutRepository.UserCheckoutData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Purchase without account: the checkout form checks the email and, on confirm, saves the filled form and returns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserCheckoutTest {

    @Test
    fun theFilledFormIsSavedOnConfirmAndTheCheckoutFinishes() {
        // The same recorder stands in for analytics and navigation; its calls list pairs a method
        // name with its arguments, which the last assertion filters.
        val edges = EdgeRecorder()
        val app = AppBindings(ApplicationProvider.getApplicationContext<Context>(), edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // This is the route the view model starts from; it is passed through the saved state
        // rather than as a constructor argument.
        val route = UserCheckoutRoute.UserCheckout(CheckoutPurchaseArgs.TopUpPurchase(500.0, 4.99, "USD"), "checkout")
        val form = with(app) {
            UserCheckoutViewModel(SavedStateHandle(mapOf("esim_route" to route)), appResourceProvider, userCheckoutManager,
                userProfileUseCase, userAuthUseCase, checkoutStatusUseCase, checkoutRestoreUseCase, navigatorImpl)
        }
        fun idle() = shadowOf(Looper.getMainLooper()).idle()
        idle()
        // Constructing the view model and idling is enough to move the shared checkout manager to
        // InProgress.
        assertEquals(CheckoutStatus.InProgress, app.userCheckoutManager.status)

        // An address without a domain marks the field Error, and a complete one turns it Success
        // on the next change.
        form.onAction(UserCheckoutAction.OnValueChange(Field.Email, "ada@"))
        assertEquals(FieldState.Error, form.currentState.fieldStates[Field.Email])
        form.onAction(UserCheckoutAction.OnValueChange(Field.Email, "ada@example.com"))
        assertEquals(FieldState.Success, form.currentState.fieldStates[Field.Email])
        form.onAction(UserCheckoutAction.OnValueChange(Field.FirstName, "Ada"))
        form.onAction(UserCheckoutAction.OnValueChange(Field.LastName, "King"))
        // The country reaches the saved data as the entry's two-letter code, not as its name or
        // dialing code.
        form.onAction(UserCheckoutAction.OnCountryCodeSelected(CountryCodeEntry("GB", "United Kingdom", "44")))
        form.onAction(UserCheckoutAction.OnValueChange(Field.City, "London"))
        form.onAction(UserCheckoutAction.OnValueChange(Field.Address, "12 St James's Square"))
        form.onAction(UserCheckoutAction.OnValueChange(Field.ZipCode, "SW1Y 4JH"))
        // Saving and finishing are checked only after the following idle() lets confirm's
        // main-looper work run.
        form.onAction(UserCheckoutAction.OnConfirmClick)
        idle()

        assertEquals(UserCheckoutData("Ada", "King", "ada@example.com", "GB", "London", "12 St James's Square", "SW1Y 4JH"),
            app.checkoutStatusUseCase.userCheckoutRepository.getCheckoutData())
        assertEquals(CheckoutStatus.Finished, app.userCheckoutManager.status)
        // Filtering on the "navigate" prefix drops analytics calls from the shared log, leaving
        // exactly one navigation: navigateUp.
        assertEquals(listOf("navigateUp"), edges.calls.map { it.first }.filter { it.startsWith("navigate") })
    }
}
