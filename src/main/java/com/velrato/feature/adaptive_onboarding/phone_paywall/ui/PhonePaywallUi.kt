/*
 * Draws the phone paywall screen with Compose. PhonePaywallContent layers a scrolling list over
 * the primary gradient and then draws the top bar. The bar's back button calls onClose on the
 * events object passed in. The list currently holds only PhonePaywallHeader. The header stacks an
 * uppercase caption above a phone image and lays a small rounded badge over the bottom end corner
 * of that column.
 */
package com.velrato.feature.adaptive_onboarding.phone_paywall.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core.ui_compose.ui.UiCommon
import com.velrato.core.ui_compose.ui_compose.TopBar
import com.velrato.feature.adaptive_onboarding.R
import com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallScreenEvents
import com.velrato.feature.adaptive_onboarding.phone_paywall.PhonePaywallViewModel
import com.velrato.feature_coupons.presentation.CouponViewModel
import com.velrato.feature_second_phone.sp_phone_details.presentation.SpPurchaseViewModel

@Composable
fun PhonePaywallContent(
    viewState : PhonePaywallViewModel.ViewState,
    spPurchaseState: SpPurchaseViewModel.ViewState,
    couponState: CouponViewModel.ViewState,
    phonePaywallScreenEvents: PhonePaywallScreenEvents
) {
    // TopCenter alignment pins both the list and the top bar to the top edge. Because the bar is
    // emitted later, it is drawn over the list wherever the two meet.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(UiCommon.primaryGradient),
            contentAlignment = Alignment.TopCenter
    ) {
        // A single-item lazy list. Further sections would go in as additional item blocks after
        // the header.
        LazyColumn {
            item {
                PhonePaywallHeader(Modifier)
            }
        }
        // Top bar is drawn over the scrolling content
        TopBar(
            modifier = Modifier.padding(horizontal = 20.dp),
            onBackClick = phonePaywallScreenEvents::onClose
        )
    }
}

@Composable
fun PhonePaywallHeader(
    modifier: Modifier
) {
    // BottomEnd places the badge Text, emitted after the Column, at the bottom end corner of the
    // Box, on top of the column's content.
    Box(
        contentAlignment = Alignment.BottomEnd,
        modifier = modifier
    ) {
        // The 11dp bottom padding extends the Box below the image. The bottom-aligned badge
        // therefore sits partly in that strip rather than entirely over the image.
        Column(
            modifier = Modifier
                .padding(bottom = 11.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Kotlin's uppercase() does not depend on the device locale, so the caption is
            // uppercased the same way everywhere.
            Text(
                text = stringResource(id = R.string.just_for).uppercase(),
                modifier = Modifier
                    .fillMaxWidth(),
                color = AppColors.LocalAppColors.current.secondaryText,
                textAlign = TextAlign.Center,
                style = EsimTextStyles.LocalTextStyles.current.semibold12
            )
            // A null contentDescription marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(id = R.drawable.pwall_phone_icon),
                contentDescription = null
            )
        }

        // One shape instance is shared by the background and the clip, so both use the same 8dp
        // corners.
        val shape = RoundedCornerShape(8.dp)
        // Modifier order matters here. The rounded background is applied before padding, so it
        // fills the padded area, while the clip comes after padding and acts only on the inner
        // text region.
        Text(
            text = stringResource(id = R.string.show_me_the_magic),
            modifier = Modifier
                .background(Color(0xFF161C35), shape)
                .padding(horizontal = 8.dp, vertical = 4.dp)
                .clip(shape),
            color = AppColors.LocalAppColors.current.primaryText,
            textAlign = TextAlign.Center,
            style = EsimTextStyles.LocalTextStyles.current.semibold12
        )
    }
}
