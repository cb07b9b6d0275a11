/*
 * Builds the checkout screen in Compose: a header with a back button, then a scrolling form over a
 * background image. The form holds the purchase summary, contact and address fields, a price
 * summary and the pay button. CheckoutScreen builds one CheckoutTextStyles from the theme
 * typography and screen density, and passes it down to every section. User input and clicks leave
 * the screen only as UserCheckoutAction values through the onAction callback. Field text,
 * validation states, the country and the confirm flag are read back from UiState. Row-like pieces
 * share two custom layouts, PairedSlotsLayout and TripleSlotsLayout.
 */
package checkout.compose

import alignment.FirstLineAlignment
import android.graphics.Paint
import android.graphics.Typeface
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import app.checkout.fragment.CountryUiState
import app.checkout.fragment.DiscountUiState
import app.checkout.fragment.UiState
import com.velrato.feature_user_checkout.R
import com.velrato.feature_user_checkout.presentation.CheckoutPlanInfo
import com.velrato.feature_user_checkout.presentation.UserCheckoutAction
import com.velrato.feature_user_checkout.presentation.toPlanInfo
import com.velrato.feature_user_checkout.presentation.UserCheckoutContract.Field
import com.velrato.feature_user_checkout.presentation.UserCheckoutContract.FieldState
import com.velrato.feature_user_checkout.presentation.ui.CheckoutTextField
import app.locale.FlagResources
import selector.SelectorField
import theme.LocalAppColors
import theme.LocalAppTypography
import uikit.DrawableImage
import uikit.drawableBackground
import uikit.highlightedText
import uikit.nonScaled
import uikit.pressEffect
import uikit.rememberDebouncedClick
import uikit.rememberDrawable
import uikit.trimmedLineHeight
import uikit.withDpFontSize
import uikit.withLineSpacing

/** Horizontal padding of the form; also the corner radius of the pay button. */
val SectionSpacing = 20.dp

/** Minimum bottom padding of the scrolling form. */
val ButtonHeight = 50.dp

val SmallSpacing = 10.dp

/** Maximum width of the pay button. */
val MaxContentWidth = 335.dp

/**
 * Rounded shape with a 20dp corner radius, taken from SectionSpacing; the pay button is clipped to
 * it.
 */
val CardShape = RoundedCornerShape(SectionSpacing)

/** Vertical alignment of the icon and the text in the note row. */
val NoteRowAlignment = FirstLineAlignment()

/** Lays out two slots with [PairedSlotsMeasurePolicy]. */
@Composable
fun PairedSlotsLayout(
    leading: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    modifier: Modifier,
    spacing: Dp = 8.dp,
    emphasizeLeft: Boolean = false,
) {
    // The policy object is rebuilt only when spacing or emphasizeLeft change, so the Layout gets
    // the same instance on other recompositions.
    val measurePolicy = remember(spacing, emphasizeLeft) {
        PairedSlotsMeasurePolicy(spacing, emphasizeLeft)
    }
    // Uses the multi-content Layout: each lambda becomes its own list of measurables, in the order
    // leading then trailing, so the policy can tell the slots apart by index.
    Layout(contents = listOf(leading, trailing), modifier = modifier, measurePolicy = measurePolicy)
}

/** Lays out three slots with [TripleSlotsMeasurePolicy]. */
@Composable
fun TripleSlotsLayout(
    leading: @Composable () -> Unit,
    leadingSpacing: Dp,
    center: @Composable () -> Unit,
    trailing: @Composable () -> Unit,
    modifier: Modifier,
    spacing: Dp = 8.dp,
    emphasizeCenter: Boolean = false,
    centerEnabled: Boolean = false,
) {
    val measurePolicy = remember(emphasizeCenter, centerEnabled) {
        TripleSlotsMeasurePolicy(leadingSpacing, spacing, emphasizeCenter, centerEnabled)
    }
    // Slots reach the policy in the fixed order leading, center, trailing, at indexes 0, 1 and 2.
    Layout(contents = listOf(leading, center, trailing), modifier = modifier, measurePolicy = measurePolicy)
}

/**
 * One form input bound to a single Field. It reads the current text and validation state from
 * UiState, and reports edits and focus as actions. The keyboard action moves focus on or clears
 * it.
 */
