/*
 * Builds a screen from five text and button composables arranged by a custom measure policy, which
 * receives the navigation-bar bottom inset in pixels. SettingsScreen wraps each callback in a
 * remembered handler and sends WelcomeContract actions to onAction. A tap on the description sends
 * OnSignInClick, the bottom button sends OnGetStartedClick, and a link that is tapped or activated
 * through accessibility sends its URL in OnLinkClick. Every text style passes through
 * scaledTextStyle, which fixes size, letter spacing, alignment and line breaking before handing
 * the style to nonScaled.
 */
@file:JvmName("InfoScreenKt")

package app.terms.ui

import app.R
import app.esim.theme.AppColors
import theme.LocalAppColors
import theme.LocalAppTypography
import uikit.AnnotatedText
import uikit.nonScaled
import uikit.normalizeTextStyle
import uikit.rememberDebouncedAction
import uikit.rememberDebouncedClick
import uikit.withIncludeFontPadding
import uikit.withLineSpacing
import androidx.compose.ui.Alignment
import app.ui.insets.WindowInsetsSpacer
import com.velrato.feature_onboarding.welcome.WelcomeContract
import app.ui.state.UiStateDefault
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

val spacingMedium = 16.dp
val spacingTiny = 4.dp
val spacingLarge = 24.dp
val spacingSmall = 12.dp
val contentPadding = 18.dp
val sectionPadding = 20.dp
val titleSpacing = spacingLarge
val iconSize = 32.dp
val cardPadding = sectionPadding
val buttonHeight = 38.dp
val listPadding = cardPadding
val labelPadding = 8.dp
val footerHeight = 60.dp
val dividerSpacing = 22.dp
val titleFontSize = 32.sp
val bodyFontSize = 14.sp
val captionFontSize = 12.sp
/**
 * LinkText passes this to withLineSpacing as its second argument; it is never set as a font size.
 */
val linkFontSize = 2.sp
/**
 * LinkText adds this style over each URL link range, and it is the only style added there.
 */
val defaultTextStyle = SpanStyle(textDecoration = TextDecoration.Underline)

@Composable
fun ActionButton(onClick: () -> Unit) {
  val interactionSource = remember { MutableInteractionSource() }
  // Converts dividerSpacing to pixels at the current density, so 22.dp at density 2 gives 44f. The
  // shape is keyed on this value and is rebuilt only when the density changes.
  val cornerRadius = with(LocalDensity.current) { dividerSpacing.toPx() }
  val shape = remember(cornerRadius) { RoundedCornerShape(cornerRadius) }

  // Clipping comes before clickable so the ripple stays inside the rounded shape and does not fill
  // the full rectangle.
  Box(
    modifier = Modifier
      .height(footerHeight)
      .background(colorResource(R.color.colorSecondary), shape)
      .clip(shape)
      .clickable(
        interactionSource = interactionSource,
        indication = ripple(color = colorResource(R.color.darkGray)),
        role = Role.Button,
        onClick = onClick
      ),
    contentAlignment = Alignment.Center
  ) {
    // Locale.ROOT keeps uppercasing independent of the device locale, so the label does not pick
    // up locale-specific case rules.
    val buttonText = stringResource(R.string.back).uppercase(Locale.ROOT)
    val buttonStyle = normalizeTextStyle(
      scaledTextStyle(LocalAppTypography.current.button, bodyFontSize)
    )
    Text(
      text = buttonText,
      modifier = Modifier
        .fillMaxWidth(),
      color = colorResource(R.color.colorPrimary),
      style = buttonStyle
    )
  }
}

@Composable
fun DescriptionText(onClick: () -> Unit) {
  val descriptionText = stringResource(R.string.popup_warning)
  // The HTML is parsed once for each distinct string value, not on every recomposition.
  val annotatedText = remember(descriptionText) {
    AnnotatedString.fromHtml(descriptionText)
  }

  // Collapses every whitespace run to one space and trims the ends, so "Tap\n  here " becomes "Tap
  // here". clearAndSetSemantics below drops the text's own semantics, which makes this the only
  // accessibility label.
  val plainText = remember(annotatedText) {
    Regex("\\s+").replace(annotatedText.text, " ").trim()
  }

  // Padding comes after clickable, so the touch target includes the padded area around the text.
  Box(
    modifier = Modifier
      .clickable(role = Role.Button, onClick = onClick)
      .padding(labelPadding)
  ) {
    val textStyle = scaledTextStyle(LocalAppTypography.current.body, bodyFontSize)
    AnnotatedText(
      text = annotatedText,
      style = textStyle.withIncludeFontPadding(),
      color = AppColors.secondary,
      modifier = Modifier
        .fillMaxWidth()
        .clearAndSetSemantics { contentDescription = plainText },
      softWrap = true
    )
  }
}

