/*
 * Builds the Compose screen for editing a contact. ContactEditScreen draws a top bar with back and
 * delete buttons and hands the body to ContactEditContent, which stacks two name cards, a
 * scrollable list of phone rows, an add-phone card and a save button. No state is kept here: the
 * shown values arrive in EditContactState, and phone edits and button presses go back up as
 * EditContactAction values through one callback. Name edits go through forwarder objects built
 * around that same callback. Both name and phone fields are drawn by LabeledTextField, which fixes
 * the text colour and keyboard options.
 */
package contacts.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.chats.list.ChatsEventMapper
import app.secondphone.home2.ActionForwarder
import com.velrato.app.R
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactAction
import components.PhoneIcon
import components.TopBar
import components.TopBarHeight
import components.TopBarShadow
import components.screenModifier
import components.scrollbar
import components.withWeight
import editor.EditContactState
import editor.PhoneItem
import theme.LocalAppTypography
import uikit.DrawableIcon
import uikit.PlainTextField
import uikit.drawPainter
import uikit.drawableBackground
import uikit.drawablePainter
import uikit.pressScale
import uikit.rememberDebouncedClick

/**
 * Several sizes are aliases of others, so one change can move many. For example, RowTopSpacing and
 * FieldEndSpacing both resolve through RowSpacing to XsSpacing, which is 4.dp, and ContentSpacing
 * resolves through HeaderSpacing to 24.dp.
 */
private val CompactSpacing = 10.dp
private val LargeSpacing = 24.dp
private val HeaderSpacing = LargeSpacing
private val XsSpacing = 4.dp
private val ContentSpacing = HeaderSpacing
private val FieldPadding = 16.dp
private val LabelSpacing = 2.dp
private val FieldTopSpacing = 1.dp
/**
 * Caps the phone list's height; once the rows are taller than this, the list scrolls instead of
 * growing.
 */
private val ListMaxHeight = 204.dp
private val RowSpacing = XsSpacing
private val RowTopSpacing = RowSpacing
private val RowPadding = 18.dp
private val FieldStartSpacing = 12.dp
private val FieldEndSpacing = RowTopSpacing
private val AddButtonPadding = FieldPadding
private val AddIconWidth = 38.dp
private val AddIconHeight = 28.dp
private val AddIconPadding = 8.dp
private val TitleSpacing = FieldStartSpacing
/**
 * The integer form is a percentage of the shorter side, so a card 60dp tall gets 12dp corners.
 */
private val CardShape = RoundedCornerShape(20)
/**
 * Resolves to 1.dp through FieldTopSpacing, so changing the field's top gap also changes the
 * divider's thickness.
 */
private val DividerHeight = FieldTopSpacing

/**
 * Each sample keeps number as displayNumber without the leading plus. The ids are distinct, and
 * PhoneNumberList keys its rows by id.
 */
internal val SamplePhoneContacts = listOf(
    PhoneItem(id = 0L, displayNumber = "+79161234567", number = "79161234567"),
    PhoneItem(id = 1L, displayNumber = "+79031234567", number = "79031234567"),
    PhoneItem(id = 2L, displayNumber = "+74951234567", number = "74951234567"),
)

/**
 * A full-width card that calls onAdd when tapped. One interaction source feeds both pressScale and
 * clickable, so the scale effect follows the same presses that trigger the click.
 */
@Composable
fun EmptyStateContent(onAdd: () -> Unit) {
    // Remembered so the same source survives recomposition; a new one on each pass would lose the
    // state of a press already in progress.
    val interactionSource = remember { MutableInteractionSource() }
    // The modifier order matters: clip comes before the background and clickable, so both the fill
    // and the ripple stay inside CardShape. Padding comes last, so the inset lies inside the
    // tappable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .pressScale(interactionSource)
            .clip(CardShape)
            .drawableBackground(2131231039)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = colorResource(2131100684)),
                role = Role.Button,
                onClick = onAdd,
            )
            .padding(AddButtonPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The box is 38 by 28 dp with 8dp padding on every side, which leaves 22 by 12 dp for the
        // painted icon.
        Box(
            modifier = Modifier
                .size(AddIconWidth, AddIconHeight)
                .drawableBackground(2131231046)
                .padding(AddIconPadding)
                .drawPainter(drawablePainter(2131232055), false),
        )
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = TitleSpacing),
            text = stringResource(2131886278),
            style = withWeight(LocalAppTypography.current.body, FontWeight.Medium),
            color = colorResource(2131100642),
        )
    }
}

