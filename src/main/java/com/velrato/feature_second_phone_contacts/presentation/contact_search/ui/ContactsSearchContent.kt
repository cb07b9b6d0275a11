/*
 * Renders a contacts search screen: a top bar with a back icon, a search field with a hint line
 * below it, and then a two-page tabbed pager whose pages the caller supplies. State comes in only
 * through ViewState (searchText and contactTab). Every edit, tab change or close goes back out as
 * an Action through onAction, so the composables keep no query or tab state of their own.
 * SearchField takes focus and asks for the keyboard when it enters composition. Back and close
 * both hide the keyboard before they notify anyone else.
 */
package com.velrato.feature_second_phone_contacts.presentation.contact_search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.velrato.feature_second_phone_contacts.R
import com.velrato.feature_second_phone_contacts.presentation.common.ui.ContactsTabsPager
import com.velrato.feature_second_phone_contacts.presentation.contact_search.ContactsSearchViewModel
import app.contacts.ui.Contact
import theme.LocalAppTypography
import uikit.PlainTextField
import uikit.ResourceIcon
import uikit.TopBar
import uikit.adaptiveTextStyle
import uikit.contentInsetsModifier
import uikit.defaultPadding
import app.ui.compose5.SpannedTextConverter
import widgets.drawResourceImage
import widgets.drawableBackground
import widgets.rememberClickAction

/**
 * Start inset of the search field's rounded box inside its row.
 */
val SEARCH_SPACING = 4.dp

/**
 * Clips SearchField's background, so the fill colour follows the 12dp rounded corners.
 */
val searchFieldShape: Shape = RoundedCornerShape(12.dp)

@Composable
internal fun ContactsSearchContent(
    uiState: ContactsSearchViewModel.ViewState,
    onAction: (ContactsSearchViewModel.Action) -> Unit,
    onBack: () -> Unit,
    appContactsPage: @Composable () -> Unit,
    phoneContactsPage: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Keyed on context, so the string is read and converted again only when a different Context is
    // provided, not on every recomposition.
    val hintText = remember(context) {
        SpannedTextConverter.convert(context.getText(R.string.search_contacts), false)
    }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Hides the keyboard first and then calls onBack. If there is no keyboard controller, only
    // onBack runs.
    val onBackClick = rememberClickAction {
        keyboardController?.hide()
        onBack()
    }
    // Runs three steps in order: hide the keyboard, drop focus, then ask the view model to hide
    // the field. A null controller skips only the first step.
    val onCloseSearchClick = rememberClickAction {
        keyboardController?.hide()
        focusManager.clearFocus()
        onAction(ContactsSearchViewModel.Action.HideSearchField)
    }

    // The background drawable is on the full-size Box, while the insets below apply only to the
    // Column, so the background extends under the inset areas.
    Box(modifier = modifier.fillMaxSize().drawableBackground(2131231005)) {
        Column(modifier = contentInsetsModifier()) {
            TopBar(
                title = {
                    drawResourceImage(
                        R.drawable.ic_back,
                        modifier = Modifier.clickable(onClick = onBackClick),
                    )
                },
                // The search view model has no create-contact action, so the top bar shows no
                // create-contact icon.
                actions = null,
                bottomContent = {
                    Column {
                        // The row height of 50dp is fixed. SearchField fills it with fillMaxHeight
                        // and reserves the same 50dp at its end for the close button.
                        Row(Modifier.height(fieldHeight)) {
                            // The field is controlled: it shows uiState.searchText, and each
                            // keystroke is sent as ChangeSearchText, so new text appears only
                            // after the view model updates the state.
                            SearchField(
                                query = uiState.searchText,
                                onQueryChange = { onAction(ContactsSearchViewModel.Action.ChangeSearchText(it)) },
                                onBack = onCloseSearchClick,
                            )
                        }
                        // The converted hint is shown as a separate line under the field row.
                        Text(text = hintText)
                    }
                },
            )

            // The pager reports plain indices, which the view model keeps as contactTab.
            ContactsTabsPager(
                initialPage = uiState.contactTab,
                onTabSelected = { selectedIndex ->
                    onAction(ContactsSearchViewModel.Action.ContactTabChangedAction(selectedIndex))
                },
                appContactsPage = appContactsPage,
                phoneContactsPage = phoneContactsPage,
            )
        }
    }
}

/**
 * Declared on RowScope so that weight(1f, true) can stretch the field over the row's remaining
 * width.
 */
@Composable
internal fun RowScope.SearchField(
    query: String,
    onQueryChange: (String) -> Unit,
    onBack: () -> Unit,
) {
    // Remembered so the same requester survives recompositions, which also keeps the
    // LaunchedEffect key stable.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val textStyle = adaptiveTextStyle(LocalAppTypography.current.body)
    val iconTint = colorResource(2131100647)
    val closeDescription = stringResource(2131886231)

    // Runs once each time the field enters composition: it focuses the text field and then shows
    // the keyboard if a controller exists.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // Padding comes before clip and background, so the rounded fill is inset 4dp at the start and
    // defaultPadding at the end.
    Box(
        modifier = Modifier
            .weight(1f, true)
            .fillMaxHeight()
            .padding(start = SEARCH_SPACING, end = defaultPadding)
            .clip(searchFieldShape)
            .background(colorResource(2131100643)),
    ) {
        Row(
            // The end padding keeps the text clear of the close button drawn on top.
            modifier = Modifier
                .fillMaxSize()
                .padding(start = iconPadding, end = fieldHeight),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ResourceIcon(2131231231, Modifier, iconTint)
            // Takes the width left between the two icons, with 10dp of spacing on each side.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = rowSpacing),
            ) {
                // The focusRequester attached here is the one that the launched effect focuses.
                // The IME action is Done.
                PlainTextField(
                    query,
                    onQueryChange,
                    textStyle.copy(color = colorResource(2131100642)),
                    colorResource(2131099788),
                    Modifier
                        .fillMaxWidth()
                        .focusRequester(focusRequester),
                    KeyboardOptions(imeAction = ImeAction.Done),
                )
                // This placeholder is drawn in the same Box over the empty field, using the
                // field's text style and the icon tint, and it disappears as soon as any character
                // is typed.
                if (query.isEmpty()) {
                    Text(
                        text = stringResource(2131886690),
                        color = iconTint,
                        maxLines = 1,
                        style = textStyle,
                    )
                }
            }
            ResourceIcon(2131231254, Modifier, iconTint)
        }
        // The close button is layered over the Row at CenterEnd, 12dp from the edge, inside the
        // area left free by the Row's end padding. Passing null for interaction source and
        // indication removes the press effect, while Role.Button and the content description keep
        // it announced as a button.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = endPadding)
                .clickable(
                    interactionSource = null,
                    indication = null,
                    role = Role.Button,
                    onClick = onBack,
                )
                .semantics { contentDescription = closeDescription },
        ) {
            drawResourceImage(2131231230)
        }
    }
}

/**
 * Start padding of the Row before the leading icon.
 */
val iconPadding = 18.dp

/**
 * Serves both as the search row's height and as the end space reserved for the close button.
 */
val fieldHeight = 50.dp

val rowSpacing = 10.dp

/**
 * Distance of the close button from the field's end edge.
 */
val endPadding = 12.dp

/**
 * Two fixed Contact entries. The second passes null as its last argument.
 */
val sampleContacts = listOf(
    Contact("1", "1", "B", "Bob", "B"),
    Contact("2", "2", "BJ", "Boris Johnson", null),
)
