/*
 * Builds the number-renewal screen in Jetpack Compose from one RenewUiState snapshot, and reports
 * every user interaction as a RenewNumberActions value passed to onAction instead of changing
 * state itself. RenewScreen lays out a background image and a top bar, then either an error view
 * or a scrolling body with a pinned bottom action area. The body shows the phone banner with
 * BalanceSection inside it, then PlanCardList, then DiscountsSection. Expansion, selection,
 * loading and error flags all come from the state, so a toggle shows only after the caller feeds a
 * new state back. All sections read colors and text styles from the same composition locals and
 * share contentPadding and cardShape.
 */
package app.compose.lambdas

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.discount.model.CouponState
import app.discount.model.DiscountRowUiState
import app.discount.model.DiscountsUiState
import app.discount3.PhoneNumberItem
import app.discount3.PlanCard
import app.discount3.PlanPricing
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import app.functions.RenewUiState
import app.ui.checkbox.ActionButtons
import app.ui.checkbox.LoadingButton
import app.ui.checkbox.PhoneNumberBanner
import app.ui.checkbox.Spinner
import app.ui.components.ErrorRetryScreen
import app.ui.layout.IconBoxLayout
import app.ui.search.EsimTopBar
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberActions

/**
 * Horizontal inset for the top bar, banner, plan list and renew button, and also the corner radius
 * of cardShape, so changing it alters both spacing and rounding.
 */
val contentPadding = 20.dp

/**
 * Shared rounded shape for the balance card and the loading placeholders; its radius is
 * contentPadding, 20.dp.
 */
val cardShape = RoundedCornerShape(contentPadding)

/**
 * Three sample cards with ids 0 to 2; PlanCardList sends a card's id in SelectCard, so two cards
 * sharing an id could not be told apart by whoever handles that action.
 */
val planCards = listOf(
    PlanCard(0, false, 1, 0, false, PlanPricing.Price(false, "$9.99", 9.99, null), null),
    PlanCard(1, true, 3, 10, true, PlanPricing.Price(true, "$24.00", 21.9, "$21.90"), null),
    PlanCard(2, false, 12, 20, true, PlanPricing.Price(true, "$96.00", 79.99, "$79.20"), null),
)

/**
 * Sample state built from planCards with a non-empty balanceHintText, so BalanceSection draws the
 * separator and the hint span.
 */
private val previewUiState = RenewUiState(
    countryCode = "US",
    phoneFormatted = "+1 555 000 0000",
    activeUntilText = "Active until: 19.02.2027",
    cards = planCards,
    balanceText = "30.00 available",
    balanceHintText = "8.10 left after renewal",
    discounts = DiscountsUiState(DiscountRowUiState("10%", "Applied", true), CouponState.None, 20),
    buttonText = "Renew for 21.90 coins",
)

// --- Balance section -----------------------------------------------------------------------
@Composable
fun BalanceSection(
    state: app.functions.RenewUiState,
    modifier: Modifier = Modifier,
) {
    // Both are read once per composition from composition locals, so a theme provider above this
    // call changes every background and text color here.
    val colors = EsimColorDefaults.localColors.current
    val ts = Typography.localTextStyles.current

    // clip comes before background, so the rectangle fill is cut to cardShape's rounded corners;
    // padding comes last, so the 16.dp sits inside the colored card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(cardShape)
            .background(colors.bgPrimary, RectangleShape)
            .padding(16.dp),
    ) {
        // Icon, then the two balance lines beside it.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // contentDescription is null, so the icon is decorative and skipped by accessibility
            // services.
            Image(
                painter = painterResource(R.drawable.ic_balance_32),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Spacer(modifier = Modifier.width(16.dp))
            Column {
                // Top label, medium, primary
                Text(
                    text = stringResource(R.string.second_phone_renew_balance_your_balance),
                    style = ts.medium16,
                    color = colors.textPrimary,
                )
                // Balance · Hint – regular, secondary; hint in caution color if short
                val hintColor = if (state.isShort) colors.textCaution else colors.textSecondary
                // With balanceText "30.00 available" and hint "8.10 left after renewal" this
                // yields "30.00 available · 8.10 left after renewal", with only the hint in
                // hintColor; an empty hint drops the separator too, so no trailing dot is left.
                val annotatedBalanceHint = buildAnnotatedString {
                    append(state.balanceText)
                    if (state.balanceHintText.isNotEmpty()) {
                        append(" · ")
                        withStyle(SpanStyle(color = hintColor)) {
                            append(state.balanceHintText)
                        }
                    }
                }
                // textSecondary colors the balance and the separator; the SpanStyle overrides it
                // for the hint span alone, which is how isShort recolors only the hint.
                Text(
                    text = annotatedBalanceHint,
                    style = ts.regular13,
                    color = colors.textSecondary,
                )
            }
        }
        // Top-up hint below, only when present.
        state.topUpHintText?.let { hint ->
            Text(
                text = hint,
                style = ts.regular13,
                color = colors.textSecondary,
                modifier = Modifier.padding(top = 16.dp),
            )
        }
    }
}

