/*
 * Builds an opt-in section for paying with coins: CoinsSelectionSection shows a label beside a
 * SelectorIcon and, while selected is true, expands to two price rows made by CoinsPriceRow. Each
 * price row pairs a string resource label with CoinsAmountLabel, which draws the coin icon and the
 * amount in orange. State is hoisted: the caller owns selected and must flip it in
 * onCheckBoxClicked, since nothing here changes it.
 */
package com.velrato.core.ui_compose.ui_compose.second_phone

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core.ui_compose.ui_compose.SelectorIcon
import com.velrato.core_resources.formatDecimal
import com.velrato.core.ui_compose.R.drawable as CoreUiComposeDrawable
import com.velrato.core_resources.R.color as CoreUiResColors
import com.velrato.core_resources.R.string as CoreUiResStrings

@Composable
fun CoinsAmountLabel(
    text: String
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the coin as decorative, so accessibility services read
        // only the amount text.
        Image(
            painter = painterResource(id = CoreUiComposeDrawable.coin),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )

        Text(
            text = text,
            color = colorResource(id = CoreUiResColors.orange),
            style = EsimTextStyles.current.semibold16
        )
    }
}

@Composable
fun CoinsPriceRow(
    @StringRes labelRes: Int,
    price: Double,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) makes the label take all the width left over, which pushes the amount label
        // to the row's end edge.
        Text(
            text = stringResource(id = labelRes),
            modifier = Modifier.weight(1f),
            color = AppColors.current.textPrimary,
            style = EsimTextStyles.current.regular16
        )

        // The Double is turned into text by formatDecimal here, because CoinsAmountLabel accepts
        // only a ready string.
        CoinsAmountLabel(text = formatDecimal(price))
    }
}

@Composable
fun CoinsSelectionSection(
    selected: Boolean,
    firstPrice: Double,
    secondPrice: Double,
    onCheckBoxClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 2.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = CoreUiResStrings.use_esim_coins),
                modifier = Modifier.weight(1f),
                color = AppColors.current.textPrimary,
                style = EsimTextStyles.current.regular16
            )

            SelectorIcon(
                onClick = onCheckBoxClicked,
                selected = selected
            )
        }

        // The price rows exist only while selected is true; when it turns false they leave
        // composition and the section shrinks back to the header row.
        if (selected) {
            Column(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
            ) {
                // firstPrice always feeds the my_esim_coins row and secondPrice the
                // esim_coins_to_be_used row, so swapping the arguments swaps what the user sees.
                CoinsPriceRow(CoreUiResStrings.my_esim_coins, firstPrice)
                CoinsPriceRow(
                    labelRes = CoreUiResStrings.esim_coins_to_be_used,
                    price = secondPrice,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}
