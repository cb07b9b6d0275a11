/*
 * Builds a ComposeView for a given composable. For a fragment's view, the view tree lifecycle
 * owner is the fragment's view lifecycle, so the composition is disposed when the view is
 * destroyed, not the fragment.
 */
package app.ui3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

object ComposeViews {
    fun createComposeView(context: Context, content: @Composable () -> Unit): ComposeView {
        return ComposeView(context).apply {
            // Dispose the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent(content)
        }
    }
}
