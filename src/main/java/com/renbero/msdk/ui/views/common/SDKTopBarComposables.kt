/*
 * Offers composable lambdas that draw SDKTopBar with a no-op back action, one with a short
 * subtitle and one with a long one.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.runtime.Composable

internal object SDKTopBarComposables {

    val topBarLambda: @Composable () -> Unit = {
        SDKTopBar(
            title = "Payment Methods",
            onBack = {}
        )
    }

    /**
     * Unlike topBarLambda, it also passes onClosePress.
     */
    val topBarLongTitleLambda: @Composable () -> Unit = {
        SDKTopBar(
            title = "Very ver very Very ver very Very ver very Very ver very long title",
            onBack = {},
            onClose = {}
        )
    }
}