// --- Discounts section ---------------------------------------------------------------------
@Composable
fun DiscountsSection(
    state: RenewUiState,
    onAction: (RenewNumberActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = EsimColorDefaults.localColors.current
    val ts = Typography.localTextStyles.current

    // The caller's modifier applies to this outer Column only, not to the header row or the list.
    Column(modifier = modifier.fillMaxWidth()) {
        // Header row toggles the discounts list.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(role = Role.Button) { onAction(RenewNumberActions.ToggleDiscounts) }
                .padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UppercaseLabel(stringResource(2131886713))
            // The separator and summary appear only when appliedDiscountText is non-null; an empty
            // string still shows the separator with nothing after it.
            state.appliedDiscountText?.let { summary ->
                Text(
                    text = " · ",
                    style = ts.uppercaseMedium12,
                    color = colors.textDisabled,
                )
                Text(
                    text = summary,
                    style = ts.uppercaseMedium12,
                    color = colors.textAccent,
                )
            }
            // The weighted spacer takes all leftover width, pushing the expand or collapse label
            // and the chevron to the row's end.
            Spacer(modifier = Modifier.weight(1f))
            // The label switches on the same isDiscountsExpanded flag as the chevron rotation, so
            // text and arrow always agree.
            UppercaseLabel(stringResource(if (state.isDiscountsExpanded) 2131886191 else 2131886789))
            // The rotation animates between 0 and -180 degrees whenever isDiscountsExpanded flips,
            // instead of jumping.
            val chevronRotation by animateFloatAsState(
                targetValue = if (state.isDiscountsExpanded) -180f else 0f,
                label = "discountsChevron",
            )
            Icon(
                painter = painterResource(2131231651),
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp).size(16.dp).rotate(chevronRotation),
                tint = colors.textDisabled,
            )
        }
        // The list opens or closes only after the caller handles ToggleDiscounts and supplies a
        // state with the flag flipped; the animation then runs on that change.
        AnimatedVisibility(visible = state.isDiscountsExpanded) {
            DiscountsList(state.discounts, onAction)
        }
    }
}

// --- Plan cards ----------------------------------------------------------------------------
@Composable
fun PlanCardList(
    state: app.functions.RenewUiState,
    onAction: (RenewNumberActions) -> Unit,
) {
    // Top padding comes before the horizontal padding, giving 32.dp above and contentPadding on
    // each side; spacedBy puts 12.dp between cards or placeholders.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 32.dp)
            .padding(horizontal = contentPadding),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // While isOptionsLoading is true, cards is not read at all and exactly three fixed-height
        // placeholders are shown.
        if (state.isOptionsLoading) {
            // Skeleton placeholders while options load.
            repeat(3) {
                Spinner(Modifier.fillMaxWidth().height(53.dp).clip(cardShape))
            }
        } else {
            // With areCardsEnabled false, a priced card is drawn at full opacity only if selected;
            // a Free card is drawn at 0.5 alpha even when selected. Here enabled sets only alpha,
            // and onCard is passed either way.
            state.cards.forEach { card ->
                // Free plans are dimmed; so are non-selected cards unless cards are enabled.
                val enabled = card.price !is PlanPricing.Free &&
                    (state.areCardsEnabled || card.isSelected)
                // Keyed on state and onAction, so the same lambda is reused across recompositions
                // until either changes; it sends the id of the card it receives, not the loop
                // variable's.
                val onCard = remember(state, onAction) {
                    { selected: PlanCard -> onAction(RenewNumberActions.SelectCard(selected.id)) }
                }
                PhoneNumberItem(
                    card = card,
                    onClick = onCard,
                    modifier = Modifier.alpha(if (enabled) 1f else 0.5f),
                )
            }
        }
    }
}

