/*
 * Renders the contacts tab from one ContactsUiState by stacking up to four independent layers in a
 * full-size Box: the contacts list, a section header, a no-results view and a permission header.
 * Each layer depends on its own state flag, so any combination can appear at once. Taps and back
 * presses are not handled here; they become ActionContent values passed to onAction. The file also
 * holds a header size constant and a list of sample contacts.
 */
package contacts.tab.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.contacts.ui.Contact
import com.velrato.feature_second_phone_contacts.R
import com.velrato.feature_second_phone_contacts.presentation.common.ui.ContactsList
import com.velrato.feature_second_phone_contacts.presentation.common.ui.EmptySearchResult
import com.velrato.feature_second_phone_contacts.presentation.common.ui.SectionHeader
import com.velrato.feature_second_phone_contacts.presentation.common.ui.resetListOnNoResults
import com.velrato.feature_second_phone_contacts.presentation.common.ui.subtitleTextStyle
import app.ui.compose5.CenteredOffsetAlignment
import common.DrawableImage
import common.drawableBackground
import common.noFontPadding
import common.noFontScale
import common.rememberOnClick
import app.contacts4.ContactsUiState
import app.esim.theme.AppColors
import theme.LocalAppTypography
import java.util.Locale

@Composable
fun ContactsTabContent(
    uiState: ContactsUiState,
    onAction: (ActionContent) -> Unit,
    lazyListState: LazyListState? = rememberLazyListState(),
    scaffoldPadding: PaddingValues?,
) {
    // Runs on every recomposition with the current no-results flag, before any child is emitted,
    // so the list state is adjusted in the same pass that shows or hides the no-results view.
    lazyListState.resetListOnNoResults(uiState.isNoResultsVisible)

    // Box draws later children over earlier ones, so where several flags are true the layers
    // overlap and the permission header is on top.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // An empty contacts list emits no list at all rather than an empty one.
        if (uiState.contacts.isNotEmpty()) {
            // Contacts List
            ContactsList(
                contacts = uiState.contacts,
                onContactClick = { contact -> onAction(ActionContent.ContactClicked(contact)) },
                listState = lazyListState,
                scaffoldPadding = scaffoldPadding
            )
        }

        // This check does not depend on the contacts check above. The header receives
        // EmptyIconSize, which is 30.dp.
        if (uiState.isEmptyTextVisible) {
            // Section header
            SectionHeader(
                stringResource(id = R.string.contact_screen_title_my_contacts),
                EmptyIconSize,
            )
        }

        // The back icon is always shown here, and its back press sends the same ActionContent.Back
        // as the permission header.
        if (uiState.isNoResultsVisible) {
            // Empty state when no contacts are found
            EmptySearchResult(
                onBack = { onAction(ActionContent.Back) },
                showBackIcon = true
            )
        }

        // Shown whenever permission is missing, whatever the contacts or search flags are.
        if (!uiState.isPermissionGranted) {
            ContactsTabHeader(
                onBack = { onAction(ActionContent.Back) }
            )
        }
    }
}

// Constants
val EmptyIconSize = 30.dp
// Sample contacts
val sampleContacts = listOf(
    Contact("1", "1", "B", "Bob", "B"),
    Contact("2", "2", "BJ", "Boris Johnson", null),
    Contact("3", "3", "Z", "Zed", "Z"),
    Contact(
        "4",
        "4",
        "\u0645\u0639",
        "\u0645\u062d\u0645\u062f \u0639\u0628\u062f \u0627\u0644\u0631\u062d\u0645\u0646",
        "\u0645"
    )
)
