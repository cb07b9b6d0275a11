/*
 * Renders one tappable comparison row: a label taking the spare width, an optional badge and a
 * trailing arrow icon. The whole row is a single button-role target that calls onClick. Its text
 * and icon colors come from the theme's composition locals.
 */
package app.quavavo

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.esim.theme.LocalEsimColors
import app.esim.theme.LocalEsimTypography
import app.ui2.PriceLabel

@Composable
fun PriceComparisonRow(
    state: PriceComparisonRowUiState,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Clip comes before clickable so the press ripple stays inside the rounded corners. Padding is
    // applied last, so the 46dp minimum height includes the padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(role = Role.Button, onClick = onClick)
            .heightIn(min = 46.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the label take whatever space the badge and arrow leave, pushing them to
        // the end.
        Text(
            text = state.label,
            modifier = Modifier.weight(1f),
            style = LocalEsimTypography.current.regular14,
            color = LocalEsimColors.current.textPrimary
        )

        state.badge?.let {
            PriceLabel(label = it)
        }

        Icon(
            painter = painterResource(R.drawable.plan_list_arrow),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = LocalEsimColors.current.iconTertiary
        )
    }
}
