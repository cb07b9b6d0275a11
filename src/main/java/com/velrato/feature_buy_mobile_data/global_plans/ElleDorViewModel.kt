/*
 * Drives the screen that lists global data bundles. On creation it uses the bundles the plans
 * repository already holds; if there are none, it shows a full-screen loading state and fetches
 * them, turning each failure into a message. Bundles are split into worldwide and regional groups
 * and flattened into one titled list, which passes through dispatch and reduce into ViewState.
 * Tapping a bundle sets a separate isLoading flag while its region plans load, then opens the
 * first plan through the navigator or posts a one-shot message.
 */
package com.velrato.feature_buy_mobile_data.global_plans

import androidx.lifecycle.viewModelScope
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.domain.GetElleDorUseCase
import com.velrato.feature_buy_mobile_data.global_plans.data.GlobalBundleUI
import com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanSelectNavigator
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_plans.domain.BundleGlobal
import com.velrato.rep_plans.domain.LoadGlobalBundlesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
internal class ElleDorViewModel @Inject constructor(
    private val loadBundlesUseCase: LoadGlobalBundlesUseCase,
    private val getPlansUseCase: GetElleDorUseCase,
    private val planSelectNavigator: PlanSelectNavigator,
    private val resourceProvider: ResourceProvider
) : BaseViewModel<ElleDorViewModel.ViewState, ElleDorViewModel.Action>(ViewState()) {

    /**
     * Carries one-shot messages for failed bundle taps, while errorMessage in ViewState only
     * reports the initial load.
     */
    val messageEvent = SingleLiveEvent<String>()

    init {
        requestBundles()
    }

    fun requestBundles() {
        // Reads the bundles held by the repository synchronously; any non-empty result skips the
        // network call entirely.
        val bundles = getPlansUseCase.bundleCountriesRepository.getGlobalBundles()

        if (bundles.isEmpty()) {
            // Dispatched before the coroutine starts, so the screen is already in its loading
            // state when the fetch begins.
            dispatch(Action.ShowGlobalLoading)

            viewModelScope.launch {
                when(val result = loadBundlesUseCase.execute()) {
                    is OperationResult.ResultError -> dispatch(
                        Action.ShowGlobalError(result.message ?: resourceProvider.getString(R.string.error_general))
                    )
                    is OperationResult.ResultNetworkError -> dispatch(
                        Action.ShowGlobalError(resourceProvider.getString(R.string.error_network))
                    )
                    is OperationResult.ResultSuccess -> {
                        // A successful but empty response is shown as a general error, so the
                        // screen never sits on an empty list with no error.
                        if (result.data.isEmpty()) {
                            dispatch(Action.ShowGlobalError(resourceProvider.getString(R.string.error_general)))
                        } else {
                            updateElleDor(result.data)
                        }
                    }
                }
            }
        } else {
            updateElleDor(bundles)
        }
    }

    /**
     * Lists the countries the global bundle covers.
     */
    fun onCoverageClicked(bundle: BundleGlobal) {
        planSelectNavigator.showCountries(bundle.coverage, isSearchingGlobal = true)
    }

    fun onBundleClick(bundle: BundleGlobal) {
        // Each tap launches its own coroutine, so taps made in quick succession can fetch and
        // navigate concurrently.
        viewModelScope.launch { handleBundleClick(bundle) }
    }

    private suspend fun handleBundleClick(bundle: BundleGlobal) {
        dispatch(Action.Loading(true))

        // Failures here go to messageEvent rather than to state, so the plans list already shown
        // stays visible.
        when (val bundleResult = getPlansUseCase.getRegionsPlansUseCase.getPlans(bundle.id)) {
            is OperationResult.ResultError -> {
                messageEvent.value = bundleResult.message ?: resourceProvider.getString(R.string.error_general)
            }
            is OperationResult.ResultSuccess -> {
                val regionBundle = bundleResult.data.firstOrNull()
                // Only the first region plan is opened; any further entries in the result are
                // ignored.
                if(regionBundle == null) messageEvent.value = "Empty Bundle"
                else planSelectNavigator.openBundle(regionBundle)
            }
            OperationResult.ResultNetworkError -> {
                messageEvent.value = resourceProvider.getString(R.string.error_network)
            }
        }
        // Runs after whichever of the three branches was taken, clearing the flag set at the
        // start.
        dispatch(Action.Loading(false))
    }

    /**
     * Builds the next state from the current one; each action changes only the fields it lists, so
     * Loading leaves the plans and the initial-load flags untouched.
     */
    override fun reduce(action: Action): ViewState {
        return when (action) {
            is Action.ShowGlobalError -> viewState.copy(
                isGlobalLoading = false,
                isGlobalError = true,
                errorMessage = action.message
            )
            is Action.ShowGlobalLoading -> viewState.copy(
                isGlobalLoading = true,
                isGlobalError = false,
                errorMessage = null
            )
            is Action.ShowPlans -> viewState.copy(
                plans = action.plans,
                isGlobalLoading = false,
                isGlobalError = false,
                errorMessage = null,
            )
            is Action.Loading -> viewState.copy(isLoading = action.isLoading)
        }
    }

    private fun updateElleDor(bundles: List<BundleGlobal>) {
        val globalWorldWide = bundles.filter { it.worldwide }
        // Every bundle that is not worldwide counts as regional, and the regional bundles are
        // sorted by ascending countriesCount, so counts 12, 3, 7 become 3, 7, 12.
        val globalRegional = bundles
            .filter { it !in globalWorldWide }
            .sortedBy { it.countriesCount }
        val plans = arrayListOf<GlobalBundleUI>()
        // A header is added only for a non-empty group, so input holding only regional bundles
        // yields the regional title followed by those bundles, with no worldwide section.
        if (globalWorldWide.isNotEmpty()) {
            plans.add(GlobalBundleUI.TitleUI(R.string.worldwide_plans))
            plans.addAll(globalWorldWide.map { GlobalBundleUI.GlobalPlanUI(it) })
        }
        if (globalRegional.isNotEmpty()) {
            plans.add(GlobalBundleUI.TitleUI(R.string.regional_plans))
            plans.addAll(globalRegional.map { GlobalBundleUI.GlobalPlanUI(it) })
        }
        dispatch(Action.ShowPlans(plans))
    }

    sealed class Action: MviAction {
        data object ShowGlobalLoading: Action()
        data class ShowGlobalError(val message: String): Action()
        class ShowPlans(val plans: ArrayList<GlobalBundleUI>): Action()
        data class Loading(val isLoading: Boolean) : Action()
    }

    /**
     * isGlobalLoading, isGlobalError and errorMessage describe the initial load of the list, while
     * isLoading tracks a bundle tap in progress.
     */
    data class ViewState(
        val plans: List<GlobalBundleUI> = emptyList(),
        val isGlobalLoading: Boolean = false,
        val isGlobalError: Boolean = false,
        val errorMessage: String? = null,
        val isLoading: Boolean = false
    ) : MviViewState
}
