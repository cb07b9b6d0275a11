/*
 * Draws a clickable country entry. A weighted left column shows the flag, name and phone code on
 * one line, with a KYC notice below when it is required, and an optional starting price sits on
 * the right. The caller passes the colours, but the name's colour and every text style come from
 * the theme's composition locals. A tap passes the row's countryIso back through onClick.
 */
package app.country

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography

/**
 * Percentage-based corners: 20 percent of the row's smaller side, so rounding grows with height.
 */
val countryRowShape = RoundedCornerShape(20)

@Composable
fun CountryRow(
    countryIso: String,
    phoneCode: String,
    isKycRequired: Boolean,
    fromPrice: Double?,
    name: String,
    flagRes: Int,
    backgroundColor: Color,
    kycColor: Color,
    textColor: Color,
    onClick: (countryIso: String) -> Unit
) {
    RowShell(
        shape = countryRowShape,
        backgroundColor = backgroundColor,
        onClick = { onClick(countryIso) },
        content = {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The flag is drawn before the name at size 16.
                    FlagImage(flagRes, 16)

                    // weight(1f, false) lets a long name shrink and ellipsize so the phone code
                    // stays visible. Because fill is false, a short name does not stretch and the
                    // code sits right after it.
                    Text(
                        name,
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .weight(1f, false),
                        color = EsimColorDefaults.localColors.current.textPrimary,
                        style = Typography.localTextStyles.current.regular14,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // Formatted phone code label
                    Text(
                        stringResource(2131886691, phoneCode),
                        modifier = Modifier.padding(horizontal = 4.dp),
                        color = textColor,
                        style = Typography.localTextStyles.current.regular14,
                        maxLines = 1
                    )
                }

                // The notice line is added only for countries that need KYC, so other rows stay
                // one line shorter.
                if (isKycRequired) {
                    InfoRow(kycColor, Modifier.padding(top = 4.dp))
                }
            }

            fromPrice?.let {
                // When fromPrice is null, no price label is drawn. The weighted column then takes
                // all the width.
                PriceLabel(fromPrice, textColor, null, false)
            }
        }
    )
}