@Composable
fun CheckoutField(
    field: Field,
    hint: String,
    keyboardType: KeyboardType,
    uiState: UiState,
    style: CheckoutTextStyles,
    onAction: (UserCheckoutAction) -> Unit,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Next,
) {
    val focusManager = LocalFocusManager.current
    // The when over Field has no else branch, so adding a Field constant forces a new branch here.
    val value = when (field) {
        Field.FirstName -> uiState.firstName
        Field.LastName -> uiState.lastName
        Field.Email -> uiState.email
        Field.City -> uiState.city
        Field.Address -> uiState.address
        Field.ZipCode -> uiState.zipCode
    }
    // Validation icon, by the declaration order of FieldState
    val stateIcon = when ((uiState.fieldStates[field] ?: FieldState.None).ordinal) {
        // Only ordinals 0 to 2 map to an icon; any other ordinal throws
        // NoWhenBranchMatchedException. A field missing from fieldStates is treated as
        // FieldState.None.
        0 -> 2131232046
        1 -> 2131230990
        2 -> 2131230988
        else -> throw NoWhenBranchMatchedException()
    }
    // Done, used only by the last field, clears focus so no field stays active. Every other action
    // moves focus down to the next field in layout order.
    val onImeAction: () -> Unit = remember(imeAction, focusManager) {
        {
            if (imeAction == ImeAction.Done) {
                focusManager.clearFocus()
            } else {
                focusManager.moveFocus(FocusDirection.Down)
            }
        }
    }
    // Each edit is reported with its Field, so one action type serves all six inputs. Remembering
    // per onAction and field keeps the same lambda across recompositions.
    val onValueChange = remember(onAction, field) {
        { newValue: String -> onAction(UserCheckoutAction.OnValueChange(field, newValue)) }
    }
    val onFocused = remember(onAction, field) {
        { onAction(UserCheckoutAction.OnFieldFocused(field)) }
    }
    // Arguments are positional, so their order must follow CheckoutTextField's parameter list;
    // style.input fills two consecutive positions.
    CheckoutTextField(
        value,
        hint,
        stateIcon,
        style.input,
        style.input,
        style.inputLabel,
        keyboardType,
        imeAction,
        onImeAction,
        onValueChange,
        onFocused,
        modifier.fillMaxWidth(),
    )
}

/** Pay button; its text is placed using the metrics of a bold font of the button text size. */
@Composable
fun CheckoutPayButton(
    enabled: Boolean,
    style: CheckoutTextStyles,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The colour state list is loaded once per context.
    val context = LocalContext.current
    val interactionSource = remember { MutableInteractionSource() }
    val textColors = remember(context) { AppCompatResources.getColorStateList(context, 2131100696) }
    // The text colour is resolved here from the enabled flag, not from Compose state. If the
    // colour list cannot be loaded, Color(0) gives fully transparent text.
    val textColor = Color(
        if (textColors != null) {
            // A negated attribute matches the "not enabled" state, so a disabled button takes
            // the disabled colour. The default colour applies when no state matches.
            textColors.getColorForState(
                intArrayOf(
                    if (enabled) android.R.attr.state_enabled
                    else -android.R.attr.state_enabled
                ),
                textColors.defaultColor
            )
        } else {
            0
        }
    )
    // Upper-casing uses the first configured locale, so language-specific case rules follow the
    // user's language setting.
    val locale = LocalConfiguration.current.locales[0]
    // The button font size in sp becomes pixels through the current density, including the font
    // scale.
    val textSize = with(LocalDensity.current) { style.button.fontSize.toPx() }
    // The Paint is used only to read integer font metrics of the bold default typeface at that
    // size. It is rebuilt only when the pixel size changes.
    val fontMetrics = remember(textSize) {
        val paint = Paint()
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.textSize = textSize
        paint.fontMetricsInt
    }
    // widthIn caps fillMaxWidth. With 300dp available the button is 300dp wide; with 600dp it
    // stops at 335dp. The clip comes before the background, so both background variants take the
    // rounded CardShape.
    val buttonModifier = modifier
        .widthIn(max = MaxContentWidth)
        .fillMaxWidth()
        .height(60.dp)
        .pressEffect(interactionSource)
        .clip(CardShape)
    // Enabled buttons use a drawable background; disabled ones use a flat colour, which is still
    // rounded by the clip above.
    val background = if (enabled) {
        Modifier.drawableBackground(2131231000)
    } else {
        Modifier.background(colorResource(2131100645), RectangleShape)
    }
    // The horizontal padding comes after clickable, so the whole 60dp-high button reacts to
    // touches, not just the inset text area. With enabled false, clicks and the ripple are off.
    Box(
        modifier = buttonModifier
            .then(background)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = colorResource(2131100684)),
                enabled = enabled,
                role = Role.Button,
                onClick = onClick
            )
            .padding(horizontal = 8.dp)
    ) {
        // fillMaxSize hands the whole inner box to FontMetricsMeasurePolicy. The policy is
        // remembered per metrics object, so it changes only with the text size.
        Layout(
            content = {
                Text(
                    text = stringResource(R.string.user_checkout_pay).uppercase(locale),
                    color = textColor,
                    style = style.button
                )
            },
            modifier = Modifier.fillMaxSize(),
            measurePolicy = remember(fontMetrics) { FontMetricsMeasurePolicy(fontMetrics) }
        )
    }
}

