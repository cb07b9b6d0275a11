package app.secondphone.choose

import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import com.velrato.feature.second_phone.internal.ui.choose_by.SecondPhoneChooseByContract
import mvi.UiState

/**
 * filterDraft is reseeded from verificationFilter whenever the sheet opens, so a dismissed draft
 * never shows on the next opening.
 */
internal data class ChooseByUiState(
    /** Active tab. */
    val tab: SecondPhoneChooseByContract.Tab = SecondPhoneChooseByContract.Tab.Countries,

    /** Whether search mode is active. */
    val isSearchMode: Boolean = false,

    /** Search query. */
    val searchText: String = "",

    /** Applied verification filter. */
    val verificationFilter: VerificationFilterEntry = VerificationFilterEntry.All,

    /** Whether filter bottom sheet is visible. */
    val isFilterSheetVisible: Boolean = false,

    /** Draft filter shown in the sheet; applied only on Apply. */
    val filterDraft: VerificationFilterEntry = VerificationFilterEntry.All,
) : UiState
