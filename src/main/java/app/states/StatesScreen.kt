/*
 * Builds the states picker screen. StatesContent turns a UiState into a search top bar, a fixed
 * "all states" row, and then the StateList, an empty-result ActionRow, a loader or an error-retry
 * view. User actions leave only through the callbacks passed in, and the screen keeps no state of
 * its own beyond remembered click wrappers. StateList hands its rows to StateListLambda, which is
 * remembered per list and handler.
 */
package app.states

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.country.StateRowUiState
import app.esim.theme.AppColors
import app.esim.theme.ColorTheme
import app.esim.theme.Typography
import app.phone.ui.UiState
import app.ui.components.ActionRow
import app.ui.components.ErrorRetryScreen
import app.ui.compose5.BrushPalette
import app.ui.compose5.htmlToAnnotatedString
import app.ui.compose5.rememberClickHandler
import app.ui.compose5.rememberDebouncedAction
import app.ui.search.SearchTopBar
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation

@Composable
fun showEmptyState(onClick: () -> Unit, modifier: Modifier) {
    // The tap goes through rememberDebouncedAction rather than straight to onClick.
    val handlers = onClick.rememberDebouncedAction()
    // The rounded corners come from clip, so the RectangleShape background is cut to them. The
    // padding comes after clickable, so the touch area includes it.
    val boxModifier = modifier
        .fillMaxWidth()
        .clip(cornerShape)
        .background(
            color = AppColors.cardBackground,
            shape = RectangleShape
        )
        .clickable(role = Role.Button, onClick = handlers)
        .padding(
            horizontal = 16.dp,
            vertical = 20.dp
        )

    Text(
        text = stringResource(R.string.all_states),
        modifier = boxModifier,
        color = AppColors.primaryText,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = Typography.localTextStyles.current.regular16.copy(fontWeight = FontWeight.Medium),
    )
}

/**
 * Stateless screen body, in which every change goes back to the caller through a callback.
 */
@Composable
fun StatesContent(
    uiState: UiState,
    onBackClick: () -> Unit,
    onSearchToggle: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onClearSearch: () -> Unit,
    onAllStatesClick: () -> Unit,
    onStateClick: (StateRowUiState) -> Unit,
    onRetryClick: () -> Unit,
    modifier: Modifier
) {
    val error = uiState.errorMessage
    val loading = uiState.isLoading
    val search = uiState.isSearchActive
    val entities = uiState.states

    // Back closes the search while it is active
    BackHandler(enabled = search, onBack = onSearchToggle)

    Box(
        modifier = modifier
            .fillMaxSize()
            .background(BrushPalette.primaryBrush),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val topBarPadding = Modifier.padding(
                start = 20.dp,
                top = 10.dp,
                end = 20.dp,
                bottom = 0.dp
            )
            // Newlines become <br/> so that the line breaks survive the HTML-to-AnnotatedString
            // conversion, since HTML treats a bare newline as whitespace.
            val title = stringResource(R.string.states_title).replace("\n", "<br/>")

            SearchTopBar(
                modifier = topBarPadding,
                title = htmlToAnnotatedString(ColorTheme.localColors.current.highlight, title),
                isSearching = search,
                searchQuery = uiState.searchQuery,
                hint = R.string.state,
                onSearchQueryChanged = onSearchQueryChange,
                onClearSearch = onClearSearch,
                onNavigateBack = onBackClick,
                onSearchToggle = onSearchToggle
            )

            // weight(1f) gives this area all the height left below the top bar. Overlays drawn
            // later in this Box sit on top of the column.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    // This row is shown in every state, including while loading or on error.
                    showEmptyState(
                        onClick = onAllStatesClick,
                        modifier = Modifier.padding(
                            start = contentPadding,
                            top = 24.dp,
                            end = contentPadding,
                            bottom = 4.dp
                        )
                    )

                    Box(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // The list area stays blank while loading or on error, and the overlays
                        // below fill it instead.
                        if (!loading && error == null) {
                            if (entities.isEmpty()) {
                                // The back action clears a non-empty query. With an empty query,
                                // onBackClick is null. For example, a search for "zz" with no
                                // matches gets the action, while an empty unfiltered list does
                                // not.
                                ActionRow(
                                    onBackClick = if (uiState.searchQuery.length > 0) onClearSearch else null
                                )
                            } else {
                                StateList(
                                    list = entities,
                                    onClick = onStateClick
                                )
                            }
                        }
                    }
                }

                when {
                    // Loading is checked first, so if both are set, only the loader shows. For
                    // example, isLoading true with an errorMessage present shows the loader and no
                    // retry.
                    loading -> {
                        // The loader is centred over the whole area below the top bar, including
                        // the "all states" row.
                        EsimLoaderAnimation(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .size(dimensionResource(R.dimen.loader_size))
                        )
                    }
                    error != null -> {
                        ErrorRetryScreen(onRetry = onRetryClick)
                    }
                }
            }
        }
    }
}

/**
 * A lazy list of state rows, padded so that the last row can scroll clear of the navigation bar.
 */
@Composable
fun StateList(
    list: List<StateRowUiState>,
    onClick: (StateRowUiState) -> Unit,
    modifier: Modifier = Modifier
) {
    // The callback is wrapped once per composition by rememberClickHandler. The result is also a
    // key of the remember below.
    val handlers = onClick.rememberClickHandler()
    // The bottom padding equals the navigation bar inset and becomes contentPadding. Because of
    // this, the list still draws behind the bar while its final item can scroll above it.
    val bottomPadding = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
    val paddingValues = PaddingValues(
        start = contentPadding,
        top = 0.dp,
        end = contentPadding,
        bottom = bottomPadding
    )

    // The content object is rebuilt only when the list or handler changes, so recompositions with
    // equal inputs reuse the same lambda.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = paddingValues,
        content = remember(list, handlers) { StateListLambda(list, handlers) }
    )
}

/**
 * Shared horizontal inset for the "all states" row and the list rows, which keeps them aligned.
 */
val contentPadding = 20.dp
val cornerShape = RoundedCornerShape(12.dp)

/**
 * Each entry has a distinct dial code, as the list keys require, while the two California entries
 * share a name.
 */
val sampleStates: List<StateRowUiState> = listOf(
    StateRowUiState("+1307", "Wyoming", "307"),
    StateRowUiState("+1213", "California", "213"),
    StateRowUiState("+1310", "California", "310")
)
