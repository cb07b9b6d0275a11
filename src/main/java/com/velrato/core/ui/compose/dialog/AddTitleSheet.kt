/*
 * Builds a bottom sheet for entering a name: a title bar with a character counter and close
 * button, a single-line field that caps input length, and an action button that gives way to a
 * loader. AddTitleSheet keeps no text state of its own. The caller passes in the current name and
 * the symbolsLeft string and receives each accepted edit through onNameChange, so the field and
 * counter stay in step only if the caller feeds the new name back. A drawable is painted behind
 * the whole column, and bottom insets from the navigation bar or keyboard lift the content.
 */
package com.velrato.core.ui.compose.dialog

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.button.AccentWhiteButton
import app.esim.theme.AppColors
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.core.ui.compose.button.AccentWhiteButtonStyle
import kotlin.math.ceil
import kotlin.math.roundToInt
import theme.LocalAppColors
import theme.LocalAppTypography
import theme.TextSecondary
import uikit.clickableWithoutRipple
import uikit.nonScaled
import uikit.rememberSingleClick
import uikit.withLineHeight
import uikit.withoutFontPadding

/**
 * Several sizes alias others: changing ContentPadding also moves SpacingLarge and
 * SheetBottomPadding, and SpacingSmall drives CloseButtonMargin and, through it, InnerSpacing.
 */
private val ContentPadding = 20.dp
private val SpacingLarge = ContentPadding
private val SpacingSmall = 8.dp
private val CloseButtonSize = 30.dp
private val CloseButtonMargin = SpacingSmall
private val CornerShape = RoundedCornerShape(12.dp)
private val DividerThickness = 4.dp
private val InnerSpacing = CloseButtonMargin
private val TextFieldPadding = 24.dp
private val TextFieldHeight = 60.dp
private val SheetBottomPadding = SpacingLarge
private val LoaderSize = 32.dp

/**
 * Places five children by layoutId (title, label, divider, count and close) with a custom measure
 * policy. Every id must be present, because the policy looks each one up with getValue, which
 * throws on a missing key.
 */
