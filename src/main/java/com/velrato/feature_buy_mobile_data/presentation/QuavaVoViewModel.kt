/*
 * Loads the eSIM plans for one selected country and exposes them as an immutable ViewState that
 * changes only through Actions passed to reduce. The caller must set selectedCountry before
 * calling loadData. loadData marks loading, fetches a map from price step id to bundles plus an
 * optional best-price bundle, and then dispatches either the bundles or an error. The initial
 * state already holds the use case's price steps and the user's login status, both read once at
 * construction.
 */
package com.velrato.feature_buy_mobile_data.presentation

import androidx.lifecycle.viewModelScope
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.domain.GetQuavaVoUseCase
import com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanSelectNavigator
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_plans.domain.BundleCountry
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import com.velrato.rep_user.domain.GetUserStatusUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class QuavaVoViewModel @Inject constructor(
    internal val getQuavaVoUseCase: GetQuavaVoUseCase,
    private val resProvider: ResourceProvider,
    private val navigator: PlanSelectNavigator,
    internal val analyticsManager: AnalyticsManager,
    internal val esimRemoteConfigRepo: EsimRemoteConfigRepo,
    getUserStatusUseCase: GetUserStatusUseCase
) : BaseViewModel<QuavaVoViewModel.ViewState, QuavaVoViewModel.Action>(
    ViewState(
        bundleIds = GetQuavaVoUseCase.getPriceSteps(),
        bundles = emptyMap(),
        selectedBundlePos = 0,
        isLoading = false,
        isError = false,
        bestPriceBundle = null,
        isUserLoggedInAsNonTemp = getUserStatusUseCase.userRepository.isAuthorized
    )
) {

    /**
     * Stays null until set from outside; loadData returns without doing anything while it is null
     * or lacks an id or code.
     */
    var selectedCountry: BundleCountry? = null

    /**
     * Looked up among the loaded keys; when it is not found, the selection falls back to the
     * middle position.
     */
    internal var selectedBundleId = -1

    /**
     * Every branch returns a copy of the current state; SetBundles and ShowError both clear
     * isLoading, and SetBundles also clears isError.
     */
    override fun reduce(action: Action) = when (action) {
        is Action.SetBundles -> viewState.copy(
            bundles = action.bundles,
            selectedBundlePos = action.selectedPosition,
            bundleIds = action.bundleIds,
            isLoading = false,
            isError = false
        )

        Action.StartLoading -> viewState.copy(isLoading = true, isError = false)
        is Action.ShowError -> viewState.copy(isLoading = false, isError = true)
        is Action.SetBestPriceBundle -> viewState.copy(bestPriceBundle = action.bestPrice)
        is Action.SetSelectedPosition -> viewState.copy(selectedBundlePos = action.position)
    }

    fun loadData() {
        val bundleId = selectedCountry?.id ?: return
        val isoCode = selectedCountry?.code ?: return

        // Dispatched before launching, so the state shows loading while the request runs.
        dispatch(Action.StartLoading)

        viewModelScope.launch {
            when (val result = getQuavaVoUseCase.getQuavaVoMapWithBestPrice(bundleId, isoCode)) {
                is OperationResult.ResultSuccess -> {
                    // The key order of the result map decides the positions; for example, with
                    // keys [1, 5, 10, 20, 50] and no match, pos is -1 and the selection becomes 5
                    // / 2 = 2, the key 10.
                    val bundleIds = ArrayList(result.data.first.keys)
                    val pos = bundleIds.indexOf(selectedBundleId)
                    dispatch(
                        Action.SetBundles(
                            result.data.first,
                            bundleIds = bundleIds,
                            selectedPosition = if (pos <= -1) bundleIds.size / 2 else pos
                        )
                    )
                    // The best price is sent as a separate action after the bundles, and only when
                    // present, so a null leaves the previous bestPriceBundle in place.
                    result.data.second?.let { dispatch(Action.SetBestPriceBundle(it)) }
                }

                is OperationResult.ResultError ->
                    dispatch(Action.ShowError(result.message ?: resProvider.getString(R.string.error_unknown)))

                OperationResult.ResultNetworkError ->
                    dispatch(Action.ShowError(resProvider.getString(R.string.network_error)))
            }
        }
    }

    /** Opens a tapped bundle's plan. */
    fun openBundle(bundle: EsimBundle) = navigator.openBundle(bundle)

    /** Lists the countries a bundle covers (its coverage line). */
    fun showCoverage(bundle: EsimBundle) = navigator.showCountries(bundle.countries, false)

    /**
     * bundles maps each id in bundleIds to its plans, and selectedBundlePos indexes into
     * bundleIds.
     */
    data class ViewState(
        val bundleIds: List<Int>,
        val bundles: Map<Int, List<EsimBundle>>,
        val selectedBundlePos: Int,
        val isLoading: Boolean,
        val isError: Boolean,
        val bestPriceBundle: EsimBundle?,
        val isUserLoggedInAsNonTemp: Boolean
    ) : MviViewState

    sealed class Action : MviAction {
        data object StartLoading : Action()
        class ShowError(error: String) : Action()
        class SetBundles(val bundles: Map<Int, List<EsimBundle>>, val selectedPosition: Int, val bundleIds: ArrayList<Int>) : Action()
        class SetSelectedPosition(val position: Int) : Action()
        class SetBestPriceBundle(val bestPrice: EsimBundle) : Action()
    }

}
