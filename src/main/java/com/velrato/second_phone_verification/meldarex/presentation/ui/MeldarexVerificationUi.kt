/*
 * Renders a verification form screen from a view state and forwards every user edit, tap and
 * keyboard action to the screen events object; field values are only read from the view state,
 * never held here. While verification is in progress the whole screen becomes a loading view;
 * otherwise a top bar sits above a lazy list of plain text fields, address blocks and document
 * upload cards. Each focusable input gets a FocusKey and a FocusRequester from the order that
 * buildFocusOrder returns. The keyboard's Next action goes through moveFocusToNext, which scrolls
 * to the next field's list item and waits a frame before requesting focus. Done on the last key
 * goes through handleDone, which clears focus and may submit.
 */
package com.velrato.second_phone_verification.meldarex.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.second_phone_verification.R
import com.velrato.second_phone_verification.meldarex.data.AddressField
import com.velrato.second_phone_verification.meldarex.presentation.MeldarexVerificationScreenEvents
import com.velrato.second_phone_verification.meldarex.presentation.MeldarexVerificationViewModel.ViewState
import container.ContentBox
import country.getCountryLabel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.awaitFrame
import kotlinx.coroutines.launch
import model.AddressItem
import model.AddressValues
import model.DocumentFile
import model.DocumentItem
import model.TextFieldItem
import app.ui.compose2.HintTextField
import theme.LocalAppColors
import theme.LocalAppTypography
import app.ui.search.EsimTopBar
import uikit.ScreenBackground
import uikit.bringIntoViewOnFocus
import uikit.dashedBorder
import uikit.toAnnotatedString

/**
 * Looks up this field's requester and attaches it when one exists. A key missing from the map
 * still renders an input, but moveFocusToNext cannot move focus onto it. bringIntoViewOnFocus is
 * applied in both cases.
 */
@Composable
fun AddressTextField(
    field: AddressField,
    value: String,
    key: FocusKey,
    focusRequesters: Map<FocusKey, FocusRequester>,
    imeAction: ImeAction,
    onNext: () -> Unit,
    onDone: () -> Unit,
    onValueChange: (AddressField, String) -> Unit,
) {
    val requester = focusRequesters[key]
    AddressFieldInput(
        field = field,
        value = value,
        modifier = (if (requester != null) Modifier.focusRequester(requester) else Modifier).bringIntoViewOnFocus(),
        imeAction = imeAction,
        onNext = onNext,
        onDone = onDone,
        onValueChange = onValueChange,
    )
}

/**
 * Picks between the loading view and the form. It also builds the focus chain that ties the list
 * items to the keyboard Next and Done actions.
 */
