/*
 * Renders the scaffold for the IDE preview, with a title, close and back buttons, and a 100 dp
 * black box as the scrolling content.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renbero.msdk.ui.theme.SDKTheme

@Preview
@Composable
fun SDKScaffoldPreview() {
	// The scaffold reads SDKTheme.colors, so it must be wrapped in the theme.
	SDKTheme {
		SDKScaffold(
			title = "Session",
			showClose = true,
			onBack = {},
			onClose = {},
			content = {
				Box(modifier = Modifier.fillMaxWidth().height(100.dp).background(Color.Black))
			}
		)
	}
}
