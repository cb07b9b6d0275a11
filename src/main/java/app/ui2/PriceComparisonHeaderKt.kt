package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.esim.theme.LocalEsimColors
import app.esim.theme.LocalEsimTypography

/**
 * The price comparison sheet's header: title and subtitle, then the badge and the summary (the price advantage) in one
 * row; without a summary the row is left out, as renderHeader in PriceListContent draws it.
 */
@Composable
fun PriceComparisonHeader(state: PriceUiState) {
    val colors = LocalEsimColors.current
    val typography = LocalEsimTypography.current
    Column(modifier = Modifier.fillMaxWidth()) {
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text(text = state.title, color = colors.textPrimary, style = typography.bold22)
            Text(text = state.subtitle, color = colors.textSecondary, style = typography.regular13)
        }
        if (state.summary.isNotEmpty()) {
            Row(
                modifier = Modifier.padding(top = 20.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (state.badge.isNotEmpty()) {
                    PriceLabel(label = state.badge)
                }
                Text(text = state.summary, color = colors.textPrimary, style = typography.medium13)
            }
        }
    }
}
