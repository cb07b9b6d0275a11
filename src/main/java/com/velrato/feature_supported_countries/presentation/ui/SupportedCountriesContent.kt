/*
 * Draws the supported-countries screen: a header whose title bar fades into a search field, a
 * lazily built list of country rows, and an optional action button at the bottom. State comes in
 * only through CountrySelectionUiState, and every user input goes out as a
 * SupportedCountriesAction through onAction, so the composables keep just local UI state.
 * SupportedCountriesContent wraps onAction for the header so it can record the list's scroll
 * position when search opens, then restore it once the query becomes empty again. SearchContainer
 * keeps its own TextFieldValue, kept in line with uiState.searchText, and takes focus each time it
 * enters composition.
 */
package com.velrato.feature_supported_countries.presentation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.button.LabeledButton
import com.velrato.feature_supported_countries.R
import com.velrato.feature_supported_countries.presentation.SupportedCountriesAction
import app.compose.holder.CountrySelectionUiState
import app.compose.holder.CountryUiState
import theme.LocalAppColors
import theme.LocalAppTypography
import app.esim.theme.AppColors
import uikit.AnnotatedText
import uikit.OverlayAlignment
import uikit.nonScaled
import uikit.rememberSingleClick
import uikit.singleClickable
import uikit.withLineSpacing
import uikit.withoutFontPadding

/**
 * Rounded shapes and sizes shared by the composables below; the shapes are only used with clip, to
 * round the header buttons, the search field, the country rows and the flag images.
 */
val innerPadding = RoundedCornerShape(12.dp)
val searchPadding = RoundedCornerShape(12.dp)
val rowPadding = RoundedCornerShape(12.dp)
val iconPadding = RoundedCornerShape(4.dp)
/**
 * minHeight is the side of the square HeaderIconButton, and verticalSpacing is the size of the
 * icon inside it.
 */
val minHeight = 48.dp
val verticalSpacing = 16.dp

val countries = listOf(
    CountryUiState("0", "Italy", R.drawable.app_shared_ic_flag_it, null, true),
    CountryUiState("1", "Albania", R.drawable.app_shared_ic_flag_al, "0.1811", false),
    CountryUiState("2", "Algeria", R.drawable.app_shared_ic_flag_dz, "0.7762", false),
    CountryUiState("3", "Turks & Caicos Islands", R.drawable.app_shared_ic_flag_tc, "0.0043", false),
    CountryUiState("4", "Austria", R.drawable.app_shared_ic_flag_at, "0.0057", false),
)

/**
 * Draws one country row: the flag, the name in whatever width is left, and a trailing label picked
 * from the country's state. A destination shows selectedText, any other country with a price shows
 * that price followed by priceUnit, and a non-destination with a null price shows nothing at the
 * end.
 */
@Composable
internal fun CountryItem(
    country: CountryUiState,
    priceUnit: String,
    selectedText: String
) {
    val density = LocalDensity.current
    val price = country.price
    // The destination row takes its background from the theme local, while every other row uses
    // the fixed backgroundSecondary.
    val background = if (country.isDestination) {
        LocalAppColors.current.bgAccentSubdued
    } else {
        AppColors.backgroundSecondary
    }
    // The order of the modifiers matters: the outer 2dp vertical padding spaces rows apart outside
    // the coloured area. clip comes before background so the fill takes the rounded shape, and the
    // last 16dp padding sits inside the fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .clip(rowPadding)
            .background(background, RectangleShape)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(country.flagRes),
            contentDescription = null,
            modifier = Modifier.size(38.dp, 28.dp).clip(iconPadding),
            contentScale = ContentScale.Crop
        )
        // weight(1f) gives the name only the width the flag and trailing label leave, so a long
        // name such as "Turks & Caicos Islands" ends in an ellipsis on one line rather than
        // pushing the label out.
        Text(
            text = country.name,
            modifier = Modifier.weight(1f).padding(start = 8.dp, end = 4.dp),
            color = LocalAppColors.current.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = nonScaled(LocalAppTypography.current.body, density)
        )
        // isDestination is checked first, so a destination that also carries a price still shows
        // selectedText and never the price.
        if (country.isDestination) {
            Text(
                text = selectedText,
                color = LocalAppColors.current.textSecondary,
                softWrap = false,
                maxLines = 1,
                style = nonScaled(LocalAppTypography.current.caption, density)
            )
        } else if (price != null) {
            // For price "0.1811" the text is "0.1811" followed by priceUnit. The SpanStyle
            // recolours only the unit, and the number keeps the Text colour AppColors.primary.
            val priceText = buildAnnotatedString {
                append(price)
                withStyle(SpanStyle(color = AppColors.secondary)) {
                    append(priceUnit)
                }
            }
            Text(
                text = priceText,
                color = AppColors.primary,
                softWrap = false,
                maxLines = 1,
                style = withoutFontPadding(
                    nonScaled(LocalAppTypography.current.semibold16.copy(letterSpacing = 0.02.em), density)
                )
            )
        }
    }
}

