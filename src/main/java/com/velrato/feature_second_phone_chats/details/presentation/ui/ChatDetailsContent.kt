/*
 * Renders the chat details screen: a toolbar slot, a recipient bar, a reversed message list, a
 * message input, an optional contact picker, an empty state and a loading overlay, all placed by
 * one custom multi-content layout. ChatDetailsContent reads UiState, builds a ChatStyles set once
 * per density, typography and colour set, and sends every user event back as a ChatDetailsAction
 * through onAction, mostly through debounced wrappers. One FocusRequester is handed to both the
 * recipient field and the message input, so picking a contact can request focus. Most
 * sub-composables stack their slots with small custom measure policies. ChatDetailsTextField keeps
 * its own editing state and reconciles it against the caller's text, so its own echoed edits do
 * not reset the cursor.
 */
package com.velrato.feature_second_phone_chats.details.presentation.ui

import android.content.res.ColorStateList
import android.graphics.Paint
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.res.ResourcesCompat
import app.hilt.fragment.ContactPhoneUiState
import app.hilt.fragment.ContactUiState
import app.hilt.fragment.DateUiState
import app.hilt.fragment.KeyedItem
import app.hilt.fragment.MessageUiState
import app.hilt.fragment.MmsUiState
import app.hilt.fragment.UiState
import app.ui.compose8.ChatStyles
import app.ui.compose8.CounterHolder
import app.ui.compose8.ValueHistory
import com.bumptech.glide.Glide
import com.velrato.feature_second_phone_chats.R
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsAction
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsContract
import common.DrawableImage
import common.debouncedClickable
import common.drawableBackground
import common.nonScaled
import common.rememberDebouncedAction
import common.rememberDebouncedClick
import common.rememberDrawable
import common.rememberStatusBarHeight
import common.themeAttrColor
import common.withFontSize
import common.withLineHeight
import common.withoutFontPadding
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import androidx.compose.ui.text.style.LineBreak
import app.esim.theme.AppColors
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * The spacing values form alias chains that end in a few base dp values. For example ProgressSize
 * goes through BlockPadding, SectionPadding and ScreenPadding to LargeSpacing. Changing
 * LargeSpacing to 24dp therefore also changes the progress spinner size, the input padding and the
 * top bar padding.
 */
val LargeSpacing = 20.dp
val ChatDetailsSpacing10 = 10.dp
val ChatDetailsSpacing8 = 8.dp
val ChatDetailsSpacing24 = 24.dp
val ChatDetailsSpacing32 = 32.dp
val ScreenPadding = LargeSpacing
val SectionPadding = ScreenPadding
val BlockPadding = SectionPadding
val SmallPadding = ChatDetailsSpacing8
val ChatDetailsSpacing16 = 16.dp
val ChatDetailsSpacing4 = 4.dp
/**
 * ListTopPadding feeds ListItemPadding, RowPadding and OptionPadding, and from there
 * OptionHorizontalPadding and OptionEndPadding, so all of these are 16dp.
 */
val ListTopPadding = ChatDetailsSpacing16
val ListItemPadding = ListTopPadding
val ChatDetailsSpacing86 = 86.dp
/**
 * The bubble paddings, InputSpacing and the empty-state and contacts paddings all resolve to
 * SmallPadding, which is 8dp.
 */
val BubbleHorizontalPadding = SmallPadding
val BubbleVerticalPadding = BubbleHorizontalPadding
val ChatDetailsSpacing7 = 7.dp
val ChatDetailsSpacing250 = 250.dp
/**
 * BubbleTextGap, AttachmentGap and SmallGap all resolve to 4dp. BubbleTextGap is the vertical gap
 * between an outgoing message's text and its time line.
 */
val BubbleTextGap = ChatDetailsSpacing4
val DateSpacing = ChatDetailsSpacing10
val RowPadding = ListItemPadding
val ChatDetailsSpacing14 = 14.dp
val StatusIconSpacing = ChatDetailsSpacing7
/**
 * AttachmentSize is 250dp, the same base value that caps outgoing message text width in
 * ChatDetailsOutgoingMessage.
 */
val AttachmentSize = ChatDetailsSpacing250
val AttachmentGap = BubbleTextGap
val ProgressSize = BlockPadding
val ChatDetailsSpacing18 = 18.dp
val IconTextSize = ChatDetailsSpacing14
val ChatDetailsSpacing5 = 5.dp
val DateVerticalPadding = DateSpacing
val InputHorizontalPadding = ProgressSize
val InputSpacing = BubbleVerticalPadding
val ChatDetailsSpacing46 = 46.dp
val ChatDetailsSpacing12 = 12.dp
val EmptyStateSpacing = InputSpacing
val EmptyTitleTopPadding = ChatDetailsSpacing24
val EmptyActionTopPadding = EmptyStateSpacing
val EmptyActionPadding = EmptyActionTopPadding
val ContactsTopPadding = EmptyActionPadding
val ChatDetailsSpacing48 = 48.dp
/**
 * ErrorTextSize goes through IconTextSize to 14dp. It is passed to withFontSize for the error text
 * style rather than used as spacing.
 */
val ErrorTextSize = IconTextSize
val TopBarPadding = InputHorizontalPadding
val TopBarSpacing = ChatDetailsSpacing12
val OptionPadding = RowPadding
val ChatDetailsSpacing1 = 1.dp
val TopBarHorizontalPadding = TopBarPadding
val OptionHorizontalPadding = OptionPadding
val OptionEndPaddingBase = OptionHorizontalPadding
/**
 * DividerThickness is 1dp and sets the height of the divider spacers in the recipient bar and in
 * expanded contact bubbles.
 */
val DividerThickness = ChatDetailsSpacing1
val ChatDetailsSpacing17 = 17.dp
val SmallGap = AttachmentGap
val OptionVerticalPadding = TopBarSpacing
val OptionEndPadding = OptionEndPaddingBase
val ChatDetailsSpacing31 = 31.dp

/**
 * Shared line-break setting, copied into every ChatStyles entry: high-quality strategy with
 * default strictness and default word breaking.
 */
val ChatDetailsFlags = LineBreak(LineBreak.Strategy.HighQuality, LineBreak.Strictness.Default, LineBreak.WordBreak.Default)

