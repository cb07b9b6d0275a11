package app.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.esim.theme.LocalEsimColors
import app.esim.theme.LocalTypography
import app.ui.minimumTopPadding
import coreui.toAnnotatedString
import uikit.nonScaled
import uikit.singleClickable
import uikit.trimmedLineHeight
import uikit.withLineSpacingExtra
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.nextUp
import kotlin.math.roundToInt

/**
 * ContentPadding is the root of a chain: HorizontalPadding, ItemSpacing and the CardShape corner
 * radius all resolve to this 20dp, so changing it moves all of them.
 */
val ContentPadding = 20.dp

val TopBarHeight = 44.dp

val HorizontalPadding = ContentPadding

val ItemSpacing = HorizontalPadding

val CardShape = RoundedCornerShape(ItemSpacing)

/**
 * SmallSpacing (12dp) is the root of a second chain: VerticalSpacing, SectionSpacing and
 * LargeSpacing all resolve to 12dp.
 */
val SmallSpacing = 12.dp

val DividerThickness = 2.dp

/**
 * StrokeWidth follows DividerThickness, so both are 2dp.
 */
val StrokeWidth = DividerThickness

val VerticalSpacing = SmallSpacing

val SectionSpacing = VerticalSpacing

val LargeSpacing = SectionSpacing

val TitleSpacing = 22.dp



/**
 * Both font families load a single font from a resource id, so the weight asked for in a style
 * does not pick a different file.
 */
val MediumFont = FontFamily(Font(2131296279))

val BoldFont = FontFamily(Font(2131296278))

val SmallTextSize = 16.sp

val BodyTextSize = 18.sp

/**
 * Used as extra line spacing for the top bar title, so a negative value packs its two lines closer
 * together.
 */
val NegativeSpacing = -(4).sp

val TinySize = 5.sp

/**
 * Centres the child in the space given. Integer division drops the half pixel, and when the child
 * is taller than the space the offset goes negative. For example, a space of 100 and a child of
 * 120 gives -10, so the child overflows equally above and below.
 */
val TitleVerticalAlignment = Alignment.Vertical { size, space -> (space - size) / 2 }



@Composable

fun CaptionText(

    text: String,

    modifier: Modifier = Modifier,

) {

    // The font size is rewritten by withLineHeight: the size from nonScaled is turned into whole
    // pixels, then into the smallest sp that reaches them.
    Text(

        text = text,

        modifier = modifier,

        color = LocalEsimColors.current.textPrimary,

        style = LocalTypography.current.regular20.copy(

            letterSpacing = (-0.02).em,

        ).withLineHeight(

            LocalDensity.current,

        ),

    )

}



@Composable

fun BodyText(

    text: AnnotatedString,

    modifier: Modifier,

) {

    // Density is read once so that the size rewrite and the extra spacing use the same value.
    val density = LocalDensity.current

    // The order of the style calls matters. The font size is fixed by withLineHeight first, and
    // withLineSpacingExtra then works on that style, adding TinySize (5sp) with proportional
    // alignment.
    Text(

        text = text,

        modifier = modifier.fillMaxWidth(),

        color = LocalEsimColors.current.secondary,

        style = LocalTypography.current.body.copy(

            fontWeight = FontWeight.Light,

            fontFamily = BoldFont,

            letterSpacing = (-0.02).em,

            lineBreak = LineBreak.Paragraph,

        ).withLineHeight(

            density,

        ).withLineSpacingExtra(

            TinySize,

            density,

            LineHeightStyle.Alignment.Proportional,

        ),

    )

}



@Composable

fun Caption(

    text: String,

) {

    // trimmedLineHeight is applied last, after the font size has been rewritten.
    Text(

        text = text,

        color = LocalEsimColors.current.secondary,

        style = LocalTypography.current.bodyMedium.copy(

            letterSpacing = 0.em,

            lineBreak = LineBreak.Paragraph,

        ).withLineHeight(

            LocalDensity.current,

        ).trimmedLineHeight(),

    )

}



@Composable

fun LabeledRow(

    label: @Composable () -> Unit,

    value: @Composable () -> Unit,

    trailing: @Composable () -> Unit,

    labelSpacing: Dp,

    valueSpacing: Dp,

    trailingSpacing: Dp,

    emphasizeTrailing: Boolean,

    emphasizeTopLabel: Boolean,

    modifier: Modifier,

) {

    // The policy is kept across recompositions and rebuilt only when one of the three spacings or
    // the two flags changes.
    val measurePolicy = remember(labelSpacing, valueSpacing, trailingSpacing, emphasizeTrailing, emphasizeTopLabel) {

        ChipRowMeasurePolicy(labelSpacing, valueSpacing, trailingSpacing, emphasizeTrailing, emphasizeTopLabel)

    }

    // With the multi-content Layout, the policy receives the measurables as three groups in this
    // order: label, value, trailing.
    Layout(

        contents = listOf(label, value, trailing),

        modifier = modifier.fillMaxWidth(),

        measurePolicy = measurePolicy,

    )

}