/**
 * Hosts the edit content under a top bar. The title joins the first and last names with a space
 * and trims the result: first name "Lee" with an empty last name shows "Lee", and two empty names
 * show an empty title.
 */
@Composable
fun ContactEditScreen(
    uiState: EditContactState,
    onAction: (EditContactAction) -> Unit,
    modifier: Modifier,
) {
    // Both top-bar handlers are wrapped by rememberDebouncedClick, so the icon buttons get the
    // wrapped lambdas rather than calling onAction directly.
    val onBack = rememberDebouncedClick { onAction(EditContactAction.OnCloseClick) }
    val onDelete = rememberDebouncedClick { onAction(EditContactAction.OnDeleteContactClick) }

    Box(
        modifier = modifier
            .fillMaxSize()
            .drawableBackground(2131231005),
    ) {
        Column(modifier = screenModifier()) {
            TopBar(
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                actions = {
                    IconButton(onClick = onDelete) {
                        Icon(Icons.Default.Delete, contentDescription = null)
                    }
                },
                title = { Text(text = "${uiState.firstName} ${uiState.lastName}".trim()) },
            )
            // Content starts directly below the bar. It is drawn after TopBarShadow, so it
            // paints over the shadow where they overlap.
            Box(modifier = Modifier) {
                TopBarShadow()
                ContactEditContent(uiState, onAction)
            }
        }
    }
}

@Composable
fun ContactEditContent(
    state: EditContactState,
    action: (EditContactAction) -> Unit,
) {
    // This is the keyboard's height at the bottom of the window, or zero when the keyboard is
    // hidden. It is used as bottom padding so the column ends above the keyboard.
    val imeBottom = WindowInsets.ime.asPaddingValues().calculateBottomPadding()
    val focusManager = LocalFocusManager.current
    val onAddPhone = rememberDebouncedClick { action(EditContactAction.OnAddPhoneClick) }
    val onSave = rememberDebouncedClick { action(EditContactAction.OnSaveClick) }

    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // A tap that reaches this detector clears focus, which dismisses the keyboard. Because the
        // key is Unit, the detector is not restarted on recomposition.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = imeBottom)
                .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
        ) {
            // The name sections send their changes through the tree's forwarders (first name, last name).
            val onFirstName = remember(action) { ChatsEventMapper({ action(it as EditContactAction) }, 1) }
            // Both forwarders are remembered with action as the key, so they are rebuilt only when
            // a different callback is passed in.
            val onLastName = remember(action) { ActionForwarder({ action(it as EditContactAction) }, 1) }
            // The same string resource is passed as both the title and the placeholder, and the
            // same holds for the last-name card.
            ContactFieldSection(stringResource(R.string.auth_background_f_2_3), stringResource(R.string.auth_background_f_2_3),
                state.firstName, onFirstName, ImeAction.Next, Modifier)
            ContactFieldSection(stringResource(R.string.checkout_last_name), stringResource(R.string.checkout_last_name),
                state.lastName, onLastName, ImeAction.Next, Modifier.padding(top = RowTopSpacing))
            // Each row's callbacks are turned into id-based actions, so the view model gets
            // OnPhoneChange(id, value) or OnDeletePhoneClick(id) rather than the PhoneItem itself.
            PhoneNumberList(
                phones = state.phones,
                onPhonesChanged = { phone, value -> action(EditContactAction.OnPhoneChange(phone.id, value)) },
                onRemove = { phone -> action(EditContactAction.OnDeletePhoneClick(phone.id)) },
                modifier = Modifier,
            )
            EmptyStateContent(onAdd = onAddPhone)
            IconButton(onClick = onSave) {
                Icon(Icons.Default.Check, contentDescription = null)
            }
        }
    }
}

/**
 * Draws a full-width strip DividerHeight tall that is filled with a drawable background.
 */
@Composable
fun DividerSpacer(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(DividerHeight)
            .drawableBackground(2131231601),
    )
}

/**
 * The caller's text colour is replaced with a fixed colour resource. fillMaxWidth is added after
 * the caller's modifier, so in PhoneNumberRow the weight and padding apply first.
 */
