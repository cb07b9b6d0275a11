/*
 * Fragment that shows the verification end content inside ThemedContent, passing true.
 */
package com.velrato.feature_verification.verification_end

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.cache.BaseFragment
import app.esim.theme.ThemeHost.ThemedContent

class VerificationEndFragment : BaseFragment() {
    /**
     * The viewModels delegate creates this lazily, scoped to the fragment.
     */
    private val viewModel: VerificationEndViewModel by viewModels()

    @Composable
    override fun content() {
        ThemedContent(true) {
            VerificationEndContent()
        }
    }
}
