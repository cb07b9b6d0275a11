/*
 * Draws payment method rows and the controls around them, with colors and text styles read from
 * the theme's composition locals, so callers must provide those locals. PaymentMethodRowList hands
 * a list of PaymentMethodRowUiState to AnimatedItemList. Each PaymentMethodRow shows a title, an
 * optional price and either a remote icon or local drawables. GooglePayButton shares a remembered
 * availability flag with its view factory, so the button can drop itself on a later recomposition.
 */
package app.auth3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import com.google.android.gms.wallet.button.ButtonOptions
import java.util.Locale

/**
 * In PaymentMethodRow, ItemWidth sets each icon's height and ItemSpacing caps each icon's width;
 * IconWidth and IconHeight size the fallback PaymentIcon.
 */
val ItemWidth = 24.dp
val ItemSpacing = 120.dp
val IconWidth = 27.dp
val IconHeight = 19.dp

@Composable
internal fun PaymentMethodRowPreview() {
    Box(
        modifier = Modifier
            .padding(
                start = 21.dp,
                top = 12.dp,
                end = 21.dp,
                bottom = 16.dp,
            )
            .fillMaxWidth()
            .height(1.dp)
            .background(color = EsimColorDefaults.localColors.current.borderPrimary, shape = RectangleShape),
    )
}

@Composable
internal fun GooglePayButton(
    onClick: () -> Unit,
) {
    // Starts true and is handed to GooglePayButtonFactory; if it ever reads false, the early
    // return below removes the button from composition.
    val isAvailable = remember { mutableStateOf(true) }
    // The State holder stays the same object across recompositions, so it does not rebuild the
    // factory, yet clicks still reach the newest lambda.
    val clickRef = rememberUpdatedState(onClick)
    // ButtonOptions takes pixels, so at density 2.0 the 20 dp radius becomes 40 px.
    val cornerRadius = with(LocalDensity.current) { 20.dp.roundToPx() }
    // Rebuilt only when the pixel radius changes; if the build throws, the error goes to Logger2.e
    // and the elvis return renders nothing.
    val gPayOptions = remember(cornerRadius) {
        runCatching {
            ButtonOptions.newBuilder()
                .setButtonType(2)
                .setButtonTheme(1)
                .setCornerRadius(cornerRadius)
                .setAllowedPaymentMethods("[{\"type\":\"CARD\",\"parameters\":{\"allowedAuthMethods\":[\"PAN_ONLY\",\"CRYPTOGRAM_3DS\"],\"allowedCardNetworks\":[\"AMEX\",\"DISCOVER\",\"INTERAC\",\"JCB\",\"MASTERCARD\",\"VISA\"],\"billingAddressRequired\":true,\"billingAddressParameters\":{\"format\":\"FULL\"}}}]")
                .build()
        }.onFailure { error ->
            Logger2.e(error, "Google Pay button options failed")
        }.getOrNull()
    } ?: return

    if (!isAvailable.value) {
        return
    }

    val factory = remember(gPayOptions, clickRef) {
        GooglePayButtonFactory(gPayOptions, isAvailable, clickRef)
    }
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = factory,
    )
}

@Composable
internal fun PaymentIcon() {
    // A fixed 27 by 19 dp drawable, used when a row has no icons and as the Glide loading and
    // failure placeholder.
    Image(
        painter = painterResource(id = 2131231721),
        contentDescription = null,
        modifier = Modifier
            .size(width = IconWidth, height = IconHeight),
        contentScale = ContentScale.Fit,
    )
}

@Composable
internal fun PaymentMethodRowList(
    rows: List<PaymentMethodRowUiState>,
    onClick: (PaymentMethodRowUiState?) -> Unit,
    modifier: Modifier,
) {
    // Rows fade and expand in when the list becomes non-empty, but vanish at once when it empties.
    AnimatedVisibility(
        visible = rows.isNotEmpty(),
        modifier = modifier,
        enter = fadeIn() + expandVertically(),
        exit = ExitTransition.None,
    ) {
        AnimatedItemList(items = rows, onClick = onClick)
    }
}

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun PaymentMethodRow(
    data: PaymentMethodRowUiState,
    onClick: () -> Unit,
) {
    val colors = EsimColorDefaults.localColors.current
    val typography = Typography.localTextStyles.current
    // Clip comes before background and clickable, so the fill and the touch ripple both get the 20
    // dp rounded corners; padding comes last, so the whole 60 dp row stays clickable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(color = colors.backgroundPrimary, shape = RectangleShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Locale.ROOT keeps the uppercasing independent of the device language, and the weight
        // gives the title all the width that the price and icons leave.
        Text(
            text = data.title.uppercase(Locale.ROOT),
            modifier = Modifier.weight(1f),
            style = typography.uppercaseBold13,
            color = colors.textOnColor,
        )
        data.priceText?.let { priceText ->
            Text(
                text = priceText,
                modifier = Modifier.padding(end = 8.dp),
                style = typography.uppercaseBold13,
                color = colors.textOnColor,
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(5.dp),
        ) {
            // Local icons are still drawn after the remote one, so a row with a URL and two
            // resource ids shows three images.
            if (data.iconUrl != null) {
                GlideImage(
                    model = data.iconUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .height(ItemWidth)
                        .widthIn(max = ItemSpacing),
                    alignment = Alignment.CenterEnd,
                    contentScale = ContentScale.Fit,
                    loading = placeholder { PaymentIcon() },
                    failure = placeholder { PaymentIcon() },
                )
            } else if (data.icons.isEmpty()) {
                // Fallback icon when the row has neither a remote icon nor local ones
                PaymentIcon()
            }
            data.icons.forEach { icon ->
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier
                        .height(ItemWidth)
                        .widthIn(max = ItemSpacing),
                    alignment = Alignment.CenterEnd,
                    contentScale = ContentScale.Fit,
                )
            }
        }
    }
}