/**
 * Fixed ARGB colour given directly to the empty-state title instead of coming from the theme.
 */
val ChatDetailsSeed = Color(1712589859)

/**
 * Stacks every child of every slot from top to bottom in slot order, each at x 0. The width is the
 * widest child and the height is the sum of heights. Children of 100x20 and 80x30 px give a 100x50
 * layout, with the second child at y 20. Minimum constraints are dropped so that children can be
 * smaller than the parent asks.
 */
val ChatDetailsHeaderMeasurePolicy = MultiContentMeasurePolicy { measurables, constraints ->
    val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
    // flatten() merges the per-slot lists into one, so a slot that emitted nothing simply adds no
    // child.
    val placeables = measurables.flatten().map { it.measure(looseConstraints) }
    // With no children at all the layout is 0 by 0 rather than failing.
    val width = placeables.maxOfOrNull { it.width } ?: 0
    val height = placeables.sumOf { it.height }
    layout(width, height) {
        var y = 0
        placeables.forEach { placeable ->
            placeable.placeRelative(0, y)
            y += placeable.height
        }
    }
}

/**
 * Sample chat items in the order ChatDetailsList expects: newest first, with each DateUiState
 * after its day's messages. Under the list's reversed layout, each date label therefore appears
 * above that day's messages. Keys are unique, and the three message statuses Sent, Sending and
 * Error all occur.
 */
val ChatDetailsItems: List<KeyedItem> = listOf(
    MessageUiState(
        key = "i1016",
        isIncoming = true,
        text = "\ud83d\udc4d",
        isTextVisible = true,
        date = "11:02",
        mms = emptyList(),
        status = ChatDetailsContract.MessageStatus.Sent,
        errorText = ""
    ),
    MessageUiState(
        key = "i1015",
        isIncoming = false,
        text = "Got them, thanks!",
        isTextVisible = true,
        date = "11:01",
        mms = emptyList(),
        status = ChatDetailsContract.MessageStatus.Sent,
        errorText = ""
    ),
    DateUiState(
        key = "dTue, Sep 16",
        date = "Tue, Sep 16"
    ),
    MessageUiState(
        key = "i1014",
        isIncoming = false,
        text = "Error balance: not enough money",
        isTextVisible = true,
        date = "21:10",
        mms = emptyList(),
        status = ChatDetailsContract.MessageStatus.Error,
        errorText = "Not enough money on your balance"
    ),
    MessageUiState(
        key = "i1013",
        isIncoming = false,
        text = "Sending: still on the way",
        isTextVisible = true,
        date = "21:07",
        mms = emptyList(),
        status = ChatDetailsContract.MessageStatus.Sending,
        errorText = ""
    ),
    MessageUiState(
        key = "i1012",
        isIncoming = true,
        text = "Thanks for lunch, it was really nice to catch up",
        isTextVisible = true,
        date = "21:05",
        mms = emptyList(),
        status = ChatDetailsContract.MessageStatus.Sent,
        errorText = ""
    ),
    DateUiState(
        key = "dMon, Sep 15",
        date = "Mon, Sep 15"
    )
)

/**
 * Animates the list to index 0 whenever the item count grows; under ChatDetailsList's reversed
 * layout, index 0 is the newest item. The last count is kept in a remembered CounterHolder seeded
 * with the initial count, so the first effect run does not scroll. Going from 12 to 13 items
 * scrolls, while going from 13 to 10 only updates the stored count.
 */
@Composable
fun AutoScrollToNewMessages(
    messageCount: Int,
    listState: LazyListState
) {
    val previousCount = remember { CounterHolder().apply { count = messageCount } }
    // Keyed on the count, so the effect restarts on every change, and a restart cancels a scroll
    // animation still running.
    LaunchedEffect(messageCount) {
        if (messageCount > previousCount.count) {
            listState.animateScrollToItem(index = 0)
        }
        // Runs only after the scroll finishes. If another count change cancels the effect
        // mid-animation, the next run still compares against the older count.
        previousCount.count = messageCount
    }
}

/**
 * Entry composable for the screen: it derives the styles and callbacks, wires the scroll effects
 * and hands seven content slots to one Layout. The order of the lambdas in contents must match the
 * slot indexes that the measure policy below reads.
 */
