/*
 * Builds a filter bottom sheet with two sections, number type and verification requirement, from
 * the caller's draft selections. In each section, the item that equals the current draft is marked
 * selected. A tap on an item comes back as an item key and a section key, which
 * filterActionHandler turns into an enum value and sends to the matching callback. The apply
 * action is passed straight through. The drafts stay with the caller, so the sheet only shows them
 * and reports taps.
 */
package app.secondphone.countries

import I.o1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.velrato.feature.second_phone.internal.domain.entry.VerificationFilterEntry
import com.velrato.feature.second_phone.internal.ui.number.NumberTypeFilterUiState
import common.annotatedBody
import common.annotatedTitle
import filters.FilterBottomSheet
import app.esim.ui2.FilterItemUi
import app.esim.ui2.FilterSectionUi
import java.util.Locale

@Composable
internal fun FilterSheet(
    typeDraft: NumberTypeFilterUiState,
    verificationDraft: VerificationFilterEntry,
    onTypeClick: (NumberTypeFilterUiState) -> Unit,
    onVerificationClick: (VerificationFilterEntry) -> Unit,
    onApplyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val allTitle = stringResource(2131886604)
    val typeLocal = stringResource(2131886489)
    val typeLocalDesc = stringResource(2131886601)
    val typeMobile = stringResource(2131886638)
    val typeMobileDesc = stringResource(2131886602)
    val typeHeader = stringResource(2131886603)
    // Locale.ROOT makes the uppercase header follow the same casing rules on every device,
    // whatever the device's language.
    val typeHeaderUpper = typeHeader.uppercase(Locale.ROOT)
    val verificationRequired = stringResource(2131886607)
    val verificationRequiredDesc = stringResource(2131886608)
    val verificationNotRequiredTitle = stringResource(2131886605)
    val verificationNotRequiredDesc = stringResource(2131886606)
    val verificationHeaderUpper = stringResource(2131886609).uppercase(Locale.ROOT)
    // The section list is rebuilt when a draft changes, so the selected flags follow the caller's
    // state.
    val sections = remember(
        typeDraft,
        verificationDraft,
        allTitle,
        typeLocal,
        typeMobile,
        verificationRequired,
        verificationNotRequiredTitle,
    ) {
        listOf(
            FilterSectionUi("type", typeHeaderUpper, listOf(
                FilterItemUi(allTitle, typeDraft == NumberTypeFilterUiState.All),
                FilterItemUi("Local", typeLocal, typeLocalDesc, typeDraft == NumberTypeFilterUiState.Local),
                FilterItemUi("Mobile", typeMobile, typeMobileDesc, typeDraft == NumberTypeFilterUiState.Mobile)
            )),
            FilterSectionUi("verification", verificationHeaderUpper, listOf(
                FilterItemUi(allTitle, verificationDraft == VerificationFilterEntry.All),
                FilterItemUi("Required", verificationRequired, verificationRequiredDesc, verificationDraft == VerificationFilterEntry.Required),
                FilterItemUi("NotRequired", verificationNotRequiredTitle, verificationNotRequiredDesc, verificationDraft == VerificationFilterEntry.NotRequired)
            )),
        )
    }
    val sheetModifier = o1_2.b(modifier)
    val title = annotatedTitle(stringResource(2131886611), null)
    val body = annotatedBody(stringResource(2131886612))
    // Keeping the handler across recompositions means FilterBottomSheet gets the same lambda
    // instance until one of the callbacks changes.
    val onItemClick = remember(onTypeClick, onVerificationClick) {
        filterActionHandler(onTypeClick, onVerificationClick)
    }
    FilterBottomSheet(title, sections, onItemClick, onApplyClick, sheetModifier, body)
}

/**
 * Returns the item-click callback; it takes the item key first and the section key second.
 */
private fun filterActionHandler(
    onTypeClick: (NumberTypeFilterUiState) -> Unit,
    onVerificationClick: (VerificationFilterEntry) -> Unit,
): (String, String) -> Unit {
    return { itemKey: String, sectionKey: String ->
        try {
            // A section key other than the two known ones matches no branch, so nothing is called.
            // valueOf is case-sensitive, so "mobile" throws and is swallowed below.
            when (sectionKey) {
                "type" -> onTypeClick(NumberTypeFilterUiState.valueOf(itemKey))
                "verification" -> onVerificationClick(VerificationFilterEntry.valueOf(itemKey))
            }
        }
        catch (t: IllegalArgumentException) {
            // Keys that match no filter value are ignored.
        }
    }
}
