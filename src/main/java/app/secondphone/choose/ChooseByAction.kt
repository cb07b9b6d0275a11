/*
 * Actions for the choose country or platform screen, handled by ChooseByViewModel. The filter
 * actions follow a draft-then-apply flow: the draft is edited while the sheet is open and takes
 * effect only on apply.
 */
package app.secondphone.choose

import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import com.velrato.feature.second_phone.internal.ui.choose_by.SecondPhoneChooseByContract
import mvi.UiAction

internal sealed interface ChooseByAction : UiAction {

    data object OnScreenShown : ChooseByAction

    data class OnTabSelected(
        val tab: SecondPhoneChooseByContract.Tab
    ) : ChooseByAction

    data object OnBackClick : ChooseByAction
    data object OnSearchClick : ChooseByAction

    data class OnSearchTextChange(val text: String) : ChooseByAction
    data object OnClearSearchClick : ChooseByAction

    /**
     * Clears the search text, resets the applied filter to All and leaves search mode, all in one
     * update.
     */
    data object OnResetSearchAndFilter : ChooseByAction

    /**
     * Leaves search mode but keeps searchText.
     */
    data object OnExitSearch : ChooseByAction

    data object OnFilterClick : ChooseByAction
    /**
     * Changes only the draft; the applied filter is unchanged until OnFilterApplyClick.
     */
    data class OnFilterItemClick(val filter: VerificationFilterEntry) : ChooseByAction
    data object OnFilterApplyClick : ChooseByAction
    /**
     * Hides the sheet without applying the draft.
     */
    data object OnFilterDismiss : ChooseByAction
}