/**
 * Stacks TitleBar and the search field in one Box. TitleBar stays composed and only fades, so the
 * Box keeps the title bar's height while the search field covers it.
 */
@Composable
internal fun SupportedCountriesHeader(
    uiState: CountrySelectionUiState,
    onAction: (SupportedCountriesAction) -> Unit
) {
    val onSearchClick = rememberSingleClick { onAction(SupportedCountriesAction.OnSearchClick) }
    // The second header button is given a lambda that dispatches OnCloseClick.
    val onInfoClick = rememberSingleClick { onAction(SupportedCountriesAction.OnCloseClick) }
    // Goes to 0 in search mode and back to 1 otherwise. It is read inside graphicsLayer, so each
    // animation frame changes only the drawn alpha, not the layout.
    val titleAlpha = animateFloatAsState(if (uiState.isSearchMode) 0f else 1f, label = "titleAlpha")

    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        TitleBar(
            title = uiState.title,
            isSearchVisible = uiState.isSearchMode,
            onSearchClick = onSearchClick,
            onInfoClick = onInfoClick,
            // The hidden title is removed from accessibility while the search field covers it
            modifier = Modifier
                .graphicsLayer { alpha = titleAlpha.value }
                .then(if (uiState.isSearchMode) Modifier.clearAndSetSemantics { } else Modifier)
        )

        // Once the fade-out ends, AnimatedVisibility drops SearchContainer from composition. Each
        // time search opens, its remembered state therefore starts fresh and its focus effect runs
        // again.
        AnimatedVisibility(
            visible = uiState.isSearchMode,
            modifier = Modifier.align(OverlayAlignment),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            SearchContainer(uiState.searchText, onAction)
        }
    }
}

/**
 * A square button minHeight (48dp) wide with a 12dp rounded background and a 16dp centred icon.
 * The icon carries the contentDescription for accessibility.
 */
@Composable
fun HeaderIconButton(
    iconRes: Int,
    contentDescription: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(minHeight)
            .singleClickable(onClick)
            .clip(innerPadding)
            .background(AppColors.backgroundSecondary, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = contentDescription,
            modifier = Modifier.size(verticalSpacing),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * Shows an image above centred text, starting 77dp below the top edge. It passes 7.sp and
 * proportional alignment to withLineSpacing for the text.
 */
@Composable
fun EmptySearchResult(text: String) {
    val density = LocalDensity.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 12.dp, top = 77.dp, end = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(2131231764), contentDescription = null)
        Text(
            text = text,
            color = AppColors.disabled,
            textAlign = TextAlign.Center,
            style = withLineSpacing(
                nonScaled(LocalAppTypography.current.body.copy(letterSpacing = 0.em), density),
                7.sp,
                density,
                LineHeightStyle.Alignment.Proportional
            )
        )
    }
}

/**
 * Search field row. The field edits a local TextFieldValue so cursor and selection survive
 * recomposition, and only the plain text goes out through OnSearchTextChange.
 */