@Composable
fun LabeledTextField(
    value: String,
    onValueChange: (String) -> Unit,
    textStyle: TextStyle,
    keyboardType: KeyboardType,
    imeAction: ImeAction,
    modifier: Modifier = Modifier,
) {
    val style = textStyle.copy(color = colorResource(2131100642))
    val accentColor = colorResource(2131100636)
    PlainTextField(
        value,
        onValueChange,
        style,
        accentColor,
        modifier.fillMaxWidth(),
        KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
    )
}

/**
 * A rounded card with a caption title above a single-line-styled text field. TextDirection.Content
 * makes the typed text follow the direction of its own script rather than the layout direction.
 */
@Composable
fun ContactFieldSection(
    title: String,
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit,
    imeAction: ImeAction,
    modifier: Modifier,
) {
    val fieldStyle = withWeight(LocalAppTypography.current.body, FontWeight.Medium)
        .copy(textDirection = TextDirection.Content)
    val placeholderColor = colorResource(2131100647)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(CardShape)
            .drawableBackground(2131231019)
            .padding(FieldPadding),
    ) {
        val titleStyle = withWeight(LocalAppTypography.current.caption, FontWeight.Medium)
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = LabelSpacing),
            color = placeholderColor,
            style = titleStyle,
        )
        // The Box stacks its children, so the placeholder Text below is laid over the start of the
        // field.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = LabelSpacing, top = FieldTopSpacing),
        ) {
            LabeledTextField(
                value = value,
                onValueChange = onValueChange,
                textStyle = fieldStyle,
                keyboardType = KeyboardType.Text,
                imeAction = imeAction,
            )
            // Placeholder is drawn over the empty field.
            if (value.isEmpty()) {
                Text(
                    text = placeholder,
                    color = placeholderColor,
                    maxLines = 1,
                    style = fieldStyle,
                )
            }
        }
    }
}

/**
 * One phone card holding the number's icon, an editable number and a remove button. The field
 * shows phone.number, not displayNumber.
 */
@Composable
fun PhoneNumberRow(
    phone: PhoneItem,
    imeAction: ImeAction,
    onPhonesChanged: (String) -> Unit,
    onRemove: () -> Unit,
) {
    // The remove control is only an icon, so this string becomes its accessibility description.
    val removeDescription = stringResource(2131886233)
    val onRemoveClick = rememberDebouncedClick(onRemove)
    Row(
        modifier = Modifier
            .padding(top = RowTopSpacing)
            .fillMaxWidth()
            .clip(CardShape)
            .drawableBackground(2131231019)
            .padding(RowPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        PhoneIcon(phone.number)
        LabeledTextField(
            value = phone.number,
            onValueChange = { value -> if (value != phone.number) onPhonesChanged(value) },
            textStyle = withWeight(LocalAppTypography.current.body, FontWeight.Medium, (-0.01).em),
            keyboardType = KeyboardType.Number,
            imeAction = imeAction,
            modifier = Modifier
                .weight(1f)
                .padding(start = FieldStartSpacing, end = FieldEndSpacing),
        )
        // With indication set to null, a tap on the remove icon shows no ripple, and the click
        // still goes through the debounced handler.
        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = null,
                    indication = null,
                    role = Role.Button,
                    onClick = onRemoveClick,
                )
                .semantics { contentDescription = removeDescription },
        ) {
            DrawableIcon(2131231750)
        }
    }
}

/**
 * Lists the phone rows in a column no taller than ListMaxHeight. One scroll state drives both the
 * scrollbar and the vertical scroll, so the scrollbar follows the content.
 */
@Composable
fun PhoneNumberList(
    phones: List<PhoneItem>,
    onPhonesChanged: (PhoneItem, String) -> Unit,
    onRemove: (PhoneItem) -> Unit,
    modifier: Modifier,
) {
    val scrollState = rememberScrollState()
    Column(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = ListMaxHeight)
            .scrollbar(scrollState)
            .verticalScroll(scrollState),
    ) {
        // key(phone.id) ties each row's remembered state to its id, so removing one number does
        // not pass that row's state to the next one. With three phones, indices 0 and 1 get Next
        // and index 2 gets Done.
        phones.forEachIndexed { index, phone ->
            key(phone.id) {
                // The last number closes the keyboard, the others move to the next field.
                val imeAction = if (index == phones.lastIndex) ImeAction.Done else ImeAction.Next
                PhoneNumberRow(
                    phone = phone,
                    imeAction = imeAction,
                    onPhonesChanged = { onPhonesChanged(phone, it) },
                    onRemove = { onRemove(phone) },
                )
            }
        }
    }
}