@Composable
private fun TitleBar(
    title: AnnotatedString,
    maxCharactersLabel: String,
    symbolsLeft: String,
    onClose: () -> Unit
) {
    val density = LocalDensity.current
    val textMeasurer = rememberTextMeasurer()
    // The same style renders the label and measures its text in the policy, so the measured width
    // matches the drawn width.
    val labelStyle = LocalAppTypography.current.caption
        .copy(letterSpacing = 0.02.em)
        .nonScaled(density)
        .withoutFontPadding()

    // Title and symbolsLeft are not keys here because they reach the policy through the
    // measurables on every pass; only inputs read directly inside the policy need to be keys.
    val measurePolicy = remember(textMeasurer, maxCharactersLabel, labelStyle) {
        MeasurePolicy { measurables, constraints ->
            val byId = measurables.associateBy { it.layoutId }
            val width = constraints.maxWidth
            val topPadding = ContentPadding.roundToPx()
            val horizontalPadding = SpacingLarge.roundToPx()
            val closeSize = CloseButtonSize.roundToPx()
            // The width left for text after both side paddings, the gap and the close button. For
            // example, 360px at density 1 gives 360 - 20 - 8 - 30 - 20 = 282; very narrow widths
            // clamp to 0.
            val contentWidth = (width - horizontalPadding - SpacingSmall.roundToPx() - closeSize - horizontalPadding)
                .coerceAtLeast(0)
            val spacing = InnerSpacing.roundToPx()

            // The title is forced to exactly contentWidth, so a long title ellipsizes on its
            // single line.
            val titlePlaceable = byId.getValue("title")
                .measure(Constraints(minWidth = contentWidth, maxWidth = contentWidth))
            // Divider and counter are measured without limits, so their natural sizes are
            // subtracted from the label's room below.
            val dividerPlaceable = byId.getValue("divider").measure(Constraints())
            val countPlaceable = byId.getValue("count").measure(Constraints())

            // The label takes what is left next to the divider and counter, but never more than its text needs
            val labelMaxWidth = (contentWidth - spacing - dividerPlaceable.width - spacing - countPlaceable.width)
                .coerceAtLeast(0)
            // getLineRight(0) is the right edge of the single laid-out line, that is, the width
            // the text needs; ceil keeps a fractional last pixel from clipping it.
            val labelTextWidth = ceil(
                textMeasurer.measure(maxCharactersLabel, style = labelStyle, maxLines = 1).getLineRight(0)
            ).toInt()
            // If the label needs 150px but only 120px remain, it gets 120px and its Text
            // ellipsizes.
            val labelWidth = if (labelTextWidth <= labelMaxWidth) labelTextWidth else labelMaxWidth
            val labelPlaceable = byId.getValue("label")
                .measure(Constraints(minWidth = labelWidth, maxWidth = labelWidth))

            // The close button is stretched to the full height of title plus label row, at a fixed
            // width.
            val textHeight = titlePlaceable.height + labelPlaceable.height
            val closePlaceable = byId.getValue("close").measure(Constraints.fixed(closeSize, textHeight))

            val freeSpace = contentWidth -
                (labelPlaceable.width + spacing + dividerPlaceable.width + spacing + countPlaceable.width)
            val labelX = (freeSpace.coerceAtLeast(0) * 0.001f).roundToInt() + horizontalPadding
            // The label row starts directly under the title with no gap between them.
            val labelY = titlePlaceable.height + topPadding
            val dividerX = labelPlaceable.width + labelX + spacing
            // Centers the divider in the label row: a 16px label and a 4px dot give an offset of
            // (16 - 4) / 2 = 6.
            val dividerY = (labelPlaceable.height - dividerPlaceable.height) / 2 + labelY
            val countX = dividerPlaceable.width + dividerX + spacing
            // Counter shares the label's first baseline
            val countY = labelPlaceable[FirstBaseline] + labelY - countPlaceable[FirstBaseline]

            // The height has no bottom padding; the spacing below comes from the field's own
            // vertical padding.
            layout(width, topPadding + textHeight) {
                titlePlaceable.place(horizontalPadding, topPadding)
                labelPlaceable.place(labelX, labelY)
                dividerPlaceable.place(dividerX, dividerY)
                countPlaceable.place(countX, countY)
                // The close button sits inside the right padding and is top-aligned with the
                // title.
                closePlaceable.place(width - horizontalPadding - closeSize, topPadding)
            }
        }
    }

    Layout(
        content = {
            Text(
                text = title,
                style = LocalAppTypography.current.headline
                    .nonScaled(density)
                    .withLineHeight(0.sp, density, LineHeightStyle.Alignment.Center),
                color = LocalAppColors.current.textPrimary,
                modifier = Modifier.layoutId("title"),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Text(
                text = maxCharactersLabel,
                modifier = Modifier.layoutId("label"),
                color = TextSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = labelStyle
            )
            Box(
                modifier = Modifier
                    .layoutId("divider")
                    .size(DividerThickness)
                    .background(TextSecondary, CircleShape)
            )
            Text(
                text = symbolsLeft,
                modifier = Modifier.layoutId("count"),
                color = TextSecondary,
                maxLines = 1,
                style = LocalAppTypography.current.regular12
                    .copy(letterSpacing = 0.em)
                    .nonScaled(density)
                    .withoutFontPadding()
            )
            Box(
                modifier = Modifier
                    .layoutId("close")
                    .clickableWithoutRipple(onClose)
                    .clip(CornerShape)
                    .background(AppColors.backgroundSecondary, RectangleShape)
                    .padding(CloseButtonMargin),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(2131231195),
                    contentDescription = stringResource(2131886191)
                )
            }
        },
        measurePolicy = measurePolicy
    )
}

/**
 * Holds its own TextFieldValue so the cursor and selection survive recomposition, while only the
 * plain text goes up to the caller.
 */
