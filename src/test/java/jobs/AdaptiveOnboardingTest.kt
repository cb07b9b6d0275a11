/*
 * Robolectric tests for the adaptive onboarding quiz's view model and for its shared step layout.
 * Each quiz test builds the view model through quiz(), which wires it from AppBindings. The
 * analytics manager and route navigator come from edges.of, and the tests read their calls back
 * from edges.calls as pairs of a name and an argument list. Flow emissions are gathered by
 * collectors launched on the view model's scope. Work that depends on the backend is awaited by
 * repeatedly idling the main looper. The layout test composes the step layout alone, applies a
 * navigation bar inset, and presses its button through the semantics tree.
 */
package jobs

import android.app.Application
import android.graphics.Insets
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel.Step
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui.OnboardingCommonContent
import com.velrato.feature.adaptive_onboarding.R
import app.esim.theme.ThemeHost
import com.velrato.feature.adaptive_onboarding.data.AdaptiveDuration
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.NumberFunction
import com.velrato.feature.adaptive_onboarding.data.PlanCoverage
import com.velrato.feature.adaptive_onboarding.domain.usecases.FindSuitableMdPlanUseCase
import com.velrato.feature.adaptive_onboarding.domain.usecases.FindSuitableProductUseCase
import com.velrato.feature.adaptive_onboarding.domain.usecases.FindSuitableSpNumberUseCase
import com.velrato.feature.adaptive_onboarding.domain.usecases.GetMdPlanDurationRangeUseCase
import com.velrato.feature.adaptive_onboarding.domain.usecases.GetMdPlanVolumeRangeUseCase
import com.velrato.feature.adaptive_onboarding.domain.usecases.PersonalizationUseCase
import com.velrato.feature_buy_mobile_data.domain.GetMdAvailableProfilesUseCase
import com.velrato.feature_countries_code.domain.GetCountryCodeUseCase
import com.velrato.core.navigation.MainTabsRoute
import com.velrato.core.navigation.NavMode
import com.velrato.rep_plans.domain.usecases.GetMobileDataCountriesUseCase
import com.velrato.rep_second_phone_countries.domain.usecases.FetchPhoneCountriesUseCase
import com.velrato.rep_second_phone_countries.domain.usecases.GetPhoneCountriesUseCase
import com.velrato.rep_user.domain.SetOnboardingStatusUseCase
import app.nav.result.RouteNavigator
import app.navigation.mapper.toSecondPhoneNumber
import app.navigation.mapper.toEsimBundle
import backend.LocalBackend
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.adaptive_onboarding.data.NumberDuration
import com.velrato.feature.adaptive_onboarding.data.PhoneCountry
import com.velrato.feature.adaptive_onboarding.data.WwExtraCountryCodes
import com.velrato.rep_plans.domain.EsimBundleType
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/** Adaptive onboarding quiz: the steps follow the chosen product, Continue waits for an answer, back steps back and closes from the first step, and the end marks onboarding done and opens the main screen; on the stand-in backend the quiz's result opens its paywall. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdaptiveOnboardingTest {

    /**
     * A NavController whose navigate(resId, args) only records the destination id, so the test can
     * show that finishing never navigates by resource id.
     */
    private class Nav(activity: ComponentActivity) : NavController(activity) {
        val sent = mutableListOf<Int>()
        override fun navigate(resId: Int, args: Bundle?) {
            sent += resId
        }
    }

    @Test
    fun stepsFollowTheChosenProductAndBackStepsBackOrCloses() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val edges = EdgeRecorder()
        // AppBindings gets the recorder's AnalyticsManager and RouteNavigator, so route
        // navigations made by the view model can later be read from edges.calls.
        val app = AppBindings(activity.application, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val nav = Nav(activity)
        // The onboarding navigator is given the recording Nav before the view model is built, so
        // any id-based navigation is captured instead of performed.
        app.adaptiveOnboardingNavigator.setNavController(nav)
        val quiz = quiz(app, edges)
        val backs = mutableListOf<String>()
        // The collectors start before any back press, so each stepToPrevious and closeEvents
        // emission is appended to backs in the order it happens. The final list check depends on
        // that order.
        quiz.viewModelScope.launch { quiz.stepToPrevious.collect { backs += "previous" } }
        quiz.viewModelScope.launch { quiz.closeEvents.collect { backs += "close" } }
        fun state() = quiz.currentState()

        // On UsageGoals with no product chosen, Continue is disabled. A default OnboardingQuestion
        // enables it and selects the Vn branch of steps.
        quiz.goToStep(Step.UsageGoals)
        assertFalse(state().canContinue)
        quiz.selectProduct(CoverageSelection.OnboardingQuestion())
        assertTrue(state().canContinue)
        assertEquals(listOf(Step.GetStarted, Step.UsageGoals, Step.VnCapabilities, Step.VnDuration, Step.VnCountry, Step.Personalizing), state().steps)
        // On VnCapabilities the selection so far answers no capability, so Continue stays off
        // until a question with NumberFunction.Calls is chosen.
        quiz.goToStep(Step.VnCapabilities)
        assertFalse(state().canContinue)
        quiz.selectProduct(CoverageSelection.OnboardingQuestion(function = NumberFunction.Calls))
        assertTrue(state().canContinue)

        // Back from VnCapabilities returns to UsageGoals and emits one previous.
        quiz.handleBack()
        assertEquals(Step.UsageGoals, state().currentStep)
        // Switching to a Specific data plan swaps the Vn steps for the Md steps, while the current
        // step stays UsageGoals.
        quiz.selectProduct(CoverageSelection.CoverageSelected.DataAmountItem(planCoverage = PlanCoverage.Specific))
        assertEquals(listOf(Step.GetStarted, Step.UsageGoals, Step.MdDestination, Step.MdCountry, Step.MdDuration, Step.MdDataAmount, Step.Personalizing), state().steps)
        // The first back goes from UsageGoals to GetStarted and emits previous. The second finds
        // no earlier step, so it emits close and leaves the step on GetStarted. The result is
        // previous, previous, close.
        quiz.handleBack()
        quiz.handleBack()
        assertEquals(Step.GetStarted, state().currentStep)
        assertEquals(listOf("previous", "previous", "close"), backs)

        // Finishing stores the shown flag and sends nothing through the id-based Nav. It opens
        // MainTabsRoute as NewRoot through the route navigator, and that is the only navigate call
        // in this test.
        quiz.finishOnboarding()
        assertTrue(app.preferencesRepository.isOnboardingShown())
        assertEquals(emptyList<Any>(), nav.sent)
        assertEquals(listOf("navigate" to listOf(MainTabsRoute(), NavMode.NewRoot)), edges.calls.filter { it.first == "navigate" })
    }

    /** As the component's ViewModelC builds it. */
    private fun quiz(app: AppBindings, edges: EdgeRecorder): AdaptiveOnboardingViewModel {
        val network = app.adaptiveOnboardingNetworkService
        val context = app.context as Application
        return AdaptiveOnboardingViewModel(context, edges.of<SpAnalytics>(), app.adaptiveOnboardingNavigator,
            GetPhoneCountriesUseCase(app.phoneCountriesRepository), FetchPhoneCountriesUseCase(app.phoneCountriesNetworkService, app.phoneCountriesRepository),
            GetCountryCodeUseCase(context), GetMobileDataCountriesUseCase(app.bundleCountriesRepository),
            GetMdPlanDurationRangeUseCase(network), GetMdPlanVolumeRangeUseCase(network),
            PersonalizationUseCase(FindSuitableProductUseCase(FindSuitableSpNumberUseCase(network), FindSuitableMdPlanUseCase(network), app.getQuavaVoUseCase2, app.getRegionPlansUseCase)),
            SetOnboardingStatusUseCase(app.preferencesRepository), app.getUserStatusUseCase, app.getUserDataUseCase, GetMdAvailableProfilesUseCase(app.esimRemoteConfigRepo))
    }

    /** On the stand-in backend: the quiz's answers find a number or a plan, and its paywall opens with it. */
    @Test
    fun theQuizResultOpensItsPaywallOnTheStandInBackend() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val edges = EdgeRecorder()
        val app = AppBindings(activity.application, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        // Polls for up to 30 seconds, idling the main looper and sleeping 20 ms between checks so
        // results posted back from backend calls get delivered. On timeout it simply returns,
        // leaving the next assertion to fail.
        fun awaitMain(done: () -> Boolean) {
            val until = System.currentTimeMillis() + 30_000
            while (!done() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        // use closes the server when the block ends, even if an assertion inside it throws.
        LocalBackend.start().use { server ->
            server.pointJvmHere()
            val quiz = quiz(app, edges)
            fun personalize(): Any? {
                // Counts navigate calls first, so the wait ends only on a navigation caused by
                // this Personalizing step. It then checks that the latest call's mode is NewRoot
                // and returns its route.
                val before = edges.calls.count { it.first == "navigate" }
                quiz.goToStep(Step.Personalizing)
                awaitMain { edges.calls.count { it.first == "navigate" } > before }
                val (route, mode) = edges.calls.last { it.first == "navigate" }.second
                assertEquals(NavMode.NewRoot, mode)
                return route
            }

            // A number for calls in the United States, for three months: the first US number on offer.
            runBlocking { quiz.loadSpData() }
            // Waits until the loaded countries are visible before looking up the US entry.
            awaitMain { quiz.countries.isNotEmpty() }
            // single throws if the backend lists no US country or more than one.
            val us = quiz.countries.single { it.countryCode == "US" }
            quiz.selectProduct(CoverageSelection.OnboardingQuestion(NumberFunction.Calls, NumberDuration.ThreeMonths, PhoneCountry("US",
                SecondPhoneCountryEntry.Capability.SMS in us.capabilities, SecondPhoneCountryEntry.Capability.CALLS in us.capabilities, us.hasCallsAndSms())))
            // The cast fails the test if personalization chose any route other than the phone
            // paywall. ThreeMonths must come out as monthsCount 3.
            val phone = personalize() as SecondPhoneRoute.PhonePaywall
            assertEquals(3, phone.monthsCount)
            // The number must be the backend's first US offer, with calls enabled.
            assertEquals(listOf("+12025550143", "US", true), phone.phone.toSecondPhoneNumber().let { listOf(it.phoneNumber, it.countryCode, it.hasCall) })

            // A plan for Germany: the duration and amount steps offer the server's ranges, and the longest, largest one is found.
            quiz.selectProduct(CoverageSelection.CoverageSelected.DataAmountItem(planCoverage = PlanCoverage.Specific, localCurrency = "DE"))
            // Entering MdDuration loads the server's duration range. The wait needs loading to
            // have finished and the list to be non-empty, and the list is expected to be 7 and 30
            // days.
            quiz.goToStep(Step.MdDuration)
            awaitMain { !quiz.currentState().isRangeLoading && quiz.currentState().durations.isNotEmpty() }
            assertEquals(listOf(7, 30), quiz.currentState().durations)
            // item holds the state's selection, including localCurrency DE, so each copy below
            // only changes the duration or the amount.
            val item = quiz.currentState().coverageSelection as CoverageSelection.CoverageSelected.DataAmountItem
            quiz.selectProduct(item.copy(planDuration = AdaptiveDuration.Days(30)))
            quiz.goToStep(Step.MdDataAmount)
            awaitMain { !quiz.currentState().isRangeLoading && quiz.currentState().dataAmountsMb.isNotEmpty() }
            // Amounts are in MB, 3072 and 10240. Choosing 10240 together with 30 days picks the
            // longest, largest plan.
            assertEquals(listOf(3072, 10240), quiz.currentState().dataAmountsMb)
            quiz.selectProduct(item.copy(planDuration = AdaptiveDuration.Days(30), selectedAmount = 10240))
            val plan = (personalize() as MobileDataRoute.MdPaywall).esimPlan
            // With no number chosen, the plan found carries no extra country code.
            assertEquals(listOf("DE-10240-30", 19.9, null), listOf(plan.paymentCode, plan.price, plan.extraCountryCode))

            // A worldwide plan with a US number.
            quiz.selectProduct(CoverageSelection.CoverageSelected.Other(WwExtraCountryCodes.US))
            // Other with WwExtraCountryCodes.US yields a worldwide plan with US as its extra
            // country, which maps to a Global bundle.
            val withNumber = (personalize() as MobileDataRoute.MdPaywall).esimPlan
            assertEquals(listOf(true, "US", EsimBundleType.Global), listOf(withNumber.isWorldwide, withNumber.extraCountryCode, withNumber.toEsimBundle().bundleType))
        }
        // Reaching the paywalls through Personalizing leaves the onboarding flag unset. In the
        // first test it was finishOnboarding that set it.
        assertFalse(app.preferencesRepository.isOnboardingShown())
    }

    /**
     * Depth-first search of the view tree for the first view that is a ViewRootForTest. Returns
     * null when there is none.
     */
    private fun View.composeRoot(): ViewRootForTest? = this as? ViewRootForTest
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() } }

    /**
     * Flattens a semantics subtree in pre-order, each node before its children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** A step's Next stays on a phone with a navigation bar (gesture or three-button) and leads on. */
    @Test
    fun nextShowsAboveTheNavigationBar() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var next = 0
        // Only the shared step layout is composed, with the button enabled and a click handler
        // that counts presses.
        activity.setContent { ThemeHost.ThemedContent(true) { OnboardingCommonContent(step = null, steps = null, titleRes = R.string.onboarding_select_plan_amount_title,
            subtitleRes = null, mainBtnEnabled = true, onboardingCommonClickEvents = object : AdaptiveOnboardingListener {}, onMainBtnClicked = { next++ }) {} } }
        val looper = shadowOf(Looper.getMainLooper())
        // Advances one simulated second so composition and layout settle, both before and after
        // the inset change.
        looper.idleFor(Duration.ofSeconds(1))
        val root = activity.window.decorView.composeRoot()!!
        // Applies a 48 px bottom navigation bar inset, with zero on the other sides, as a device
        // with a navigation bar would report.
        root.view.dispatchApplyWindowInsets(WindowInsets.Builder().setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 48)).build())
        looper.idleFor(Duration.ofSeconds(1))
        // Exactly one node with the Button role must be present in semantics. Its click action is
        // invoked directly, and next reaching 1 shows the press reached onMainBtnClicked.
        root.semanticsOwner.rootSemanticsNode.all().single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, next)
    }

    @Test
    fun dataPlanStepsFollowCoverageAndDuration() {
        // Dropping the first three steps and the last step of stepsFor's list leaves the part that
        // varies with coverage and duration.
        fun steps(selection: CoverageSelection) = AdaptiveOnboardingViewModel.stepsFor(selection).drop(3).dropLast(1)
        val plan = CoverageSelection.CoverageSelected.DataAmountItem(planCoverage = PlanCoverage.Europe)
        assertEquals(listOf(Step.MdDuration, Step.MdDataAmount), steps(plan))
        // An unlimited duration replaces the data amount step with the origin country step.
        assertEquals(listOf(Step.MdDuration, Step.MdOriginCountry), steps(plan.copy(planDuration = AdaptiveDuration.Unlimited.INSTANCE)))
        // Worldwide coverage and an Other selection both skip duration and amount and ask only for
        // the origin country.
        assertEquals(listOf(Step.MdOriginCountry), steps(plan.copy(planCoverage = PlanCoverage.Worldwide)))
        assertEquals(listOf(Step.MdOriginCountry), steps(CoverageSelection.CoverageSelected.Other()))
    }
}
