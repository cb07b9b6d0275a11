/*
 * Gathers the screen's whole view state from the header, coverage, rows, flags, buttons, speed
 * badge and daily usage; every field has a default, so UiState() gives an empty starting state.
 */
package esim.setup.state

import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsContract
import mvi.UiState as ViewState

/**
 * Implements mvi.UiState through the ViewState alias, because this class takes the name UiState.
 */
data class UiState(
    val header: HeaderUiState = HeaderUiState(),
    val coverage: CoverageUiState = CoverageUiState(),
    val rows: List<InfoRowUiState> = emptyList(),
    val showWorldwideNote: Boolean = false,
    val isNotActivated: Boolean = false,
    val buttons: ComposeSurfaceHolder = ComposeSurfaceHolder(),
    val isReactivating: Boolean = false,
    val speedBadge: PlanSettingsContract.SpeedBadge? = null,
    val dailyUsage: DailyUsage? = null
) : ViewState
