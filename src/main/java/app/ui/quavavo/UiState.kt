/*
 * Holds the immutable screen state of QuavaVoSection pages, the banner and unlimited info.
 * Reducers derive new states with copy, and since every field has a default, UiState() is the
 * starting state.
 */
package app.ui.quavavo

import mvi.UiState as BaseUiState
import app.quavavo.BestPriceBannerUiState
import app.quavavo.UnlimitedInfoUiState
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoSection

data class UiState(
    val title: String = "",
    val pages: List<QuavaVoSection> = emptyList(),
    val selectedBundlePos: Int = 0,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val banner: BestPriceBannerUiState? = null,
    val hasBanner: Boolean = false,
    val unlimitedInfo: UnlimitedInfoUiState? = null
) : BaseUiState