@Composable
fun MeldarexVerificationUi(
    viewState : ViewState,
    screenEvents: MeldarexVerificationScreenEvents
) {
    val context = LocalContext.current
    // Falls back to "PL" when either the number or its country code is null.
    val code = viewState.number?.countryCode ?: "PL"
    // Keyed on the code only, so the label lookup reruns only when the country code changes.
    val countryName = remember(code) { getCountryLabel(context, code) }

    Column(Modifier.fillMaxSize().background(ScreenBackground)) {
        // The loading view replaces the top bar too, so back navigation is not shown while
        // verification runs.
        if (viewState.isVerificationProgress) {
            LoadingState(countryName)
        } else {
            EsimTopBar(
                modifier = Modifier.padding(horizontal = 17.dp),
                title = stringResource(R.string.uat_verification_title).toAnnotatedString(),
                onBack = { screenEvents.onBack() }
            )

            // weight(1f) gives the list all the height left below the top bar.
            ContentBox(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .weight(1f)
                    .fillMaxWidth()
            ) {
                val focusManager = LocalFocusManager.current
                val scope = rememberCoroutineScope()

                val listState = rememberLazyListState()

                // Recomputed only when the items change. The pair holds the ordered keys and a
                // per-key FocusMeta map whose listIndex moveFocusToNext uses for scrolling.
                val (orderedFields, focusOrder) = remember(viewState.items) { buildFocusOrder(viewState.items) }
                // One requester per ordered key. The map is rebuilt whenever the order changes, so
                // requesters for removed keys are dropped with it.
                val focusRequesters = remember(orderedFields) { orderedFields.associateWith { FocusRequester() } }

                // Only the final key in the focus order gets the Done action; every other field
                // shows Next.
                fun isLast(key: FocusKey): Boolean = orderedFields.lastOrNull() == key

                // Local function that captures the current order, requesters and view state. It is
                // handed to AddressSection as a function reference so address fields follow the
                // same chain.
                fun focusNext(key: FocusKey) {
                    moveFocusToNext(
                        orderedFields,
                        focusOrder,
                        focusRequesters,
                        scope,
                        focusManager,
                        viewState,
                        screenEvents,
                        listState,
                        key
                    )
                }

                // Shared Done handler for whichever field is last, whether a text field or an
                // address field.
                fun onDoneFinal() {
                    handleDone(focusManager, viewState, screenEvents)
                }

                LazyColumn(
                    state = listState,
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // Items are keyed by id, which keeps each row's state attached to its item
                    // when the list changes. LazyColumn rejects duplicate keys, so ids must be
                    // unique.
                    items(viewState.items, key = { it.id }) { item ->
                        when (item) {
                            is TextFieldItem -> {
                                // Plain text fields use a null second part, while address fields
                                // use FocusKey(id, field). One item id can therefore own several
                                // distinct keys.
                                val key = FocusKey(item.id, null)
                                val requester = focusRequesters[key]
                                // When the keyboard sends Done on a field that is not last, onDone
                                // falls back to moving to the next field instead of submitting.
                                val last = isLast(key)
                                TextFieldSection(
                                    title = item.title,
                                    subtitle = item.subtitle,
                                    value = item.value,
                                    modifier = if (requester != null) Modifier.focusRequester(requester) else Modifier,
                                    imeAction = if (isLast(key)) ImeAction.Done else ImeAction.Next,
                                    onNext = { focusNext(key) },
                                    onDone = { if (last) onDoneFinal() else focusNext(key) },
                                    onValueChange = { new -> screenEvents.onFieldValueChange(item.id, new) },
                                )
                            }
                            is AddressItem -> {
                                // Receives the shared requester map and the chain functions,
                                // because the address block creates its own keys per AddressField.
                                AddressSection(
                                    id = item.id,
                                    title = item.title,
                                    subtitle = item.subtitle,
                                    address = item.address,
                                    focusRequesters = focusRequesters,
                                    isLast = ::isLast,
                                    focusNext = ::focusNext,
                                    onDoneFinal = ::onDoneFinal,
                                    onCountryClick = { screenEvents.onSelectCountry(item.id) },
                                    onFieldChange = { field, new ->
                                        screenEvents.onAddressFieldChange(item.id, field, new)
                                    },
                                )
                            }
                            is DocumentItem -> {
                                // Document rows only forward upload and remove taps with the item
                                // id; they take no requester.
                                DocumentSection(
                                    item = item,
                                    onUploadClick = { screenEvents.onUploadDocument(item.id) },
                                    onRemoveClick = { screenEvents.onRemoveDocument(item.id) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * force = true clears focus even when the focused node would otherwise keep it. The retry event
 * fires only when btnEnable is true; otherwise only focus is cleared.
 */
fun handleDone(
    focusManager: FocusManager,
    viewState: ViewState,
    screenEvents: MeldarexVerificationScreenEvents
) {
    focusManager.clearFocus(force = true)
    if (viewState.btnEnable) screenEvents.onRetry()
}

/**
 * Shows one of two modes. With no file it is a transparent dashed upload target; with a file it is
 * a filled row with the file name and a remove icon.
 */
@Composable
fun DocumentCard(
    file: DocumentFile?,
    onUploadClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    val hasFile = file != null
    val shape = RoundedCornerShape(20.dp)
    val background = if (hasFile) {
        LocalAppColors.current.cardBackground
    } else {
        Color.Transparent
    }
    val borderColor = LocalAppColors.current.border

    // The dashed border is applied after clipping and background and before padding, so it follows
    // the outer rounded shape. The click is enabled only while no file is present, so tapping a
    // filled card does not start another upload.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .clip(shape)
            .background(background, shape)
            .then(if (!hasFile) Modifier.dashedBorder(0.dp, 30.dp, borderColor) else Modifier)
            .padding(horizontal = 18.dp, vertical = 16.dp)
            .clickable(enabled = !hasFile) { onUploadClick() },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (!hasFile) {
            Image(
                painter = painterResource(R.drawable.ic_upload),
                contentDescription = "",
                modifier = Modifier.size(18.dp),
            )
            Text(
                text = stringResource(R.string.uat_verification_upload_document),
                modifier = Modifier.padding(start = 5.dp),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.body,
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_document),
                contentDescription = "",
                modifier = Modifier.size(18.dp),
                tint = LocalAppColors.current.iconPrimary,
            )
            // MiddleEllipsis keeps both the start and the end of a long file name visible.
            // weight(1f) leaves room for the close icon.
            Text(
                text = file.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(horizontal = 4.dp),
                color = LocalAppColors.current.textPrimary,
                overflow = TextOverflow.MiddleEllipsis,
                style = LocalAppTypography.current.bodyMedium,
            )
            // clickable comes after size, so the tap area is only the 16dp icon. This is the sole
            // way to trigger removal from a filled card.
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "",
                modifier = Modifier
                    .size(16.dp)
                    .clickable { onRemoveClick() },
                tint = LocalAppColors.current.iconSecondary,
            )
        }
    }
}

/**
 * The country is picked through onClick rather than typed, so this row has no FocusKey or
 * requester.
 */
@Composable
fun CountrySelector(value: String, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.uat_verification_country),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Start,
            style = LocalAppTypography.current.body,
        )
        Spacer(Modifier.height(8.dp))
        SelectorField(null, value) { onClick() }
    }
}

/**
 * Lays out one address item: a title, an optional subtitle, five text inputs and a country
 * selector. Focus keys are built from the item id plus the AddressField.
 */
@Composable
fun AddressSection(
    id: String,
    title: String,
    subtitle: String?,
    address: AddressValues,
    focusRequesters: Map<FocusKey, FocusRequester>,
    isLast: (FocusKey) -> Boolean,
    focusNext: (FocusKey) -> Unit,
    onDoneFinal: () -> Unit,
    onCountryClick: () -> Unit,
    onFieldChange: (AddressField, String) -> Unit,
) {
    // Composable lambda reused for each input. It builds the field's key and decides Next or Done
    // from isLast, so the address block follows the same order as the rest of the list.
    val addressField: @Composable (AddressField, String) -> Unit = { field, value ->
        val key = FocusKey(id, field)
        val last = isLast(key)
        AddressTextField(
            field = field,
            value = value,
            key = key,
            focusRequesters = focusRequesters,
            imeAction = if (last) ImeAction.Done else ImeAction.Next,
            onNext = { focusNext(key) },
            onDone = { if (last) onDoneFinal() else focusNext(key) },
            onValueChange = onFieldChange,
        )
    }

    Column(Modifier.fillMaxWidth()) {
        Text(
            text = title,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Start,
            style = LocalAppTypography.current.title,
        )
        if (!subtitle.isNullOrBlank()) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = subtitle,
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Start,
                style = LocalAppTypography.current.body,
            )
        }
        Spacer(Modifier.height(8.dp))
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            addressField(AddressField.FIRST_NAME, address.firstName)
            addressField(AddressField.LAST_NAME, address.lastName)
            addressField(AddressField.STREET_ADDRESS, address.streetAddress)
            // Placed between street and postal code but given no requester, so it is never a
            // target of moveFocusToNext.
            CountrySelector(address.country, onCountryClick)
            addressField(AddressField.POSTAL_CODE, address.postalCode)
            addressField(AddressField.LOCALITY, address.locality)
        }
    }
}

/**
 * Renders the label and input for one address field. The caller's modifier goes on the input, not
 * the column, so focus and bring-into-view act on the text field.
 */
@Composable
fun AddressFieldInput(
    field: AddressField,
    value: String,
    modifier: Modifier,
    imeAction: ImeAction,
    onNext: () -> Unit,
    onDone: () -> Unit,
    onValueChange: (AddressField, String) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(field.labelRes),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Start,
            style = LocalAppTypography.current.body,
        )
        Spacer(Modifier.height(8.dp))
        HintTextField(
            hint = field.placeholder,
            text = value,
            keyboardOptions = KeyboardOptions(imeAction = imeAction),
            keyboardActions = KeyboardActions(
                onDone = { onDone() },
                onNext = { onNext() },
            ),
            modifier = modifier,
            onValueChange = { onValueChange(field, it) },
        )
    }
}