@Composable
internal fun ChatDetailsContent(
    uiState: UiState,
    onAction: (ChatDetailsAction) -> Unit,
    modifier: Modifier
) {
    val density = LocalDensity.current
    val typography = LocalAppTypography.current
    val colors = LocalAppColors.current
    // Rebuilt only when density, typography or app colours change. ChatStyles takes its styles by
    // position, so the argument order decides which ChatStyles field each style fills.
    val styles = remember(density, typography, colors) {
        // bodyStyle and inputStyle are built the same way. bodyStyle is then recoloured with the
        // primary and secondary app colours for two of the entries.
        val bodyStyle = typography.body
            .copy(letterSpacing = 0.02.em, lineBreak = ChatDetailsFlags)
            .nonScaled(density)
            .withoutFontPadding()
        val inputStyle = typography.body
            .copy(letterSpacing = 0.02.em, lineBreak = ChatDetailsFlags)
            .nonScaled(density)
            .withoutFontPadding()
        ChatStyles(
            inputStyle,
            bodyStyle.copy(color = AppColors.primary),
            TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily.Default)
                .nonScaled(density),
            bodyStyle.copy(color = AppColors.secondary),
            typography.caption
                .copy(color = colors.primaryText, letterSpacing = 0.01.em, lineBreak = ChatDetailsFlags)
                .nonScaled(density)
                .withLineHeight(0.sp, density, LineHeightStyle.Alignment.Center),
            typography.caption
                .copy(color = colors.secondaryText, letterSpacing = 0.01.em, lineBreak = ChatDetailsFlags)
                .nonScaled(density)
                .withLineHeight(2.sp, density, LineHeightStyle.Alignment.Center),
            typography.label.copy(letterSpacing = 0.01.em, lineBreak = ChatDetailsFlags).nonScaled(density),
            typography.label.copy(letterSpacing = 0.em, lineBreak = ChatDetailsFlags).nonScaled(density),
            typography.label
                .copy(letterSpacing = 0.01.em, textAlign = TextAlign.Center, lineBreak = ChatDetailsFlags)
                .nonScaled(density)
                .withoutFontPadding(),
            typography.title
                .copy(letterSpacing = 0.em, lineBreak = ChatDetailsFlags)
                .nonScaled(density)
                .withoutFontPadding(),
            typography.headline
                .copy(letterSpacing = 0.em, lineBreak = ChatDetailsFlags)
                .nonScaled(density)
                .withoutFontPadding(),
            typography.body
                .copy(letterSpacing = 0.01.em, textAlign = TextAlign.Center, lineBreak = ChatDetailsFlags)
                .withFontSize(ErrorTextSize, density),
            typography.subtitle.copy(letterSpacing = 0.01.em, lineBreak = ChatDetailsFlags).nonScaled(density),
            typography.caption.copy(letterSpacing = (-0.01).em, lineBreak = ChatDetailsFlags).nonScaled(density),
            typography.caption.copy(letterSpacing = 0.em, lineBreak = ChatDetailsFlags).nonScaled(density)
        )
    }
    // The status bar height is passed to the toolbar as its top inset. The keyboard and navigation
    // bar insets are read later, inside the measure policy.
    val statusBarHeight = rememberStatusBarHeight()
    val imeInsets = WindowInsets.ime
    val navigationInsets = WindowInsets.navigationBars

    val listState = rememberLazyListState()
    // Remembered once and shared by the recipient field and the message input.
    val focusRequester = remember { FocusRequester() }

    // Taps are wrapped with rememberDebouncedClick or rememberDebouncedAction before they reach
    // onAction.
    val onBack = rememberDebouncedClick { onAction(ChatDetailsAction.OnBackClick) }
    val onInfo = rememberDebouncedClick { onAction(ChatDetailsAction.OnContactInfoClick) }
    val onSelectContact = rememberDebouncedClick { onAction(ChatDetailsAction.OnSelectContactClick) }
    val onSend = rememberDebouncedClick { onAction(ChatDetailsAction.OnSendClick) }
    val onRetry = rememberDebouncedClick { onAction(ChatDetailsAction.OnRetryClick) }
    val onMessageClick = rememberDebouncedAction<String> { id -> onAction(ChatDetailsAction.OnMessageClick(id)) }
    // Long-clicks are a plain lambda and go to onAction without a debounce wrapper.
    val onMessageLongClick: (String) -> Unit = { id -> onAction(ChatDetailsAction.OnMessageLongClick(id)) }
    val onAttachmentClick = rememberDebouncedAction<MmsUiState> { attachment ->
        onAction(ChatDetailsAction.OnMmsClick(attachment))
    }

    AutoScrollToNewMessages(
        messageCount = uiState.chatItems.size,
        listState = listState
    )

    // Any change to the contacts list, including the first composition, jumps the chat list to its
    // first item without animation.
    LaunchedEffect(uiState.contacts) {
        listState.scrollToItem(0)
    }

    // Measure policy for the seven slots, indexed in the order of contents below: 0 toolbar, 1
    // recipient bar, 2 message list, 3 input, 4 contacts, 5 empty state, 6 loading overlay. It is
    // remembered for the two inset objects, and their pixel values are read inside each measure
    // pass.
    val measurePolicy = remember(imeInsets, navigationInsets) {
        MultiContentMeasurePolicy { measurables, constraints ->
            val width = constraints.maxWidth
            val height = constraints.maxHeight
            // The content band ends above whichever is taller, the keyboard or the navigation bar;
            // the two are not added. A 900px keyboard over a 60px navigation bar gives 900.
            val bottomInset = maxOf(imeInsets.getBottom(this), navigationInsets.getBottom(this))
            val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            // The toolbar, recipient bar and input get loose constraints so they take their
            // natural size; only their heights feed the band calculation.
            val toolbar = measurables[0].map { it.measure(looseConstraints) }
            val toolbarHeight = toolbar.maxOfOrNull { it.height } ?: 0
            val recipient = measurables[1].map { it.measure(looseConstraints) }
            val recipientHeight = recipient.maxOfOrNull { it.height } ?: 0
            val input = measurables[3].map { it.measure(looseConstraints) }
            val contentTop = toolbarHeight + recipientHeight
            // The list, contacts and empty state get exactly the band between the header and the
            // bottom inset, at full width. With height 2400, toolbar 200, recipient bar 150 and
            // bottom inset 900, the band is 1150px. It is clamped at 0 when the header and
            // keyboard together exceed the screen.
            val contentHeight = (height - contentTop - bottomInset).coerceAtLeast(0)
            val contentConstraints = Constraints.fixed(width, contentHeight)
            val list = measurables[2].map { it.measure(contentConstraints) }
            val contacts = measurables[4].map { it.measure(contentConstraints) }
            val empty = measurables[5].map { it.measure(contentConstraints) }
            // The overlay is measured loosely so the spinner keeps its own size.
            val overlay = measurables[6].map { it.measure(looseConstraints) }
            // Children are placed in this order, so later ones draw over earlier ones. The input
            // sits over the list band, the contact picker covers both list and input, and the
            // toolbar, recipient bar and overlay come last.
            layout(width, height) {
                list.forEach { it.placeRelative(0, contentTop) }
                empty.forEach { it.placeRelative(0, contentTop) }
                // The input's bottom edge rests on the bottom inset, so the input overlaps the
                // lower part of the list band, where the list has 86dp of bottom content padding.
                input.forEach { it.placeRelative(0, height - bottomInset - it.height) }
                contacts.forEach { it.placeRelative(0, contentTop) }
                toolbar.forEach { it.placeRelative(0, 0) }
                recipient.forEach { it.placeRelative(0, toolbarHeight) }
                // The overlay is centred on the whole layout, not on the content band.
                overlay.forEach { it.placeRelative((width - it.width) / 2, (height - it.height) / 2) }
            }
        }
    }

    // Each slot is a lambda. A slot whose condition is false emits nothing and arrives in the
    // measure policy as an empty list, so its placement loop does nothing.
    Layout(
        contents = listOf(
            {
                ChatDetailsToolbar(
                    uiState = uiState,
                    topInset = statusBarHeight,
                    onBack = onBack,
                    onInfo = onInfo
                )
            },
            {
                // The recipient field receives the same focusRequester as the message input below.
                ChatDetailsRecipientBar(uiState, styles, onAction, onSelectContact, focusRequester)
            },
            {
                ChatDetailsList(
                    uiState.chatItems,
                    listState,
                    styles,
                    onMessageClick,
                    onMessageLongClick,
                    onAttachmentClick
                )
            },
            {
                // The IME Send action and the send button both call the same debounced onSend.
                ChatDetailsInput(
                    text = uiState.msgText,
                    canSend = uiState.isSendEnabled,
                    textStyle = styles.input,
                    focusRequester = focusRequester,
                    onTextChange = { onAction(ChatDetailsAction.OnMsgChanged(it)) },
                    onImeSend = onSend,
                    onSend = onSend
                )
            },
            {
                // The picker slot is empty when there are no contacts. A chosen contact is
                // reported with the phone first and the name second in OnContactClick, and then
                // focus is requested through the shared focusRequester.
                if (uiState.contacts.isNotEmpty()) {
                    ChatDetailsContacts(uiState.contacts, styles) { name, phone ->
                        onAction(ChatDetailsAction.OnContactClick(phone, name))
                        focusRequester.requestFocus()
                    }
                }
            },
            {
                // The empty state shows only when chatItems is empty, and its action text calls
                // the debounced onRetry.
                if (uiState.chatItems.isEmpty()) {
                    ChatDetailsEmptyState(uiState.friendName, styles, onRetry)
                }
            },
            {
                // The spinner is placed centred over everything by slot 6 of the measure policy.
                if (uiState.isLoading) {
                    CircularProgressIndicator()
                }
            }
        ),
        modifier = modifier
            .fillMaxSize()
            .drawableBackground(2131231005),
        measurePolicy = measurePolicy
    )
}