@Composable
fun LinkText(onLinkClick: (String) -> Unit) {
  val linkText = stringResource(R.string.policy_link2)
  // Links keep their ranges from the HTML; each one is underlined and resolved again from the tap position.
  val parsedText = remember(linkText) {
    val html = AnnotatedString.fromHtml(linkText)
    val text = html.text
    // Only LinkAnnotation.Url entries are kept, and other annotation kinds are dropped. Each
    // link's label is the visible text inside its range.
    val links = html.getLinkAnnotations(0, text.length).mapNotNull { range ->
      (range.item as? LinkAnnotation.Url)?.let { url ->
        TermsLink(url.url, text.substring(range.start, range.end), range.start, range.end)
      }
    }
    val styledText = buildAnnotatedString {
      // Rebuilding from text, span styles and paragraph styles leaves out the link annotations, so
      // Text gets plain styled text and taps are matched by hand below.
      append(AnnotatedString(text, html.spanStyles, html.paragraphStyles))
      for (link in links) {
        addStyle(defaultTextStyle, link.start, link.end)
      }
    }
    TermsTextData(styledText, ArrayList(links))
  }

  // The gesture and semantics lambdas read this state, so they always call the latest callback
  // without restarting pointerInput, which is keyed only on parsedText.
  val currentOnLinkClick = rememberUpdatedState(onLinkClick)
  // This stays null until onTextLayout first runs, and taps that arrive before then are ignored.
  val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

  val textStyle = withLineSpacing(
    scaledTextStyle(LocalAppTypography.current.caption, captionFontSize),
    linkFontSize,
    LocalDensity.current,
    LineHeightStyle.Alignment.Center
  )

  Text(
    text = parsedText.text,
    modifier = Modifier
      .pointerInput(parsedText) {
        detectTapGestures(onTap = { offset ->
          layoutResult.value?.let { layout ->
            val position = layout.getOffsetForPosition(offset)
            // Ranges are end-exclusive: for a link with start 10 and end 15, offsets 10 to 14
            // match and 15 does not. If ranges overlap, the first link in the list wins.
            parsedText.links
              .firstOrNull { position >= it.start && position < it.end }
              ?.let { link -> currentOnLinkClick.value(link.url) }
          }
        })
      }
      .semantics {
        // Each link becomes one custom accessibility action labelled with its visible text. It
        // returns true to report the action as handled.
        customActions = parsedText.links.map { link ->
          CustomAccessibilityAction(link.label) {
            currentOnLinkClick.value(link.url)
            true
          }
        }
      },
    color = AppColors.link,
    onTextLayout = { layoutResult.value = it },
    style = textStyle
  )
}

@Composable
fun SettingsScreen(
  uiState: UiStateDefault,
  onAction: (Any) -> Unit,
  modifier: Modifier
) {
  val handleGetStartedClick = rememberDebouncedClick { onAction(WelcomeContract.Actions.OnGetStartedClick) }
  val handleSignInClick = rememberDebouncedClick { onAction(WelcomeContract.Actions.OnSignInClick) }
  val handleLinkClick = rememberDebouncedAction { url: String -> onAction(WelcomeContract.Actions.OnLinkClick(url)) }

  // This is the bottom inset in pixels at the current density, and it is 0 when there is no
  // navigation bar inset.
  val bottomPadding = WindowInsets.navigationBars.getBottom(LocalDensity.current)

  // Box overlays its children, so the spacer and ContentLayout both start at the top-left instead
  // of stacking.
  Box(modifier = modifier.fillMaxSize()) {
    WindowInsetsSpacer(WindowInsetsSides.Top)
    // Layout gives these five children to the measure policy as measurables in this same order.
    ContentLayout(bottomPadding) {
      VersionLabel()
      DescriptionText(onClick = handleSignInClick)
      LinkText(onLinkClick = handleLinkClick)
      EmptyStateMessage()
      ActionButton(onClick = handleGetStartedClick)
    }
  }
}

@Composable
fun EmptyStateMessage() {
  val messageText = stringResource(R.string.ok)
  val messageStyle = scaledTextStyle(LocalAppTypography.current.body, bodyFontSize)
  Text(
    text = messageText,
    modifier = Modifier
      .padding(labelPadding),
    color = AppColors.secondary,
    style = messageStyle
  )
}

@Composable
fun ContentLayout(
  bottomPadding: Int,
  modifier: Modifier = Modifier,
  content: @Composable () -> Unit
) {
  // The measure policy is recreated only when the bottom inset changes, for example when the
  // navigation bar appears or goes away.
  val measurePolicy = remember(bottomPadding) { BottomInsetMeasurePolicy(bottomPadding) }
  Layout(
    content = content,
    modifier = Modifier.fillMaxSize(),
    measurePolicy = measurePolicy
  )
}

@Composable
fun VersionLabel() {
  val versionText = stringResource(R.string.version)
  // The title typography is forced to 32.sp here, the largest size in this file.
  val versionStyle = scaledTextStyle(LocalAppTypography.current.title, titleFontSize)
  Text(
    text = versionText,
    color = LocalAppColors.current.textPrimary,
    style = versionStyle
  )
}

@Composable
fun scaledTextStyle(
  style: TextStyle,
  fontSize: TextUnit
): TextStyle {
  // Letter spacing is reset to zero, the text is centred, and it uses heading line breaking. The
  // result and the current density then go to nonScaled.
  return nonScaled(
    style.copy(
      fontSize = fontSize,
      letterSpacing = 0.sp,
      textAlign = TextAlign.Center,
      lineBreak = LineBreak.Heading
    ),
    LocalDensity.current
  )
}
