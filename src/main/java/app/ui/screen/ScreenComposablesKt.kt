/*
 * Builds the screen shown after a purchase made without an account. It layers a stretched
 * background image under a centred block: an illustration, a title, a caption chosen by purchase
 * type, a create-account button and a tappable formatted-text card, with a support button pinned
 * to the bottom. Each tap only forwards an UnauthorizedPurchaseAction to the caller's onAction, so
 * navigation is handled outside these composables. The private helpers take their top spacing from
 * the Modifier that showFeedbackScreen passes in, and add full width and horizontal padding
 * themselves.
 */
@file:JvmName("ScreenComposablesKt")

package app.ui.screen

import android.text.Html
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.button.AccentWhiteButton
import app.button.ActionButton
import app.esim.theme.AppColors
import app.esim.theme.LocalAppTypography
import app.ui.layout.CenteredArrangement
import com.velrato.core.navigation.args.PurchaseTypeArgs
import com.velrato.feature_unauthorized_purchase.presentation.UnauthorizedPurchaseAction
import screen.UnauthorizedPurchaseState
import theme.LocalAppColors
import uikit.AnnotatedText
import uikit.nonScaled
import uikit.rememberClickHandler
import uikit.withLineSpacing

/**
 * Preferred illustration size in dp; showFeedbackScreen can shrink the image below this when there
 * is little height.
 */
private const val imageWidth = 241f

private const val imageHeight = 240f

/**
 * Horizontal inset in dp for the title and caption, so centred text never touches the screen
 * edges.
 */
private const val edgePadding = 20f

/**
 * Gap in dp shared by two layouts: the top padding above the title and the button, and the side
 * inset of the HTML card.
 */
private const val sectionPadding = 48f

@Composable
private fun showCaption(
    text: String,
    modifier: Modifier,
) {
    // Density is needed twice: to turn the dp line spacing into sp, and to hand to nonScaled and
    // withLineSpacing.
    val density = LocalDensity.current
    // Line spacing is set as 5dp and converted, so the extra gap between lines is a fixed physical
    // size rather than following the sp text scale.
    val lineSpacing = with(density) { 5.dp.toSp() }
    val captionStyle =
        withLineSpacing(
            nonScaled(
                LocalAppTypography.current.caption.copy(
                    letterSpacing = 0.02.em,
                    lineBreak = LineBreak.Heading,
                ),
                density,
            ),
            lineSpacing,
            density,
            LineHeightStyle.Alignment.Center,
        )
    // The caller's modifier comes first, so its top padding applies before the width and side
    // padding added here.
    Text(
        text = text,
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = edgePadding.dp),
        color = AppColors.secondary,
        textAlign = TextAlign.Center,
        style = captionStyle,
    )
}

@Composable
private fun showHtmlCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The resource text holds HTML markup, which is parsed below rather than shown raw.
    val cardText = stringResource(2131886110)
    // Turns the bold and colored spans of the HTML text into span styles.
    val htmlText =
        remember(cardText) {
            // Legacy mode makes Android produce StyleSpan and ForegroundColorSpan objects for the
            // markup, which the loop below maps.
            val spanned = Html.fromHtml(cardText, Html.FROM_HTML_MODE_LEGACY)
            val builder = AnnotatedString.Builder(16)
            // The plain text is appended at index 0, so span offsets read from spanned apply
            // unchanged to the builder.
            builder.append(spanned.toString())

            // Asking for Any collects every span type; the when below keeps only the two it can
            // map.
            val spans = spanned.getSpans(0, builder.length, Any::class.java)
            for (span in spans) {
                val compose =
                    when (span) {
                        is StyleSpan ->
                            if (span.style == 1) {
                                SpanStyle(fontWeight = FontWeight.Bold)
                            } else {
                                null
                            }
                        is ForegroundColorSpan ->
                            SpanStyle(color = Color(span.foregroundColor))
                        else -> null
                    }
                if (compose != null) {
                    val start = spanned.getSpanStart(span)
                    val end = spanned.getSpanEnd(span)
                    // Spans are added in the order getSpans returns them; where two colour spans
                    // overlap, the one added later takes effect.
                    builder.addStyle(compose, start, end)
                }
            }
            builder.toAnnotatedString()
        }
    // The outer 48dp padding comes before clickable, so it sits outside the tap area. The 8dp
    // padding comes after, so it widens the tap area around the text.
    Box(
        modifier =
            modifier
                .padding(horizontal = sectionPadding.dp)
                .fillMaxWidth()
                .clickable(role = Role.Button, onClick = onClick)
                .padding(8.dp),
        contentAlignment = Alignment.TopCenter,
    ) {
        AnnotatedText(
            text = htmlText,
            style =
                nonScaled(
                    LocalAppTypography.current.body.copy(
                        letterSpacing = 0.em,
                        textAlign = TextAlign.Center,
                        lineBreak = LineBreak.Heading,
                    ),
                    LocalDensity.current,
                ),
            color = AppColors.secondary,
            softWrap = true,
        )
    }
}

