/*
 * Draws one selectable state row with rounded corners. The state name is on the left and a
 * phone-code text is on the right. A click passes the state's id to onClick. When isNoFeeCountry
 * is set, the right-hand text switches from a plain "+code" to a formatted no-fees string.
 */
package app.country

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.esim.theme.Typography

val cornerShape = RoundedCornerShape(12.dp)

@Composable
internal fun StateRowContent(
    state: StateRowUiState,
    backgroundColor: Color,
    nameColor: Color,
    priceColor: Color,
    onClick: (String) -> Unit,
    isNoFeeCountry: Boolean = false,
) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp)
                .clip(cornerShape)
                .background(backgroundColor)
                .clickable(
                    role = Role.Button,
                ) { onClick(state.id) }
                .padding(horizontal = 16.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The name takes the remaining width and is cut off with an ellipsis, so the phone-code
        // text keeps its full width.
        Text(
            text = state.stateName,
            modifier =
                Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
            color = nameColor,
            style =
                Typography.localTextStyles.current.rowTitle.copy(
                    fontWeight = FontWeight.Medium,
                ),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // Example: phoneCode "44" shows "+44", or the no-fees string formatted with "44" when
        // isNoFeeCountry is set.
        Text(
            text =
                if (isNoFeeCountry) {
                    stringResource(R.string.selection_no_fees, state.phoneCode)
                } else {
                    "+${state.phoneCode}"
                },
            color = priceColor,
            maxLines = 1,
            style =
                Typography.localTextStyles.current.rowSubtitle.copy(
                    fontWeight = FontWeight.Medium,
                ),
        )
    }
}