/**
 * Scrollable contact list with an 8dp top padding, clipped to its own bounds. Each entry reports a
 * (name, phone) pair through one debounced wrapper, which destructures the pair and calls
 * onContactClick(name, phone).
 */
@Composable
internal fun ChatDetailsContacts(
    contacts: List<ContactUiState>,
    styles: ChatStyles,
    onContactClick: (String, String) -> Unit
) {
    val onItemClick = rememberDebouncedAction<Pair<String, String>> { (name, phone) ->
        onContactClick(name, phone)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = ContactsTopPadding)
            .clipToBounds()
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(contacts) { contact ->
                ChatDetailsBubble(contact, styles, onItemClick)
            }
        }
    }
}

/**
 * One phone number inside an expanded contact: a check-mark column followed by the formatted
 * number, with the whole row acting as a ripple button. The top, end and bottom padding are
 * applied after clickable, so they sit inside the touch area and enlarge it.
 */
@Composable
internal fun ChatDetailsRow(
    option: ContactPhoneUiState,
    selected: Boolean,
    textStyle: TextStyle,
    onClick: () -> Unit
) {
    val checkDrawable = rememberDrawable(2131231201)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = null,
                indication = ripple(color = themeAttrColor(android.R.attr.colorControlHighlight)),
                role = Role.Button,
                onClick = onClick
            )
            .padding(top = OptionVerticalPadding, end = OptionEndPadding, bottom = OptionVerticalPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The check mark keeps its place but is drawn only for the selected option
        val visibility = if (selected) Modifier else Modifier.drawWithContent { }
        // The 31dp padding on both sides of the check mark indents the number by 62dp plus the
        // icon width, the same for selected and unselected rows.
        DrawableImage(checkDrawable, Modifier.padding(horizontal = ChatDetailsSpacing31).then(visibility))
        Text(text = option.formattedPhone, color = AppColors.accent, style = textStyle)
    }
}

/**
 * Contact entry that can expand to list all of its phones. Tapping the entry reports (name,
 * firstPhone), tapping a phone row reports (name, that phone), and tapping the arrow only toggles
 * expansion. All seven slots are stacked vertically by the same rule as
 * ChatDetailsHeaderMeasurePolicy.
 */
@Composable
internal fun ChatDetailsBubble(
    contact: ContactUiState,
    styles: ChatStyles,
    onClick: (Pair<String, String>) -> Unit
) {
    // Expansion is remembered per contact id, so it resets to collapsed when this composable shows
    // a different contact.
    var isExpanded by remember(contact.id) { mutableStateOf(false) }
    val hasPhones = contact.phones.isNotEmpty()
    // A contact with no phones is never drawn expanded, even if isExpanded is still true, and it
    // shows no arrow.
    val expanded = isExpanded && hasPhones
    val interactionSource = remember { MutableInteractionSource() }
    val rippleColor = themeAttrColor(android.R.attr.colorControlHighlight)
    val arrowDrawable = rememberDrawable(2131231200)
    Layout(
        contents = listOf(
            {
                if (expanded) {
                    Spacer(Modifier.fillMaxWidth().height(DividerThickness))
                }
            },
            { Text(text = contact.name.take(1), style = styles.avatarText) },
            { Text(text = contact.name, style = styles.contactName) },
            { Text(text = contact.formattedFirstPhone, style = styles.contactPhone) },
            {
                // The arrow has its own clickable. A tap on it toggles expansion instead of firing
                // the entry's onClick, and the arrow is turned 180 degrees while expanded.
                if (hasPhones) {
                    DrawableImage(
                        arrowDrawable,
                        Modifier
                            .clickable { isExpanded = !isExpanded }
                            .graphicsLayer { rotationZ = if (expanded) 180f else 0f }
                    )
                }
            },
            {
                if (expanded) {
                    Spacer(Modifier.fillMaxWidth().height(DividerThickness))
                }
            },
            {
                if (expanded) {
                    Column {
                        // A row is marked selected when its phone equals firstPhone, so the
                        // entry's default number is the one that gets checked.
                        contact.phones.forEach { option ->
                            ChatDetailsRow(option, option.phone == contact.firstPhone, styles.optionText) {
                                onClick(contact.name to option.phone)
                            }
                        }
                    }
                }
            }
        ),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = rippleColor),
                role = Role.Button,
                onClick = { onClick(contact.name to contact.firstPhone) }
            ),
        measurePolicy = remember {
            // Same stacking rule as ChatDetailsHeaderMeasurePolicy: width of the widest child,
            // height equal to the summed heights, each child at x 0.
            MultiContentMeasurePolicy { measurables, constraints ->
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                val placeables = measurables.flatten().map { it.measure(looseConstraints) }
                val width = placeables.maxOfOrNull { it.width } ?: 0
                val height = placeables.sumOf { it.height }
                layout(width, height) {
                    var y = 0
                    placeables.forEach { placeable ->
                        placeable.placeRelative(0, y)
                        y += placeable.height
                    }
                }
            }
        }
    )
}