@Composable
private fun NameField(
    name: String,
    placeholder: String,
    maxLength: Int,
    onNameChange: (String) -> Unit
) {
    val density = LocalDensity.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val textStyle = LocalAppTypography.current.body
        .copy(letterSpacing = 0.01.em, textAlign = TextAlign.Center)
        .nonScaled(density)
        .withLineHeight(0.sp, density, LineHeightStyle.Alignment.Center)
    // Seeded once with the cursor at the end of the initial name; later changes to name arrive
    // through the effect below.
    var value by remember { mutableStateOf(TextFieldValue(name, TextRange(name.length))) }

    // Resets the field only when the caller's name differs from the local text. When the callback
    // echoes the same text back, it is skipped, so the cursor position is kept while typing.
    LaunchedEffect(name) {
        if (value.text != name) {
            value = TextFieldValue(name, TextRange(name.length))
        }
    }

    // Keyed on Unit, so it runs once when the field first enters composition: it focuses the field
    // and asks for the keyboard, and the keyboard call is skipped if no controller is available.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    BasicTextField(
        value = value,
        onValueChange = { newValue ->
            if (newValue.text.length <= maxLength) {
                value = newValue
                onNameChange(newValue.text)
            }
        },
        modifier = Modifier
            .padding(horizontal = TextFieldPadding, vertical = TextFieldHeight)
            .fillMaxWidth()
            .focusRequester(focusRequester),
        textStyle = textStyle.copy(color = LocalAppColors.current.textPrimary),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
        singleLine = true,
        cursorBrush = SolidColor(AppColors.accent),
        decorationBox = { innerTextField ->
            Box(contentAlignment = Alignment.Center) {
                // The placeholder is drawn only while the text is empty, in the same centered Box
                // and style, so it lines up with where typed text appears.
                if (value.text.isEmpty()) {
                    Text(text = placeholder, style = textStyle)
                }
                innerTextField()
            }
        }
    )
}

/**
 * Stacks the title bar, name field and action button in one column. TitleBar shows symbolsLeft
 * exactly as given, so the caller must update it along with name.
 */
@Composable
fun AddTitleSheet(
    title: AnnotatedString,
    maxCharactersLabel: String,
    placeholder: String,
    buttonText: String,
    name: String,
    maxLength: Int,
    symbolsLeft: String,
    enabled: Boolean,
    loading: Boolean,
    onNameChange: (String) -> Unit,
    onAddClick: () -> Unit,
    onCloseClick: () -> Unit,
    backgroundResId: Int
) {
    val context = LocalContext.current
    // Resolved once per context and resource id; if it resolves to null, no background is drawn.
    val background = remember(context, backgroundResId) {
        AppCompatResources.getDrawable(context, backgroundResId)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .drawBehind {
                background?.let {
                    // Bounds are reset on every draw so the drawable stretches to the column's
                    // current size. Because drawBehind comes before windowInsetsPadding, that size
                    // includes the inset area.
                    it.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())
                    it.draw(drawContext.canvas.nativeCanvas)
                }
            }
            .windowInsetsPadding(
                WindowInsets.navigationBars.union(WindowInsets.ime).only(WindowInsetsSides.Bottom)
            )
    ) {
        TitleBar(
            title = title,
            maxCharactersLabel = maxCharactersLabel,
            symbolsLeft = symbolsLeft,
            onClose = rememberSingleClick(onCloseClick)
        )
        NameField(
            name = name,
            placeholder = placeholder,
            maxLength = maxLength,
            onNameChange = onNameChange
        )
        Box(
            modifier = Modifier
                .padding(bottom = SheetBottomPadding)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            val addClick = rememberSingleClick(onAddClick)
            // While loading the button stays in place but is invisible and inert
            val onClick: () -> Unit = if (loading) remember { {} } else addClick
            // Enabled is also false while loading. Alpha 0 keeps the button's size, so the box
            // does not shrink around the loader, and clearing its semantics hides it from
            // accessibility services.
            AccentWhiteButton(
                text = buttonText,
                onClick = onClick,
                modifier = if (loading) Modifier.alpha(0f).clearAndSetSemantics { } else Modifier,
                enabled = enabled && !loading,
                style = AccentWhiteButtonStyle.WhiteEnabledState
            )
            // The loader is centered in the same Box, on top of the invisible button.
            if (loading) {
                EsimLoaderAnimation(modifier = Modifier.size(LoaderSize))
            }
        }
    }
}