/** Country selector with the flag of the selected country. */
@Composable
fun AddressRow(
    country: CountryUiState?,
    style: CheckoutTextStyles,
    onClick: () -> Unit,
) {
    // Country selector row showing the selected country's flag and name; onClick goes straight to
    // the selector field.
    val context = LocalContext.current
    // The flag resource is looked up from the ISO code and is recomputed only when the code or
    // context changes. With no country, a fixed drawable is shown.
    val flagRes = remember(country?.countryIso, context) {
        if (country != null) {
            FlagResources.getFlagResId(context, country.countryIso)
        } else {
            2131231822
        }
    }
    // Absolute Left or Right is used instead of Start, picked by hand from the layout direction.
    val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
    // With no country the selector shows an empty name.
    val name = country?.name
    SelectorField(
        flagRes,
        name ?: "",
        onClick,
        label = stringResource(2131886627),
        textStyle = style.selector.copy(textAlign = if (isRtl) TextAlign.Right else TextAlign.Left),
        showArrow = true,
    )
}

/**
 * Shows a discount as an optional percent badge followed by the amount. The amount takes the
 * highlight colour when the discount marks it so.
 */
@Composable
fun TitleSubtitle(
    data: DiscountUiState,
    style: CheckoutTextStyles,
    highlightedColor: Color,
    regularColor: Color,
) {
    // Both texts align by baseline, so the badge's padding and its own text style do not push its
    // text off the amount's line.
    Row {
        val label = data.percentText
        if (label != null) {
            // Padding order: 16dp end padding sits outside the badge background as a gap, and the
            // 6dp by 4dp padding sits inside it around the text.
            Text(
                text = label,
                modifier = Modifier
                    .alignByBaseline()
                    .padding(end = 16.dp)
                    .drawableBackground(2131231045)
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                color = colorResource(2131100632),
                style = style.badge
            )
        }
        Text(
            text = data.amountText,
            modifier = Modifier.alignByBaseline().padding(4.dp),
            color = if (data.isAmountHighlighted) highlightedColor else regularColor,
            style = style.amount
        )
    }
}

/**
 * Mobile-data purchase card: a section label, then icon, plan name and price on one row.
 */
@Composable
fun PlanCard(data: CheckoutPlanInfo.MobileData, style: CheckoutTextStyles) {
    val textColor = colorResource(2131100729)
    val icon = rememberDrawable(2131231825)
    Column(modifier = Modifier.fillMaxWidth()) {
        UppercaseLabel(stringResource(2131886390), style)
        TripleSlotsLayout(
            leading = { DrawableImage(icon) },
            leadingSpacing = 12.dp,
            center = { Text(text = data.planName, color = textColor, style = style.amount) },
            trailing = { Text(text = data.priceText, color = textColor, style = style.amount) },
            modifier = Modifier.padding(top = 10.dp).fillMaxWidth(),
        )
    }
}

/**
 * Phone-number purchase summary: flag, country name and price; then phone number and duration. An
 * HTML note appears only when the purchase has one.
 */