@Composable
fun SearchContainer(
    searchText: String,
    onAction: (SupportedCountriesAction) -> Unit
) {
    val density = LocalDensity.current
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val textStyle = withLineSpacing(
        nonScaled(LocalAppTypography.current.regular16, density),
        2.sp,
        density,
        LineHeightStyle.Alignment.Proportional
    )
    // The starting cursor is collapsed at the end of the text: for "Ita" the range is 3..3, so
    // typing continues after an existing query. remember has no key, so later changes to
    // searchText reach the field only through the effect below.
    var textFieldValue by remember {
        mutableStateOf(TextFieldValue(searchText, TextRange(searchText.length, searchText.length)))
    }

    // Keeps the field in sync when the query is changed from outside
    LaunchedEffect(searchText) {
        // When the change came from this field, onValueChange has already stored the same text, so
        // the check skips the write. Without it, the cursor would jump to the end after every
        // keystroke typed in the middle.
        if (textFieldValue.text != searchText) {
            textFieldValue = TextFieldValue(searchText, TextRange(searchText.length, searchText.length))
        }
    }

    // Runs once each time the container enters composition. When no keyboard controller is
    // available, only focus is requested.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // IntrinsicSize.Min sizes the row to its tallest child, which gives the divider's
    // fillMaxHeight a bounded height to fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .clip(searchPadding)
            .background(AppColors.backgroundSecondary, RectangleShape)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(2131231231),
            contentDescription = null,
            colorFilter = ColorFilter.tint(AppColors.secondary)
        )
        // onValueChange also fires when only the cursor or selection moves. Each such call still
        // dispatches OnSearchTextChange, carrying the unchanged text.
        BasicTextField(
            value = textFieldValue,
            onValueChange = { value ->
                textFieldValue = value
                onAction(SupportedCountriesAction.OnSearchTextChange(value.text))
            },
            modifier = Modifier
                .padding(start = 8.dp)
                .weight(1f)
                .focusRequester(focusRequester),
            textStyle = textStyle.copy(color = LocalAppColors.current.textPrimary),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.None,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { onAction(SupportedCountriesAction.OnSearchDone) }),
            singleLine = true,
            cursorBrush = SolidColor(LocalAppColors.current.textPrimary)
        )
        Box(
            modifier = Modifier
                .padding(start = 12.dp)
                .width(1.dp)
                .fillMaxHeight()
                .background(AppColors.disabled, RectangleShape)
        )
        // The close icon is clickable with no ripple and the Button role. It dispatches
        // OnCloseSearchClick and leaves closing the search to whoever handles that action.
        Image(
            painter = painterResource(2131231230),
            contentDescription = stringResource(2131886190),
            modifier = Modifier
                .padding(start = 12.dp)
                .size(20.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    role = Role.Button,
                    onClick = { onAction(SupportedCountriesAction.OnCloseSearchClick) }
                )
        )
    }
}

/**
 * A full-width section heading drawn in the secondary colour with 10dp below it.
 */
@Composable
fun SectionTitle(text: String) {
    val density = LocalDensity.current
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
        color = AppColors.secondary,
        style = nonScaled(LocalAppTypography.current.subtitle, density)
    )
}

/**
 * Lays out the screen and owns the scroll position. previousSearch and the saved index and offset
 * use rememberSaveable, so they survive configuration changes.
 */
