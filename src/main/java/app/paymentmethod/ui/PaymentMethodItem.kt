/*
 * Renders one payment method as a rounded card whose size animates: a header row with the method's
 * title and a logo, then caller-supplied content that shows or hides with `visible`. The logo
 * comes from a remote URL when isUseSvaImage is false. Otherwise it comes from a bundled drawable
 * found by name, or else from compatImage tinted with compatIconTint. The drawable lookup and the
 * theme and source flags also build a test tag that records which icon path was taken. The caller
 * owns `visible`, and a tap on a non-compact header only calls onToggleExpanded.
 */
package app.paymentmethod.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.LocalSwitchColors
import app.theme.LocalSwitchSpacing
import app.theme.LocalSwitchTypography
import app.theme.SwitchFontFamily
import coil.compose.AsyncImage
import coil.request.CachePolicy
import app.imagerequest.ImageRequest
import payment.method.PaymentMethodModel
import payment.method.PaymentMethodModel.CardPayPaymentMethod
import payment.method.PaymentMethodModel.SavedCardPaymentMethod
import com.renbero.msdk.core.domain.entities.init.PaymentMethodType

@Composable
internal fun PaymentMethodItem(
    method: PaymentMethodModel,
    visible: Boolean,
    onToggleExpanded: () -> Unit,
    compact: Boolean,
    compatImage: Painter? = null,
    compatIconTint: ColorFilter? = ColorFilter.tint(color = LocalSwitchColors.current.checkedTrackColor.value),
    isUseSvaImage: Boolean = when {
        // Local images are used only when the model's logo URL and the payment method's icon URL
        // are both null or empty. For example, a logo URL of "" with an iconUrl of null gives
        // true, and any non-empty logo URL gives false.
        !method.getLogoUrl().isNullOrEmpty() -> false
        method.getPaymentMethod().iconUrl.isNullOrEmpty() -> true
        else -> false
    },
    content: @Composable () -> Unit,
) {
    val typography = LocalSwitchTypography.current
    val spacing = LocalSwitchSpacing.current
    val colors = LocalSwitchColors.current

    val logoUrl = method.getLogoUrl()

    // The header row is hidden only when the title is empty and there is no compatImage. The same
    // flag is also passed to AnimatedVisibilityLayout.
    val isEmpty = method.getTitle().isEmpty() && compatImage == null

    // The result of isEnabled() is used as the dark-theme flag, both for the drawable style order
    // and for the test tag suffix.
    val isDarkTheme = colors.isEnabled()

    val cardLabel = stringResource(R.string.method_card)
    val methodNameEn = stringResource(R.string.method_card_en)
    val tokenDescription = stringResource(R.string.method_token_description)
    val context = LocalContext.current

    // Looks up a bundled drawable named "<type>_<card or method code>_<style>", dark variant first in dark theme
    val drawableResId: Int = remember(method) {
        val paymentMethodType: PaymentMethodType = method.getPaymentMethod().paymentMethodType

        // Saved cards are named by their card type, and a null card type becomes an empty string.
        // For example, a type named CARD with card type VISA in dark theme tries "card_visa_dark"
        // first, then "card_visa_light".
        val savedCardMethodReadableName: String = if (method is SavedCardPaymentMethod) {
            method.savedAccount.cardType ?: ""
        } else {
            method.getPaymentMethod().code
        }
        val resName = "${paymentMethodType.name}_$savedCardMethodReadableName"

        val reversedStyles = mutableListOf("light").apply {
            if (isDarkTheme) {
                add(0, "dark")
            }
        }
        // getIdentifier returns 0 when no resource matches, so 0 means no drawable was found. The
        // `<= 0` guard stops further lookups once one style matches.
        var drawableResId = 0

        reversedStyles.forEach { styleName ->
            if (drawableResId <= 0) {
                val resourceIdentifier = "${resName}_$styleName"
                        .lowercase()
                drawableResId = context.resources.getIdentifier(
                    resourceIdentifier, "drawable", context.packageName
                )
            }
        }
        drawableResId
    }

    // The tag has the form prefix_THEME_SOURCE[_DEFAULT]_ICON. For example, a saved card in light
    // theme with local images and no matching drawable gives "SAVE_CARD_LIGHT_LOCAL_DEFAULT_ICON".
    // This `when` has no else branch, so a new PaymentMethodModel subtype needs its own case here.
    val iconImplementationName = run {
        val prefix = when (method){
            is CardPayPaymentMethod -> "NEW_CARD"
            is PaymentMethodModel.SavedCardPaymentMethod -> "SAVE_CARD"
            is PaymentMethodModel.GooglePayPaymentMethod -> "GOOGLE_PAY"
            is PaymentMethodModel.ApsPaymentMethod -> "APS"
        }
        val iconThemeSuffix = if (isDarkTheme) "DARK" else "LIGHT"
        val iconImplementation = if(isUseSvaImage) "_LOCAL" else "_REMOTE"
        // "_DEFAULT" is added whenever the drawable lookup failed, even on the remote path where
        // that drawable is never drawn.
        val isUnsupportedLocalLogo = if(drawableResId == 0) "_DEFAULT" else ""
        val result = "${prefix}_${iconThemeSuffix}${iconImplementation}${isUnsupportedLocalLogo}_ICON"
        result
    }

    // animateContentSize makes the card grow and shrink over 400 ms when the AnimatedVisibility
    // content appears or disappears.
    Box(
        modifier = Modifier
            .background(color = colors.checkedThumbColor.value, shape = spacing.radius20)
            .animateContentSize(animationSpec = tween(durationMillis = 400, easing = LinearOutSlowInEasing)),
        contentAlignment = Alignment.Center,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            if (!isEmpty) {
                // Only non-compact rows are clickable, with no ripple (indication is null), and
                // only they carry the semantics and the section test tag. Compact rows get padding
                // alone.
                Row(
                    modifier = Modifier
                        .then(
                            if (!compact)
                                Modifier
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = { onToggleExpanded() },
                                    )
                                    .padding(20.dp)
                                    .semantics {
                                        contentDescription = cardLabel
                                        // The state description switches between the two strings
                                        // depending on whether the content is currently visible.
                                        stateDescription = if (visible) methodNameEn else tokenDescription
                                    }
                                    .testTag("PAYMENT_METHOD_ITEM_SECTION")
                            else
                                Modifier
                                    .padding(20.dp)
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(
                        Modifier.weight(1f),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = method.getTitle(),
                            modifier = Modifier.testTag("PAYMENT_METHOD_ITEM_TITLE_TEXT"),
                            fontFamily = SwitchFontFamily,
                            textAlign = TextAlign.Center,
                            style = typography.labelSmall
                        )
                    }
                    // Exactly one logo path runs: remote when local images are off, local when
                    // they are on and compatImage exists, and none otherwise.
                    if (!isUseSvaImage) {
                        // The request prefers the logo URL and falls back to the payment method's
                        // icon URL. compatImage serves as both the placeholder while loading and
                        // the image on error.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(if (!logoUrl.isNullOrEmpty()) logoUrl else method.getPaymentMethod().iconUrl)
                                .crossfade(100)
                                .diskCachePolicy(CachePolicy.ENABLED)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .size(width = 50.dp, height = 20.dp)
                                .testTag(iconImplementationName),
                            placeholder = compatImage,
                            error = compatImage
                        )
                    } else if (compatImage != null) {
                        // A found drawable is drawn untinted. Without one, compatImage is drawn
                        // with compatIconTint applied. If compatImage is null, this branch is
                        // skipped even when a drawable exists.
                        Image(
                            painter = if (drawableResId > 0)
                                painterResource(id = drawableResId)
                            else
                                compatImage,
                            contentDescription = null,
                            modifier = Modifier.testTag(iconImplementationName),
                            contentScale = ContentScale.Fit,
                            colorFilter = if (drawableResId == 0)
                                compatIconTint
                            else
                                null
                        )
                    }
                }
            }
            // The content composes only while visible is true. Together with animateContentSize
            // above, this produces the expand and collapse motion.
            AnimatedVisibility(visible = visible) {
                AnimatedVisibilityLayout(compact, isEmpty, content)
            }
        }
    }
}
