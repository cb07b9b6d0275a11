/*
 * Builds an eSIM QR screen in Compose: a full-screen background image, a top bar with a back
 * action, a header icon, and a card holding the QR image and a done button. EsimQrContent wraps
 * both user actions with rememberDebouncedAction and forwards them to onAction. EsimQrCard turns
 * its maximum height, minus the navigation bar inset, into pixels and passes it down.
 * ComposeSideBySideLayout gives five composable slots to EsimQrMeasurePolicy through a
 * multi-content Layout: the title, the QR or a spacer, the close icon, the button and a trailing
 * spacer.
 */
package app.ui.layout3

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.AnnotatedString
import app.R
import app.ui.common.headerHeight
import app.ui.common.headerSpacing
import app.ui.common.responsiveDp
import app.ui.search.EsimTopBar
import app.esim.qr.UiState
import app.esim.theme.AppColors
import theme.LocalAppColors
import theme.LocalAppTypography
import uikit.adjustedTextStyle
import uikit.rememberDebouncedAction
import uikit.withDensity
import uikit.withLineSpacing
import com.velrato.feature_esim_setup.esim_qr.presentation.QrCodeAction

// Constants

val defaultPadding = 16.dp
val qrCodeSize = 275.dp
val topSpacing: Dp = 30.dp

val largeSpacing: Dp = 36.dp

val smallSpacing: Dp = 24.dp

/**
 * Defined as defaultPadding, so changing defaultPadding changes this too.
 */
val contentPadding: Dp = defaultPadding

val cornerShape = RoundedCornerShape(8.dp)
val borderWidth = 2.dp
val buttonSpacing: Dp = 20.dp
val verticalSpacing: Dp = 8.dp
val iconSize: Dp = 19.dp
val dividerThickness: Dp = 4.dp
/**
 * Both font families are built from font resources once, when the file's top-level values are
 * initialized.
 */
val titleFontFamily = FontFamily(Font(R.font.ncoach_header_font))
val bodyFontFamily = FontFamily(Font(R.font.ncoach_body_font))
/**
 * Used in EsimQrTitle as the spacing argument to withLineSpacing, not as the style's fontSize.
 */
val titleFontSize: TextUnit = 2.sp
val bodyFontSize: TextUnit = 14.sp

@Composable
private fun EsimQrTitle() {
    val density = LocalDensity.current
    val title = stringResource(R.string.esim_qr_title)
    // The style is built from the inside out. The theme title style gets the title font, zero
    // letter spacing, centred text and heading line breaks. It then passes through withDensity,
    // then withLineSpacing with centred line-height alignment, and finally adjustedTextStyle.
    val style = adjustedTextStyle(
        withLineSpacing(
            withDensity(
                LocalAppTypography.current.title.copy(
                    fontFamily = titleFontFamily,
                    letterSpacing = 0.em,
                    textAlign = TextAlign.Center,
                    lineBreak = LineBreak.Heading
                ),
                density
            ),
            titleFontSize,
            density,
            LineHeightStyle.Alignment.Center
        )
    )
    Text(
        text = title,
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.primary,
        style = style
    )
}

@Composable
private fun ComposeSideBySideLayout(
    availableHeight: Int,
    leftContent: @Composable () -> Unit,
    rightContent: @Composable () -> Unit,
    modifier: Modifier = Modifier
) {
    // With a multi-content Layout the policy receives one measurable list per entry, in this
    // order. Reordering the entries changes which child each slot of EsimQrMeasurePolicy measures.
    val contents = listOf<@Composable () -> Unit>(
        { EsimQrTitle() },
        leftContent,
        { EsimQrIcon() },
        rightContent,
        { Spacer(modifier = Modifier.fillMaxWidth()) }
    )
    // Keyed on availableHeight, so the same policy instance is reused across recompositions and a
    // new one is created only when the height changes.
    val measurePolicy = remember(availableHeight) { EsimQrMeasurePolicy(availableHeight) }
    Layout(
        contents = contents,
        modifier = modifier.fillMaxWidth(),
        measurePolicy = measurePolicy
    )
}

/**
 * Screen showing the eSIM QR code below a top bar, with a button to finish.
 */