/**
 * Full-width date separator text with 10dp above and below. The color argument takes precedence
 * over any colour in style.
 */
@Composable
fun ChatDetailsLabel(
    title: String,
    style: TextStyle
) {
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = DateVerticalPadding),
        color = AppColors.secondary,
        style = style
    )
}

/**
 * Attachment bubble: all attachment previews in a column, with the message time below, over a
 * drawable background. The bubble is as wide as its widest child, so 250dp previews set its width
 * unless the time text is wider.
 */
@Composable
internal fun ChatDetailsAttachmentMessage(
    message: MessageUiState,
    style: TextStyle,
    onAttachmentClick: (MmsUiState) -> Unit
) {
    Layout(
        contents = listOf(
            {
                Column {
                    message.mms.forEach { attachment ->
                        ChatDetailsAttachmentPreview(attachment, onAttachmentClick)
                    }
                }
            },
            { Text(text = message.date, style = style) }
        ),
        modifier = Modifier.drawableBackground(2131231188),
        measurePolicy = remember {
            MultiContentMeasurePolicy { measurables, constraints ->
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                val placeables = measurables.flatten().map { it.measure(looseConstraints) }
                val width = placeables.maxOfOrNull { it.width } ?: 0
                val height = placeables.sumOf { it.height }
                layout(width, height) {
                    var y = 0
                    placeables.forEach { placeable ->
                        placeable.placeRelative(0, y)
                        y += placeable.height
                    }
                }
            }
        }
    )
}

/**
 * Incoming message: either the attachment bubble, which carries its own time, or the plain text,
 * then the tail drawable, then the time. The three parts are stacked top to bottom and measured
 * with the full available width.
 */
@Composable
internal fun ChatDetailsIncomingMessage(
    message: MessageUiState,
    styles: ChatStyles,
    onAttachmentClick: (MmsUiState) -> Unit
) {
    val tailDrawable = rememberDrawable(2131231189)
    Layout(
        contents = listOf(
            {
                if (message.mms.isNotEmpty()) {
                    ChatDetailsAttachmentMessage(message, styles.messageTime, onAttachmentClick)
                } else {
                    Text(text = message.text, style = styles.messageText)
                }
            },
            { DrawableImage(tailDrawable, Modifier) },
            { Text(text = message.date, style = styles.messageTime) }
        ),
        modifier = Modifier.fillMaxWidth(),
        measurePolicy = remember {
            MultiContentMeasurePolicy { measurables, constraints ->
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                val placeables = measurables.flatten().map { it.measure(looseConstraints) }
                val width = placeables.maxOfOrNull { it.width } ?: 0
                val height = placeables.sumOf { it.height }
                layout(width, height) {
                    var y = 0
                    placeables.forEach { placeable ->
                        placeable.placeRelative(0, y)
                        y += placeable.height
                    }
                }
            }
        }
    )
}

/**
 * Message input bar: a multi-line field and the send button side by side, drawn over a copy of the
 * window background. The bar has a drawable background and 20dp of padding on every side; the
 * padding comes after the background, so the background also covers the padded area. The
 * background copy is skipped in inspection mode.
 */
@Composable
fun ChatDetailsInput(
    text: String,
    canSend: Boolean,
    textStyle: TextStyle,
    focusRequester: FocusRequester,
    onTextChange: (String) -> Unit,
    onImeSend: () -> Unit,
    onSend: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        if (!LocalInspectionMode.current) {
            ChatDetailsBlurBackground(Modifier.matchParentSize())
        }
        Layout(
            contents = listOf(
                {
                    ChatDetailsTextField(
                        value = text,
                        onValueChange = onTextChange,
                        onImeAction = onImeSend,
                        textStyle = textStyle,
                        singleLine = false,
                        imeAction = ImeAction.Send,
                        modifier = Modifier.focusRequester(focusRequester)
                    ) {
                        // Placeholder shown by ChatDetailsTextField while the field is empty: an
                        // empty Text in the input style.
                        Text(text = "", style = textStyle)
                    }
                },
                { ChatDetailsSendButton(canSend, onSend) }
            ),
            modifier = Modifier
                .fillMaxWidth()
                .drawWithContent { drawContent() }
                .drawableBackground(2131230994)
                .padding(InputHorizontalPadding),
            measurePolicy = remember {
                // The button is measured first at its natural size, and the field gets the
                // remaining width. With 1000px available and a 96px button, the field may use up
                // to 904px.
                MultiContentMeasurePolicy { measurables, constraints ->
                    val button = measurables[1].map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
                    val buttonWidth = button.maxOfOrNull { it.width } ?: 0
                    val fieldWidth = (constraints.maxWidth - buttonWidth).coerceAtLeast(0)
                    val field = measurables[0].map {
                        it.measure(constraints.copy(minWidth = 0, maxWidth = fieldWidth, minHeight = 0))
                    }
                    // The row is as tall as the taller of the two, and both are centred vertically
                    // in it, with the button flush against the end edge.
                    val height = maxOf(field.maxOfOrNull { it.height } ?: 0, button.maxOfOrNull { it.height } ?: 0)
                    layout(constraints.maxWidth, height) {
                        field.forEach { it.placeRelative(0, (height - it.height) / 2) }
                        button.forEach {
                            it.placeRelative(constraints.maxWidth - it.width, (height - it.height) / 2)
                        }
                    }
                }
            }
        )
    }
}

/**
 * Centred title with a tappable action text below it. The padding before clickable lies outside
 * the ripple, while the 8dp padding after it widens the touch target around the text.
 */
@Composable
internal fun ChatDetailsEmptyState(
    title: String,
    styles: ChatStyles,
    onActionClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(top = EmptyTitleTopPadding),
                color = ChatDetailsSeed,
                style = styles.emptyTitle
            )
            Text(
                text = stringResource(2131886213),
                modifier = Modifier
                    .padding(top = EmptyActionTopPadding)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(color = themeAttrColor(android.R.attr.colorControlHighlight)),
                        role = Role.Button,
                        onClick = onActionClick
                    )
                    .padding(EmptyActionPadding),
                color = colorResource(2131099673),
                style = styles.emptyAction
            )
        }
    }
}

