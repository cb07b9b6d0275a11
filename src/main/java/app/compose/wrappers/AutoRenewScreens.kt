/*
 * Renders the confirmation card for turning off auto-renew, along with the helper pieces it draws
 * from: a caution banner, uppercase text actions and warning rows. AutoRenewContent wraps the
 * caller's onAction in two remembered lambdas, one for Dismiss and one for TurnOffAutoRenew. It
 * passes each through rememberDebouncedAction and hands them, with the untouched uiState, to
 * AutoRenewDialogSurfaceContent inside a GradientCard. The private helpers read colors and text
 * styles from composition locals, so they must run inside the app theme.
 */
package app.compose.wrappers

import app.esim.theme.EsimColorDefaults.localColors
import app.esim.theme.Typography.localTextStyles
import app.esim.ui2.GradientCard
import app.ui.compose5.rememberDebouncedAction
import renewal.AutoRenewDialogAction
import renewal.AutoRenewDialogUiState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Auto renew confirmation modal

private val horizontalPadding: Dp = 20.dp

/**
 * Section spacing reuses the side padding, so changing horizontalPadding also changes the vertical
 * gaps between sections (both 20dp).
 */
private val sectionSpacing: Dp = horizontalPadding

/**
 * Also used as the 18dp size of the info and danger icons, so row spacing and icon size change
 * together.
 */
private val itemSpacing: Dp = 18.dp

private val cardShape = RoundedCornerShape(15.dp)

private val iconSize = 64.dp

/**
 * The embedded newline makes the title break into two lines wherever it is shown as text.
 */
private const val title = "Turn Off Auto-Renew?\n+1 555 010 0199"

private const val message = "If you turn off auto-renew, your virtual number stays active until 27.11.2026 and then expires."

private val consequences =
    listOf(
        "Calls, SMS and codes stop arriving",
        "Unused SMS package is lost",
        "This number may be gone forever"
    )

private const val renewBeforeText = "Renew it anytime before 27.11.2026."

@Composable
private fun RenewalHeader(
    text: String,
    modifier: Modifier = Modifier,
) {
    val colors = localColors.current
    val textStyles = localTextStyles.current
    // Despite its name, this 10dp value is the banner's inner padding and the gap between icon and
    // text; the rounded corners come from cardShape at 15dp.
    val cornerRadius = 10.dp

    // The background is applied before the padding, so the caution fill covers the padded area as
    // well as the content.
    Row(
        modifier
            .fillMaxWidth()
            .background(colors.bgCautionSubdued, cardShape)
            .padding(cornerRadius),
        horizontalArrangement = Arrangement.spacedBy(cornerRadius),
        verticalAlignment = Alignment.Top,
    ) {
        // The null content description leaves this icon out of accessibility; its meaning comes
        // from the text beside it.
        Image(
            painterResource(R.drawable.ic_info),
            null,
            modifier = Modifier.size(itemSpacing),
            colorFilter = ColorFilter.tint(colors.iconCaution),
        )
        // weight(1f) gives the text column whatever width the icon leaves, so long text wraps
        // instead of pushing the row wider.
        Column(
            Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A fixed bold line from resources always comes first, with the caller's text below it
            // in regular weight.
            Text(
                stringResource(R.string.autorenew_cancel_info_regular),
                color = colors.textPrimary,
                style = textStyles.bold13,
            )
            Text(
                text,
                color = colors.textPrimary,
                style = textStyles.regular13,
            )
        }
    }
}

@Composable
fun AutoRenewContent(
    uiState: AutoRenewDialogUiState,
    onAction: (AutoRenewDialogAction) -> Unit,
) {
    // Keying remember on onAction keeps the same lambda across recompositions until the caller
    // passes a new onAction.
    val dialogAction =
        rememberDebouncedAction(
            remember(onAction) {
                { onAction(AutoRenewDialogAction.Dismiss) }
            }
        )
    val checkoutOnAction =
        rememberDebouncedAction(
            remember(onAction) {
                { onAction(AutoRenewDialogAction.TurnOffAutoRenew) }
            }
        )

    // Padding is applied before fillMaxWidth, so the card spans the full width less 20dp on each
    // side.
    GradientCard(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .fillMaxWidth(),
        Dp.Unspecified,
    ) {
        AutoRenewDialogSurfaceContent(
            uiState = uiState,
            onDialogAction = dialogAction,
            onCheckoutAction = checkoutOnAction
        )
    }
}

@Composable
private fun ActionLink(
    text: String,
    color: Color,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Uppercasing with the configuration's first locale applies that language's casing rules; for
    // example, Turkish "i" becomes a dotted capital.
    val configuration = LocalConfiguration.current
    val uppercasedTitle = text.uppercase(configuration.locales[0])
    val textStyles = localTextStyles.current

    // fillMaxHeight comes before clickable, so the tap target covers the parent's full height, not
    // just the text.
    Box(
        modifier.fillMaxHeight().clickable(
            role = Role.Button,
            onClick = onClick
        ),
        contentAlignment = Alignment.Center,
    ) {
        // The 8dp padding lies inside the clickable box, so taps just beside the text still count.
        Text(
            uppercasedTitle,
            modifier = Modifier.padding(horizontal = 8.dp),
            color = color,
            style = textStyles.uppercaseBold13,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun ConsequenceRow(text: String) {
    val colors = localColors.current

    // Rows are centered vertically, so a single line of text sits level with its 18dp icon, unlike
    // the banner's top alignment.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painterResource(R.drawable.ic_danger),
            null,
            modifier = Modifier.size(itemSpacing),
            colorFilter = ColorFilter.tint(colors.iconCritical),
        )

        Text(
            text = text,
            color = colors.textPrimary,
            style = localTextStyles.current.regular13,
            modifier = Modifier.weight(1f),
        )
    }
}
