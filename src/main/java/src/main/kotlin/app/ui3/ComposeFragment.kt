package app.ui3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable

abstract class ComposeFragment : SlideAnimFragment() {

    @Composable
    abstract fun content()

    /**
     * Final: subclasses supply only content(); the view is always a ComposeView and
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