/**
 * Puts the text and then the icon in one row. The width is the sum of the widths and the height
 * the tallest child, with each child centred vertically. A 120x30 text and a 20x20 icon give
 * 140x30, with the icon at x 120 and y 5.
 */
@Composable
fun ChatDetailsNotice(
    text: String,
    style: TextStyle
) {
    val iconDrawable = rememberDrawable(2131231193)
    Layout(
        contents = listOf(
            { Text(text = text, style = style) },
            { DrawableImage(iconDrawable, Modifier) }
        ),
        modifier = Modifier,
        measurePolicy = remember {
            MultiContentMeasurePolicy { measurables, constraints ->
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                val placeables = measurables.flatten().map { it.measure(looseConstraints) }
                val width = placeables.sumOf { it.width }
                val height = placeables.maxOfOrNull { it.height } ?: 0
                layout(width, height) {
                    var x = 0
                    placeables.forEach { placeable ->
                        placeable.placeRelative(x, (height - placeable.height) / 2)
                        x += placeable.width
                    }
                }
            }
        }
    )
}

/**
 * Reversed lazy list of date labels and messages. Index 0 is drawn at the bottom, so the items
 * must come newest first. Incoming messages get the attachment tap handler; outgoing messages get
 * click and long-click by key.
 */
@Composable
internal fun ChatDetailsList(
    items: List<KeyedItem>,
    listState: LazyListState,
    styles: ChatStyles,
    onMessageClick: (String) -> Unit,
    onMessageLongClick: (String) -> Unit,
    onAttachmentClick: (MmsUiState) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .drawWithContent {
                drawContent()
                // Fades the top edge: alpha rises from 0 at the top to full at 5% of the height
                // and stays full below that. On a 1000px list, the top 50px fade in.
                drawRect(
                    brush = Brush.verticalGradient(0f to Color.Transparent, 0.05f to Color.Black),
                    blendMode = BlendMode.DstIn
                )
            },
        state = listState,
        contentPadding = PaddingValues(top = ListTopPadding, bottom = ChatDetailsSpacing86),
        reverseLayout = true
    ) {
        // The when statement handles only DateUiState and MessageUiState. Any other KeyedItem
        // produces an empty list entry.
        items(items) { item ->
            when (item) {
                is DateUiState -> ChatDetailsLabel(item.date, styles.dateLabel)
                is MessageUiState -> if (item.isIncoming) {
                    ChatDetailsIncomingMessage(item, styles, onAttachmentClick)
                } else {
                    ChatDetailsOutgoingMessage(item, styles, onMessageClick, onMessageLongClick)
                }
            }
        }
    }
}

/**
 * 250dp square preview: an ImageView loaded by Glide with centre crop, a spinner while isLoaded is
 * false, and a video icon afterwards for video attachments.
 */
@Composable
internal fun ChatDetailsAttachmentPreview(
    attachment: MmsUiState,
    onClick: (MmsUiState) -> Unit
) {
    // Keyed on the url, so a new url starts again with the spinner. It turns true in the update
    // block, right after the Glide load is requested.
    var isLoaded by remember(attachment.url) { mutableStateOf(false) }
    // The click listener set in update reads this state when tapped, so it calls the latest
    // onClick passed in.
    val currentOnClick by rememberUpdatedState(onClick)
    val progressColor = colorResource(2131099673)
    Box(modifier = Modifier.size(AttachmentSize)) {
        AndroidView(
            factory = { context ->
                ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
            },
            modifier = Modifier.matchParentSize(),
            update = { view ->
                Glide.with(view).load(attachment.url).into(view)
                view.setOnClickListener { currentOnClick(attachment) }
                isLoaded = true
            }
        )
        if (!isLoaded) {
            AndroidView(
                factory = { context ->
                    ProgressBar(context).apply {
                        // The colour is read once, when the ProgressBar is created; later
                        // recompositions do not re-tint it.
                        indeterminateTintList = ColorStateList.valueOf(progressColor.toArgb())
                    }
                },
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(ProgressSize)
            )
        } else if (attachment.isVideo) {
            DrawableImage(rememberDrawable(2131231927), Modifier.align(Alignment.Center))
        }
    }
}

/**
 * Outgoing message aligned to the end of the row: the bubble drawable, text and time are placed by
 * a hand-written measure policy. There is an error notice for Error status and a spinner for
 * Sending status. Tap and long-press report message.getKey() and show no indication.
 */
