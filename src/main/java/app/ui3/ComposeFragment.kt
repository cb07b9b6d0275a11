package app.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable

abstract class ComposeFragment : SlideAnimFragment() {

    /**
     * The screen's content. Screens override either this or [ComposeContent] (the newer screens' name); each
     * defaults to the other.
     */
    @Composable
    open fun content() {
        ComposeContent()
    }

    @Composable
    open fun ComposeContent() {
        content()
    }

    /** Asked by the tabs host after a page is shown; a page with a list scrolls it to its top. */
    open fun scrollToTop() {}

    /**
     * Final: subclasses supply only the content; the view is always a ComposeView and
     * contentLayoutId is not used.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeViews.createComposeView(requireContext()) { content() }
    }
}
