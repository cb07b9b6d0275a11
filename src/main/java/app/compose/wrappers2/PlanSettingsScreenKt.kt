/*
 * Renders the settings sheet for an eSIM plan from a UiState and reports each tap as a
 * PlanSettingsEvent through one callback. PlanSettingsScreen is the only public entry point. From
 * top to bottom it stacks a terms note with a close button, an optional add-data tip, the flag
 * header with an optional speed badge, the title, an optional usage block, a divider, a scrollable
 * list of coverage and info rows, and then the action buttons. The private helpers keep no state
 * of their own: they read colors and typography from composition locals and get their data and
 * click lambdas from the screen.
 */
package app.compose.wrappers2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation
import com.velrato.feature_esim_setup.R
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsContract.SpeedBadge
import com.velrato.feature_esim_setup.plan_settings.presentation.PlanSettingsEvent
import app.esim.theme.EsimColorDefaults
import app.esim.theme.LocalTypography
import app.locale.FlagResources
import esim.setup.state.ComposeSurfaceHolder
import esim.setup.state.CoverageUiState
import esim.setup.state.HeaderUiState
import esim.setup.state.InfoRowUiState
import app.esim.setup.state.UiState
import app.ui.buttons.CloseButton
import app.ui.compose.AnnotatedText
import app.ui.compose.adjustedBy
import app.ui.compose.rememberClickAction
import app.ui.compose.toAnnotatedString

/**
 * Rounds only the top two corners. The screen clips its whole column to this shape, so the painted
 * background follows this outline.
 */
private val sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
private val smallCornerShape = RoundedCornerShape(8.dp)
/**
 * ActionButton uses this shape for its clip and also for its border, so the fill and the outline
 * follow the same curve. The sale button uses it too.
 */
private val buttonShape = RoundedCornerShape(20.dp)
/**
 * This is the fixed height of the sale button and the minimum height of each ActionButton row, so
 * all buttons in PlanButtons come out 60dp tall unless their content is taller.
 */
private val iconSize = 60.dp
/**
 * It is only used in TermsNote, where it reserves room for the close button: the note text gets 44
 * + 8 = 52dp of end padding.
 */
private val rowHeight = 44.dp
private val smallSpacing = 8.dp
/**
 * PlanHeader moves the speed badge down by this amount, and the screen's title adds it to its top
 * padding. Change both uses together or the title and badge will overlap.
 */
private val badgeOffset = 11.dp

/**
 * Shows up to four stacked buttons in a fixed order: sale, buy now, activate now, add data pack.
 * Each one appears only when its own flag in state is set. Taps map to the Sale, Primary,
 * Secondary and Tertiary events in that order. Only the add-data button reacts to isBuyInProgress:
 * it is disabled and shows the loader while that flag is true.
 */
@Composable
private fun PlanButtons(
    state: ComposeSurfaceHolder,
    isBuyInProgress: Boolean,
    onEvent: (PlanSettingsEvent) -> Unit
) {
    // All four handlers are built before any flag check, so the remember calls run in the same
    // order on every recomposition. Each lambda is rebuilt only when onEvent changes and is then
    // passed through rememberClickAction.
    val onSaleClick = rememberClickAction(remember(onEvent) { { onEvent(PlanSettingsEvent.Sale) } })
    val onBuyNowClick = rememberClickAction(remember(onEvent) { { onEvent(PlanSettingsEvent.Primary) } })
    val onActivateClick = rememberClickAction(remember(onEvent) { { onEvent(PlanSettingsEvent.Secondary) } })
    val onAddDataClick = rememberClickAction(remember(onEvent) { { onEvent(PlanSettingsEvent.Tertiary) } })
    // The sale entry is drawn inline rather than through ActionButton: a clickable box filled with
    // the accent color, holding uppercase text and no icon, with 8dp below it.
    if (state.saleBadge) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .padding(0.dp, 0.dp, 0.dp, smallSpacing)
                .fillMaxWidth()
                .height(iconSize)
                .clip(buttonShape)
                .background(EsimColorDefaults.localColors.current.accent)
                .clickable(onClick = onSaleClick)
        ) {
            Text(
                text = stringResource(R.string.sale_plan_title).uppercase(),
                style = LocalTypography.current.uppercaseBold13,
                color = EsimColorDefaults.localColors.current.textOnColor
            )
        }
    }
    if (state.showBuyNow) {
        ActionButton(
            title = R.string.esim_setup_buy_now,
            iconRes = R.drawable.ic_activate_btn_1,
            primary = false,
            onClick = onBuyNowClick,
            isLoading = false
        )
    }
    if (state.showActivateNow) {
        ActionButton(
            title = R.string.esim_setup_activate_now,
            iconRes = R.drawable.ic_activate_btn_2,
            primary = false,
            onClick = onActivateClick,
            isLoading = false
        )
    }
    if (state.showAddDataPack) {
        ActionButton(
            title = R.string.esim_setup_add_data_pack,
            iconRes = R.drawable.add_data_pack_btn,
            primary = true,
            onClick = onAddDataClick,
            enabled = !isBuyInProgress,
            isLoading = isBuyInProgress
        )
    }
}

