/*
 * Shows the loading animation centered in its enclosing Box, sized by the logo_height dimension.
 */
package plan.details.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation

/**
 * Declared on BoxScope because align(Alignment.Center) is only available inside a Box.
 */
@Composable
fun BoxScope.EsimLoaderContent() {
    EsimLoaderAnimation(
        modifier = Modifier
            .size(dimensionResource(R.dimen.logo_height))
            .align(Alignment.Center)
    )
}
