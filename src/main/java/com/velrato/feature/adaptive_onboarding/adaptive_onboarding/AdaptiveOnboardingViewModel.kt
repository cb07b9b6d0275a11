/*
 * Drives the adaptive onboarding quiz: the steps the user goes through follow from what was chosen
 * on the usage-goals step (a virtual number, a data plan or a worldwide plan with a number), each
 * answer is kept in one CoverageSelection, and the last step runs the personalization search whose
 * result is kept in the state. The state is a StateFlow the fragment collects; loaders and
 * collectors beside this class change it through dispatch.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import android.content.Context
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import com.velrato.feature.adaptive_onboarding.data.AdaptiveDuration
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.data.MdCountryUi
import com.velrato.feature.adaptive_onboarding.data.PlanCoverage
import com.velrato.feature.adaptive_onboarding.domain.usecases.FindSuitableProductResult
import com.velrato.feature.adaptive_onboarding.domain.usecases.GetMdPlanDurationRangeUseCase
import com.velrato.feature.adaptive_onboarding.domain.usecases.GetMdPlanVolumeRangeUseCase
import com.velrato.feature.adaptive_onboarding.domain.usecases.PersonalizationUseCase
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_buy_mobile_data.domain.GetMdAvailableProfilesUseCase
import com.velrato.feature_countries_code.domain.GetCountryCodeUseCase
import com.velrato.rep_plans.domain.usecases.GetMobileDataCountriesUseCase
import com.velrato.rep_second_phone_countries.domain.usecases.FetchPhoneCountriesUseCase
import com.velrato.rep_second_phone_countries.domain.usecases.GetPhoneCountriesUseCase
import com.velrato.rep_user.domain.GetUserDataUseCase
import com.velrato.rep_user.domain.GetUserStatusUseCase
import com.velrato.rep_user.domain.SetOnboardingStatusUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AdaptiveOnboardingViewModel @Inject constructor(
    @ApplicationContext val applicationContext: Context,
    val analyticsManager: AnalyticsManager,
    val navigator: AdaptiveOnboardingNavigator,
    val getPhoneCountriesUseCase: GetPhoneCountriesUseCase,
    val fetchPhoneCountriesUseCase: FetchPhoneCountriesUseCase,
    val getCountryCodeUseCase: GetCountryCodeUseCase,
    val getMobileDataCountriesUseCase: GetMobileDataCountriesUseCase,
    val getMdPlanDurationRangeUseCase: GetMdPlanDurationRangeUseCase,
    val getMdPlanVolumeRangeUseCase: GetMdPlanVolumeRangeUseCase,
    val personalizationUseCase: PersonalizationUseCase,
    val setOnboardingStatusUseCase: SetOnboardingStatusUseCase,
    val getUserStatusUseCase: GetUserStatusUseCase,
    val getUserDataUseCase: GetUserDataUseCase,
    val getMdAvailableProfilesUseCase: GetMdAvailableProfilesUseCase,
) : ViewModel() {

    /**
     * The quiz screens in the order of their analytics values (StepsUtils maps by ordinal, so the
     * order must stay). Vn* ask about a virtual number, Md* about a mobile-data plan.
     */
    enum class Step {
        GetStarted,
        UsageGoals,
        VnCapabilities,
        VnDuration,
        VnCountry,
        MdDestination,
        MdOriginCountry,
        MdDuration,
        MdCountry,
        MdDataAmount,
        Personalizing,
    }

    data class OnboardingState(
        val currentStep: Step = Step.GetStarted,
        val steps: List<Step> = AdaptiveOnboardingViewModel.stepsFor(null),
        val coverageSelection: CoverageSelection? = null,
        /** The current step is answered, so Continue may be used. */
        val canContinue: Boolean = true,
        /** Set once the personalization search has a result; a resume then re-checks the user. */
        val isActive: Boolean = false,
        val searchText: String = "",
        /** The number countries whose name or code matches searchText. */
        val countries: List<SecondPhoneCountryEntry> = emptyList(),
        /** The data-plan countries whose name or code matches searchText (the MdCountry step's list). */
        val mdCountries: List<MdCountryUi> = emptyList(),
        val isSpLoading: Boolean = false,
        val isSpLoadError: Boolean = false,
        val durations: List<Int> = emptyList(),
        val dataAmountsMb: List<Int> = emptyList(),
        /** A duration or volume range is loading. */
        val isRangeLoading: Boolean = false,
        val progressValue: Float = 0f,
        /** What the personalization search found for the answers; null until it completes. */
        val personalizationResult: FindSuitableProductResult? = null,
        val isLoggedIn: Boolean = false,
    )

    /** State changes made by the loaders and collectors of this screen. */
    sealed class Action {
        data class RangeLoadingChanged(val isLoading: Boolean) : Action()
        data class DurationsLoaded(val durations: List<Int>) : Action()
        data class VolumesLoaded(val volumes: List<Int>) : Action()
        data class SpLoadingChanged(val isLoading: Boolean) : Action()
        data object SpLoadError : Action()
        data class QuestionChanged(val question: CoverageSelection.OnboardingQuestion) : Action()
        data class ProgressChanged(val progress: Float) : Action()
        data class LoginStateChanged(val isLoggedIn: Boolean) : Action()
    }

    /** Input from the screen. */
    sealed class Intent {
        data class UpdateText(val text: String) : Intent()
        data class SetSpLoading(val isLoading: Boolean) : Intent()
    }

    private val mutableState = MutableStateFlow(OnboardingState())
    val state: StateFlow<OnboardingState> = mutableState

    private val mutableCloseEvents = MutableSharedFlow<Unit>()

    /** Emits when the user goes back from the first step; the fragment then closes the screen. */
    val closeEvents: SharedFlow<Unit> = mutableCloseEvents

    /** Emits when the user steps back inside the quiz. */
    val stepToPrevious = MutableSharedFlow<Unit>()

    /** Every number country, as the last emission of the countries source held them. */
    var countries: List<SecondPhoneCountryEntry> = emptyList()

    private var lastClickTime = 0L
    private var personalizationJob: Job? = null

    init {
        viewModelScope.launch { LoginStateObserver(this@AdaptiveOnboardingViewModel).run() }
        viewModelScope.launch { SecondPhoneCountryLoader(this@AdaptiveOnboardingViewModel).run() }
    }

    fun currentState(): OnboardingState = mutableState.value

    fun dispatch(action: Action) {
        mutableState.value = reduce(mutableState.value, action)
    }

    private fun reduce(state: OnboardingState, action: Action): OnboardingState = when (action) {
        is Action.RangeLoadingChanged -> state.copy(isRangeLoading = action.isLoading)
        is Action.DurationsLoaded -> state.copy(durations = action.durations)
        is Action.VolumesLoaded -> state.copy(dataAmountsMb = action.volumes)
        is Action.SpLoadingChanged -> state.copy(isSpLoading = action.isLoading)
        Action.SpLoadError -> state.copy(isSpLoadError = true)
        is Action.QuestionChanged -> withSelection(state, action.question)
        is Action.ProgressChanged -> state.copy(progressValue = action.progress)
        is Action.LoginStateChanged -> state.copy(isLoggedIn = action.isLoggedIn)
    }

    fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.UpdateText -> mutableState.value = mutableState.value.copy(searchText = intent.text)
            is Intent.SetSpLoading -> dispatch(Action.SpLoadingChanged(intent.isLoading))
        }
    }

    /** Runs action unless the last one ran less than 600 ms ago (double taps). */
    fun throttleClick(action: () -> Unit) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 600) return
        action()
        lastClickTime = SystemClock.elapsedRealtime()
    }

    /** Stores a new answer; the steps that follow are worked out again from it. */
    fun selectProduct(product: CoverageSelection) {
        mutableState.value = withSelection(mutableState.value, product)
    }

    private fun withSelection(state: OnboardingState, selection: CoverageSelection): OnboardingState =
        state.copy(
            coverageSelection = selection,
            steps = stepsFor(selection),
            canContinue = isAnswered(state.currentStep, selection),
        )

    /** Works out whether the current step is answered; the text entered is kept as it is. */
    fun validate() {
        val state = mutableState.value
        mutableState.value = state.copy(canContinue = isAnswered(state.currentStep, state.coverageSelection))
    }

    /** Publishes the state again with the number and data-plan countries filtered by the text entered. */
    fun refreshState() {
        val state = mutableState.value
        val text = state.searchText.trim()
        mutableState.value = state.copy(
            countries = countries.filter {
                text.isEmpty() || it.countryName.contains(text, ignoreCase = true) ||
                    it.countryCode.contains(text, ignoreCase = true)
            },
            mdCountries = getMobileDataCountriesUseCase.countriesRepository.getCountries()
                .filter {
                    text.isEmpty() || it.name.contains(text, ignoreCase = true) ||
                        it.code.contains(text, ignoreCase = true)
                }
                .map { MdCountryUi(countryCode = it.code, name = it.name, translatedName = it.name) }
        )
    }

    fun onCountriesUpdated() {
        refreshState()
    }

    fun goToStep(step: Step) {
        val state = mutableState.value
        if (state.steps.indexOf(step) < state.steps.indexOf(state.currentStep)) {
            viewModelScope.launch { StepToPreviousEmitter(this@AdaptiveOnboardingViewModel).run() }
        }
        mutableState.value = state.copy(
            currentStep = step,
            canContinue = isAnswered(step, state.coverageSelection),
        )
        onStepEntered(step)
    }

    fun navigateTo(step: Step) {
        goToStep(step)
    }

    /** Back goes one step back; from the first step it closes the screen. */
    fun handleBack() {
        val state = mutableState.value
        val index = state.steps.indexOf(state.currentStep)
        if (index > 0) {
            if (state.currentStep == Step.Personalizing) personalizationJob?.cancel()
            goToStep(state.steps[index - 1])
        } else {
            viewModelScope.launch { mutableCloseEvents.emit(Unit) }
        }
    }

    fun dismissPinnedDialog() {
        goToStep(Step.GetStarted)
    }

    suspend fun loadSpData() {
        SpDataLoader(this).run()
    }

    /** Records that the onboarding was seen and leaves it for the main screen. */
    fun finishOnboarding() {
        setOnboardingStatusUseCase.preferencesRepository.markOnboardingShown()
        navigator.navigateToMain()
    }


    private fun onStepEntered(step: Step) {
        val item = mutableState.value.coverageSelection as? CoverageSelection.CoverageSelected.DataAmountItem
        when (step) {
            Step.MdDuration -> if (item != null) {
                viewModelScope.launch { DurationsLoader(this@AdaptiveOnboardingViewModel, item).run() }
            }
            Step.MdDataAmount -> if (item != null) {
                viewModelScope.launch { VolumesLoader(this@AdaptiveOnboardingViewModel, item).run() }
            }
            Step.MdCountry -> refreshState()
            Step.Personalizing -> mutableState.value.coverageSelection?.let { startPersonalization(it) }
            else -> Unit
        }
    }

    private fun startPersonalization(selection: CoverageSelection) {
        personalizationJob?.cancel()
        dispatch(Action.ProgressChanged(0f))
        val session = personalizationUseCase.execute(selection)
        personalizationJob = viewModelScope.launch {
            launch { PersonalizationProgressObserver(this@AdaptiveOnboardingViewModel, session).run() }
            val result = session.result.await()
            mutableState.value = mutableState.value.copy(personalizationResult = result, isActive = true)
            PersonalizationResultHandler(this@AdaptiveOnboardingViewModel, session, selection).run()
        }
    }

    companion object {
        /** The virtual-number question before any answer. */
        val defaultQuestion = CoverageSelection.OnboardingQuestion()

        /**
         * GetStarted and UsageGoals come first and Personalizing last. A number asks what for, how
         * long and where; a data plan asks where it is needed, then (unless worldwide) the country
         * for Specific coverage, the duration and the amount, and asks the number's country instead
         * of the amount when the plan is worldwide or unlimited; the worldwide plan with a number
         * asks only the number's country.
         */
        fun stepsFor(selection: CoverageSelection?): List<Step> = buildList {
            add(Step.GetStarted)
            add(Step.UsageGoals)
            when (selection) {
                null -> return@buildList
                is CoverageSelection.OnboardingQuestion -> {
                    add(Step.VnCapabilities)
                    add(Step.VnDuration)
                    add(Step.VnCountry)
                }
                is CoverageSelection.CoverageSelected.DataAmountItem -> {
                    add(Step.MdDestination)
                    if (selection.planCoverage == PlanCoverage.Worldwide) {
                        add(Step.MdOriginCountry)
                    } else {
                        if (selection.planCoverage == PlanCoverage.Specific) add(Step.MdCountry)
                        add(Step.MdDuration)
                        if (selection.planDuration == AdaptiveDuration.Unlimited.INSTANCE) {
                            add(Step.MdOriginCountry)
                        } else {
                            add(Step.MdDataAmount)
                        }
                    }
                }
                is CoverageSelection.CoverageSelected.Other -> {
                    add(Step.MdDestination)
                    add(Step.MdOriginCountry)
                }
            }
            add(Step.Personalizing)
        }

        private fun isAnswered(step: Step, selection: CoverageSelection?): Boolean {
            val question = selection as? CoverageSelection.OnboardingQuestion
            val item = selection as? CoverageSelection.CoverageSelected.DataAmountItem
            return when (step) {
                Step.GetStarted -> true
                Step.UsageGoals -> selection != null
                Step.VnCapabilities -> question?.function != null
                Step.VnDuration -> question?.duration != null
                Step.VnCountry -> question?.phoneCountry != null
                Step.MdDestination -> item?.planCoverage != null || selection is CoverageSelection.CoverageSelected.Other
                Step.MdCountry -> item?.localCurrency != null
                Step.MdDuration -> item?.planDuration != null
                Step.MdDataAmount -> item?.selectedAmount != null
                Step.MdOriginCountry -> (selection as? CoverageSelection.CoverageSelected)?.phoneCountryCode != null
                Step.Personalizing -> false
            }
        }
    }
}