/**
 * Shows a title, an optional non-blank subtitle and a document card driven by item.file; null
 * means nothing is uploaded yet.
 */
@Composable
fun DocumentSection(
    item: DocumentItem,
    onUploadClick: () -> Unit,
    onRemoveClick: () -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        val subtitle = item.subtitle
        Text(
            text = item.title,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Start,
            style = LocalAppTypography.current.body,
        )
        if (!subtitle.isNullOrBlank()) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = subtitle,
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Start,
                style = LocalAppTypography.current.body,
            )
        }
        Spacer(Modifier.height(8.dp))
        DocumentCard(item.file, onUploadClick, onRemoveClick)
    }
}

/**
 * Centered loader with a title and a description that names the country being verified.
 */
@Composable
fun LoadingState(country: String) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        EsimLoaderAnimation(Modifier.size(64.dp))

        Text(
            text = stringResource(R.string.uat_verification_loading_title),
            modifier = Modifier.padding(top = 40.dp),
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.title,
        )

        // The country label is inserted as a format argument before fromHtml parses the string, so
        // any markup in the resource is applied around it.
        val description = AnnotatedString.fromHtml(stringResource(R.string.uat_verification_sending, country))
        Text(
            text = remember(description) { description },
            modifier = Modifier.padding(top = 12.dp),
            color = LocalAppColors.current.textTertiary,
            textAlign = TextAlign.Center,
            style = LocalAppTypography.current.description,
        )
    }
}