/**
 * The label takes all width left over through weight(1f), which pushes the coverage text to the
 * end edge; that text is cut to one line with an ellipsis. When coverage.isClickable is false, the
 * value area ignores taps and shows no arrow, so onClick can never fire.
 */
@Composable
private fun CoverageRow(coverage: CoverageUiState, onClick: () -> Unit) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
    ) {
        RowIcon(iconRes = R.drawable.ic_coverage, tint = colorResource(R.color.plan_icon_background))
        Label(text = stringResource(R.string.plan_coverage), modifier = Modifier.weight(1f))
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.clickable(enabled = coverage.isClickable, onClick = onClick)
        ) {
            Text(
                text = coverage.text,
                color = EsimColorDefaults.localColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalTypography.current.semiBold14
            )
            if (coverage.isClickable) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    tint = EsimColorDefaults.localColors.current.iconPrimary
                )
            }
        }
    }
}

/**
 * The string is read with getText so its styled spans are kept. Its conversion to an
 * AnnotatedString is cached until the Resources object changes.
 */
@Composable
private fun TermsNote(onClick: () -> Unit) {
    val resources = LocalContext.current.resources
    val text = remember(resources) {
        resources.getText(R.string.terms_may_apply).toAnnotatedString(false)
    }
    Box(modifier = Modifier.fillMaxWidth()) {
        // The close button sits in the same Box, aligned to TopEnd and nudged 3dp down. The text's
        // end padding of rowHeight + 8dp stops it from running under that button.
        AnnotatedText(
            text,
            LocalTypography.current.medium12.adjustedBy((-4).sp),
            EsimColorDefaults.localColors.current.textPrimary,
            Modifier.padding(start = 12.dp, end = rowHeight + 8.dp),
            2,
            2
        )
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 3.dp)
        ) {
            CloseButton(onClick = onClick)
        }
    }
}

/**
 * Draws an icon on a 30 by 38dp rounded tile in the given color. The image fills the tile minus
 * 8dp on each side and 12dp at top and bottom, which leaves a 14 by 14dp area for the drawable.
 */
@Composable
private fun RowIcon(iconRes: Int, tint: Color) {
    Box(
        modifier = Modifier
            .size(width = 30.dp, height = 38.dp)
            .clip(smallCornerShape)
            .background(tint)
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 8.dp, vertical = 12.dp)
        )
    }
}

/**
 * The caller's modifier comes first, so a weight from the enclosing Row takes effect. The start
 * padding then applies inside that weighted slot.
 */
@Composable
private fun Label(text: String, modifier: Modifier) {
    Text(
        text = text,
        style = LocalTypography.current.medium14.adjustedBy(2.sp),
        color = colorResource(R.color.plan_label_text),
        modifier = modifier
            .padding(start = smallSpacing)
    )
}

/**
 * When row.isCritical is true, the icon tile and the value text both switch to the critical
 * colors. Otherwise the tile uses plan_icon_background and the value uses textPrimary. The label's
 * weight pushes the value to the end.
 */