@Composable
fun ItemSummary(data: CheckoutPlanInfo.Numbers, style: CheckoutTextStyles) {
    val textColor = colorResource(2131100729)
    val context = LocalContext.current
    // The flag is looked up from the country ISO code once per code and context.
    val flagRes = remember(data.countryIso, context) {
        FlagResources.getFlagResId(context, data.countryIso)
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        UppercaseLabel(stringResource(2131887003), style)
        TripleSlotsLayout(
            leading = { Image(painter = painterResource(flagRes), contentDescription = null) },
            leadingSpacing = 4.dp,
            center = { Text(text = data.countryName, style = style.amount) },
            trailing = { Text(text = data.priceText, style = style.amount) },
            modifier = Modifier.padding(top = 10.dp).fillMaxWidth(),
            emphasizeCenter = true,
            centerEnabled = true,
        )
        PairedSlotsLayout(
            leading = { Text(text = data.phoneNumberText, color = textColor, style = style.inputLabel) },
            trailing = { Text(text = data.monthsText, color = textColor, style = style.inputLabel) },
            modifier = Modifier.padding(top = 4.dp).fillMaxWidth(),
        )
        // The note row is left out entirely when multipleNumbersHtml is null.
        data.multipleNumbersHtml?.let { note ->
            Row(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .fillMaxWidth()
                    .drawableBackground(2131231033)
                    .padding(8.dp),
                verticalAlignment = NoteRowAlignment
            ) {
                DrawableImage(rememberDrawable(2131231662))
                Spacer(modifier = Modifier.width(4.dp))
                // The styled note text is rebuilt only when the note string changes.
                val noteText = remember(note) { highlightedText(Color.White, note) }
                // The text overrides the row's NoteRowAlignment with Top, while the icon keeps the
                // row alignment.
                Text(
                    text = noteText,
                    modifier = Modifier.align(Alignment.Top),
                    color = textColor,
                    style = style.note
                )
            }
        }
    }
}

/**
 * Header text in the leading slot and any content in the trailing slot, spread over the full
 * width.
 */
@Composable
fun LabeledSection(
    header: String,
    style: CheckoutTextStyles,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    PairedSlotsLayout(
        leading = { Text(text = header, style = style.inputLabel) },
        trailing = content,
        modifier = modifier.fillMaxWidth(),
    )
}

/**
 * Price summary. The subtotal always shows, and tokens and discount only when set. Then a 1dp
 * divider and the total in the button text style.
 */
@Composable
fun SummarySection(data: UiState, style: CheckoutTextStyles, modifier: Modifier) {
    val textColor = colorResource(2131100729)
    val accentColor = colorResource(2131100638)
    Column(modifier = modifier.fillMaxWidth()) {
        LabeledSection(
            stringResource(2131887001),
            style,
            { Text(text = data.subtotalText, color = textColor, style = style.amount) }
        )
        val tokens = data.tokensText
        // Rows for tokens and discount appear only when present; each is spaced 12dp below the
        // one before it.
        if (tokens != null) {
            LabeledSection(
                stringResource(2131886999),
                style,
                { Text(text = tokens, color = textColor, style = style.amount) },
                Modifier.padding(top = 12.dp)
            )
        }
        val discount = data.discount
        if (discount != null) {
            LabeledSection(
                stringResource(2131886630),
                style,
                { TitleSubtitle(discount, style, accentColor, textColor) },
                Modifier.padding(top = 12.dp)
            )
        }
        // Divider
        Box(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .height(1.dp)
                .drawableBackground(2131231601)
        )
        PairedSlotsLayout(
            leading = {
                Text(text = stringResource(R.string.user_checkout_total), color = textColor, style = style.button)
            },
            trailing = { Text(text = data.totalText, color = textColor, style = style.button) },
            modifier = Modifier.padding(top = 20.dp).fillMaxWidth(),
        )
    }
}

/** Section title in upper case. */
@Composable
fun UppercaseLabel(text: String, style: CheckoutTextStyles) {
    // The same first-locale rule as the pay button decides upper-casing.
    val locale = LocalConfiguration.current.locales[0]
    Text(
        text = text.uppercase(locale),
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppColors.current.textSecondary,
        style = style.sectionTitle
    )
}

/** Form group header in upper case. */
@Composable
fun HeaderText(text: String, style: CheckoutTextStyles, modifier: Modifier) {
    // The group title is on the leading side and the upper-cased "required" marker on the trailing
    // side.
    val locale = LocalConfiguration.current.locales[0]
    PairedSlotsLayout(
        leading = { Text(text = text.uppercase(locale), style = style.sectionTitle) },
        trailing = {
            Text(
                text = stringResource(R.string.user_checkout_required).uppercase(locale),
                style = style.sectionTitle
            )
        },
        modifier = modifier.fillMaxWidth(),
    )
}

/**
 * Top-up purchase card: the coin amount is on the leading side, emphasised, and the price is on
 * the trailing side.
 */
