/*
 * Builds the phone dial screen in Compose. DialScreen turns a CallUiState into visibility and
 * enabled flags, then emits each part under a layoutId. DialPadMeasurePolicy finds those parts by
 * id, places them at fixed offsets, and scales the keypad to fit the space below the send-message
 * button. User input leaves only as PhoneDialAction values passed to onAction. The ids written in
 * DialScreen and read in DialPadMeasurePolicy must stay in step, because hint, number, sendMessage
 * and keyboard are required there.
 */
package app.ui.compose7

import android.graphics.Paint
import android.text.TextPaint
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import android.content.ClipboardManager
import android.content.Context
import app.core.ui.utils.fitText
import app.phonedial.CallUiState
import composeutils.drawDrawable
import composeutils.withFixedFontSize
import theme.LocalAppTypography
import uikit.DrawableIcon
import uikit.drawableBackground
import uikit.nonScaled
import uikit.pressScale
import uikit.rememberDebouncedClick
import uikit.rememberDrawable
import uikit.withLineHeight
import uikit.withoutFontPadding
import app.ui.keypad.DialKey
import app.ui.keypad.KeyContentBox
import app.ui.keypad.KeySize
import com.velrato.feature_second_phone_call.R
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialAction
import kotlin.math.roundToInt

object PhoneDialScreen {

