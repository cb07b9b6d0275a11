/*
 * Draws a block with a labelled checkbox and, only while it is checked, two rows that show the
 * under-limit and over-limit numbers. The block keeps no state of its own. The caller supplies
 * isChecked, and a tap only calls onCheckBoxClicked, so the caller must pass a new isChecked for
 * the value rows to appear or disappear. Each value row puts a string-resource label on the left,
 * which takes the spare width, and an info icon with the number on the right.
 */
package app.checkbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.indicator.CheckBox
import app.locale.formatUpToTwo
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography

/**
 * Shows an info icon beside the text. The icon has a null contentDescription, so screen readers
 * announce only the value text.
 */
@Composable
fun showIconLabel(value: String) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painterResource(R.drawable.ic_info_fill),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )

        Text(
            text = value,
            color = colorResource(R.color.areYouSureContainer),
            style = Typography.localTextStyles.current.semibold16
        )
    }
}

@Composable
fun showValueRow(label: Int, value: Double, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        Text(
            text = stringResource(label),
            modifier = Modifier.weight(1f),
            color = EsimColorDefaults.localColors.current.textPrimary,
            style = Typography.localTextStyles.current.semibold14
        )

        // The Double is turned into display text with formatUpToTwo before it reaches the icon
        // label.
        showIconLabel(value.formatUpToTwo())
    }
}

@Composable
fun showCheckBoxRow(isChecked: Boolean, under_limit: Double,over_limit: Double, onCheckBoxClicked: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 2.dp)
    ) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.checked_use_default_values),
                modifier = Modifier.weight(1f),
                color = EsimColorDefaults.localColors.current.textPrimary,
                style = Typography.localTextStyles.current.semibold14
            )

            // This CheckBox does not toggle anything itself; it forwards the tap to the caller's
            // callback.
            CheckBox(
                checked = isChecked,
                onCheckedChanged = onCheckBoxClicked
            )
        }

        // When unchecked, the value rows are not composed at all, so under_limit and over_limit
        // have no effect on the screen.
        if (isChecked) {
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
            ) {
                showValueRow(R.string.sellable_record_under_limit, under_limit)

                // Only the second row gets 8dp of top padding to separate it from the first row,
                // which sits directly under the column's 16dp top padding.
                showValueRow(
                    R.string.sellable_record_over_limit,
                    over_limit,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}