/**
 * Generic titled input. The title doubles as the hint, and the subtitle is shown only when it is
 * not null or blank.
 */
@Composable
fun TextFieldSection(
    title: String,
    subtitle: String?,
    value: String,
    modifier: Modifier,
    imeAction: ImeAction,
    onNext: () -> Unit,
    onDone: () -> Unit,
    onValueChange: (String) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Text(
            text = title,
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Start,
            style = LocalAppTypography.current.body,
        )
        if (!subtitle.isNullOrBlank()) {
            Spacer(Modifier.height(4.dp))
            Text(
                text = subtitle,
                color = LocalAppColors.current.textSecondary,
                textAlign = TextAlign.Start,
                style = LocalAppTypography.current.body,
            )
        }
        Spacer(Modifier.height(8.dp))
        HintTextField(
            hint = title,
            text = value,
            keyboardOptions = KeyboardOptions(imeAction = imeAction),
            keyboardActions = KeyboardActions(
                onDone = { onDone() },
                onNext = { onNext() },
            ),
            modifier = modifier.bringIntoViewOnFocus(),
            onValueChange = onValueChange,
        )
    }
}

/**
 * Advances focus along the ordered keys. It does nothing for an unknown key and behaves like Done
 * when the current key is last.
 */
fun moveFocusToNext(
    ordered: List<FocusKey>,
    meta: Map<FocusKey, FocusMeta>,
    requesters: Map<FocusKey, FocusRequester>,
    scope: CoroutineScope,
    focusManager: FocusManager,
    viewState: ViewState,
    screenEvents: MeldarexVerificationScreenEvents,
    listState: LazyListState,
    currentKey: FocusKey,
) {
    val currentIndex = ordered.indexOf(currentKey)
    // A key not in the order, for example one left from an older item list, leaves focus where it
    // is.
    if (currentIndex == -1) return
    val nextKey = ordered.getOrNull(currentIndex + 1)
    // Reaching the end of the chain submits just like the Done action.
    if (nextKey == null) {
        handleDone(
            focusManager, viewState, screenEvents
        )
        return
    }

    // Meta and requester are read before launch, so the coroutine works on the maps as they were
    // when Next was pressed.
    val currentMeta = meta[currentKey]
    val nextMeta = meta[nextKey]
    val nextRequester = requesters[nextKey]

    scope.launch {
        // Scrolls only when the two keys sit on different list items. Moving from LAST_NAME to
        // STREET_ADDRESS inside one address item with listIndex 2 does not scroll. Moving on to a
        // key whose listIndex is 3 calls animateScrollToItem(3), so the next row gets composed and
        // can take focus.
        if (currentMeta != null && nextMeta != null && currentMeta.listIndex != nextMeta.listIndex) {
            listState.animateScrollToItem(nextMeta.listIndex)
        }
        // Let the next field be laid out before it is asked to take focus.
        awaitFrame()
        // A null requester leaves focus where it was after any scroll.
        nextRequester?.requestFocus()
    }
}
