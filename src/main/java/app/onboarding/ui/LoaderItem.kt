/*
 * Lazy-list item that shows the small 14 dp loader animation in place of content and ignores every
 * argument it receives.
 */
package app.onboarding.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.functions.TriFunction
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation

class LoaderItem : TriFunction<LazyItemScope, Any?, Int, Unit> {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Any?, p3: Int) {
        EsimLoaderAnimation(modifier = Modifier.size(14.dp))
    }

}
