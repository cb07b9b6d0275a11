/*
 * Renders a column of available profiles in Compose: ProfileList draws a header and an intro text,
 * then one ProfileItem per list entry in list order, then a ShowMoreButton. Each ProfileItem shows
 * the profile image loaded through Glide, the name, a SectionHeader badge, and the plan value,
 * validity and price text taken from AvailableProfileUiState. Clicks go back out through
 * callbacks: an item passes its own profile to onProfileClick, and the button calls
 * onShowMoreClick. Sizes, spacings and the shared rounded shape come from private values at the
 * end of the file, several of which alias one another.
 */
package app.offer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder
import theme.AppTheme

/**
 * Component containing available profiles
 *
 * @param profiles List of available profiles
 * @param onProfileClick On profile click
 * @param onShowMoreClick On show more profiles click
 * @param modifier List modifier
 */
@Composable
fun ProfileList(
    profiles: List<AvailableProfileUiState>,
    onProfileClick: (AvailableProfileUiState) -> Unit,
    onShowMoreClick: () -> Unit,
    modifier: Modifier
) {
    // Bottom inset of the navigation bars, read again whenever the insets change.
    val navBarPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val buttonHeight = dimensionResource(id = R.dimen.primary_sized_button_height)

    // Bottom space for the navigation bar and a primary-sized button
    val contentBottomPadding = remember(navBarPadding, buttonHeight) {
        // Recomputed only when either key changes. For example, a 24dp inset and a 48dp button
        // give 24 + 48 + 10 = 82dp, since gapSpacing is the 10dp contentPadding.
        navBarPadding + buttonHeight + gapSpacing
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = contentBottomPadding)
    ) {
        ProfileListHeader()

        Text(
            text = stringResource(id = 2131886370),
            modifier = Modifier.padding(
                top = topPadding,
                bottom = bottomPadding
            ),
            color = colorResource(id = R.color.white),
            style = AppTheme.LocalTypography.current.body
        )

        // Plain forEach rather than a lazy list, so every profile is composed at once. An empty
        // list still shows the header, the intro text and the button.
        profiles.forEach { profile ->
            ProfileItem(
                profile = profile,
                onClick = remember(profile.key, onProfileClick) {
                    {
                        // Remembered per key and callback, so the same lambda instance is reused
                        // across recompositions while both are unchanged. It passes the whole
                        // state object, not just the key.
                        onProfileClick(profile)
                    }
                },
                modifier = Modifier.padding(bottom = itemSpacing)
            )
        }

        ShowMoreButton(onClick = onShowMoreClick)
    }
}

/**
 * Component showing an available profile in the list
 *
 * @param profile Available profile description
 * @param onClick On profile click
 * @param modifier Item modifier
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ProfileItem(
    profile: AvailableProfileUiState,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val country = profile.name

    // Order matters: clip comes before clickable and background, so the ripple and the fill both
    // follow the rounded corners. Padding comes last, so it is inner spacing of 20dp on every side
    // (horizontalPadding aliases topPadding).
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(cornerShape)
            .clickable(onClick = onClick)
            .background(colorResource(id = R.color.gray_700))
            .padding(all = horizontalPadding)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is cropped to 52 by 32 dp and then clipped with ProfileImageShape using
            // the 3dp and 11dp values. The same placeholder drawable is used while loading and
            // after a failed load.
            GlideImage(
                model = profile.imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(width = imageWidth, height = imageHeight)
                    .clip(ProfileImageShape(borderWidth, shadowOffset, 0)),
                contentScale = ContentScale.Crop,
                loading = placeholder(2131232009),
                failure = placeholder(2131232009)
            )

            Spacer(modifier = Modifier.width(8.dp))

            // weight(1f) gives the name all the width left between the image and the badge. Long
            // names wrap to two lines and then end in an ellipsis.
            Text(
                text = country,
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.white),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.LocalTypography.current.title
            )

            Spacer(modifier = Modifier.width(8.dp))

            SectionHeader()
        }

        Spacer(modifier = Modifier.height(24.dp))

        // Bottom alignment lines the price up with the bottom of the plan and validity column.
        Row(
            verticalAlignment = Alignment.Bottom
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Bottom
            ) {
                Text(
                    text = profile.planValue,
                    color = colorResource(id = R.color.white),
                    style = AppTheme.LocalTypography.current.body
                )

                // The validity text is uppercased when it is displayed; the stored state keeps its
                // original case.
                Text(
                    text = profile.validFor.uppercase(),
                    color = colorResource(id = 2131100647),
                    style = AppTheme.LocalTypography.current.caption
                )
            }

            Text(
                text = profile.price,
                color = colorResource(id = R.color.gray_600),
                style = AppTheme.LocalTypography.current.accent
            )
        }
    }

}

/**
 * Component displaying an icon with an uppercase label
 *
 * @param modifier Label modifier
 */
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier
) {
    // One color is shared by the icon tint and the label, so the two always match.
    val labelColor = colorResource(id = R.color.primary_light_2)

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier.size(iconSize),
            painter = painterResource(id = R.drawable.ic_other_esim),
            contentDescription = null,
            tint = labelColor
        )

        Spacer(modifier = Modifier.width(sectionSpacing))

        // Kotlin's uppercase() uses invariant locale rules, so the label's casing does not depend
        // on the device language.
        Text(
            text = stringResource(id = R.string.profile_list_label_available_profile).uppercase(),
            color = labelColor,
            style = AppTheme.LocalTypography.current.label
        )
    }
}

/**
 * Button showing more profiles
 *
 * @param modifier Button modifier
 * @param onClick On button click
 */
@Composable
fun ShowMoreButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {

    val buttonColor = colorResource(id = R.color.gray_600)

    // The outer padding (20dp top, 10dp bottom) sits outside the fixed 60dp height. Clip and
    // border share cornerShape. Because clickable follows them, only the bordered box reacts to
    // touches, and the final 16dp horizontal padding keeps the text off the border.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .fillMaxWidth()
            .padding(top = edgeSpacing, bottom = contentPadding)
            .height(minSize)
            .clip(cornerShape)
            .border(width = 1.dp, color = colorResource(id = 2131100646), shape = cornerShape)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp),
    ) {
        Text(
            text = stringResource(id = R.string.profile_list_show_more).uppercase(),
            color = buttonColor,
            textAlign = TextAlign.Center,
            style = AppTheme.LocalTypography.current.button
        )
    }
}

/**
 * Base value of the chain: horizontalPadding, edgeSpacing and the corner radius all resolve to
 * this 20dp, so changing it moves all of them.
 */
private val topPadding = 20.dp
private val bottomPadding = 12.dp
private val horizontalPadding = topPadding
/**
 * Also used as sectionSpacing, the gap between the badge icon and its label.
 */
private val itemSpacing = 4.dp
private val cornerShape = RoundedCornerShape(horizontalPadding)
private val imageWidth = 52.dp
private val imageHeight = 32.dp
private val borderWidth = 3.dp
private val shadowOffset = 11.dp
private val iconSize = 14.dp
private val sectionSpacing = itemSpacing
private val minSize = 60.dp
private val edgeSpacing = horizontalPadding
/**
 * Doubles as gapSpacing, the extra space ProfileList adds above the navigation bar and button
 * height, and as the bottom padding of the show-more button.
 */
private val contentPadding = 10.dp
private val gapSpacing = contentPadding
