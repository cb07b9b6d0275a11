/*
 * Draws a bottom security panel in Compose whose buttons report choices as CameraGalleryEvent
 * values through one onAction callback. SecuritySection lays out a header row with a title and a
 * toggle, then a 1dp divider, then two IconTextRow buttons. The toggle sends OnCancelClick, and
 * the rows send OnCameraClick and OnGalleryClick. The spacing constants at the top are shared by
 * both composables, and several are aliases of others, so changing MediumSpacing or SmallSpacing
 * also moves every gap derived from them.
 */
package app.camera.events

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.button.toggleButton
import app.ui.compose5.CenteredOffsetAlignment
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import uikit.drawableBackground
import uikit.nonScaled
import uikit.pressScale
import uikit.rememberDrawable
import uikit.rememberSingleClick
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.ui.semantics.Role
import app.ui.search.SectionTitle

/**
 * Spacing scale in dp. ListGap, ItemSpacing and ItemHorizontalPadding alias these values, so
 * ItemHorizontalPadding, for example, resolves through ItemSpacing to SmallSpacing, 8dp.
 */
val ContentPadding = 20.dp
val SmallSpacing = 8.dp
val MediumSpacing = 16.dp
val ListGap = MediumSpacing
val ItemSpacing = SmallSpacing
/**
 * Each IconTextRow has exactly this height, set with height rather than a minimum, so the row
 * never grows and its label is held to one line.
 */
val MinButtonHeight = 60.dp
val ItemHorizontalPadding = ItemSpacing

@Composable
fun SecuritySection(
    onAction: (CameraGalleryEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bottom navigation-bar inset padding comes before ContentPadding, so content sits 20dp in
    // from every edge, with the inset added at the bottom only.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .drawableBackground(2131231023)
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
            .padding(ContentPadding),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the title all the width the toggle leaves free, with 8dp kept
            // between them.
            SectionTitle(2131886843, Modifier.weight(1f).padding(end = SmallSpacing))
            toggleButton(onClick = { onAction(CameraGalleryEvent.OnCancelClick.INSTANCE) }, selected = true)
        }
        // Divider below the header
        Box(
            Modifier
                .padding(top = MediumSpacing)
                .fillMaxWidth()
                .height(1.dp)
                .drawableBackground(2131231601),
        )
        // The first row sits 16dp (ListGap) below the divider, and the second sits 8dp
        // (ItemSpacing) below the first.
        IconTextRow(stringResource(2131886841), { onAction(CameraGalleryEvent.OnCameraClick.INSTANCE) }, Modifier.padding(top = ListGap))
        IconTextRow(stringResource(2131886842), { onAction(CameraGalleryEvent.OnGalleryClick.INSTANCE) }, Modifier.padding(top = ItemSpacing))
    }
}

@Composable
fun IconTextRow(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val density = LocalDensity.current
    val tint = colorResource(2131100642)
    val background = rememberDrawable(2131231987, tint)
    // This one interaction source feeds both pressScale and clickable, so the scale effect follows
    // the same presses the click handler and indication see. Remember keeps it across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(MinButtonHeight)
            .pressScale(interactionSource)
            .clickable(interactionSource, LocalIndication.current, role = Role.Button, onClick = rememberSingleClick(onClick))
            .drawableBackground(background)
            .padding(horizontal = ItemHorizontalPadding),
        contentAlignment = CenteredOffsetAlignment,
    ) {
        val label = text
        val style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.Default,
            letterSpacing = 0.sp,
            textAlign = TextAlign.Center,
        ).nonScaled(density)
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(2131100632),
            maxLines = 1,
            style = style,
        )
    }
}
