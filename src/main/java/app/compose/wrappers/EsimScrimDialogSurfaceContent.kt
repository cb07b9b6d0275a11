package app.compose.wrappers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import renewal.UiStateModel

/**
 * Returns a ColumnScope content lambda instead of drawing directly, so the caller places it inside
 * its own column. The lambda lays out a padded block with the title, the message, a labelled list
 * of consequences and the renewal header. Below that come a 1dp divider and a row of two action
 * links that share the width equally, split by a vertical divider. Colors and text styles are read
 * from composition locals when the lambda composes. primaryAction and secondaryAction are used
 * only as the links' onClick handlers.
 */
fun EsimScrimDialogSurfaceContent(
    state: UiStateModel.PurchaseConfirmationUiState,
    primaryAction: () -> Unit,
    secondaryAction: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    Column (
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = SectionSpacing,
                top = 24.dp,
                end = SectionSpacing
            ),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The title and message are grouped with 8dp between them, apart from the outer 20dp
        // spacing.
        Column (
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = state.title,
                color = EsimColorDefaults.LocalEsimColors.current.EsimTextPrimary,
                style = Typography.localTextStyles.current.buttonLarge
            )
            Text(
                text = state.message,
                color = EsimColorDefaults.LocalEsimColors.current.EsimTextPrimary,
                style = Typography.localTextStyles.current.bodyLarge
            )
        }
        Column (
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            // This label uses a fixed resource id, not text from state.
            Text(
                text = stringResource(2131886697),
                color = EsimColorDefaults.LocalEsimColors.current.EsimTextSecondary,
                style = Typography.localTextStyles.current.titleMedium
            )
            // One ConsequenceRow is emitted per entry, in list order. An empty list leaves only
            // the label above.
            state.consequences.forEach { item ->
                ConsequenceRow(text = item)
            }
        }
        // The header comes last in the padded block, 20dp below the consequences group.
        RenewalHeader(
            renewBeforeText = state.renewBeforeText
        )
    }
    Box (
        modifier = Modifier
            .padding(top = 40.dp)
            .fillMaxWidth()
            .height(1.dp)
            .background(EsimColorDefaults.LocalEsimColors.current.EsimNeutralMedium)
    )
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .height(IconSize),
        verticalAlignment = Alignment.CenterVertically
    ){
        // Both links use weight(1f), so the width left after the 1dp divider is split evenly. For
        // example, a 361dp row gives each link 180dp.
        ActionLink(
            text = stringResource(2131886702),
            color = EsimColorDefaults.LocalEsimColors.current.EsimNeturalOutline,
            onClick = primaryAction,
            modifier = Modifier.weight(1f)
        )
        // fillMaxHeight stretches this divider to the row's fixed IconSize height.
        Box (
            modifier = Modifier
                .width(1.dp)
                .fillMaxHeight()
                .background(EsimColorDefaults.LocalEsimColors.current.EsimNeutralMedium)
        )
        // The secondary link uses the primary text color, while the first link uses the outline
        // color.
        ActionLink(
            text = stringResource(2131886695),
            color = EsimColorDefaults.LocalEsimColors.current.EsimTextPrimary,
            onClick = secondaryAction,
            modifier = Modifier.weight(1f)
        )
    }
}