@Composable
internal fun SupportedCountriesContent(
    uiState: CountrySelectionUiState,
    onAction: (SupportedCountriesAction) -> Unit,
    modifier: Modifier
) {
    val listState = rememberLazyListState()
    // On first composition this equals the current query, so the effect below returns early
    // instead of scrolling.
    var previousSearch by rememberSaveable { mutableStateOf(uiState.searchText) }
    // -1 means no position is saved, so clearing the query leaves the list where it is.
    var savedIndex by rememberSaveable { mutableIntStateOf(-1) }
    var savedOffset by rememberSaveable { mutableIntStateOf(0) }

    // Example: the user is at item 12, offset 40, and taps search, which saves 12 and 40. Typing
    // "a" jumps to the top. Clearing the query scrolls back to 12, 40 and then resets the pair so
    // the next clear does nothing.
    LaunchedEffect(uiState.searchText) {
        val searchText = uiState.searchText
        if (searchText == previousSearch) return@LaunchedEffect
        previousSearch = searchText
        if (searchText.isNotEmpty()) {
            listState.scrollToItem(0, 0)
        } else if (savedIndex != -1) {
            // Restores the position the list had before searching
            listState.scrollToItem(savedIndex, savedOffset)
            savedIndex = -1
            savedOffset = 0
        }
    }

    // This lambda is rebuilt on each recomposition, so it reads the current isSearchMode. The
    // position is saved only when search is not already open, which stops a later click from
    // overwriting it with the top of a filtered list.
    val handleAction: (SupportedCountriesAction) -> Unit = { action ->
        if (action is SupportedCountriesAction.OnSearchClick && !uiState.isSearchMode) {
            savedIndex = listState.firstVisibleItemIndex
            savedOffset = listState.firstVisibleItemScrollOffset
        }
        onAction(action)
    }

    // The bottom inset is the larger of the navigation bar and the keyboard. It is used as list
    // content padding, so the last rows can scroll above both while the list still draws beneath
    // them.
    val bottomInsets = WindowInsets.navigationBars
        .union(WindowInsets.ime)
        .only(WindowInsetsSides.Bottom)
        .asPaddingValues()

    // Only the top and side safe-drawing insets are padded here. The bottom is left to the list
    // padding and to the button.
    Column(
        modifier = modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Top + WindowInsetsSides.Horizontal))
            .paint(painterResource(2131230997), contentScale = ContentScale.FillBounds)
            .padding(start = 20.dp, top = 20.dp, end = 20.dp)
    ) {
        SupportedCountriesHeader(
            uiState = uiState,
            onAction = handleAction
        )

        // weight(1f) makes the list take all the height between the header and the optional
        // button.
        LazyColumn(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth()
                .weight(1f),
            state = listState,
            contentPadding = PaddingValues(bottom = bottomInsets.calculateBottomPadding())
        ) {
            // Keys keep each row's identity when filtering changes the list. LazyColumn throws if
            // two countries share a key.
            items(uiState.countries, key = CountryUiState::key) { country ->
                CountryItem(country, uiState.perMbSuffix, uiState.destinationLabel)
            }
        }

        // The button is composed only when actionLabel is non-null and pads itself above the
        // navigation bar. Its click goes straight to onAction, not through handleAction.
        uiState.actionLabel?.let { buttonText ->
            LabeledButton(
                text = buttonText,
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom)),
                onClick = rememberSingleClick { onAction(SupportedCountriesAction.OnActionClick) }
            )
        }
    }
}

/**
 * The title row: annotated title text in the remaining width, then the search and second icon
 * buttons.
 */
@Composable
fun TitleBar(
    title: AnnotatedString,
    isSearchVisible: Boolean,
    onSearchClick: () -> Unit,
    onInfoClick: () -> Unit,
    modifier: Modifier
) {
    val density = LocalDensity.current
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AnnotatedText(
            title,
            withLineSpacing(
                nonScaled(LocalAppTypography.current.title, density),
                0.sp,
                density,
                LineHeightStyle.Alignment.Proportional
            ),
            LocalAppColors.current.textPrimary,
            Modifier.weight(1f).padding(end = 8.dp),
            2,
            2
        )
        val searchDescription = stringResource(2131886215)
        // The buttons do nothing while the search field is shown
        val searchClick: () -> Unit = if (isSearchVisible) {
            {}
        } else {
            onSearchClick
        }
        HeaderIconButton(
            2131231231,
            searchDescription,
            searchClick,
            Modifier.padding(end = 2.dp)
        )
        val infoDescription = stringResource(2131886191)
        val infoClick: () -> Unit = if (isSearchVisible) {
            {}
        } else {
            onInfoClick
        }
        HeaderIconButton(2131231195, infoDescription, infoClick)
    }
}
