/*
 * Base of the Compose screens: the fragment's view is a ComposeView that shows ComposeContent()
 * and is disposed with the view's lifecycle. Subclasses get onViewCreated(view) for their setup.
 */
package com.velrato.lib_android_base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.esim.theme.AppColors

abstract class BaseComposeFragment : BaseFragment() {

    @Composable
    abstract fun ComposeContent()

    open fun onViewCreated(view: View) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The screens' palette is dark: its ground shows where a screen draws no fill of its own.
        setBackgroundColor(AppColors.background.toArgb())
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { ComposeContent() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreated(view)
    }
}