@Composable
fun SettingsContent(modifier: Modifier = Modifier) {
    // The padding comes before the background, so the card is inset 20dp from each side and drawn
    // with rounded 20dp corners.
    Column(
        modifier = modifier
            .padding(horizontal = ContentPadding)
            .fillMaxWidth()
            .background(LocalEsimColors.current.cardBackground, shape = CardShape),
    ) {
        CaptionText(
            text = stringResource(2131886902),
            modifier = Modifier
                .padding(start = ItemSpacing, top = ItemSpacing),
        )

        // The text comes from rememberStringResource, so styled spans in the resource are kept.
        // Its end inset is only StrokeWidth (2dp), while its start inset is 20dp.
        BodyText(
            text = rememberStringResource(2131886903),
            modifier = Modifier
                .padding(top = SmallSpacing)
                .padding(start = ItemSpacing, end = StrokeWidth),
        )

        // The two padding modifiers add up: 20dp above and below, 20dp at the start and
        // TitleSpacing (22dp) at the end.
        LabeledRow(
            label = {},
            value = {},
            trailing = {},
            labelSpacing = DividerThickness,
            valueSpacing = 0.dp,
            trailingSpacing = 0.dp,
            emphasizeTrailing = true,
            emphasizeTopLabel = false,
            modifier = Modifier
                .padding(top = 20.dp, bottom = 20.dp)
                .padding(start = ItemSpacing, end = TitleSpacing),
        )
    }
}

@Composable

fun TopBar(

    title: AnnotatedString,

    onBackClick: () -> Unit,

    modifier: Modifier,

) {

    // The bar height is fixed at 44dp, and the back button and title box both fill it.
    Row(

        modifier = modifier.fillMaxWidth().height(TopBarHeight),

    ) {

        // The click area covers the whole 44dp square because singleClickable comes before the
        // inner padding. The 12dp horizontal padding on each side leaves 44 - 24 = 20dp of width,
        // so with aspectRatio 1 the icon is drawn 20x20dp.
        Box(

            modifier = Modifier.padding(start = ContentPadding).size(TopBarHeight)

                .singleClickable(onBackClick).background(

                    LocalEsimColors.current.cardBackground,

                    RoundedCornerShape(VerticalSpacing),

                ).padding(horizontal = SectionSpacing),

            contentAlignment = Alignment.Center,

        ) {

            Image(

                painter = painterResource(2131231184),

                contentDescription = "Back",

                modifier = Modifier.fillMaxWidth().aspectRatio(1f),

            )

        }

        // weight(1f) gives the title all the width the back button leaves, minus 12dp at the start
        // and 20dp at the end.
        Box(

            modifier = Modifier

                .weight(1f)

                .fillMaxHeight()

                .padding(start = LargeSpacing, end = ContentPadding),

        ) {

            val density = LocalDensity.current

            // Worked example at density 2.75 with a font scale of 1: small is 44px and body is
            // 49.5px, so titleSizePx = 44 + floor(5.5) = 49.
            val smallSizePx = with(density) { SmallTextSize.toPx() }

            // Title font size in pixels, between the small and the body text size
            val titleSizePx = (smallSizePx + floor(with(density) { BodyTextSize.toPx() } - smallSizePx)).roundToInt()

            // withDefaultLineHeight replaces the title font size with the smallest sp that reaches
            // titleSizePx. The -4sp extra spacing is then applied to that sized style.
            val titleStyle = LocalTypography.current.title.copy(

                fontFamily = MediumFont,

                letterSpacing = 0.01.em,

                lineBreak = LineBreak.Paragraph,

            ).withDefaultLineHeight(

                titleSizePx,

                density,

            ).withLineSpacingExtra(

                NegativeSpacing,

                density,

                LineHeightStyle.Alignment.Proportional,

            )

            // fillMaxHeight followed by unbounded wrapContentHeight lets two lines of text measure
            // taller than the 44dp bar. TitleVerticalAlignment then centres the text, so it can
            // spill evenly above and below the bar.
            Text(

                text = title,

                modifier = Modifier

                    .fillMaxWidth()

                    .fillMaxHeight()

                    .wrapContentHeight(TitleVerticalAlignment, unbounded = true),

                color = LocalEsimColors.current.textPrimary,

                overflow = TextOverflow.Ellipsis,

                maxLines = 2,

                style = titleStyle,

            )

        }

    }

}

/**
 * Returns the status bar top minus offset, but never less than minimumTopPadding; the comparison
 * is done in whole pixels. For example, at density 3 with a 72px status bar and a 24dp (72px)
 * offset, the difference is 0, so the minimum is returned.
 */
@Composable

fun topContentPadding(offset: Dp): Dp {

    val density = LocalDensity.current

    val statusBarTop = WindowInsets.statusBars.getTop(density)

    return with(density) {

        max(minimumTopPadding().roundToPx(), statusBarTop - offset.roundToPx()).toDp()

    }

}

/**
 * The text is cached against the id, the resources and the configuration, so a configuration
 * change such as a new locale reads it again. getText keeps the styled spans that
 * toAnnotatedString converts.
 */
@Composable

fun rememberStringResource(id: Int): AnnotatedString {

    val resources = LocalContext.current.resources

    val configuration = LocalConfiguration.current

    return remember(id, resources, configuration) {

        resources.getText(id).toAnnotatedString(false)

    }

}

/**
 * For example, 20sp at density 2.625 is 52.5px, which roundToInt turns into 53.
 * withDefaultLineHeight then gives about 20.19sp, the smallest size that reaches 53px.
 */
fun TextStyle.withLineHeight(density: Density): TextStyle {

    return withDefaultLineHeight(

        with(density) { nonScaled(density).fontSize.toPx() }.roundToInt(),

        density,

    )

}

// Smallest font size whose pixel size reaches the given pixel value
fun TextStyle.withDefaultLineHeight(sizePx: Int, density: Density): TextStyle {

    // Pixels to sp and back can land a float step short of sizePx, so the loop steps up one ulp at a
    // time until the size reaches sizePx. Density is positive, so each step never shrinks the pixel
    // size and the loop ends; for sizePx = 0 it never runs.
    var size = with(density) { sizePx.toSp() }.value

    while (with(density) { size.sp.toPx() } < sizePx) {

        size = size.nextUp()

    }

    // Only the font size is replaced; every other field of the style, including lineHeight, is
    // kept as it was.
    return copy(fontSize = size.sp)

}
