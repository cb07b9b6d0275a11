/*
 * Supplies a lazy-list item that shows a single labeled button, and a click on it calls the
 * handler's onBeforeInject.
 */
package app.nomatch

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.button.LabeledButton
import app.injection.fragment.InjectionHooks

/**
 * The click callback is remembered per handler, so recompositions reuse the same function
 * reference until a different handler is passed.
 */
fun ActionItemContent(handler: InjectionHooks): @Composable LazyItemScope.() -> Unit = {
    LabeledButton(
        text = stringResource(id = R.string.search4_od_sroi),
        horizontalPadding = 0.dp,
        modifier = Modifier.padding(top = 56.dp, bottom = 43.dp),
        onClick = remember(handler) { handler::onBeforeInject }
    )
}