@Composable
fun MessageCard(data: CheckoutPlanInfo.TopUp, style: CheckoutTextStyles) {
    val textColor = colorResource(2131100729)
    Column(modifier = Modifier.fillMaxWidth()) {
        UppercaseLabel(stringResource(2131887002), style)
        PairedSlotsLayout(
            leading = { Text(text = data.coinsText, color = textColor, style = style.amount) },
            trailing = { Text(text = data.priceText, color = textColor, style = style.amount) },
            modifier = Modifier.padding(top = 10.dp).fillMaxWidth(),
            emphasizeLeft = true,
        )
    }
}

/**
 * Top-level screen. It builds the shared text styles, wraps the click callbacks, and lays out the
 * header and the scrolling form above a background image.
 */
@Composable
fun CheckoutScreen(
    uiState: UiState,
    onAction: (UserCheckoutAction) -> Unit,
    modifier: Modifier,
) {
    val density = LocalDensity.current
    val typography = LocalAppTypography.current
    // All text styles are built once and rebuilt only when density or typography changes. The
    // CheckoutTextStyles arguments are positional, so reordering them swaps styles between
    // sections.
    val style = remember(density, typography) {
        val lineAlignment = LineHeightStyle.Alignment.Center
        val body = typography.body
            .copy(letterSpacing = 0.em, lineBreak = LineBreak.Heading)
            .nonScaled(density)
        val title = typography.title
            .copy(fontWeight = FontWeight.Medium, letterSpacing = 0.em)
            .nonScaled(density)
        // Unlike body, this base keeps the default line break and is not passed through nonScaled;
        // the variants below set their own font size.
        val bodyPlain = typography.body.copy(letterSpacing = 0.em)
        // toSp divides by the font scale, so the spacing stays 2dp on screen. At font scale 1.5
        // this gives about 1.33sp.
        val lineSpacing = with(density) { 2.dp.toSp() }
        CheckoutTextStyles(
            typography.caption.nonScaled(density),
            typography.label.copy(letterSpacing = 0.em, lineBreak = LineBreak.Heading).nonScaled(density),
            body.withLineSpacing(2.sp, density, lineAlignment),
            body.withLineSpacing(2.sp, density, lineAlignment).trimmedLineHeight(),
            bodyPlain.withDpFontSize(17.dp, density)
                .withLineSpacing(lineSpacing, density, lineAlignment)
                .trimmedLineHeight(),
            bodyPlain.withDpFontSize(13.dp, density).withLineSpacing(lineSpacing, density, lineAlignment),
            bodyPlain.withDpFontSize(17.dp, density)
                .withLineSpacing(lineSpacing, density, lineAlignment)
                .trimmedLineHeight(),
            bodyPlain.withDpFontSize(13.dp, density).withLineSpacing(lineSpacing, density, lineAlignment),
            bodyPlain.withDpFontSize(13.dp, density)
                .withLineSpacing(lineSpacing, density, lineAlignment)
                .trimmedLineHeight(),
            typography.subtitle
                .copy(letterSpacing = 0.em, lineBreak = LineBreak.Heading)
                .nonScaled(density)
                .withLineSpacing(2.sp, density, lineAlignment),
            title,
            typography.button.copy(fontWeight = FontWeight.Medium, letterSpacing = 0.em),
            title.copy(textDirection = TextDirection.Ltr),
            body.withLineSpacing(2.sp, density, lineAlignment).trimmedLineHeight(),
            typography.title
                .copy(fontWeight = FontWeight.Medium, letterSpacing = 0.em)
                .nonScaled(density)
                .withLineSpacing(1.sp, density, lineAlignment)
                .trimmedLineHeight(),
            typography.subtitle
                .copy(letterSpacing = 0.em)
                .nonScaled(density)
                .withLineSpacing(2.sp, density, lineAlignment)
                .trimmedLineHeight(),
            typography.uppercaseSemibold12
                .copy(letterSpacing = 0.em, lineBreak = LineBreak.Heading)
                .nonScaled(density)
                .withLineSpacing(2.sp, density, lineAlignment)
                .trimmedLineHeight(),
            TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamily.Default)
                .nonScaled(density),
        )
    }
    // Focus manager and keyboard controller are captured for the pay action.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Each callback is remembered per onAction and then passed through rememberDebouncedClick.
    val onBackClick = rememberDebouncedClick(
        remember(onAction) { { onAction(UserCheckoutAction.OnBackClick) } }
    )
    val onCountryClick = rememberDebouncedClick(
        remember(onAction) { { onAction(UserCheckoutAction.OnSelectCountryClick) } }
    )
    // Before confirming, the keyboard is hidden when a controller exists and focus is cleared, so
    // no field stays active when the confirm action is sent.
    val onPayClick = rememberDebouncedClick(
        remember(onAction, keyboardController, focusManager) {
            {
                keyboardController?.hide()
                focusManager.clearFocus()
                onAction(UserCheckoutAction.OnConfirmClick)
            }
        }
    )
    // The bottom padding of the form is the larger of 50dp and this inset. A 48dp navigation bar
    // gives 50dp, and an 80dp one gives 80dp.
    val navigationBarsBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    // The background is drawn before statusBarsPadding, so it extends under the status bar while
    // the content starts below it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .drawableBackground(2131231005)
            .statusBarsPadding()
    ) {
        // With the minimum interactive size unspecified, the back button is not enlarged to the
        // Material touch-target minimum, so the header row stays as tall as its content.
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBackClick) {
                    Icon(painter = painterResource(R.drawable.user_checkout_ic_back), contentDescription = null)
                }
                Text(text = stringResource(R.string.user_checkout_title), style = style.sectionTitle)
            }
        }
        // weight(1f) gives this box all height left under the header.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(top = SectionSpacing)
        ) {
            // The image is drawn first, so it lies under the scrolling form and is scaled to the
            // full width.
            Image(
                painter = painterResource(2131231049),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // Modifiers before verticalScroll stay fixed; the inset and padding after it belong to
            // the scrolled content and move with it. The horizontal safe-drawing insets keep
            // fields clear of side cutouts in landscape.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 2.dp)
                    .verticalScroll(rememberScrollState())
                    .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal))
                    .padding(horizontal = SectionSpacing)
                    .padding(top = SectionSpacing, bottom = max(ButtonHeight, navigationBarsBottom))
            ) {
                val context = LocalContext.current
                // The purchase is mapped to a display model once per purchase and context; without
                // a purchase, no summary card is shown.
                val content = remember(uiState.purchase, context) { uiState.purchase?.toPlanInfo(context) }
                when (content) {
                    is CheckoutPlanInfo.TopUp -> MessageCard(content, style)
                    is CheckoutPlanInfo.MobileData -> PlanCard(content, style)
                    is CheckoutPlanInfo.Numbers -> ItemSummary(content, style)
                    null -> {}
                }
                // Divider
                Box(
                    modifier = Modifier
                        .padding(top = SectionSpacing)
                        .fillMaxWidth()
                        .height(2.dp)
                        .drawableBackground(2131231601)
                )
                // Contact group: first name, last name and email, each 4dp below the one before.
                HeaderText(stringResource(2131886997), style, Modifier.padding(top = SectionSpacing))
                Column(modifier = Modifier.padding(top = 8.dp)) {
                    CheckoutField(
                        Field.FirstName, stringResource(2131886119), KeyboardType.Text, uiState, style, onAction
                    )
                    CheckoutField(
                        Field.LastName, stringResource(2131886135), KeyboardType.Text, uiState, style, onAction,
                        Modifier.padding(top = 4.dp)
                    )
                    CheckoutField(
                        Field.Email, stringResource(2131886113), KeyboardType.Email, uiState, style, onAction,
                        Modifier.padding(top = 4.dp)
                    )
                }
                // Address group: the country selector first, then city, address and zip code.
                HeaderText(stringResource(2131886992), style, Modifier.padding(top = SectionSpacing))
                Column(modifier = Modifier.padding(top = 8.dp)) {
                    AddressRow(uiState.country, style, onCountryClick)
                    CheckoutField(
                        Field.City, stringResource(2131886995), KeyboardType.Text, uiState, style, onAction,
                        Modifier.padding(top = 4.dp)
                    )
                    CheckoutField(
                        Field.Address, stringResource(2131886993), KeyboardType.Text, uiState, style, onAction,
                        Modifier.padding(top = 4.dp)
                    )
                    // The zip code is the last field, so it gets ImeAction.Done, which clears
                    // focus instead of moving it.
                    CheckoutField(
                        Field.ZipCode, stringResource(2131887004), KeyboardType.Text, uiState, style, onAction,
                        Modifier.padding(top = 4.dp), ImeAction.Done
                    )
                }
                // The summary and the pay button are each set 40dp below the content above them.
                SummarySection(uiState, style, Modifier.padding(top = 40.dp))
                // isConfirmEnabled controls both the button's clickability and its background.
                CheckoutPayButton(
                    uiState.isConfirmEnabled,
                    style,
                    onPayClick,
                    Modifier.padding(top = 40.dp).align(Alignment.CenterHorizontally)
                )
            }
        }
    }
}
