/*
 * Composes a single list item that shows the loader animation at 32dp, placed 30dp below the item
 * above it. The LazyItemScope argument only matches the item-content shape and is not used.
 */
package app.offer.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation

class LoaderItemLambda {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        EsimLoaderAnimation(
            modifier = Modifier.padding(top = 30.dp).size(32.dp)
        )
    }
}
