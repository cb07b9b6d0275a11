/*
 * Renders a country picker screen with Jetpack Compose from a UiState and passes each user gesture
 * to the caller as a CountryListAction. countryPickerContent puts a search top bar above a
 * weighted area. That area shows a loader while loading, or otherwise a scrollable list, and an
 * empty-state view is layered underneath when loading has finished with no countries. countryList
 * builds one countryItem row per entry and wraps each row's click in a remembered
 * CountryClickAction that reports the country's short code. emptyState uses a custom Layout to
 * centre its image, title and button horizontally and place them partway down the screen.
 */
package app.countrypicker.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.R
import app.core.ui.utils.fitText
import app.countrycode.CountryItemUiState
import app.countrycode.CountryListAction
import app.countrycode.UiState
import app.ui.search.SearchTopBar
import components.paintDrawable
import components.rememberDrawablePainter
import theme.LocalAppTypography
import uikit.DrawableImage
import uikit.drawableBackground
import uikit.rememberClickHandler
import uikit.scaleOnPress
import util.normalized
import util.withDensity
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation

/**
 * Rows use the large shape for their background and ripple, and flag images use the small one.
 */
private val largeCornerShape = RoundedCornerShape(20.dp)
private val smallCornerShape = RoundedCornerShape(8.dp)

// Dimensions
private val smallSpacing: Dp = 2.dp
private val mediumSpacing: Dp = 20.dp
private val bottomSpacing: Dp = 60.dp
private val largeSpacing: Dp = 24.dp
private val buttonHeight: Dp = 38.dp
private val sectionSpacing: Dp = 28.dp
private val itemSpacing: Dp = 16.dp
private val textSpacing: Dp = 12.dp
/**
 * contentPadding and horizontalPadding both resolve to itemSpacing, so all three are 16.dp and
 * change together.
 */
private val contentPadding: Dp = itemSpacing
private val horizontalPadding: Dp = contentPadding
/**
 * titleTopPadding is largeSpacing (24.dp) and subtitleTopPadding is textSpacing (12.dp).
 */
private val titleTopPadding: Dp = largeSpacing
private val subtitleTopPadding: Dp = textSpacing

private val countries: List<CountryItemUiState> = listOf(
    CountryItemUiState(
        countryShortCode = "AF",
        countryName = "Afghanistan",
        phoneCodeText = "(+93)",
        flagRes = R.drawable.f_af,
    ),
    CountryItemUiState(
        countryShortCode = "AL",
        countryName = "Albania",
        phoneCodeText = "(+355)",
        flagRes = R.drawable.f_al,
    ),
    CountryItemUiState(
        countryShortCode = "PM",
        countryName = "St. Pierre & Miquelon",
        phoneCodeText = "(+508)",
        flagRes = R.drawable.f_pm,
    )
)

@Composable
fun countryPickerContent(
    uiState: UiState,
    onAction: (CountryListAction) -> Unit,
    modifier: Modifier,
    bottomPadding: Dp,
) {
    // The empty view needs both conditions. With isLoading false and no countries, isEmpty is
    // true. With isLoading true and no countries, it is false and the loader shows instead.
    val isEmpty = !uiState.isLoading && uiState.countries.isEmpty()
    val contentModifier = modifier.fillMaxSize().drawableBackground(2131231005)

    // The Box draws its children in order, so the empty state sits underneath and the Column with
    // the search bar is painted over it.
    Box(modifier = contentModifier) {
        when {
            isEmpty -> emptyState(onClick = { onAction(CountryListAction.OnClearSearchResultsClick) })
        }
        Column(modifier = Modifier.fillMaxSize()) {
            SearchTopBar(
                modifier = Modifier.padding(top = bottomPadding),
                title = uiState.title,
                isActive = uiState.isSearchMode,
                searchText = uiState.searchText,
                onTextChangeListener = { onAction(CountryListAction.OnSearchTextChange(it)) },
                onClearSearchListener = { onAction(CountryListAction.OnClearSearchClick) },
                onBackClickedListener = { onAction(CountryListAction.OnBackClick) },
                onSearchClickedListener = { onAction(CountryListAction.OnSearchClick) },
            )
            // weight(1f) gives this Box whatever height the top bar leaves, so the loader centres
            // and the list scrolls within that space.
            Box(
                modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
            ) {
                // The loading branch is checked first, so the loader shows even if countries are
                // present. When isEmpty is true, neither branch runs and this area stays blank.
                when {
                    uiState.isLoading -> EsimLoaderAnimation(
                        Modifier
                                .align(Alignment.Center)
                                .size(dimensionResource(2131165401))
                    )
                    // The list reports a bare short code, which is wrapped into OnCountryClick
                    // here before reaching the caller.
                    !isEmpty -> countryList(
                        countries = uiState.countries,
                        onAction = { onAction(CountryListAction.OnCountryClick(it)) }
                    )
                }
            }
        }
    }
}