@Composable
private fun InfoRow(row: InfoRowUiState, modifier: Modifier) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
    ) {
        val bg = if (row.isCritical) {
            EsimColorDefaults.localColors.current.bgCritical
        } else {
            colorResource(R.color.plan_icon_background)
        }
        RowIcon(iconRes = row.icon, tint = bg)
        Label(text = row.label, modifier = Modifier.weight(1f))
        Text(
            text = row.value,
            modifier = Modifier.padding(start = smallSpacing),
            style = LocalTypography.current.semiBold14.adjustedBy(1.sp),
            color = if (row.isCritical) EsimColorDefaults.localColors.current.textCritical else EsimColorDefaults.localColors.current.textPrimary
        )
    }
}

/**
 * A tip banner with an icon and uppercase link-colored text on a highlight background; it has no
 * click handler. The first padding adds 12dp above the banner. The second padding comes after
 * background, so its 8dp falls inside the colored area.
 */
@Composable
private fun AddDataButton() {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .padding(top = 12.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(EsimColorDefaults.localColors.current.bgHighlight)
            .padding(vertical = 8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painterResource(R.drawable.ic_disclaimer), contentDescription = null)
            Spacer(Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.esim_setup_add_data_pack_tip).uppercase(),
                style = LocalTypography.current.uppercaseBold14,
                color = EsimColorDefaults.localColors.current.textLink
            )
        }
    }
}

@Composable
private fun PlanHeader(header: HeaderUiState, badge: SpeedBadge?) {
    val context = LocalContext.current
    // The resource id is recomputed only when isoName or isLocal changes. Local plans use
    // FlagResources.getCountryLabel, which needs the context; other plans use the region lookup by
    // isoName alone.
    val flagRes = remember(header.isoName, header.isLocal) {
        if (header.isLocal) {
            FlagResources.getCountryLabel(context, header.isoName)
        } else {
            FlagResources.getFlagForRegion(header.isoName)
        }
    }

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .padding(top = 32.dp)
            .fillMaxWidth()
    ) {
        Box(
            modifier = Modifier
                .size(64.dp)
                .clip(CircleShape)
                .background(colorResource(R.color.plan_icon_background))
        ) {
            // A local plan's image is cropped to fill the circle and drawn untinted. Any other
            // plan's image is drawn at its own size (ContentScale.None) and tinted with
            // iconPrimary.
            Image(
                painter = painterResource(id = flagRes),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = if (header.isLocal) ContentScale.Crop else ContentScale.None,
                colorFilter = if (header.isLocal) {
                    null
                } else {
                    ColorFilter.tint(EsimColorDefaults.localColors.current.iconPrimary)
                }
            )
        }
        // The chip is aligned to the bottom center of the header Box and shifted down. An offset
        // does not change the measured size, so the chip hangs below the Box bounds over whatever
        // comes next.
        badge?.let {
            SpeedBadgeChip(
                it,
                Modifier
                    .align(Alignment.BottomCenter)
                    .offset(y = badgeOffset)
            )
        }
    }
}

/**
 * A full-width button with an icon and an uppercase title. Box stacks its children, so when
 * isLoading is true the 32dp loader is drawn centered on top of the icon and text rather than
 * replacing them. The enabled flag only gates the click; the colors stay the same when it is
 * false.
 */
@Composable
private fun ActionButton(
    title: Int,
    iconRes: Int,
    primary: Boolean,
    onClick: () -> Unit,
    enabled: Boolean = true,
    isLoading: Boolean = false
) {
    // Primary buttons are filled, the others only get an outline.
    val background = if (primary) {
        // The clip is applied before this background in the chain, so the fill takes the rounded
        // buttonShape.
        Modifier.background(EsimColorDefaults.localColors.current.accent)
    } else {
        Modifier.border(1.dp, colorResource(R.color.plan_divider), buttonShape)
    }
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .padding(bottom = smallSpacing)
            .fillMaxWidth()
            .clip(buttonShape)
            .then(background)
            .clickable(enabled = enabled, onClick = onClick)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .defaultMinSize(minHeight = iconSize)
                .padding(16.dp)
        ) {
            Image(painterResource(iconRes), contentDescription = null)
            Spacer(Modifier.width(4.dp))
            Text(
                text = stringResource(title).uppercase(),
                style = LocalTypography.current.buttonText.adjustedBy(2.sp),
                color = if (primary) EsimColorDefaults.localColors.current.textOnColor else EsimColorDefaults.localColors.current.textPrimary
            )
        }
        if (isLoading) {
            EsimLoaderAnimation(
                modifier = Modifier.size(32.dp)
            )
        }
    }
}

