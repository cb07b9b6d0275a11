/*
 * Builds a search header by computing pixel-snapped sizes and text styles from the current density
 * and passing them, with the caller's callbacks, into SearchTopBar inside a full-width Column. The
 * back and search clicks are wrapped by rememberDebouncedAction before they are passed on. Text
 * styles are cached with remember, keyed on the theme style and the density, so they are rebuilt
 * only when either of these changes.
 */
package app.ui.search

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.esim.theme.Typography
import app.ui.compose5.Alignments
import app.ui.compose5.adjustedFor
import app.ui.compose5.rememberDebouncedAction
import app.ui.compose5.withLineHeightDelta

/* ---------- перелічуємо розміри (дп) ---------- */
private val horizontalPadding = 20f
/**
 * The sizes are plain floats in dp units and are converted with .dp where they are used.
 */
private val verticalPadding   = 10f
private val barHeight         = 98f
private val minHeight         = 44f
private val iconPadding       = 12f
private val iconSpacing       = iconPadding
private val dividerWidth      = 2f


private val placeholderStyle = FontFamily(
    Font(
        resId = 2131296283,
        weight = FontWeight.l
    )
)

@Composable
fun SearchBarContent(
    title: AnnotatedString,
    searchText: String,
    isSearchActive: Boolean,
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onSearchTextChange: (String) -> Unit,
    onClearSearchClick: () -> Unit,
    onSearchDone: () -> Unit,
    modifier: Modifier = Modifier,
    backIcon: String = "",
    showBackIcon: Boolean = true,
    hasTransparentBorder: Boolean = false,
    visibleHorizontalDivider: Boolean = false
) {
    val density = LocalDensity.current

    val regular18 = Typography.localTextStyles.current.regular18
    val regular16 = Typography.localTextStyles.current.regular16

    // The search text takes the regular 18 style, adjusted for density, with its line height
    // reduced by 4 sp.
    val searchTextStyle = remember(regular18, density) {
        regular18.adjustedFor(density).withLineHeightDelta((-4).sp, density, w1.f_2.a_2.c)
    }

    // This style goes to SearchTopBar as textFieldTextStyle, while the reduced 18 style goes in as
    // textStyle.
    val placeholderTextStyle = remember(regular16, density) {
        regular16.copy(
            fontFamily = placeholderStyle,
            letterSpacing = 0.sp
        ).adjustedFor(density)
    }

    // Both values are rounded to whole pixels before subtracting; at density 2.0 this gives 24 - 4
    // = 20 px, which is 10 dp.
    val iconSpacingDp  = with(density) { (iconSpacing.dp.roundToPx() - dividerWidth.dp.roundToPx()).toDp() }
    // toPx().toInt() truncates instead of rounding; at density 2.625, 20 dp is 52.5 px, which
    // becomes 52 px, about 19.8 dp.
    val endPadding     = with(density) { horizontalPadding.dp.toPx().toInt().toDp() }
    // The field height is the 44 dp minimum less 12 dp of icon padding above and below, in whole
    // pixels; at density 3.0 that is 132 - 72 = 60 px, or 20 dp.
    val textFieldHeight = with(density) { (minHeight.dp.roundToPx() - iconPadding.dp.roundToPx() * 2).toDp() }

    // Text change, clear and done callbacks are forwarded undebounced.
    val debouncedOnBack   = rememberDebouncedAction(onClick = onBackClick)
    val debouncedOnSearch = rememberDebouncedAction(onClick = onSearchClick)

    Column(modifier = modifier.fillMaxWidth()) {
        // The top bar gets padding at the start, top and end, with the truncated pixel end value;
        // no bottom padding is applied.
        val topBarModifier = Modifier
            .padding(
                start = horizontalPadding.dp,
                top = verticalPadding.dp,
                end = endPadding
            )
        // Colours are read from resources during composition and passed as the inner background
        // and the cursor colour.
        val bgColor = colorResource(2131100643)
        val cursorColor = colorResource(2131099788)
        // enabled and singleLine are fixed to true, placeholder and containerBgColorOpacity to
        // null, and the bar height to the 98 dp constant.
        SearchTopBar(
            modifier = topBarModifier,
            title = title,
            isSearchActive = isSearchActive,
            searchText = searchText,
            placeholder = null,
            onSearchTextChanged = onSearchTextChange,
            onClearSearchClick = onClearSearchClick,
            onBackClick = debouncedOnBack,
            onSearchClick = debouncedOnSearch,
            showBackIcon = showBackIcon,
            backIcon = backIcon,
            onSearchDone = onSearchDone,
            textStyle = searchTextStyle,
            enabled = true,
            hasTransparentBorder = hasTransparentBorder,
            visibleHorizontalDivider = visibleHorizontalDivider,
            innerBgColor = bgColor,
            textFieldHeight = textFieldHeight,
            singleLine = true,
            height = barHeight.dp,
            iconSpacing = iconSpacingDp,
            textFieldTextStyle  = placeholderTextStyle,
            cursorColor = cursorColor,
            iconCircleContentAlignment = Alignments.CenteredOffsetAlignment,
            buttonContentAlignment     = Alignments.defaultSpec,
            showCircleIconCircleBg = true,
            containerBgColorOpacity = null
        )
    }
}
