/*
 * Stores SDKFooter, called with no arguments, as a reusable composable lambda.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.runtime.Composable

internal object SDKFooterComposables {

    val footerLambda: @Composable () -> Unit = {
        SDKFooter()
    }
}
