package jobs

import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel.Step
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
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.velrato.feature_analytics.domain.AnalyticsManager as SpAnalytics

/** Job 3, adaptive onboarding quiz: the steps follow the chosen product, Continue waits for an answer, back steps back and closes from the first step, and the end marks onboarding done and opens the main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdaptiveOnboardingTest {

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
        val app = AppBindings(activity.application, edges.of<AnalyticsManager>(), edges.of<RouteNavigator>())
        val nav = Nav(activity)
        app.adaptiveOnboardingNavigator.setNavController(nav)
        // As the component's ViewModelC builds it.
        val network = app.adaptiveOnboardingNetworkService
        val quiz = AdaptiveOnboardingViewModel(activity.application, edges.of<SpAnalytics>(), app.adaptiveOnboardingNavigator,
            GetPhoneCountriesUseCase(app.phoneCountriesRepository), FetchPhoneCountriesUseCase(app.phoneCountriesNetworkService, app.phoneCountriesRepository),
            GetCountryCodeUseCase(activity.application), GetMobileDataCountriesUseCase(app.bundleCountriesRepository),
            GetMdPlanDurationRangeUseCase(network), GetMdPlanVolumeRangeUseCase(network),
            PersonalizationUseCase(FindSuitableProductUseCase(FindSuitableSpNumberUseCase(network), FindSuitableMdPlanUseCase(network), app.getQuavaVoUseCase2, app.getRegionPlansUseCase)),
            SetOnboardingStatusUseCase(app.preferencesRepository), app.getUserStatusUseCase, app.getUserDataUseCase, GetMdAvailableProfilesUseCase(app.esimRemoteConfigRepo))
        val backs = mutableListOf<String>()
        quiz.viewModelScope.launch { quiz.stepToPrevious.collect { backs += "previous" } }
        quiz.viewModelScope.launch { quiz.closeEvents.collect { backs += "close" } }
        fun state() = quiz.currentState()

        quiz.goToStep(Step.UsageGoals)
        assertFalse(state().canContinue)
        quiz.selectProduct(CoverageSelection.OnboardingQuestion())
        assertTrue(state().canContinue)
        assertEquals(listOf(Step.GetStarted, Step.UsageGoals, Step.VnCapabilities, Step.VnDuration, Step.VnCountry, Step.Personalizing), state().steps)
        quiz.goToStep(Step.VnCapabilities)
        assertFalse(state().canContinue)
        quiz.selectProduct(CoverageSelection.OnboardingQuestion(function = NumberFunction.Calls))
        assertTrue(state().canContinue)

        quiz.handleBack()
        assertEquals(Step.UsageGoals, state().currentStep)
        quiz.selectProduct(CoverageSelection.CoverageSelected.DataAmountItem(planCoverage = PlanCoverage.Specific))
        assertEquals(listOf(Step.GetStarted, Step.UsageGoals, Step.MdDestination, Step.MdCountry, Step.MdDuration, Step.MdDataAmount, Step.Personalizing), state().steps)
        quiz.handleBack()
        quiz.handleBack()
        assertEquals(Step.GetStarted, state().currentStep)
        assertEquals(listOf("previous", "previous", "close"), backs)

        quiz.finishOnboarding()
        assertTrue(app.preferencesRepository.isOnboardingShown())
        assertEquals(emptyList<Any>(), nav.sent)
        assertEquals(listOf("navigate" to listOf(MainTabsRoute(), NavMode.NewRoot)), edges.calls.filter { it.first == "navigate" })
    }

    @Test
    fun dataPlanStepsFollowCoverageAndDuration() {
        fun steps(selection: CoverageSelection) = AdaptiveOnboardingViewModel.stepsFor(selection).drop(3).dropLast(1)
        val plan = CoverageSelection.CoverageSelected.DataAmountItem(planCoverage = PlanCoverage.Europe)
        assertEquals(listOf(Step.MdDuration, Step.MdDataAmount), steps(plan))
        assertEquals(listOf(Step.MdDuration, Step.MdOriginCountry), steps(plan.copy(planDuration = AdaptiveDuration.Unlimited.INSTANCE)))
        assertEquals(listOf(Step.MdOriginCountry), steps(plan.copy(planCoverage = PlanCoverage.Worldwide)))
        assertEquals(listOf(Step.MdOriginCountry), steps(CoverageSelection.CoverageSelected.Other()))
    }
}