@Composable
internal fun ChatDetailsOutgoingMessage(
    message: MessageUiState,
    styles: ChatStyles,
    onClick: (String) -> Unit,
    onLongClick: (String) -> Unit
) {
    val bubbleDrawable = rememberDrawable(2131231191)
    val interactionSource = remember { MutableInteractionSource() }
    // Rebuilt whenever the message changes. The policy reads only dimension constants and its
    // measurables.
    val measurePolicy = remember(message) {
        object : MultiContentMeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<List<Measurable>>,
                constraints: Constraints
            ): MeasureResult {
                // Slots by index: 0 bubble drawable, 1 text, 2 time, 3 error notice, 4 sending
                // spinner. The variables errorIcon and errorText hold slot 3 and slot 4. Those two
                // slots may be empty and are read with firstOrNull, while slots 0 to 2 always emit
                // and are read with first.
                val backgroundMeasurables = measurables[0]
                val textMeasurables = measurables[1]
                val infoMeasurables = measurables[2]
                val iconMeasurables = measurables[3]
                val errorMeasurables = measurables[4]
                val width = constraints.maxWidth
                val horizontalPadding = BubbleHorizontalPadding.roundToPx()
                // The bubble drawable is measured unconstrained at its intrinsic size, and its
                // right edge is placed at availableWidth.
                val background = backgroundMeasurables.first().measure(Constraints())
                // Example at density 2 with a 400px row and 8dp = 16px of padding: availableWidth
                // is 384 and contentEnd is 384 - 14 = 370. maxTextWidth is min(500, 354) = 354, so
                // the text wraps at 354px and ends 7dp before the bubble's right edge.
                val availableWidth = width - horizontalPadding
                val backgroundX = availableWidth - background.width
                val contentEnd = availableWidth - ChatDetailsSpacing7.roundToPx()
                val maxTextWidth = min(ChatDetailsSpacing250.roundToPx(), contentEnd - horizontalPadding)
                    .coerceAtLeast(0)
                val text = textMeasurables.first().measure(Constraints(maxWidth = maxTextWidth))
                // The time, notice and spinner may span the row minus padding on both sides, which
                // is 368px in the same example.
                val maxInfoWidth = (width - horizontalPadding * 2).coerceAtLeast(0)
                val info = infoMeasurables.first().measure(Constraints(maxWidth = maxInfoWidth))
                val errorIcon = iconMeasurables.firstOrNull()?.measure(Constraints(maxWidth = maxInfoWidth))
                val errorText = errorMeasurables.firstOrNull()?.measure(Constraints(maxWidth = maxInfoWidth))
                // The time line starts 4dp below the text. The notice and spinner are centred
                // vertically on the time line with margin: for infoTop 60, a 24px time and a 40px
                // spinner, the spinner top is floor(-8 + 60 + 0.5) = 52.
                val infoTop = BubbleTextGap.roundToPx() + text.height
                val iconTop = if (errorIcon != null) margin(infoTop, info.height, errorIcon.height) else 0
                val errorTop = if (errorText != null) margin(infoTop, info.height, errorText.height) else 0
                // The content height reaches the lowest child, and 8dp is added below it. The
                // width always equals the full maxWidth.
                val contentHeight = maxOf(
                    text.height,
                    info.height + infoTop,
                    iconTop + (errorIcon?.height ?: 0),
                    errorTop + (errorText?.height ?: 0)
                )
                return layout(width, BubbleVerticalPadding.roundToPx() + contentHeight) {
                    background.placeRelative(backgroundX, 0)
                    text.placeRelative(contentEnd - text.width, 0)
                    info.placeRelative(availableWidth - info.width, infoTop)
                    // The notice sits directly left of the time text. The spinner is placed at the
                    // start padding, at the opposite side of the row.
                    errorIcon?.placeRelative(availableWidth - info.width - errorIcon.width, iconTop)
                    errorText?.placeRelative(horizontalPadding, errorTop)
                }
            }
        }
    }
    Layout(
        contents = listOf(
            { DrawableImage(bubbleDrawable, Modifier) },
            { Text(text = message.text, style = styles.messageText) },
            { Text(text = message.date, style = styles.messageTime) },
            {
                // Only the Error status emits the notice into slot 3, and only Sending emits the
                // spinner into slot 4, so at most one of the two appears.
                if (message.status == ChatDetailsContract.MessageStatus.Error) {
                    ChatDetailsNotice(message.errorText, styles.errorText)
                }
            },
            {
                if (message.status == ChatDetailsContract.MessageStatus.Sending) {
                    CircularProgressIndicator(Modifier.size(ProgressSize))
                }
            }
        ),
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = { onLongClick(message.getKey()) },
                onClick = { onClick(message.getKey()) }
            ),
        measurePolicy = measurePolicy
    )
}

/**
 * Fills its bounds with a new drawable built from the root view's background constant state, so it
 * does not share drawing state with the window's own drawable. If the root has no background or no
 * constant state, the view stays transparent. clipToBounds keeps the drawing inside the modifier's
 * bounds.
 */
@Composable
fun ChatDetailsBlurBackground(modifier: Modifier) {
    val view = LocalView.current
    AndroidView(
        factory = { context ->
            View(context).apply { background = view.rootView.background?.constantState?.newDrawable() }
        },
        modifier = modifier.clipToBounds()
    )
}

/**
 * Recipient section: a divider, the "To:" label, the recipient field, the selected friend's name
 * and the contact button, stacked vertically by the same rule as ChatDetailsHeaderMeasurePolicy.
 * The contact button is active only for a new message.
 */
@Composable
internal fun ChatDetailsRecipientBar(
    uiState: UiState,
    styles: ChatStyles,
    onAction: (ChatDetailsAction) -> Unit,
    onSelectContact: () -> Unit,
    focusRequester: FocusRequester
) {
    val canSelectContact = uiState.isNewMessage
    Layout(
        contents = listOf(
            { Spacer(Modifier.fillMaxWidth().height(DividerThickness)) },
            { Text(text = "To:", style = styles.recipientLabel) },
            {
                // Single-line field that sends OnRecipientTextChanged on each edit.
                // ChatDetailsTextField routes every IME action to onImeAction, and here
                // onImeAction is an empty lambda.
                ChatDetailsTextField(
                    value = uiState.recipientText,
                    onValueChange = { onAction(ChatDetailsAction.OnRecipientTextChanged(it)) },
                    onImeAction = {},
                    textStyle = styles.recipientInput,
                    singleLine = true,
                    imeAction = ImeAction.Next,
                    modifier = Modifier.focusRequester(focusRequester)
                ) {
                    Text(text = "", style = styles.recipientInput)
                }
            },
            { Text(text = uiState.friendName, style = styles.selectedContact) },
            { ChatDetailsContactButton(canSelectContact, onSelectContact) }
        ),
        modifier = Modifier,
        measurePolicy = remember {
            MultiContentMeasurePolicy { measurables, constraints ->
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                val placeables = measurables.flatten().map { it.measure(looseConstraints) }
                val width = placeables.maxOfOrNull { it.width } ?: 0
                val height = placeables.sumOf { it.height }
                layout(width, height) {
                    var y = 0
                    placeables.forEach { placeable ->
                        placeable.placeRelative(0, y)
                        y += placeable.height
                    }
                }
            }
        }
    )
}

/**
 * When disabled, the button has no click handling, and its icon is not drawn but still takes up
 * its space. When enabled, it gets an unbounded ripple and a "Select contact" accessibility click
 * label.
 */