    /**
     * Lays out a row from the last two children: an optional leading child, a HairlineWidth gap,
     * then the trailing child, each centred vertically on the taller one. It needs at least one
     * child. With only one child the leading slot is null and no gap is added. For example,
     * children 20 and 50 px wide at density 2 give a width of 20 + 4 + 50 = 74.
     */
    object SpacedRowMeasurePolicy : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            // Minimums are cleared so each child keeps its natural size even when the parent
            // forces a fixed size.
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
            val first = placeables.getOrNull(placeables.size - 2)
            val second = placeables.last()
            val spacePx = if (first != null) {
                HairlineWidth.roundToPx()
            } else {
                0
            }
            val width = (first?.width ?: 0) + spacePx + second.width
            val height = maxOf(first?.height ?: 0, second.height)
            return layout(width, height) {
                first?.placeRelative(x = 0, y = centerOffset(0, height, first.height))
                second.placeRelative(
                    x = 0 + (first?.width ?: 0) + spacePx,
                    y = centerOffset(0, height, second.height)
                )
            }
        }
    }
    /**
     * Places the dial screen's parts by layoutId over the full incoming constraints. The screen is
     * laid out in three bands: the icons and texts around topMargin, the send-message button below
     * the hint, and the keypad anchored near the bottom. Optional parts are simply skipped when
     * their id is absent.
     */
    private object DialPadMeasurePolicy : MeasurePolicy {
        override fun MeasureScope.measure(
            measurables: List<Measurable>,
            constraints: Constraints
        ): MeasureResult {
            // Returns null when no child carries the id, which is how optional parts such as label
            // or flag drop out.
            fun findMeasurable(id: String, constraints: Constraints): Placeable? {
                val measurable = measurables.firstOrNull { it.layoutId == id } ?: return null
                return measurable.measure(constraints)
            }

            val maxDimension = constraints.maxWidth
            val maxHeight = constraints.maxHeight
            // Width is capped at the screen width and height is left unbounded, so texts report
            // their natural height.
            val maxConstraints =
                Constraints(maxWidth = maxDimension)
            val label = findMeasurable("label", maxConstraints)
            val emptyFlag = findMeasurable("emptyFlag", maxConstraints)
            val flag = findMeasurable("flag", maxConstraints)
            // hint, number and sendMessage must be present, because requireNotNull throws if
            // DialScreen stops emitting them.
            val hint = requireNotNull(findMeasurable("hint", maxConstraints))
            val addContact = findMeasurable("addContact", maxConstraints)
            val contactName = findMeasurable("contactName", maxConstraints)
            val number = requireNotNull(findMeasurable("number", maxConstraints))
            val sendMessage = requireNotNull(findMeasurable("sendMessage", maxConstraints))
            // The keyboard is forced to exactly the screen width, and first throws if no child has
            // the "keyboard" id.
            val dialPad = measurables.first { it.layoutId == "keyboard" }.measure(
                Constraints(minWidth = maxDimension, maxWidth = maxDimension)
            )
            // DialPadHorizontalGap is the same size used by EmptyFlagButton and AddContactButton,
            // so it serves as the icon slot size here.
            val iconSize = DialPadHorizontalGap.roundToPx()
            val keyRowSpacing = KeyRowSpacing.roundToPx()
            val topMargin = KeypadTopMargin.roundToPx()
            val hintOffset = topMargin + hint.height
            // Bottom edge of the send-message button, which is the lowest text on the screen.
            val sendButtonHintOffset = hintOffset + sendMessage.height
            // Top of the flag/add contact icons, centered on the hint line
            val y = startOffset(topMargin, hint.height, iconSize)
            // The keypad's bottom edge sits KeypadBottomMargin above the screen bottom.
            val dialPadBottom = maxHeight - KeypadBottomMargin.roundToPx()
            // Height free for the keypad, leaving FlagSpacing under the send-message button. At
            // density 3 with maxHeight 2000, a 72 px hint and a 90 px button: dialPadBottom is
            // 1952, sendButtonHintOffset is 141 + 72 + 90 = 303, and the free height is 1952 − (48
            // + 303) = 1601.
            val dialPadMaxDimension = dialPadBottom - (FlagSpacing.roundToPx() + sendButtonHintOffset)

            // Scale that fits the dial pad into the space left below the send message button
            var dialPadOffset = dialPadMaxDimension.toFloat()
            // Scale is the free height divided by the pad's measured height. For example, 600 px
            // free for an 800 px pad gives 0.75. It is capped at 1, so a shorter pad keeps its
            // natural size, and a zero-height pad keeps scale 1 instead of dividing by zero.
            dialPadOffset = if (dialPad.height > 0) (dialPadOffset / (dialPad.height)).coerceAtMost(1f) else 1f
            // When the free height is negative the scale is clamped to 0, which shrinks the keypad
            // to nothing rather than flipping it.
            dialPadOffset = if (dialPadOffset < 0) 0f else dialPadOffset
            return layout(maxDimension, maxHeight) {
                // The label is centred horizontally and vertically within the band from topMargin
                // down to the bottom of the send-message button.
                label?.placeRelative(
                    (maxDimension - label.width) / 2,
                    centerOffset(topMargin, sendButtonHintOffset - topMargin, label.height)
                )
                emptyFlag?.placeRelative(keyRowSpacing, y)
                // The flag is centred inside an icon-sized box whose left edge is keyRowSpacing.
                // For example, a 96 px flag in a 132 px slot sits 18 px further in.
                flag?.placeRelative(
                    centerOffset(keyRowSpacing, iconSize, flag.width),
                    centerOffset(y, iconSize, flag.height)
                )
                // Hint and number share the same spot at topMargin. The hint is drawn fully
                // transparent when disabled, which happens whenever a number is present.
                hint.placeRelative((maxDimension - hint.width) / 2, topMargin)
                addContact?.placeRelative(maxDimension - keyRowSpacing - addContact.width, y)
                // The contact name sits directly above the number, with its bottom edge at
                // topMargin.
                contactName?.placeRelative(
                    (maxDimension - contactName.width) / 2,
                    topMargin - contactName.height
                )
                number.placeRelative((maxDimension - number.width) / 2, topMargin)
                sendMessage.placeRelative((maxDimension - sendMessage.width) / 2, hintOffset)
                // Placing with a layer lets the scale change only the drawing, not the measured
                // size. The bottom-centre origin keeps the keypad's bottom edge on dialPadBottom
                // while it shrinks toward it.
                dialPad.placeRelativeWithLayer(0, dialPadBottom - dialPad.height) {
                    scaleX = dialPadOffset
                    scaleY = dialPadOffset
                    transformOrigin = TransformOrigin(0.5f, 1f)
                }
            }
        }
    }

    @Composable
    private fun HintText(enabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
        val style = dialTextStyle()
        val text = stringResource(R.string.hint_text)
        val textStyle = style.copy(color = colorResource(R.color.phone_dial_secondary_text))
        val hintModifier = modifier.fitText(text, style).alpha(if (enabled) 1F else 0F)
        var clickModifier: Modifier = Modifier
        if (enabled) {
            val interactionSource = remember { MutableInteractionSource() }
            // The hint reacts to a long press only
            clickModifier = clickModifier.combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onLongClick = onClick,
                onClick = {}
            )
        }
        BasicText(
            text = text,
            modifier = hintModifier.then(clickModifier),
            style = textStyle
        )
    }
    @Composable
    private fun SendMessageButton(enabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
        val density = LocalDensity.current
        val baseStyle = LocalAppTypography.current.regular22
        // The style is recomputed only when the typography or density changes. The colour is
        // applied outside remember because colorResource must run during composition.
        val style = remember(baseStyle, density) {
            baseStyle.copy(
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.em,
                lineBreak = LineBreak.Heading
            ).nonScaled(density).withoutFontPadding()
        }
        val text = stringResource(R.string.send_message)
        val textStyle = style.copy(color = colorResource(R.color.phone_dial_send_message_text))
        val alphaModifier = modifier.alpha(if (enabled) 1F else 0F)
        var clickModifier: Modifier = Modifier
        if (enabled) {
            clickModifier = clickModifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(color = colorResource(R.color.phone_dial_send_message_ripple)),
                role = Role.Button,
                onClick = onClick
            )
        }
        BasicText(
            text = text,
            modifier = alphaModifier.then(clickModifier).padding(6.dp),
            style = textStyle
        )
    }

    @Composable
    private fun AddContactButton(onClick: () -> Unit, modifier: Modifier) {
        val description = stringResource(R.string.add_contact)
        Box(
            modifier = modifier
                .size(DialPadHorizontalGap)
                .drawableBackground(R.drawable.bg_add_contact)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    role = Role.Button,
                    onClick = onClick
                )
                .semantics { contentDescription = description }
                .padding(10.dp)
        ) {
            Box(Modifier.fillMaxSize().drawDrawable(rememberDrawable(R.drawable.ic_add_contact)))
        }
    }

    private val KeypadBottomMargin = 16.dp
    private val KeypadTopMargin = 47.dp
    private val KeyRowSpacing = 20.dp
    private val DialPadHorizontalGap = 44.dp
    private val SpacerLarge = 36.dp
    private val SmallGap = 8.dp
    /**
     * Kept equal to the bottom margin, so the keypad has the same spacing above and below it.
     */
    private val FlagSpacing = KeypadBottomMargin
    /**
     * Gap between the icon and the text in SpacedRowMeasurePolicy.
     */
    private val HairlineWidth = 2.dp
        @Composable
        private fun dialTextStyle(): TextStyle{
            val density = LocalDensity.current
            val baseStyle = LocalAppTypography.current.regular22.copy(color = colorResource(R.color.phone_dial_number_text))
            return remember(baseStyle, density) {
                baseStyle.copy(fontWeight = FontWeight.Medium, letterSpacing = 0.02.em)
                    .withFixedFontSize(24.dp, density)
            }
        }
    @Composable
    private fun CallButton(enabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
        val description = stringResource(R.string.call)
        val interactionSource = remember { MutableInteractionSource() }
        val buttonIcon = rememberDrawable(if (enabled) R.drawable.ic_call_button_enabled else R.drawable.ic_call_button_disabled)
        Box(
            modifier = modifier
                .size(KeySize)
                .pressScale(interactionSource)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick
                )
                .semantics { contentDescription = description }
                .drawDrawable(buttonIcon)
        )
    }

    @Composable
    private fun FlagIcon(res: Int, modifier: Modifier) {
        Box(
            modifier = modifier
                .size(32.dp, 24.dp)
                .clip(RoundedCornerShape(5.dp))
                .drawDrawable(rememberDrawable(res))
        )
    }

    @Composable
    private fun FlagLabel(text: String, textStyle: TextStyle) {
        Layout(
            content = {
                if (text.isNotEmpty()) {
                    DrawableIcon(R.drawable.ic_cost)
                }
                BasicText(
                    text = text.ifEmpty { "-" },
                    style = textStyle
                )
            },
            measurePolicy = SpacedRowMeasurePolicy
        )
    }


    @Composable
    private fun EmptyFlagButton(enabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
        val description = stringResource(R.string.select_country)
        Box(
            modifier = modifier
                .size(DialPadHorizontalGap)
                .drawableBackground(R.drawable.bg_empty_flag)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick
                )
                .semantics { contentDescription = description }
                .padding(12.dp)
        ) {
            Box(Modifier.fillMaxSize().drawDrawable(rememberDrawable(R.drawable.ic_flag_placeholder)))
        }
    }


    @Composable
    private fun DeleteButton(enabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
        val description = stringResource(R.string.delete)
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = modifier
                .pressScale(interactionSource)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick
                )
                .semantics { contentDescription = description }
                .padding(10.dp)
        ) {
            DrawableIcon(R.drawable.ic_delete, tint = colorResource(R.color.phone_dial_delete_tint))
        }
    }


    @Composable
    private fun PhoneLabel(modifier: Modifier) {
        val density = LocalDensity.current
        val baseStyle = LocalAppTypography.current.regular14
        val style = remember(baseStyle, density) {
            baseStyle.copy(
                letterSpacing = 0.02.em,
                textAlign = TextAlign.Center,
                lineBreak = LineBreak.Heading
            )
                .nonScaled(density)
                .withLineHeight(1.sp, density, LineHeightStyle.Alignment.Center)
                .withoutFontPadding()
        }
        val text = stringResource(R.string.phone_dial_enter_number)
        val context = LocalContext.current
        // The TextPaint mirrors the label style's font, rounded pixel size and letter spacing, so
        // that measureText predicts the rendered width.
        val paint = remember(context, style, density) {
            TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                typeface = ResourcesCompat.getFont(context, R.font.phone_dial_label)
                textSize = with(density) { style.fontSize.toPx() }.roundToInt().toFloat()
                letterSpacing = 0.02F
            }
        }
        // One sp of slack is added to the measured width.
        val strokeWidth = with(density) { 1.sp.toPx() }
        val textStyle = style.copy(color = colorResource(R.color.phone_dial_label_text))
        val labelModifier = modifier
            .drawableBackground(R.drawable.bg_label)
            .padding(horizontal = 24.dp, vertical = 8.dp)
        BasicText(
            text = text,
            modifier = labelModifier.layout { measurable, constraints ->
                // Keeps the width the label font needs for the whole text
                val textWidth = (paint.measureText(text) + strokeWidth).roundToInt()
                val placeable = measurable.measure(constraints)
                // The width is the larger of the measured and predicted widths, capped by the
                // constraints. For example, 200 px measured against 215 px predicted gives 215,
                // and the text is shifted (215 − 200) / 2 = 7 px to stay centred.
                val width = maxOf(placeable.width, textWidth).coerceAtMost(constraints.maxWidth)
                layout(width, placeable.height) {
                    placeable.placeRelative((width - placeable.width) / 2, 0)
                }
            },
            style = textStyle
        )
    }

    @Composable
    private fun ContactNameText(text: String, modifier: Modifier) {
        val density = LocalDensity.current
        val baseStyle = LocalAppTypography.current.regular16
        val style = remember(baseStyle, density) {
            baseStyle.copy(letterSpacing = 0.em, lineBreak = LineBreak.Heading)
                .nonScaled(density)
                .withoutFontPadding()
        }
        BasicText(
            text = text,
            modifier = modifier,
            style = style.copy(color = colorResource(R.color.phone_dial_secondary_text))
        )
    }

    @Composable
    private fun NumberText(text: String, modifier: Modifier) {
        // The same style, with textAlign added, is given to fitText so it can size the number by
        // the style it is drawn with.
        val style = dialTextStyle().copy(textAlign = TextAlign.Center)
        val textStyle = style.copy(color = colorResource(R.color.phone_dial_number_text))
        BasicText(
            text = text,
            modifier = modifier.fitText(text, style),
            style = textStyle
        )
    }

    @Composable
    private fun CostText(text: String, modifier: Modifier) {
        val density = LocalDensity.current
        val typography = LocalAppTypography.current
        val costStyle = typography.medium16.copy(color = colorResource(R.color.phone_dial_number_text))
        val costCaptionStyle = typography.regular12.copy(color = colorResource(R.color.phone_dial_label_text))
        val valueStyle = remember(costStyle, density) {
            costStyle.copy(letterSpacing = 0.02.em).withFixedFontSize(16.dp, density)
        }
        val captionStyle = remember(costCaptionStyle, density) {
            costCaptionStyle.copy(letterSpacing = 0.em, textAlign = TextAlign.Center)
                .withFixedFontSize(12.dp, density)
        }
        ComposableContainer(modifier.size(KeySize)) {
            FlagLabel(text, valueStyle)
            BasicText(
                text = stringResource(R.string.call_cost_caption),
                style = captionStyle
            )
        }
    }
    @Composable
    private fun DialPad(
        enabled: Boolean,
        flagVisible: Boolean,
        flagRes: String,
        onKey: (String) -> Unit,
        onDelete: () -> Unit,
        onCall: () -> Unit,
        modifier: Modifier
    ) {
        Layout(
            content = {
                val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9")
                keys.forEach { key ->
                    DialKey(
                        enabled = enabled,
                        onClick = { onKey(key) },
                        modifier = Modifier.layoutId("key")
                    ) {
                        BasicText(text = key, style = dialTextStyle())
                    }
                }
                DialKey(
                    enabled = enabled,
                    onClick = { onKey("*") },
                    modifier = Modifier.layoutId("key")
                ) {
                    BasicText(text = "*", style = dialTextStyle())
                }
                DialKey(
                    enabled = enabled,
                    onClick = { onKey("0") },
                    modifier = Modifier.layoutId("key"),
                    onLongClick = { onKey("+") }
                ) {
                    BasicText(text = "0", style = dialTextStyle())
                }
                DialKey(
                    enabled = enabled,
                    onClick = { onKey("#") },
                    modifier = Modifier.layoutId("key")
                ) {
                    BasicText(text = "#", style = dialTextStyle())
                }
                CostText(flagRes, Modifier.layoutId("cost"))
                CallButton(enabled, onCall, Modifier.layoutId("call"))
                if (flagVisible) {
                    DeleteButton(enabled, onDelete, Modifier.layoutId("delete"))
                }
            },
            modifier = modifier,
            measurePolicy = DialKeysMeasurePolicy
        )
    }
    @Composable
    fun DialScreen(
        uiState: CallUiState,
        onAction: (PhoneDialAction) -> Unit,
        modifier: Modifier = Modifier
    ) {
        val context = LocalContext.current
        val onSelectCountry = rememberDebouncedClick { onAction(PhoneDialAction.OnFlagClick) }
        val onAddContact = rememberDebouncedClick { onAction(PhoneDialAction.OnAddContactClick) }
        val onSendMessage = rememberDebouncedClick { onAction(PhoneDialAction.OnSendMessageClick) }
        val onCall = rememberDebouncedClick { onAction(PhoneDialAction.OnCallClick) }
        // The clipboard is read at long-press time, so whatever is current is sent. An empty or
        // missing clip sends "".
        val onHintLongClick = { onAction(PhoneDialAction.OnPasteFromClipboard(clipboardText(context))) }
        val isLocked = uiState.isCallsUnavailable
        val hasNumber = uiState.hasNumber
        val contactName = uiState.contactName
        val flagRes = uiState.flagRes
        // The flag and empty-flag buttons are mutually exclusive, and both are hidden while calls
        // are unavailable.
        val showFlag = !isLocked && flagRes != null
        val showEmptyFlag = !isLocked && flagRes == null
        val hintEnabled = !hasNumber && !isLocked
        val sendMessageEnabled = hasNumber && !isLocked
        // The add-contact button is not gated by the locked state. It appears whenever a number is
        // entered and no contact name is known.
        val showAddContact = contactName == null && hasNumber
        Layout(
            content = {
                if (isLocked) {
                    PhoneLabel(Modifier.layoutId("label"))
                }
                if (showEmptyFlag) {
                    EmptyFlagButton(!hasNumber, onSelectCountry, Modifier.layoutId("emptyFlag"))
                }
                if (showFlag && flagRes != null) {
                    FlagIcon(flagRes, Modifier.layoutId("flag"))
                }
                HintText(hintEnabled, onHintLongClick, Modifier.layoutId("hint"))
                if (showAddContact) {
                    AddContactButton(onAddContact, Modifier.layoutId("addContact"))
                }
                if (contactName != null) {
                    ContactNameText(contactName, Modifier.layoutId("contactName"))
                }
                NumberText(uiState.displayNumber, Modifier.layoutId("number"))
                SendMessageButton(sendMessageEnabled, onSendMessage, Modifier.layoutId("sendMessage"))
                DialPad(
                    enabled = !isLocked,
                    flagVisible = uiState.hasNumber,
                    flagRes = uiState.pricePerMin,
                    onKey = { onAction(PhoneDialAction.OnSymbolClick(it)) },
                    onDelete = { onAction(PhoneDialAction.OnDeleteClick) },
                    onCall = onCall,
                    modifier = Modifier.layoutId("keyboard")
                )
            },
            modifier = modifier.fillMaxSize(),
            measurePolicy = DialPadMeasurePolicy
        )
    }

    // Start offset plus half of the size difference, rounded
    private fun centerOffset(start: Int, slotSize: Int, childSize: Int): Int {
        // Rounds half the difference with roundToInt. For example, start 10, slot 44 and child 32
        // give 6 + 10 = 16. A child larger than its slot gets a negative shift, so it overhangs
        // both sides equally.
        return ((slotSize - childSize) / 2f).roundToInt() + start
    }
    // Start offset plus half of the size difference, integer division
    private fun startOffset(start: Int, slotSize: Int, childSize: Int): Int {
        val difference = slotSize - childSize
        // A negative odd difference shifts one pixel less than truncation alone. For example, a
        // difference of −5 gives −2 + 1 = −1, while +5 gives 2.
        return start + if (difference >= 0) difference / 2 else difference / 2 + 1
    }
    @Composable
    private fun DetailTexts(cost: Long) {
        val density = LocalDensity.current
        val baseStyle = LocalAppTypography.current.regular22
        val largeStyle = remember(baseStyle, density) {
            baseStyle.copy(letterSpacing = 0.em, textAlign = TextAlign.Center)
                .withFixedFontSize(36.dp, density)
        }
        val smallStyle = remember(baseStyle, density) {
            baseStyle.copy(letterSpacing = 0.em, textAlign = TextAlign.Center)
                .withFixedFontSize(22.dp, density)
        }
        KeyContentBox(Modifier.fillMaxSize().padding(bottom = 10.dp)) {
            BasicText(text = cost.toString(), style = largeStyle)
        }
        KeyContentBox(Modifier.fillMaxSize().padding(top = 34.dp)) {
            BasicText(text = cost.toString(), style = smallStyle)
        }
    }
    @Composable
    private fun ComposableContainer(
        modifier: Modifier,
        content: @Composable () -> Unit,
    ) {
        Layout(
            content = content,
            modifier = modifier,
            measurePolicy = CenteredColumnMeasurePolicy)
    }

    /** The clipboard's first item as text ("" when the clipboard is empty). */
    private fun clipboardText(context: Context): String {
        // The safe cast gives null instead of throwing if the service is missing. The orEmpty then
        // turns every null step into "".
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        return clipboard?.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString().orEmpty()
    }
}