// --- Root screen layout --------------------------------------------------------------------
@Composable
fun RenewScreen(
    uiState: RenewUiState,
    onAction: (RenewNumberActions) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Captured here so the tap handler can clear focus from whichever field holds it.
    val focusManager = LocalFocusManager.current
    // Tapping anywhere clears the current focus.
    Box(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
    ) {
        // matchParentSize sizes the image to the Box without taking part in the Box's own
        // measurement; FillBounds stretches it to fill both axes, ignoring aspect ratio.
        Image(
            painter = painterResource(2131231005),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )
        // statusBarsPadding keeps the top bar below the status bar; the bottom insets are applied
        // separately to the action area.
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            EsimTopBar(
                title = AnnotatedString(stringResource(2131886792)),
                subtitle = AnnotatedString(stringResource(2131886790)),
                onBackClick = { onAction(RenewNumberActions.Back) },
                horizontalPadding = contentPadding,
                subtitleMaxLines = 10,
            )
            // On error the retry view takes the weighted slot the scrolling body would use, and
            // the bottom renew and legal buttons are not shown.
            if (uiState.isError) {
                ErrorRetryScreen(Modifier.weight(1f)) { onAction(RenewNumberActions.Retry) }
            } else {
                // weight(1f) gives the scroll area all height left after the top bar and the
                // bottom actions, so the actions stay pinned while content scrolls; padding after
                // verticalScroll pads the scrolled content itself.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(top = 22.dp, bottom = 16.dp),
                ) {
                    // Arguments are positional; BalanceSection is passed as slot content and reads
                    // the same uiState as the rest of the screen.
                    PhoneNumberBanner(
                        uiState.countryCode,
                        uiState.phoneFormatted,
                        null,
                        "",
                        Modifier.padding(horizontal = contentPadding),
                        { BalanceSection(uiState) },
                        32,
                    )
                    PlanCardList(uiState, onAction)
                    // The discounts section sits inside IconBoxLayout, 24.dp below the plan cards.
                    IconBoxLayout(modifier = Modifier.padding(top = 24.dp)) {
                        DiscountsSection(uiState, onAction)
                    }
                }
                // Bottom actions stay above the keyboard and the navigation bar.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(
                            WindowInsets.ime.union(WindowInsets.navigationBars).only(WindowInsetsSides.Bottom),
                        ),
                ) {
                    // Enabled only when isRenewEnabled is true and isRenewing is false, so this
                    // button cannot send another Renew while one is in progress; isRenewing is
                    // also passed as the loading flag.
                    LoadingButton(
                        uiState.buttonText,
                        uiState.isRenewing,
                        uiState.isRenewEnabled && !uiState.isRenewing,
                        { onAction(RenewNumberActions.Renew) },
                        Modifier.fillMaxWidth().padding(horizontal = contentPadding),
                    )
                    // The two callbacks send OpenTerms and OpenPrivacyPolicy in that order, with
                    // the string resource passed last.
                    ActionButtons(
                        { onAction(RenewNumberActions.OpenTerms) },
                        { onAction(RenewNumberActions.OpenPrivacyPolicy) },
                        Modifier.fillMaxWidth(),
                        stringResource(2131886883),
                    )
                }
            }
        }
    }
}

/**
 * Kotlin's uppercase() does not depend on the device locale, so labels read the same in every
 * language setting; maxLines = 1 keeps the discounts header row on one line.
 */
@Composable
fun UppercaseLabel(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text.uppercase(),
        style = Typography.localTextStyles.current.uppercaseMedium12,
        color = EsimColorDefaults.localColors.current.textDisabled,
        maxLines = 1,
        modifier = modifier,
    )
}