@Composable
fun ChatDetailsContactButton(
    enabled: Boolean,
    onClick: () -> Unit
) {
    val drawable = rememberDrawable(2131231196)
    val interactionSource = remember { MutableInteractionSource() }
    val modifier = if (enabled) {
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = false, color = themeAttrColor(android.R.attr.colorControlHighlight)),
            onClickLabel = "Select contact",
            role = Role.Button,
            onClick = onClick
        )
    } else {
        Modifier
    }
    Box(modifier = modifier) {
        val iconModifier = if (enabled) Modifier else Modifier.drawWithContent { }
        DrawableImage(drawable, iconModifier)
    }
}

/**
 * Picks one of two drawables from enabled and attaches debouncedClickable only when enabled, so a
 * disabled button ignores taps.
 */
@Composable
fun ChatDetailsSendButton(
    enabled: Boolean,
    onClick: () -> Unit
) {
    val drawable = rememberDrawable(if (enabled) 2131232037 else 2131232036)
    val modifier = if (enabled) Modifier.debouncedClickable(onClick) else Modifier
    DrawableImage(drawable, modifier)
}

/**
 * BasicTextField wrapper that keeps its own TextFieldValue, so the cursor and selection survive
 * while the caller holds only a String. maxLines defaults to 1 for single-line fields and is
 * unlimited otherwise. onFocused fires only when focus goes from unfocused to focused.
 */
@Composable
fun ChatDetailsTextField(
    value: String,
    onValueChange: (String) -> Unit,
    onImeAction: () -> Unit,
    textStyle: TextStyle,
    singleLine: Boolean,
    imeAction: ImeAction,
    modifier: Modifier = Modifier,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    onFocused: () -> Unit = {},
    placeholder: @Composable () -> Unit
) {
    // Remembered without a key, so after the first composition only the reconciliation below
    // changes it from value. It starts with the cursor at the end.
    var textFieldValue by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length))) }
    var isFocused by remember { mutableStateOf(false) }
    // history.history holds texts already sent to onValueChange that the caller has not yet passed
    // back. lastValue is the last value seen from the caller.
    val history = remember { ValueHistory(value) }
    // Values echoed back from our own edits are dropped; anything else replaces the field content
    if (value != history.lastValue) {
        history.lastValue = value
        // Example: fast typing sends "h" and then "hi", leaving history as [h, hi]. When the
        // caller passes back "h", it is found at index 0 and one entry is dropped, and the field
        // keeps showing "hi" instead of jumping back.
        val index = history.history.indexOf(value)
        if (index >= 0) {
            // Entries up to and including the match are removed, because older pending edits are
            // superseded by the one just echoed.
            repeat(index + 1) { history.history.removeFirst() }
        } else {
            // A value that was never sent from here counts as an outside change: pending edits are
            // forgotten and the text is replaced.
            history.history.clear()
            // Skips the replacement when the field already shows that text, which keeps the
            // current cursor and selection.
            if (textFieldValue.text != value) {
                textFieldValue = TextFieldValue(value, TextRange(value.length))
            }
        }
    }
    // The cursor and the selection handles use this themed colour; the selection highlight is the
    // same colour at 40% alpha.
    val cursorColor = themeAttrColor(2130968882)
    val selectionColors = remember(cursorColor) {
        TextSelectionColors(handleColor = cursorColor, backgroundColor = cursorColor.copy(alpha = 0.4f))
    }
    CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
        BasicTextField(
            value = textFieldValue,
            onValueChange = { newValue ->
                textFieldValue = newValue
                if (newValue.text != history.lastValue) {
                    // The text is recorded before the caller is notified, so the caller's echo can
                    // be matched above. Edits whose text equals lastValue, such as cursor moves,
                    // stay local.
                    history.history.addLast(newValue.text)
                    onValueChange(newValue.text)
                }
            },
            modifier = modifier.onFocusChanged { state ->
                if (state.isFocused && !isFocused) {
                    // Fires only on the transition into focus, not on each focus callback that
                    // reports focus.
                    onFocused()
                }
                isFocused = state.isFocused
            },
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions(imeAction = imeAction),
            keyboardActions = KeyboardActions(onAny = { onImeAction() }),
            singleLine = singleLine,
            maxLines = maxLines,
            cursorBrush = SolidColor(cursorColor),
            decorationBox = { innerTextField ->
                Box {
                    // The placeholder is drawn under the inner field and only while the local text
                    // is empty, so it follows typing before the caller echoes it.
                    if (textFieldValue.text.isEmpty()) {
                        placeholder()
                    }
                    innerTextField()
                }
            }
        )
    }
}

/**
 * Returns the top offset that centres a child of height maxWidth in a band that starts at top and
 * is bottom tall, rounded to the nearest pixel with halves going up. margin(60, 24, 40) is
 * floor(52.5) = 52, and margin(10, 31, 20) is floor(16.0) = 16.
 */
fun margin(top: Int, bottom: Int, maxWidth: Int): Int {
    return floor((bottom - maxWidth) / 2.0f + top + 0.5f).toInt()
}

/**
 * Returns a layout modifier whose minimum width is the pixel width of text drawn with the
 * inter_medium font, the style's font size and its letter spacing. The font comes from the
 * resource, not from the style's font family. The width is rounded up and capped at maxWidth:
 * 123.2px becomes 124, and with maxWidth 100 the minimum is 100.
 */
@Composable
fun rememberTextWidth(text: String, style: TextStyle): Modifier {
    val context = LocalContext.current
    val density = LocalDensity.current

    val paint = remember(context, density, style) {
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = ResourcesCompat.getFont(context, R.font.inter_medium)
            // style.fontSize has to be in sp, because converting other text units to pixels fails.
            textSize = with(density) { style.fontSize.toPx() }
            // TextPaint letter spacing is in ems, and the style's raw numeric value is passed
            // without unit conversion.
            letterSpacing = style.letterSpacing.value
        }
    }

    val desiredWidth = remember(text, paint) {
        ceil(android.text.Layout.getDesiredWidth(text, paint)).toInt()
    }

    // Remembered per desired width, so the returned modifier changes only when that width does.
    val measureBlock: MeasureScope.(Measurable, Constraints) -> MeasureResult = remember(desiredWidth) {
        { measurable, constraints ->
            val placeable = measurable.measure(
                constraints.copy(minWidth = desiredWidth.coerceAtMost(constraints.maxWidth))
            )
            layout(placeable.width, placeable.height) {
                placeable.placeRelative(0, 0)
            }
        }
    }
    return Modifier.layout(measureBlock)
}
