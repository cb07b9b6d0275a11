/*
 * Builds the composable pieces of one screen from resource IDs and shared dp constants.
 * ScreenContent layers a background under a column with a navigation button and a body area. It
 * turns back, dismiss and link callbacks into ScreenAction values passed to onAction. ToggleRow
 * pairs a checkbox-like toggle with an HTML label whose links report through a callback.
 * EmptyPlaceholder scales an image to the available width and places an uppercased caption with
 * CenterAlignment.
 */
package app.ui.compose6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui.background.ScreenBackground
import app.ui.compose5.CenteredOffsetAlignment
import app.ui.compose5.ResourceIcon
import app.ui.compose5.drawDrawable
import app.ui.compose5.drawResourceImage
import app.ui.compose5.legacyStatusBarPadding
import app.ui.compose5.rememberClickHandler
import app.ui.compose5.rememberDebouncedAction
import app.ui.navigation.NavigationButton
import app.ui.screen.ScreenAction
import app.ui.screen.ScreenUiState
import app.textinput2.IconText
import app.ui.typography.accentFont
import app.ui.typography.regularFont
import app.ui.typography.textStyle
import app.ui.typography.uppercaseText
import app.units.scaledSp

/**
 * Reusable screen layout primitives: icon messages, toggle rows,
 * captioned images and the full screen layout.
 */
object ScreenLayouts {
    // Layout constants
    val paddingXL = 20.dp
    val paddingM = 10.dp
    /**
     * sectionPadding, contentPadding, cardPadding, insetPadding and edgePadding all resolve
     * through this chain to paddingXL (20 dp), so changing paddingXL moves every one of them.
     */
    val sectionPadding = paddingXL
    val contentPadding = sectionPadding
    val iconGap = 4.dp
    val smallTextSize = 13.dp
    /**
     * rowSpacing and spacerHeight both equal paddingM (10 dp), while tinyGap equals iconGap (4
     * dp).
     */
    val rowSpacing = paddingM
    val labelSize = 11.dp
    val cardPadding = contentPadding
    val borderWidth = 2.dp
    val tinyGap = iconGap
    val spacerHeight = rowSpacing
    val radius = 8.dp
    val insetPadding = cardPadding
    val edgePadding = insetPadding
    val imageSize = 32.dp
    val captionSize = 14.dp

    /**
     * Displays an icon above a message.
     */
    @Composable
    fun WarningBanner(iconRes: Int, textRes: Int, modifier: Modifier) {
        // wrapContentHeight lets the column take its content's height, and the horizontal inset is
        // borderWidth (2 dp).
        Column(
            modifier = modifier.wrapContentHeight().padding(horizontal = borderWidth),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ResourceIcon(iconRes)
            // The message sits tinyGap (4 dp) below the icon and uses the regular font at 11
            // scaled sp.
            IconText(
                stringResource(textRes),
                2131231612,
                2,
                textStyle(regularFont, 11.scaledSp),
                colorResource(2131100642),
                Modifier.padding(top = tinyGap),
                true
            )
        }
    }

