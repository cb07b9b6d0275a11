/*
 * Draws a centred block of an image, a centred subtitle and a full-width rounded button whose
 * label is an uppercased string resource. The density and the first configured locale are read
 * once per composition and passed down: the density goes to the subtitle and label style helpers,
 * and the locale drives the label's case conversion. The spacing, height and shape constants at
 * the end are public top-level values that the layout reads.
 */
package contacts.tab.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrato.feature_second_phone_contacts.R
import com.velrato.feature_second_phone_contacts.presentation.common.ui.subtitleTextStyle
import app.ui.compose5.CenteredOffsetAlignment
import common.DrawableImage
import common.drawableBackground
import common.noFontPadding
import common.noFontScale
import common.rememberOnClick
import app.esim.theme.AppColors
import theme.LocalAppTypography
import java.util.Locale

/**
 * Shown by the contacts tab (ContactsTabScreen, ContactsTabContent) only while contacts permission
 * is missing. Tapping the full-width button invokes onBack.
 */
@Composable
fun ContactsTabHeader(
    onBack: () -> Unit,
) {
    val density = LocalDensity.current
    // The first locale in the configuration's list is used so that case rules such as the Turkish
    // dotted i follow the configured language rather than the JVM default.
    val locale: Locale = LocalConfiguration.current.locales[0]
    // The button's clickable receives the lambda that rememberOnClick returns, not onBack itself.
    val onClick = rememberOnClick(onBack)

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = CenteredOffsetAlignment.Default,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = CenteredOffsetAlignment.horizontal,
        ) {
            DrawableImage(2131231178)
            Text(
                text = stringResource(id = 2131886764),
                modifier = Modifier
                    .padding(top = VerticalPadding)
                    .padding(horizontal = HorizontalPadding)
                    .fillMaxWidth(),
                color = AppColors.primary,
                style = subtitleTextStyle(density, true).copy(textAlign = TextAlign.Center),
            )
            // Padding comes before fillMaxWidth, so the button fills the width minus 45dp on each
            // side: 270dp on a 360dp-wide screen. The background is drawn outside the clip, so
            // only the ripple and the content are cut to AvatarShape.
            Box(
                modifier = Modifier
                    .padding(top = TopPadding)
                    .padding(horizontal = StartPadding)
                    .fillMaxWidth()
                    .height(AvatarSize)
                    .drawableBackground(2131231020)
                    .clip(AvatarShape)
                    .clickable(role = Role.Button, onClick = onClick),
                contentAlignment = CenteredOffsetAlignment.Default,
            ) {
                // The resource's text is uppercased at display time with the configured locale.
                val localTitle = stringResource(id = R.string.contact_screen_title).uppercase(locale)
                Text(
                    text = localTitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppColors.onColor,
                    style = LocalAppTypography.current.button
                        .copy(
                            letterSpacing = 0.sp,
                            textAlign = TextAlign.Center,
                            lineBreak = LineBreak.Paragraph,
                        )
                        .noFontScale(density)
                        .noFontPadding(),
                )
            }
        }
    }
}

val HorizontalPadding = 34.dp
val VerticalPadding = 24.dp
val StartPadding = 45.dp
val TopPadding = 32.dp
val AvatarSize = 60.dp
/**
 * A percentage shape: 22 percent of the shorter side, so on the 60dp-high button each corner
 * radius is 13.2dp.
 */
val AvatarShape = RoundedCornerShape(22)
