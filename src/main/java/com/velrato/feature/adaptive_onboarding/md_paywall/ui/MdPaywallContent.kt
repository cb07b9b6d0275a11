/*
 * Renders the onboarding mobile-data paywall from three read-only view states and sends every tap
 * to MdPaywallScreenEvents. The only state kept here is the coupon text being typed. The selected
 * bundle is resolved once per composition and drives both the plan card and whether the continue
 * button is enabled.
 */
package com.velrato.feature.adaptive_onboarding.md_paywall.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core_resources.R
import com.velrato.feature.adaptive_onboarding.md_paywall.MdPaywallScreenEvents
import com.velrato.feature.adaptive_onboarding.md_paywall.MdPaywallViewModel
import com.velrato.feature_buy_mobile_data.plan_details.PlanDetailsViewModel
import com.velrato.feature_coupons.presentation.CouponViewModel
import com.velrato.rep_coupons.domain.Coupon

/**
 * The paywall's content: a back button, the selected plan (its bundle card with the active
 * discount), the coupon section opened by the "have a coupon" link, and the continue button.
 * While the plans load, or a purchase runs, a loader shows instead of the plan; a load error shows
 * its message.
 */
@Composable
fun MdPaywallContent(
    state: MdPaywallViewModel.ViewState,
    planDetailsState: PlanDetailsViewModel.ViewState,
    couponState: CouponViewModel.ViewState,
    screenEvents: MdPaywallScreenEvents
) {
    val colors = AppColors.LocalAppColors.current
    val textStyles = EsimTextStyles.LocalTextStyles.current
    // Two-step lookup: the bundles for the selected params key, then the entry for the current
    // duration. If the key is null or either lookup misses, bundle is null, so no card shows and
    // continue stays disabled.
    val bundle = planDetailsState.selectedBundleParamsKey?.let { planDetailsState.bundles[it] }?.get(planDetailsState.duration)
    // Any one of the three loading flags is enough to show the loader and block continue.
    val isBusy = state.isLoading || planDetailsState.isLoading || planDetailsState.isBundleLoading

    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        TextButton(onClick = screenEvents::onBackPressed) {
            Text(stringResource(R.string.back), color = colors.textPrimary, style = textStyles.medium16)
        }

        val error = planDetailsState.bundleLoadedWithError
        // Branch order sets priority: loading hides an error, and an error hides the plan card. If
        // nothing is loading, there is no error and the bundle is null, this slot stays empty.
        when {
            isBusy -> Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            // A null error message shows as empty text in the critical colour, not as a missing
            // line.
            error != null -> Text(error.errorMessage.orEmpty(), color = colors.textCritical, style = textStyles.regular16)
            bundle != null -> MdPaymentItem(
                bundle = bundle,
                promocodeDiscount = planDetailsState.activeMdCoupon,
                onBundleCountriesClick = screenEvents::onPrivacyClick,
                onBundleDurationClick = screenEvents::onPrivacyClick,
                onBundleDataClick = screenEvents::onPrivacyClick,
                modifier = Modifier.fillMaxWidth()
            )
        }

        // An applied discount coupon shows with a restore link; otherwise the link opens the
        // coupon field.
        val appliedCoupon = couponState.appliedCoupon as? Coupon.Discount
        // Only a Coupon.Discount counts as applied here. Any other coupon type makes the cast
        // yield null and falls through to the link branch.
        if (appliedCoupon != null) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Shows the coupon id followed by its percent. For example, percent 15 shows as
                // "-15%" after the id.
                Text("${appliedCoupon.id} -${appliedCoupon.percent}%", color = colors.textAccent, style = textStyles.medium16, modifier = Modifier.weight(1f))
                TextButton(onClick = screenEvents::onRestoreClick) { Text(stringResource(R.string.close)) }
            }
        } else {
            TextButton(onClick = screenEvents::onPurchaseClick) {
                Text(stringResource(R.string.common_have_coupon), color = colors.textLink, style = textStyles.medium14)
            }
            // The entry field and apply button exist only while the plan state marks the coupon
            // section as opened.
            if (planDetailsState.isMdCouponOpened) {
                // Seeded from couponState.code only when this branch first enters composition.
                // Later changes to couponState.code do not overwrite what the user typed. Closing
                // the section drops the typed text.
                var code by remember { mutableStateOf(couponState.code) }
                val couponError = couponState.errorMessage
                OutlinedTextField(
                    value = code,
                    onValueChange = { code = it },
                    label = { Text(stringResource(R.string.coupon_enter_code)) },
                    isError = couponError != null,
                    supportingText = if (couponError != null) { { Text(couponError) } } else null,
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                // The typed code is passed as is, without trimming. A blank code, or a coupon
                // request still loading, disables the button.
                Button(
                    onClick = { screenEvents.onCouponEntered(code) },
                    enabled = code.isNotBlank() && !couponState.isLoading,
                    modifier = Modifier.fillMaxWidth()
                ) { Text(stringResource(R.string.coupon_apply)) }
            }
        }

        // Enabled only when a bundle resolved and no loading flag is set.
        Button(
            onClick = screenEvents::onContinueClick,
            enabled = bundle != null && !isBusy,
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)
        ) { Text(stringResource(R.string.continue_button)) }
    }
}