    /**
     * Displays a checkbox-style toggle next to an HTML label with clickable links.
     */
    @Composable
    fun ToggleRow(isOn: Boolean, onToggle: () -> Unit, onLinkClick: (LinkAnnotation) -> Unit, modifier: Modifier) {
        val html = stringResource(2131887042)
        val linkColor = colorResource(2131099788)
        // Keyed on the callback, the HTML and the color, so a new onLinkClick instance from the
        // caller rebuilds the annotated string. Each tapped link is forwarded as its
        // LinkAnnotation.
        val label = remember(onLinkClick, html, linkColor) {
            AnnotatedString.fromHtml(
                html,
                TextLinkStyles(style = SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)),
                LinkInteractionListener { link -> onLinkClick(link) }
            )
        }
        // The toggle's accessibility description is the label's plain text, without link styling,
        // so it reads the same words that are shown.
        val description = remember(label) { label.text }
        // One drawable is drawn when isOn is true and another when it is false.
        val icon = drawResourceImage(if (isOn) 2131231249 else 2131231250)
        Row(modifier = modifier.fillMaxWidth()) {
            // The toggle is an insetPadding (20 dp) square. onValueChange drops the new value and
            // only calls onToggle, so the caller must flip isOn itself for the icon to change.
            Box(
                Modifier.size(insetPadding)
                    .toggleable(value = isOn, role = Role.Checkbox, onValueChange = { onToggle() })
                    .semantics(mergeDescendants = false) { contentDescription = description }
                    .drawDrawable(icon, true)
            )
            // weight with fill true gives the label all width left after the 20 dp box, with
            // radius (8 dp) of start padding.
            Text(
                text = label,
                modifier = Modifier.weight(1f, true).padding(start = radius),
                color = colorResource(2131100642),
                style = textStyle(regularFont, 12.scaledSp)
            )
        }
    }

    /**
     * Displays a drawable with a single-line caption centered at its top.
     */
    @Composable
    fun EmptyPlaceholder(modifier: Modifier) {
        val image = drawResourceImage(2131231810)
        Box(modifier.fillMaxWidth()) {
            Box(
                Modifier.align(CenteredOffsetAlignment)
                    // Scales the drawable's height to the available width
                    .layout { measurable, constraints ->
                        val width = constraints.maxWidth
                        // Keeps the drawable's aspect ratio with integer math; for example, width
                        // 300 px and an intrinsic 200×100 give 300*100/200 = 150. A zero intrinsic
                        // width gives height 0 instead of dividing by zero.
                        val height = if (image.intrinsicWidth > 0) {
                            width * image.intrinsicHeight / image.intrinsicWidth
                        } else {
                            0
                        }
                        // Fixed constraints force the child to exactly width by height, and it is
                        // placed at the top-left of that box.
                        val placeable = measurable.measure(Constraints.fixed(width, height))
                        layout(width, height) { placeable.place(0, 0) }
                    }
                    .drawDrawable(image, true)
            )
            // CenterAlignment centers the caption horizontally at the top, and rowSpacing (10 dp)
            // pushes it down. maxLines of 1 keeps it on a single line.
            Text(
                text = uppercaseText(stringResource(2131887045)),
                modifier = Modifier.align(CenterAlignment).padding(top = rowSpacing),
                color = colorResource(2131100729),
                maxLines = 1,
                minLines = 1,
                style = textStyle(accentFont, 13.scaledSp)
            )
        }
    }

    /**
     * Full screen layout with a background, a navigation button and the screen body.
     */
    @Composable
    fun ScreenContent(uiState: ScreenUiState, onAction: (ScreenAction) -> Unit, modifier: Modifier, insetMode: Int) {
        // Back and dismiss go through rememberDebouncedAction, and link clicks through
        // rememberClickHandler. Each becomes the matching ScreenAction for onAction.
        val onBack = rememberDebouncedAction({ onAction(ScreenAction.Back) })
        val onDismiss = rememberDebouncedAction({ onAction(ScreenAction.Dismiss) })
        val linkHandler = rememberClickHandler({ link: String -> onAction(ScreenAction.OpenLink(link)) })
        Box(modifier.fillMaxSize()) {
            // matchParentSize makes the background cover the Box without changing the Box's size,
            // and drawing it first keeps it behind the column.
            ScreenBackground(Modifier.matchParentSize(), true)
            // Top insets come from legacyStatusBarPadding with insetMode, paddingM and the status
            // bar insets.
            Column(
                modifier = Modifier.fillMaxSize().legacyStatusBarPadding(insetMode, paddingM, WindowInsets.statusBars)
            ) {
                NavigationButton(Modifier.padding(start = paddingXL, top = paddingM), onBack, true)
                // weight gives the body all height left under the navigation button, with 20 dp at
                // the start, top and end.
                BoxWithConstraints(
                    Modifier.fillMaxWidth()
                        .weight(1f, true)
                        .padding(start = paddingXL, top = sectionPadding, end = paddingXL)
                ) {
                    // ScreenBody receives the state plus the wrapped link and dismiss handlers,
                    // and onAction for everything else.
                    ScreenBody(uiState, onAction, linkHandler, onDismiss)
                }
            }
        }
    }

    /**
     * Centers content horizontally and aligns it to the top.
     */
    object CenterAlignment : Alignment {
        override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
            // The offset is half the leftover width, with y fixed at 0; for example, space 300 and
            // size 100 give x 100. Odd leftovers truncate, and layoutDirection is ignored, so
            // right-to-left layouts get the same position.
            return IntOffset((space.width - size.width) / 2, 0)
        }
    }
}