@Composable
fun countryItem(
    item: CountryItemUiState,
    onClick: () -> Unit
) {
    val density = LocalDensity.current
    val bodyStyle = LocalAppTypography.current.body
    val captionStyle = LocalAppTypography.current.caption
    // Each derived style is remembered against its base style and the density, so the copy is
    // rebuilt only when one of them changes.
    val nameStyle = remember(bodyStyle, density) {
        bodyStyle.copy(fontWeight = FontWeight.Medium, letterSpacing = 0.sp).withDensity(density)
    }
    val codeStyle = remember(captionStyle, density) {
        // TextDirection.Ltr keeps a code such as "(+93)" laid out left to right even in
        // right-to-left locales.
        captionStyle.copy(
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.02.em,
            textDirection = TextDirection.Ltr
        ).withDensity(density).normalized()
    }
    // One interaction source is shared by scaleOnPress, clickable and the indication on the
    // background box, so a single press drives both the scale and the ripple.
    val interactionSource = remember { MutableInteractionSource() }

    // The vertical padding is applied outside the 60.dp height, so each row takes 64.dp in the
    // list. clickable has indication null, so no ripple covers the whole row; the ripple is drawn
    // by the inner box instead.
    Box(
            modifier = Modifier
                    .padding(vertical = smallSpacing)
                    .fillMaxWidth()
                    .height(bottomSpacing)
                    .scaleOnPress(interactionSource)
                    .clipToBounds()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        role = Role.Button,
                        onClick = onClick
                    )
    ) {
        // matchParentSize takes the size of the Box after its other children are measured, so this
        // layer fills the row without changing its size. It is clipped to the large corner shape,
        // which keeps the background and ripple rounded.
        Box(
                modifier = Modifier
                        .matchParentSize()
                        .clip(largeCornerShape)
                        .background(colorResource(2131100643))
                        .indication(interactionSource, ripple(color = colorResource(2131100684)))
        )
        Row(
                modifier = Modifier.matchParentSize(),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // The flag is drawn into a 38 by 28 dp box, because size takes width then height.
            Box(
                    modifier = Modifier
                            .padding(start = itemSpacing)
                            .size(buttonHeight, sectionSpacing)
                            .clip(smallCornerShape)
                            .paintDrawable(rememberDrawablePainter(item.flagRes), false)
            )
            // In a Row, children without weight are measured first. The name therefore gets only
            // the width left after the flag and code, then wraps to at most two lines and
            // ellipsizes. Unbounded wrapContentHeight lets it measure taller than the row, and the
            // outer clipToBounds cuts off any spill.
            BasicText(
                    text = item.countryName,
                    modifier = Modifier
                            .weight(1f)
                            .wrapContentHeight(Alignment.Top, unbounded = true)
                            .padding(horizontal = textSpacing),
                    style = nameStyle.copy(color = colorResource(2131100642)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
            )
            // This text has no weight, so it is measured at its own width before the name receives
            // the remainder.
            BasicText(
                    text = item.phoneCodeText,
                    modifier = Modifier
                            .padding(end = contentPadding)
                            .fitText(item.phoneCodeText, codeStyle),
                    style = codeStyle.copy(color = colorResource(2131100652)),
                    maxLines = 1,
            )
        }
    }
}

