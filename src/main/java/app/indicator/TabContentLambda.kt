/*
 * Holds two composable lambdas that read their text from string resources, so they must run inside
 * composition; one titles a tab by its state, the other fills a button's row with a Text.
 */
package app.indicator

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velrato.core.ui.compose.control.ActiveExpiredTabUiState

// title of a tab, from string resources
val TabContentLambda: @Composable (ActiveExpiredTabUiState) -> String = { tab ->
    when (tab) {
        ActiveExpiredTabUiState.ACTIVE -> stringResource(2131886808)
        ActiveExpiredTabUiState.EXPIRED -> stringResource(2131886387)
    }
}

// content of a text button
val TabContentLambda2: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(2131886213)
    )
}