@Composable
private fun showTitle(modifier: Modifier) {
    // The headline style is fixed at 32sp, with spacing reset and heading-style line breaking so
    // short titles wrap evenly.
    val titleStyle =
        nonScaled(
            LocalAppTypography.current.headline.copy(
                fontSize = 32.sp,
                letterSpacing = 0.em,
                lineBreak = LineBreak.Heading,
            ),
            LocalDensity.current,
        )
    Text(
        text = stringResource(2131886958),
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = edgePadding.dp),
        color = LocalAppColors.current.primaryText,
        textAlign = TextAlign.Center,
        style = titleStyle,
    )
}

@Composable
fun showFeedbackScreen(
    uiState: UnauthorizedPurchaseState,
    onAction: (UnauthorizedPurchaseAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each handler wraps one action in rememberClickHandler before it reaches a button or the
    // card.
    val onCreateAccountClick = rememberClickHandler { onAction(UnauthorizedPurchaseAction.OnCreateAccountClick) }
    val onSignInClick = rememberClickHandler { onAction(UnauthorizedPurchaseAction.OnSignInClick) }
    val onContactSupportClick = rememberClickHandler { onAction(UnauthorizedPurchaseAction.OnContactSupportClick) }
    // The bottom navigation-bar inset, in pixels, for the current density.
    val insetPx = WindowInsets.navigationBars.getBottom(LocalDensity.current)
    val verticalArrangement =
        remember(insetPx) {
            CenteredArrangement(insetPx)
        }

    Box(modifier = modifier.fillMaxSize()) {
        // FillBounds stretches the background to the Box on both axes and ignores its aspect
        // ratio.
        Image(
            painter = painterResource(2131231005),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives this column all height left after the support button, so that
            // button stays at the bottom and the content is arranged above it.
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                verticalArrangement = verticalArrangement,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // With fill = false the weight acts only as a cap: the image keeps its 241×240dp
                // size when there is room and shrinks when the column runs short of height.
                Image(
                    painter = painterResource(2131231805),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .weight(1f, fill = false)
                            .size(imageWidth.dp, imageHeight.dp),
                )

                showTitle(
                    modifier =
                        Modifier
                            .padding(top = sectionPadding.dp),
                )
                showCaption(
                    // What was bought without an account, as the route's purchase type says.
                    text = stringResource(
                        if (uiState.purchaseType == PurchaseTypeArgs.SecondPhone) R.string.unauthorized_purchase_caption_second_phone
                        else R.string.unauthorized_purchase_caption_mobile_data
                    ),
                    modifier =
                        Modifier
                            .padding(top = 12.dp),
                )

                AccentWhiteButton(
                    text = stringResource(2131886955),
                    onClick = onCreateAccountClick,
                    modifier =
                        Modifier
                            .padding(top = sectionPadding.dp),
                    true,
                )

                Spacer(modifier = Modifier.height(24.dp))
                // Signing in is reached by tapping this card; there is no separate button for it.
                showHtmlCard(onClick = onSignInClick)
            }
            // The last child of the outer column, placed under the weighted column with a 24dp
            // bottom margin above the system-bar padding.
            ActionButton(
                onClick = onContactSupportClick,
                modifier = Modifier.padding(bottom = 24.dp),
            )
        }
    }
}
