/*
 * Provides a top bar that switches between a title row and a search field. SearchTopBar wraps
 * everything in AnimatedContent keyed on isActive and passes every argument unchanged to
 * SearchTopBarLayout, except that isActive becomes the animated state. When that state is true,
 * the layout shows only the search field over a stretched background image. Otherwise it shows a
 * row holding a leading icon button, the title, caller-supplied actions and an optional search
 * button. minTouchTarget fixes the row height only when isVisible is true.
 */
@file:JvmName("SearchTopBarKt")

package app.ui.search

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.EsimTypographyDefaults
import app.ui.text.AdaptiveText
import com.velrato.core.ui.compose.input.SearchField

// Height of the top bar row when it has a fixed height
val minTouchTarget: Dp = 44.dp

/**
 * searchHint falls back to the searchHintRes string, or to an empty string when that is null.
 * Passing searchHint explicitly skips the resource. Nothing here changes isActive: the listeners
 * only report events, so the mode switches only when the caller passes a new value.
 */
@Composable
fun SearchTopBar(
    modifier: Modifier = Modifier,
    title: AnnotatedString,
    isActive: Boolean,
    searchText: String,
    searchHintRes: Int? = null,
    onTextChangeListener: (String) -> Unit,
    onClearSearchListener: () -> Unit,
    onBackClickedListener: () -> Unit,
    onSearchClickedListener: () -> Unit,
    showSearchProp: Boolean = true,
    searchHint: String = searchHintRes?.let { stringResource(it) } ?: "",
    onSearchFocus: () -> Unit = {},
    searchTextStyle: TextStyle = EsimTypographyDefaults.current.title,
    shouldShowBackButton: Boolean = false,
    isStartButtonEnabled: Boolean = false,
    isVisible: Boolean = false,
    backgroundColor: Color = EsimColorDefaults.current.iconTint,
    shadowElevation: Dp = 20.dp,
    selected: Boolean = false,
    radius: Dp = Dp.Unspecified,
    startPadding: Dp = 12.dp,
    subtitleStyle: TextStyle = EsimTypographyDefaults.current.body,
    searchContainerColor: Color = EsimColorDefaults.current.accent,
    alignment: Alignment = Alignment.Center,
    shape: Alignment.Vertical = Alignment.CenterVertically,
    startIcon: Boolean = false,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // The content lambda gets the animated state rather than the outer isActive, so the outgoing
    // and incoming layouts each compose with their own value while the 300 ms fades run together.
    // clip = true crops content while the size animates between the two layouts' heights.
    AnimatedContent(
        targetState = isActive,
        transitionSpec = {
            fadeIn(animationSpec = tween(300)) togetherWith fadeOut(animationSpec = tween(300)) using
                SizeTransform(clip = true)
        },
        label = "TopBarSearchMode"
    ) { searching ->
        SearchTopBarLayout(
            modifier,
            title,
            searching,
            searchText,
            onTextChangeListener,
            onClearSearchListener,
            onBackClickedListener,
            onSearchClickedListener,
            showSearchProp,
            searchHint,
            onSearchFocus,
            searchTextStyle,
            shouldShowBackButton,
            isStartButtonEnabled,
            isVisible,
            backgroundColor,
            shadowElevation,
            selected,
            radius,
            startPadding,
            subtitleStyle,
            searchContainerColor,
            alignment,
            shape,
            startIcon,
            actions
        )
    }
}

/**
 * Parameters are used by position, not by name. radius is the search box's minimum height,
 * backgroundColor tints both icons, the raw value of shadowElevation (20 by default) is their
 * size, selected enables them, and shape is passed to SearchField.
 */
