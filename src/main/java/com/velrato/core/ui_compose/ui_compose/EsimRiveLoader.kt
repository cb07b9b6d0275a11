/*
 * Shows a small loader of the requested size, 14 dp by default. In Compose previews it draws a
 * flat navy circle, and at runtime it hosts a plain Android View that stretches to fill a box of
 * that size.
 */
package com.velrato.core.ui_compose.ui_compose

import android.content.Context
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.velrato.core.ui_compose.styles.navyBlue

@Composable
fun EsimRiveLoader(
    modifier: Modifier = Modifier,
    size: Dp = 14.dp
) {
    if (LocalInspectionMode.current) {
        // Compose Preview-safe placeholder
        Box(
            modifier = modifier
                .size(size)
                .background(navyBlue, CircleShape)
        )
    } else {
        Box(
            modifier = modifier.size(size)
        ) {
            // The factory runs once per composition entry, and the view fills the sized box.
            AndroidView(
                factory = { context: Context -> View(context) },
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