@Composable
fun emptyState(onClick: () -> Unit) {
    val density = LocalDensity.current
    val titleStyle = LocalAppTypography.current.title
    val buttonStyle = LocalAppTypography.current.button
    val titleTextStyle = remember(titleStyle, density) {
        titleStyle.withDensity(density).normalized()
    }
    val buttonTextStyle = remember(buttonStyle, density) {
        buttonStyle.withDensity(density).normalized()
    }
    val title = stringResource(2131886649)
    val buttonText = stringResource(2131886628).uppercase()

    Layout(
            content = {
                DrawableImage(2131231768)
                BasicText(
                        text = title,
                        modifier = Modifier
                                .padding(top = titleTopPadding)
                                .fitText(title, titleTextStyle),
                        style = titleTextStyle.copy(color = colorResource(2131100652)),
                )
                BasicText(
                        text = buttonText,
                        modifier = Modifier
                                .padding(top = subtitleTopPadding)
                                .clickable(role = Role.Button, onClick = onClick)
                                .fitText(buttonText, buttonTextStyle),
                        style = buttonTextStyle.copy(color = colorResource(2131100636)),
                )
            },
            modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = horizontalPadding)
    ) { measurables, constraints ->
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(looseConstraints) }
        var contentHeight = 0
        for (placeable in placeables) {
            contentHeight += placeable.height
        }
        // Example: with maxHeight 1000 and content 400, freeSpace is 600 and topOffset is 180. If
        // the content is taller than maxHeight, freeSpace is negative and is clamped to 0, so the
        // stack starts at the top.
        val freeSpace = constraints.maxHeight - contentHeight
        // The stacked content starts at 30% of the remaining vertical space
        val topOffset = ((if (freeSpace >= 0) freeSpace else 0) * 3.0f / 10.0f).toInt()
        layout(constraints.maxWidth, constraints.maxHeight) {
            var y = topOffset
            placeables.forEach { placeable ->
                placeable.placeRelative((constraints.maxWidth - placeable.width) / 2, y)
                y += placeable.height
            }
        }
    }
}

@Composable
fun countryList(
    countries: List<CountryItemUiState>,
    onAction: (String) -> Unit
) {
    // onCountryClick is a remember key for every row's action below, so a new value rebuilds all
    // of them.
    val onCountryClick = rememberClickHandler(onAction)

    // union takes the larger inset on each side. The bottom padding therefore keeps the last row
    // scrollable above either the navigation bar or the keyboard, whichever is taller.
    val bottomInset = WindowInsets.navigationBars
            .union(WindowInsets.ime)
            .asPaddingValues()
            .calculateBottomPadding()
    LazyColumn(
            modifier = Modifier
                    .fillMaxSize()
                    .padding(top = titleTopPadding),
            contentPadding = PaddingValues(
                    start = mediumSpacing,
                    end = mediumSpacing,
                    top = mediumSpacing,
                    bottom = bottomInset + mediumSpacing
            )
    ) {
        // Each remembered action stays the same object while both the handler and the country are
        // unchanged.
        items(countries) { country ->
            val countryClickAction = remember(onCountryClick, country) {
                CountryClickAction(
                        callback = onCountryClick,
                        item = country
                )
            }

            countryItem(
                    item = country,
                    onClick = countryClickAction,
            )
        }
    }
}

/**
 * Implements the function type as a class, so each row's click holds the handler and item as
 * fields; invoking it passes only the item's countryShortCode.
 */
private class CountryClickAction(
    private val callback: (String) -> Unit,
    private val item: CountryItemUiState,
) : () -> Unit {
    override fun invoke() {
        callback(item.countryShortCode)
    }
}