@Composable
private fun SearchTopBarLayout(
    modifier: Modifier,
    title: AnnotatedString,
    isActive: Boolean,
    searchText: String,
    onTextChangeListener: (String) -> Unit,
    onClearSearchListener: () -> Unit,
    onBackClickedListener: () -> Unit,
    onSearchClickedListener: () -> Unit,
    showSearchProp: Boolean,
    searchHint: String,
    onSearchFocus: () -> Unit,
    searchTextStyle: TextStyle,
    shouldShowBackButton: Boolean,
    isStartButtonEnabled: Boolean,
    isVisible: Boolean,
    backgroundColor: Color,
    shadowElevation: Dp,
    selected: Boolean,
    radius: Dp,
    startPadding: Dp,
    subtitleStyle: TextStyle,
    searchContainerColor: Color,
    alignment: Alignment,
    shape: Alignment.Vertical,
    startIcon: Boolean,
    actions: @Composable RowScope.() -> Unit,
) {
    // remember keeps the same FocusRequester across recompositions of this layout, so SearchField
    // receives a stable instance.
    val focusRequester = remember { FocusRequester() }

    // Search mode composes only the search box, with no leading button, title, actions or search
    // button.
    if (isActive) {
        // Search mode: the search field over a stretched background image
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = radius)
                .paint(painterResource(2131232018), contentScale = ContentScale.FillBounds)
                .padding(vertical = 10.dp),
            contentAlignment = alignment
        ) {
            // Arguments are positional, so their order must match SearchField's parameter list.
            // Swapping two arguments of the same type, such as the two lambdas, would still
            // compile.
            SearchField(
                Modifier.padding(horizontal = 20.dp),
                searchText,
                searchHint,
                { onTextChangeListener(it) },
                { onClearSearchListener() },
                focusRequester,
                subtitleStyle,
                searchContainerColor,
                startPadding,
                onSearchFocus,
                shape,
                startIcon
            )
        }
        // Returning here keeps the title row from also being composed in search mode.
        return
    }

    // When the row is pinned to 44 dp, an unbounded wrapContentHeight lets a two-line title
    // measure at its full height and stay centred rather than being squeezed by the row's
    // constraint.
    val titleModifier =
        if (isVisible) Modifier.wrapContentHeight(Alignment.CenterVertically, unbounded = true) else Modifier

    // Without isVisible the row has no fixed height and grows to fit its tallest child.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (isVisible) Modifier.height(minTouchTarget) else Modifier),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This button is shown in both title-row branches whatever shouldShowBackButton says, and
        // a click calls onBackClickedListener.
        TopBarIconButton(
            2131231184,
            { onBackClickedListener() },
            "Back",
            tint = backgroundColor,
            size = shadowElevation.value,
            enabled = selected
        )

        // weight(1f) gives this inner row all the width left after the leading button and the 4 dp
        // gap, before its own 8 dp start padding.
        Row(
            modifier = Modifier
                .weight(1f)
                .padding(start = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // shouldShowBackButton picks AdaptiveText over plain Text for the title. It does not
            // control the leading button.
            if (shouldShowBackButton) {
                // isStartButtonEnabled sets shrinkToFit and scrollOnOverflow together, so the two
                // cannot be set apart.
                AdaptiveText(
                    title,
                    searchTextStyle,
                    EsimColorDefaults.current.textPrimary,
                    Modifier.weight(1f).then(titleModifier),
                    2,
                    2,
                    shrinkToFit = isStartButtonEnabled,
                    scrollOnOverflow = isStartButtonEnabled
                )
            } else {
                // The plain title is capped at two lines, ellipsized and aligned to the start.
                Text(
                    title,
                    Modifier.weight(1f).then(titleModifier),
                    EsimColorDefaults.current.textPrimary,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = searchTextStyle
                )
            }

            // actions run in the inner RowScope between the title and the search button. Because
            // the title is weighted, unweighted actions are measured first and the title takes
            // whatever width is left.
            actions()

            // The search button appears only while showSearchProp is true, which is the default.
            if (showSearchProp) {
                TopBarIconButton(
                    2131231231,
                    { onSearchClickedListener() },
                    "Search",
                    tint = backgroundColor,
                    size = shadowElevation.value,
                    enabled = selected
                )
            }
        }
    }
}
