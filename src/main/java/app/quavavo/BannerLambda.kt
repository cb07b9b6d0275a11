package app.quavavo

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import checkout.compose.CheckoutScreenLabels
import app.esim.theme.LocalEsimColors
import java.util.Locale

/** Content showing [busy] upper-cased with [country], styled by [banner]. */
fun BannerLambda(
    busy: String,
    country: Locale?,
    banner: CheckoutScreenLabels,
): @Composable () -> Unit = {
    Text(
        text = busy.uppercase(country!!),
        color = LocalEsimColors.current.textPrimary,
        style = banner.labelStyle,
    )
}
