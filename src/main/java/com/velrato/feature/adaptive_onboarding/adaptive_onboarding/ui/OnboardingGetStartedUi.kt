/*
 * Builds the Compose UI for an onboarding "get started" screen. It shows a preview image with
 * three coloured label chips laid over it, then a scrollable heading and body text, and below them
 * a fixed area with the main button, an optional sign-in prompt and two legal links.
 * GetStartedScreen places OnboardingPreview at the top of its scrolling area, and
 * OnboardingPreview pins FeatureRow chips to corners of its Box. Every user action leaves through
 * a callback, so the screen keeps no state of its own apart from its scroll position. The
 * flowIsDefault flag only decides whether the sign-in row is shown.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core.ui_compose.styles.deepBlue
import com.velrato.core.ui_compose.ui.UiCommon
import com.velrato.core.ui_compose.ui_compose.outlinedButton
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.R

@Composable
fun OnboardingPreview(
    modifier: Modifier
) {
    // The Box is capped at 361dp high but not forced to that height, so its size comes from the
    // image. The chips are aligned to the Box corners and then pushed inward by their padding, so
    // the first chip sits 50dp below the top edge and 75dp in from the right edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(max = 361.dp)
    ) {
        // Background image
        Image(
            painter = painterResource(id = R.drawable.get_started_preview_image_2),
            contentDescription = "Preview",
            modifier = Modifier,
            contentScale = ContentScale.FillHeight
        )
        FeatureRow(
            iconRes = R.drawable.ic_security,
            textRes = R.string.onboarding_preview_secure,
            color = Color(0xFF2253F5),
            modifier = Modifier
                .padding(top = 50.dp, end = 75.dp)
                .align(Alignment.TopEnd)
        )
        // Takes its colour from the shared deepBlue style value, while the other two chips use
        // literal colour values.
        FeatureRow(
            iconRes = R.drawable.region_tr,
            textRes = R.string.onboarding_preview_any_countries,
            color = deepBlue,
            modifier = Modifier
                .padding(start = 40.dp, top = 95.dp)
                .align(Alignment.TopStart)
        )
        FeatureRow(
            iconRes = R.drawable.ic_seel,
            textRes = R.string.country_pre,
            color = Color(0xFF54C7FC),
            modifier = Modifier
                .padding(end = 75.dp, bottom = 50.dp)
                .align(Alignment.BottomEnd)
        )
    }
}

/**
 * Background is applied before padding, so the rounded colour fills the padded area around the
 * icon and text. Swapping the two calls would leave the 8dp by 4dp padding outside the coloured
 * shape.
 */
@Composable
fun FeatureRow(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    color: Color,
    modifier: Modifier
) {
    Row(
        modifier = modifier
            .background(color, shape = RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(5.dp)
    ) {
        // The null contentDescription makes accessibility services skip the icon, because the text
        // next to it carries the meaning.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
        )
        Text(
            text = stringResource(id = textRes),
            color = AppColors.current.textPrimary,
            style = EsimTextStyles.current.semibold28
        )
    }
}

@Composable
fun GetStartedScreen(
    flowIsDefault: Boolean,
    onGetStartedClicked: () -> Unit,
    onSignInClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onTermsOfUseClicked: () -> Unit
) {
    // The outer column fills the screen with the gradient and stacks three children: the weighted
    // scroll area, a gradient strip and the bottom controls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(UiCommon.primaryGradient),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column only the height left after the strip and bottom controls
        // are measured. Those controls therefore stay on screen, and on short screens only the
        // preview and text scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(
                    rememberScrollState()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A plain Modifier lets the preview fill the width of this column through its own
            // fillMaxWidth.
            OnboardingPreview(Modifier)

            // The two padding calls stack, giving 24dp on top and 27dp on each side.
            Column(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .padding(horizontal = 27.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.onboarding_get_started_header),
                    color = AppColors.current.textPrimary,
                    style = EsimTextStyles.current.semibold28,
                    textAlign = TextAlign.Center
                )

                Text(
                    text = stringResource(R.string.onboarding_get_started_body),
                    color = AppColors.current.textSecondary,
                    style = EsimTextStyles.current.longTextRegular16,
                    textAlign = TextAlign.Center
                )
            }
        }

        // The strip has no content, so its height is exactly the 16dp minimum. It fades from
        // transparent to black between the scroll area and the buttons.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
                .heightIn(min = 16.dp)
        )

        Column(
            modifier = Modifier.padding(horizontal = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Shown in both flows, whatever the value of flowIsDefault.
            outlinedButton(
                text = stringResource(R.string.onboarding_get_started_get_started),
                iconRes = 0,
                onClick = onGetStartedClicked
            )

            // When flowIsDefault is true this row is left out. The legal links' 32dp top padding
            // is then measured directly from the button.
            if (!flowIsDefault) {
                Row(
                    modifier = Modifier
                        .padding(top = 24.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stringResource(R.string.onboarding_get_started_dont_no_account),
                        color = AppColors.current.textPrimary,
                        style = EsimTextStyles.current.semibold14
                    )
                    // Only this second text is clickable. Because padding comes before clickable,
                    // the 4dp gap after the prompt is not part of the touch area.
                    Text(
                        text = stringResource(R.string.onboarding_get_started_sign_in),
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .clickable(onClick = onSignInClicked),
                        color = AppColors.current.accent,
                        style = EsimTextStyles.current.medium14
                    )
                }
            }

            // fillMaxWidth is needed for SpaceBetween to work. Together they put the privacy link
            // at the left edge and the terms link at the right edge, inside the parent's 20dp side
            // padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp, bottom = 10.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = stringResource(R.string.onboarding_get_started_privacy_policy),
                    modifier = Modifier.clickable(onClick = onPrivacyPolicyClicked),
                    color = AppColors.current.textTertiary,
                    style = EsimTextStyles.current.regular12
                )

                Text(
                    text = stringResource(R.string.onboarding_get_started_terms_of_use),
                    modifier = Modifier.clickable(onClick = onTermsOfUseClicked),
                    color = AppColors.current.textTertiary,
                    style = EsimTextStyles.current.regular12
                )
            }
        }
    }
}