/**
 * All user actions leave through onAction. The tip banner, usage block, speed badge, disclaimer
 * and each button appear only when the matching field of uiState calls for them; the coverage row
 * and the title are always shown.
 */
@Composable
fun PlanSettingsScreen(uiState: UiState, onAction: (PlanSettingsEvent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(sheetShape)
            .paint(
                painter = painterResource(R.drawable.plan_settings_background),
                contentScale = ContentScale.FillBounds
            )
            .navigationBarsPadding()
            .padding(20.dp)
    ) {
        // The close lambda is remembered per onAction, so TermsNote receives the same instance
        // across recompositions as long as the callback is unchanged.
        TermsNote(onClick = remember(onAction) { { onAction(PlanSettingsEvent.Close) } })
        val header = uiState.header
        val badge = uiState.speedBadge
        if (uiState.showAddDataTip) {
            AddDataButton()
        }
        PlanHeader(header, badge)
        // With a badge, the top padding is 8 + 11 = 19dp, which clears the chip hanging below the
        // header. Without one it is 8dp.
        Text(
            text = header.title,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = if (badge != null) smallSpacing + badgeOffset else smallSpacing),
            style = LocalTypography.current.headline.adjustedBy(1.sp),
            color = EsimColorDefaults.localColors.current.textPrimary
        )
        uiState.usage?.let {
            UsageInfo(it, Modifier.padding(top = 16.dp))
        }
        // A 1dp full-width divider separates the header block from the scrollable details.
        Box(
            modifier = Modifier
                .padding(top = 32.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(colorResource(R.color.plan_divider))
        )
        // weight(1f, fill = false) caps this section at the height left after the fixed parts and
        // lets it scroll past that, while short content still wraps tightly. This keeps the
        // buttons below on screen even when there are many rows.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(rememberScrollState())
                .padding(top = 32.dp, bottom = 24.dp)
        ) {
            CoverageRow(
                uiState.coverage,
                rememberClickAction(remember(onAction) { { onAction(PlanSettingsEvent.Coverage) } })
            )
            // Each info row gets 4dp of top spacing. An empty rows list leaves only the coverage
            // row, and then no disclaimer is shown.
            uiState.rows.forEachIndexed { index, row ->
                InfoRow(row, Modifier.padding(top = 4.dp))
                // The disclaimer follows the first info row.
                if (index == 0 && uiState.showDisclaimer) {
                    Disclaimer()
                }
            }
        }
        // The buttons sit outside the scrolling column, so they stay fixed at the bottom of the
        // sheet.
        PlanButtons(uiState.buttons, uiState.isBuyInProgress, onAction)
    }
}

/**
 * A note on an info-colored rounded background with a leading icon. The letter spacing is set on a
 * copy of the shared style before adjustedBy is applied, so the shared typography entry is not
 * changed.
 */
@Composable
private fun Disclaimer() {
    Row(
        modifier = Modifier
            .padding(top = 4.dp, bottom = 12.dp)
            .fillMaxWidth()
            .clip(smallCornerShape)
            .background(EsimColorDefaults.localColors.current.bgInfo)
            .padding(8.dp)
    ) {
        Image(painterResource(R.drawable.ic_disclaimer), contentDescription = null)
        Text(
            text = stringResource(R.string.disclaimer_plan_active_note),
            modifier = Modifier.padding(start = 4.dp),
            style = LocalTypography.current.longTextRegular13.copy(letterSpacing = 0.05.em).adjustedBy(5.sp),
            color = EsimColorDefaults.localColors.current.textPrimary
        )
    }
}
