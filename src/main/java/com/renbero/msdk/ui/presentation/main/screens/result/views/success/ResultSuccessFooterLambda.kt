/*
 * Holds one reusable composable lambda that places the shared SDK footer in a column aligned to
 * the top and start.
 */
package com.renbero.msdk.ui.presentation.main.screens.result.views.success

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renbero.msdk.ui.views.common.SDKFooter

// Footer shown inside the success screen's vertical slide/fade animation.
object ResultSuccessFooterLambda {
    /**
     * The body ignores its AnimatedVisibilityScope receiver, and the receiver type lets the lambda
     * be passed as animated-visibility content.
     */
    val instance: @Composable AnimatedVisibilityScope.() -> Unit = {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The gaps are uneven, 15dp above the footer and 25dp below it, so changing either
            // value moves the footer within the column.
            Spacer(Modifier.height(15.dp))
            SDKFooter()
            Spacer(Modifier.height(25.dp))
        }
    }
}
