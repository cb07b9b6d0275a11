/*
 * Shows the support FAQ screen from a SupportViewModel: its state feeds FaqContent, and user
 * actions go back through handleAction. OpenLink effects are collected only while the lifecycle is
 * at least STARTED and are passed to the caller's onOpenLink.
 */
package com.velrato.feature_support.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature_support.presentation.SupportEffect
import com.velrato.feature_support.presentation.SupportViewModel
import app.faq.ui.FaqContent

@Composable
fun SupportScreen(
    viewModel: SupportViewModel,
    onOpenLink: (String) -> Unit,
    modifier: Modifier?
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on lifecycleOwner, so a new owner restarts collection; repeatOnLifecycle cancels it
    // below STARTED and restarts it on return.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect ->
                // Effects arriving while the screen is not resumed are dropped
                if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@collect
                when (effect) {
                    is SupportEffect.OpenLink -> onOpenLink(effect.url)
                }
            }
        }
    }

    // A null modifier falls back to the empty Modifier.
    FaqContent(state, viewModel::handleAction, modifier ?: Modifier)
}
