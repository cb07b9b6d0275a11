/*
 * Renders a coin-payment toggle: a label and an on/off switch image whose tap goes to the caller's
 * callback, plus two amount rows beneath it while the state's useCoins flag is set. The switch
 * keeps no state of its own, so the image and the breakdown change only after the caller updates
 * UseCoinsPaymentUiState in response to onCheckBoxClicked. LabeledValue draws each amount row: a
 * title filling the spare width, a coins icon and the amount formatted by formatUpToTwo.
 */
@file:JvmName("CheckboxScreenKt")

package app.ui.checkbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.esim.theme.AppColors
import app.esim.theme.LocalAppTypography
import app.esim.theme.LocalEsimColors
import app.locale.formatUpToTwo

@Composable
fun LabeledValue(
    title: String,
    amount: Double,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight(1f) gives the title whatever width the icon and amount leave, so the amount
        // stays at the row's end and a long title wraps instead of pushing it off.
        Text(
            modifier = Modifier.weight(1f).padding(end = 8.dp),
            text = title,
            style = LocalAppTypography.current.regular16,
            color = AppColors.secondary
        )

        Image(
            painter = painterResource(id = R.drawable.coins_icon),
            contentDescription = null,
            modifier = Modifier.Companion.size(16.dp)
        )

        Spacer(modifier = Modifier.Companion.width(2.dp))

        // This text has no weight, so it is measured at its natural width before the weighted
        // title takes the rest.
        Text(
            text = formatUpToTwo(amount),
            style = LocalAppTypography.current.semibold16,
            color = LocalEsimColors.current.textPrimary
        )
    }
}

@Composable
fun CheckboxRow(
    state: UseCoinsPaymentUiState,
    onCheckBoxClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The flag is read once per composition and drives both the switch image and whether the
    // breakdown below is emitted.
    val useCoins = state.useCoins
    Column(
        modifier = modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.Companion,
        ) {
            // As in LabeledValue, the weighted label pushes the switch to the far end of the row.
            Text(
                text = stringResource(R.string.use_coins),
                color = LocalEsimColors.current.textPrimary,
                style = LocalAppTypography.current.regular16,
                modifier = Modifier.weight(1f).padding(top = 2.dp, end = 8.dp)
            )
            // Only this 24dp image is clickable, so tapping the label text does not toggle coins.
            Image(
                painter = painterResource(if (useCoins) R.drawable.on_switch else R.drawable.off_switch),
                contentDescription = null,
                modifier = Modifier.size(24.dp).clickable(
                    onClick = onCheckBoxClicked
                )
            )
        }

        // The balance breakdown is shown only while coins are used
        if (useCoins) {
            Column(
                modifier = Modifier.padding(top = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both amounts come straight from the state, so the caller must keep
                // currentCoinsBalance and needTopUp current.
                LabeledValue(
                    title = stringResource(R.string.account_balance),
                    amount = state.currentCoinsBalance
                )

                Spacer(modifier = Modifier.height(8.dp))

                LabeledValue(
                    title = stringResource(R.string.need_top_up),
                    amount = state.needTopUp
                )
            }
        }
    }
}