@Composable
fun EsimQrContent(
    uiState: UiState,
    onAction: (QrCodeAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The done button dispatches QrCodeAction.OnShareClick, not a separate done action.
    val onBackClick = rememberDebouncedAction { onAction(QrCodeAction.OnBackClick) }
    val onDoneClick = rememberDebouncedAction { onAction(QrCodeAction.OnShareClick) }
    val topPadding = dimensionResource(R.dimen.padding_large)

    Box(modifier = modifier.fillMaxSize()) {
        Image(
            painter = painterResource(R.drawable.bg_esim_qr),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds
        )

        // The top padding is applied before the status-bar inset, so the two add up. Only the top
        // side of the status-bar inset is used.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = responsiveDp(topPadding))
                .windowInsetsPadding(WindowInsets.statusBars.only(WindowInsetsSides.Top))
        ) {
            EsimTopBar(
                Modifier.padding(top = topPadding),
                AnnotatedString(stringResource(R.string.esim_qr_toolbar_title)),
                onBack = onBackClick
            )

            // Children of a Box overlap. The three stacked top paddings add topPadding,
            // headerHeight and headerSpacing, which pushes the icon down past the top bar's area.
            Image(
                painter = painterResource(R.drawable.icon_esim),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = topPadding)
                    .padding(top = headerHeight)
                    .padding(top = headerSpacing)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            // This uses the same offset as the icon and is declared after it, so the card draws
            // over the icon wherever the two overlap.
            EsimQrCard(
                qrCode = uiState.qrCode,
                onClick = onDoneClick,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = topPadding)
                    .padding(top = headerHeight)
                    .padding(top = headerSpacing)
            )
        }
    }
}

/**
 * The painter fills whatever size the measure policy gives this slot. The SrcIn tint keeps only
 * the painter's alpha shape, coloured text_secondary. Offscreen compositing keeps that blend
 * inside this layer instead of blending with the content behind it.
 */
@Composable
private fun EsimQrIcon() {
    val painter = painterResource(R.drawable.ic_close)
    val colorFilter = ColorFilter.tint(colorResource(R.color.text_secondary), BlendMode.SrcIn)
    Canvas(
        modifier = Modifier
            .fillMaxSize()
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    ) {
        with(painter) { draw(size, colorFilter = colorFilter) }
    }
}

/**
 * When qrCode is null a full-size Spacer takes its place, so the slot still holds one child. Fit
 * keeps the bitmap's aspect ratio inside the slot.
 */
@Composable
private fun OptionalContent(
    qrCode: ImageBitmap?
) {
    qrCode?.let {
        Image(
            modifier = Modifier.fillMaxSize(),
            bitmap = it,
            contentDescription = null,
            contentScale = ContentScale.Fit
        )
    } ?: Spacer(modifier = Modifier.fillMaxSize())
}

@Composable
private fun EsimQrCard(
    qrCode: ImageBitmap?,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val density = LocalDensity.current
    // The bottom inset is in pixels, which matches the pixel value it is subtracted from below.
    val bottomInset = WindowInsets.navigationBars.getBottom(density)
    // maxHeight is converted to pixels before the inset is subtracted. For example, a 600dp
    // maximum at density 2 gives 1200px, and a 48px inset leaves 1152px for the layout.
    BoxWithConstraints(modifier = modifier) {
        // Height in pixels left for the content above the navigation bar
        ComposeSideBySideLayout(
            availableHeight = with(density) { maxHeight.roundToPx() } - bottomInset,
            leftContent = { OptionalContent(qrCode = qrCode) },
            rightContent = { ActionButton(onClick = onClick) }
        )
    }
}


/**
 * The border comes before clickable and padding in the chain, so the outline surrounds the whole
 * padded row. A null indication means taps show no ripple.
 */
@Composable
private fun ActionButton(
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .border(borderWidth, AppColors.accent, cornerShape)
            .clickable(
                interactionSource = null,
                indication = null,
                role = Role.Button,
                onClick = onClick
            )
            .padding(horizontal = buttonSpacing, vertical = verticalSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Kotlin's uppercase() uses the invariant locale, so the result does not depend on the
        // device language.
        val text = stringResource(R.string.esim_qr_done).uppercase()
        val density = LocalDensity.current
        // The button text uses the body font at bodyFontSize with zero letter spacing. Unlike the
        // title, it gets no line-spacing adjustment.
        val style = adjustedTextStyle(
            withDensity(
                TextStyle(
                    fontSize = bodyFontSize,
                    fontFamily = bodyFontFamily,
                    letterSpacing = 0.em
                ),
                density
            )
        )
        // A single line keeps the button's height fixed; longer translations are cut off instead
        // of wrapping.
        Text(
            text = text,
            color = LocalAppColors.current.textOnColor,
            maxLines = 1,
            style = style
        )
        // The gap between the label and the arrow is dividerThickness, 4dp.
        Spacer(modifier = Modifier.width(dividerThickness))
        Image(
            painter = painterResource(R.drawable.ic_arrow_forward),
            contentDescription = null,
            modifier = Modifier.size(iconSize)
        )
    }
}
