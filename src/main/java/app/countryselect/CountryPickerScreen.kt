/*
 * Renders the country picker: a gradient backdrop, a search-capable header, and a rounded panel
 * that shows one of a loader, an error with retry, an empty-search row or the country list, chosen
 * from CountrySearchUiState. Every user action is hoisted as a callback, so the screen only reads
 * state and reports events. CountryList keys rows by id and passes one remembered click handler to
 * all of them, and a decorative image is layered over the bottom edge.
 */
package app.countryselect

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.country.CountryCodeRowUiState
import app.countrysearch.CountrySearchUiState
import app.esim.theme.EsimColorDefaults
import app.ui.components.ActionRow
import app.ui.components.ErrorRetryScreen
import app.ui.compose5.BrushPalette
import app.ui.compose5.asHtmlAnnotatedString
import app.ui.compose5.rememberClickHandler
import app.ui.layout.TopRoundedBorderBox
import app.ui.search.SearchTopBar
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation

/**
 * Horizontal inset in dp, kept as a plain Float and converted with .dp at each use; the header and
 * the list share it so their edges line up.
 */
val HorizontalPadding = 20f

@Composable
fun CountryScreen(
    uiState: CountrySearchUiState,
    onBackClick: () -> Unit,
    onSearchToggle: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onClearSearch: () -> Unit,
    onCountryClick: (CountryCodeRowUiState) -> Unit,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // While search is active, the system back gesture closes search through onSearchToggle instead
    // of leaving the screen; when search is inactive this handler is disabled and back falls
    // through to outer handlers.
    BackHandler(
        enabled = uiState.isSearchActive,
        onBack = onSearchToggle
    )

    // Fullscreen background gradient
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(
                brush = BrushPalette.primaryBrush
            )
    ) {
        // statusBarsPadding keeps the header below the status bar while the gradient still draws
        // behind it. The title turns newlines in the string resource into <br/> before the HTML
        // conversion and then appends the platform name, so "A\nB" with platform "P" becomes
        // "A<br/>B P".
        Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
            // Header: back + title + search
            SearchTopBar(
                modifier = Modifier.padding(
                    start = HorizontalPadding.dp,
                    top = 10.dp,
                    end = HorizontalPadding.dp
                ),
                title = asHtmlAnnotatedString(
                    EsimColorDefaults.localColors.current.accent,
                    stringResource(R.string.select_location).replace("\n", "<br/>")
                        .plus(" ${uiState.platformName}")
                ),
                isSearchActive = uiState.isSearchActive,
                searchQuery = uiState.searchQuery,
                searchHint = R.string.search,
                onQueryChange = onSearchQueryChange,
                onClearClick = onClearSearch,
                onBackClick = onBackClick,
                onSearchToggle = onSearchToggle,
            )

            // Content area with rounded top border
            TopRoundedBorderBox(
                modifier = Modifier.Companion
                    .padding(top = 20.dp)
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Branches are checked in order, so loading hides any error and an error hides the
                // list; with no countries and an empty query no branch matches and the panel stays
                // blank.
                when {
                    // Show loader animation when loading
                    uiState.isLoading -> {
                        EsimLoaderAnimation(
                            Modifier.Companion
                                .align(Alignment.Center)
                                .size(dimensionResource(R.dimen.loader_size))
                        )
                    }
                    // Show the error screen with a retry action
                    uiState.errorMessage != null -> {
                        ErrorRetryScreen(
                            onRetryClick = onRetryClick
                        )
                    }
                    // Show the no country found if the search didn't find anything
                    uiState.countries.isEmpty() && uiState.searchQuery.isNotEmpty() ->
                        ActionRow(
                            onClear = onClearSearch
                        )
                    // Show the country list if the list is not empty
                    uiState.countries.isNotEmpty() -> {
                        // Reached only when nothing is loading and no error is set, whatever the
                        // query.
                        CountryList(
                            countries = uiState.countries,
                            onCountryClick = onCountryClick
                        )
                    }
                }

            }
        }
        // Declared after the Column, so it is drawn on top of it, anchored to the bottom and
        // scaled to the full width; the null contentDescription marks it as decorative for
        // accessibility.
        Image(
            painter = painterResource(id = R.drawable.bg),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
        )
    }
}

@Composable
fun CountryList(
    countries: List<CountryCodeRowUiState>,
    onCountryClick: (CountryCodeRowUiState) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One remembered handler wrapping onCountryClick is passed to every row instead of the raw
    // lambda.
    val countryClickHandler = rememberClickHandler(onCountryClick)
    // Bottom content padding is the navigation bar inset plus 10dp, so the last row can scroll
    // above the system bar; a 48dp bar, for example, gives 58dp.
    LazyColumn(
        contentPadding = PaddingValues(
            top = 0.dp,
            start = HorizontalPadding.dp,
            end = HorizontalPadding.dp,
            bottom = WindowInsets.navigationBars
                .asPaddingValues()
                .calculateBottomPadding() + 10.dp
        ),
        modifier = modifier.fillMaxSize().padding(top = 2.dp)
    ) {
        // Rows are keyed by id, which keeps item identity across filtering; ids must be unique
        // within the list because LazyColumn rejects duplicate keys.
        items(countries, key = { item -> item.id }) {
            CountryItem(
                countryCode = it,
                onClick = countryClickHandler
            )
        }
    }
}

/**
 * Fixed two-row list whose ids are flag drawable resources, so two countries sharing a flag would
 * produce a duplicate key in CountryList.
 */
val COUNTRIES = listOf<CountryCodeRowUiState>(
    CountryCodeRowUiState(id = R.drawable.img_flag_usa, code = "US", name = "United States", phoneCode = "1"),
    CountryCodeRowUiState(id = R.drawable.img_flag_costinge, code = "CR", name = "Costa Rica", phoneCode = "506"),
)
