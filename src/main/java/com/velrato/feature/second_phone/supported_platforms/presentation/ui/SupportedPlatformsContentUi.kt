/*
 * Draws the supported-platforms screen from a ViewState it receives. The top bar shows search mode
 * and query text from the state and passes user input to SupportedPlatformsScreenEvents. Below it,
 * a scrollable rounded box lists the filtered platforms as cards under a section header. Data
 * moves one way: state comes in, callbacks go out, and nothing here changes the state directly.
 */
package com.velrato.feature.second_phone.supported_platforms.presentation.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import com.velrato.core.ui_compose.styles.AppColors
import com.velrato.core.ui_compose.styles.EsimTextStyles
import com.velrato.core.ui_compose.ui_compose.TopBarWithSearch
import com.velrato.core.ui_compose.ui_compose.TopRoundedBorderBox
import com.velrato.feature.second_phone.R
import com.velrato.feature.second_phone.supported_platforms.presentation.SupportedPlatformsScreenEvents
import com.velrato.feature.second_phone.supported_platforms.presentation.SupportedPlatformsViewModel
import com.velrato.rep.numbers.platforms.domain.Platform

@Composable
private fun SupportedPlatformsTitle(@StringRes titleRes: Int) {
    // The resolved string is uppercased with Kotlin's locale-invariant uppercase(), so the
    // resource needs no capitalised form.
    Text(
        text = stringResource(id = titleRes).uppercase(),
        modifier = Modifier
            .padding(top = 20.dp, bottom = 8.dp),
        style = EsimTextStyles.LocalTextStyles.current.medium13,
        color = AppColors.LocalAppColors.current.textSecondary
    )
}

@Composable
private fun PlatformItem(platform: Platform) {
    // The same shape is used for the background and the clip, so the fill and the clipped edge
    // line up. The padding comes after the clip, so it sits inside the card.
    val shape = RoundedCornerShape(20.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.LocalAppColors.current.cardBackground, shape)
            .clip(shape)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The platform's icon resource is clipped to a 22dp circle, and Crop scales it to cover
        // the whole circle without leaving gaps.
        Image(
            modifier = Modifier
                .size(22.dp)
                .clip(CircleShape),
            painter = painterResource(id = platform.icon),
            contentDescription = "",
            contentScale = ContentScale.Crop,
        )
        // weight(1f) gives the name all the row width left after the icon and the 8dp spacing.
        Text(
            text = platform.name,
            style = EsimTextStyles.LocalTextStyles.current.semibold16,
            modifier = Modifier.weight(1f),
            color = AppColors.LocalAppColors.current.textPrimary
        )
    }
}

@Composable
internal fun SupportedPlatformsContent(
    state: SupportedPlatformsViewModel.ViewState,
    clickEvents: SupportedPlatformsScreenEvents
) {
    Column(
        modifier = Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        // The title string is parsed as HTML into an AnnotatedString. Each callback is wrapped in
        // remember keyed on clickEvents, so TopBarWithSearch gets the same lambda instances across
        // recompositions until clickEvents changes.
        TopBarWithSearch(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            title = AnnotatedString.fromHtml(htmlString = stringResource(R.string.second_phone_supported_platforms_screen_title)),
            searching = state.inSearchMode,
            searchText = state.searchText,
            onTextChangeListener = remember(clickEvents) {
                { s: String -> clickEvents.onSearchTextChanged(s) }
            },
            onSearchClickedListener = remember(clickEvents) {
                { clickEvents.onSearchClick() }
            },
            onClearSearchListener = remember(clickEvents) {
                { clickEvents.onSearchClear() }
            },
            onBackClickedListener = remember(clickEvents) { { clickEvents.onBackClick() } }
        )
        // weight(1f) makes the box fill all the height left under the top bar.
        TopRoundedBorderBox(
            modifier = Modifier.weight(1f),
            content = {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .padding(vertical = 20.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The header is always shown, even when no platform matches the query.
                    SupportedPlatformsTitle(titleRes = R.string.second_phone_supported_platforms_screen_popular)
                    // This reads state.platforms, which is the filtered list, rather than
                    // allPlatforms. An empty result leaves only the header.
                    state.platforms.forEach {
                        PlatformItem(platform = it)
                    }
                }
            }
        )
    }
}
