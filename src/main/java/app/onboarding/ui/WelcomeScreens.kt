/*
 * Builds the welcome screen as a full-screen column on the primary brush, with a scrolling top
 * part holding an illustration card and a centred title and subtitle. Below it sits a fixed bottom
 * part with the get-started button, an optional sign-in row and the privacy and terms links.
 * previewWelcome stacks three coloured badges from illustrationItem over a background image in a
 * height-capped box. No state is kept here: each tap goes straight to a caller-supplied callback,
 * and showSignIn alone decides whether the sign-in row is composed.
 */
package app.onboarding.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import app.button.LabeledButton
import app.esim.theme.LocalEsimColor
import app.esim.theme.Typography
import app.esim.theme.brandColor
import app.ui.compose5.BrushPalette

@Composable
fun welcomeContent(
    showSignIn: Boolean,
    onGetStartedClicked: () -> Unit,
    onSignInClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onTermsOfUseClicked: () -> Unit
) {

    // Column measures unweighted children first, so the bottom actions get their natural height
    // and the weighted scroll area takes what is left; on short screens only the top part scrolls
    // and the buttons stay in view.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BrushPalette.primaryBrush),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //top section illustration root
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            previewWelcome()

            //the title + subtitle
            Column(
                modifier = Modifier
                    .padding(top = 24.dp)
                    .padding(horizontal = 27.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Colours and text styles come from composition locals, so both texts follow
                // whichever theme providers wrap this screen.
                Text(
                    text = stringResource(R.string.welcome_title),
                    color = LocalEsimColor.current.textPrimary,
                    textAlign = TextAlign.Center,
                    style = Typography.LocalTypography.current.semibold28
                )

                Text(
                    text = stringResource(R.string.welcome_subtitle),
                    color = LocalEsimColor.current.textSecondary,
                    textAlign = TextAlign.Center,
                    style = Typography.LocalTypography.current.longTextRegular16
                )
            }
        }

        //gradient strip above the bottom actions
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black)))
                .heightIn(min = 16.dp)
        )

        Column(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // 0 is Android's null resource id, so no real drawable is named for the button icon.
            LabeledButton(
                text = stringResource(R.string.welcome_get_started),
                iconRes = 0,
                onClick = onGetStartedClicked,
            )

            // When showSignIn is false the row is left out of composition, not hidden, so it takes
            // no space and the links below move up by its height plus the 24 dp padding.
            if (showSignIn) {
                Row(
                    modifier = Modifier.padding(top = 24.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.are_returning_user),
                        color = LocalEsimColor.current.textPrimary,
                        style = Typography.LocalTypography.current.medium14
                    )

                    // Padding comes before clickable, so the 4 dp gap lies outside the touch
                    // target; the prompt text before it takes no taps.
                    Text(
                        text = stringResource(R.string.sign_in),
                        modifier = Modifier
                            .padding(start = 4.dp)
                            .clickable { onSignInClicked() },
                        color = LocalEsimColor.current.textAccent,
                        style = Typography.LocalTypography.current.bold14
                    )
                }
            }

            // With SpaceAround, a 360 dp row holding two 100 dp links leaves 160 dp, giving each
            // link 40 dp on both sides: 40 dp before the first, 80 dp between them and 40 dp after
            // the second.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceAround,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 32.dp, bottom = 10.dp)
            ) {

                Text(
                    text = stringResource(R.string.privacy_policy),
                    modifier = Modifier.clickable { onPrivacyPolicyClicked() },
                    color = LocalEsimColor.current.textTertiary,
                    style = Typography.LocalTypography.current.regular12
                )

                Text(
                    text = stringResource(R.string.terms_and_conditions),
                    modifier = Modifier.clickable { onTermsOfUseClicked() },
                    color = LocalEsimColor.current.textTertiary,
                    style = Typography.LocalTypography.current.regular12
                )

            }
        }
    }
}

/**
 * The box takes the size of its largest child within the 361 dp height cap, normally the
 * background image scaled by FillWidth to the full width.
 */
@Composable
fun previewWelcome() {
    // Each badge is aligned to a corner and pushed inward by its padding; the top-end badge, for
    // example, ends 75 dp from the right edge and starts 50 dp from the top.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 361.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Background image
        Image(
            painter = painterResource(id = R.drawable.bg_card_welcome),
            contentDescription = "Preview",
            modifier = Modifier,
            contentScale = ContentScale.FillWidth
        )

        //top end block
        illustrationItem(
            painterRes = R.drawable.airplane,
            textRes = R.string.unlimited_internet,
            color = Color(0xFF2253F5),
            modifier = Modifier
                .padding(top = 50.dp, end = 75.dp)
                .align(Alignment.TopEnd)
        )

        //top start block
        illustrationItem(
            painterRes = R.drawable.esim,
            textRes = R.string.activate_instantly,
            color = brandColor,
            modifier = Modifier
                .padding(start = 40.dp, top = 95.dp)
                .align(Alignment.TopStart)
        )

        //bottom end block
        illustrationItem(
            painterRes = R.drawable.globy,
            textRes = R.string.travel_destinations,
            color = Color(0xFF54C7FC),
            modifier = Modifier
                .padding(end = 75.dp, bottom = 50.dp)
                .align(Alignment.BottomEnd)
        )
    }
}

/**
 * The caller's modifier comes first, so its padding and alignment place the badge, while the
 * rounded fill and inner padding added after it cover only the badge itself.
 */
@Composable
fun illustrationItem(
    painterRes: Int,
    textRes: Int,
    color: Color,
    modifier: Modifier
) {

    Row(
        modifier = modifier.background(color, RoundedCornerShape(12.dp))
            .padding(start = 8.dp, end = 8.dp, top = 4.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, leaving the label beside it to
        // carry the meaning.
        Image(
            painter = painterResource(id = painterRes),
            contentDescription = null
        )

        Text(
            text = stringResource(id = textRes),
            color = LocalEsimColor.current.textPrimary,
            style = Typography.LocalTypography.current.semibold28
        )
    }
}
