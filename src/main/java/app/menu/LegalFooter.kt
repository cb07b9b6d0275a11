/*
 * Draws the legal footer: first a centred row with up to two policy links separated by a small
 * dot, then an optional branding row with an italic title and an image taken from
 * LocalFooterConfig. The two Boolean flags decide which links appear and whether the 15dp gap
 * under them is emitted, while the config's hideFooter decides the branding row. Colours and text
 * styles are read from LocalAppColors and LocalAppTypography during composition, so the footer
 * follows the theme the caller provides. The rows, gap and label are emitted straight into the
 * caller's layout, so they stack vertically when renderFooter is called from a Column.
 */
package app.menu

import Ji.LocalFooterConfig
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.LocalAppColors
import app.theme.LocalAppTypography

/**
 * The tag strings are public constants so code outside this object can use the same values that
 * are set on the footer image and title below.
 */
object LegalFooter {
    const val TestTagKey = "FOOTER_IMAGE"
    const val TestTagKeyLabel = "FOOTER_LABEL_TEXT"

    /**
     * The opt-in is required because testTagsAsResourceId is an experimental Compose API; it
     * exposes the test tags as resource ids for UI automation.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    @Composable
    fun renderFooter(showTCLink: Boolean = true, showPlusLink: Boolean = true) {
        // Read once per composition; hideFooter, footerTitle and footerImage all come from this
        // value.
        val footerConfig = LocalFooterConfig.current
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showTCLink) {
                // The privacy link is end-aligned and the cookie link start-aligned, so both lean
                // toward the centre of the row; each is kept to one line and ellipsised when too
                // long.
                PolicyLink(
                    "privacy_policy",
                    style = LocalAppTypography.current.bodyStyle.copy(
                        color = LocalAppColors.current.linkColor,
                        textAlign = TextAlign.End
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The dot appears only when both links do, so with both flags true the row reads
            // privacy link, 15dp, dot, 15dp, cookie link, and with only the cookie link there is a
            // single 15dp gap before it.
            if (showPlusLink && showTCLink) {
                Spacer(modifier = Modifier.size(15.dp))
                // Small dot separating the two policy links
                Box(modifier = Modifier.clip(CircleShape)) {
                    // This 3dp box is clipped to a round dot by the outer CircleShape box; its
                    // colour uses customTextColor when hasCustomTextColor is set, otherwise
                    // textColor, the same rule the title uses.
                    Box(
                        modifier = Modifier
                            .size(3.dp)
                            .background(
                                if (!LocalAppColors.current.hasCustomTextColor) LocalAppColors.current.textColor
                                else LocalAppColors.current.customTextColor
                            )
                    )
                }
            }
            if (showPlusLink) {
                Spacer(modifier = Modifier.size(15.dp))
                PolicyLink(
                    "cookie_policy",
                    style = LocalAppTypography.current.linkStyle.copy(
                        color = LocalAppColors.current.linkColor,
                        textAlign = TextAlign.Start
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
        // The gap under the links is emitted only if at least one link was drawn, so with both
        // flags false the footer starts directly with the branding row.
        if (showTCLink || showPlusLink) {
            Spacer(modifier = Modifier.size(15.dp))
        }
        if (!footerConfig.hideFooter) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                // A null footerTitle becomes an empty string, so the tagged label node still
                // exists when there is no title.
                Text(
                    footerConfig.footerTitle ?: "",
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag(TestTagKeyLabel),
                    style = LocalAppTypography.current.bodyStyle.copy(
                        color = if (!LocalAppColors.current.hasCustomTextColor) LocalAppColors.current.textColor
                        else LocalAppColors.current.customTextColor,
                        fontStyle = FontStyle.Italic
                    )
                )
                // A single space separates the title from the image.
                Text(" ", modifier = Modifier.semantics { testTagsAsResourceId = true })
                // The image is drawn only when the config holds a bitmap; it is converted with
                // asImageBitmap each time this runs and has no content description.
                footerConfig.footerImage?.let { bitmap ->
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier
                            .semantics { testTagsAsResourceId = true }
                            .testTag(TestTagKey)
                    )
                }
                if (footerConfig.hideFooter) {
                    Spacer(modifier = Modifier.size(15.dp))
                }
            }
        }
    }

}
