/*
 * Lays out a bottom-sheet style screen with two parts. The top part is an invisible weighted area
 * that calls onClose when tapped. Below it is a panel fixed at nine tenths of the screen height,
 * with rounded top corners. Inside the panel, an optional top bar comes first, then an optional
 * header, then the content, and only the content scrolls. The caller's modifier and arrangement
 * apply only to the header and content columns, never to the outer layout or the panel.
 */
package com.renbero.msdk.ui.views.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.renbero.msdk.ui.theme.SDKTheme

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
fun SDKScaffold(
	modifier: Modifier = Modifier,
	vertical: Arrangement.Vertical = Arrangement.Top,
	horizontal: Alignment.Horizontal = Alignment.CenterHorizontally,
	horizontalPadding: Float = 16f,
	title: String? = null,
	showClose: Boolean = true,
	header: @Composable (ColumnScope.() -> Unit)? = null,
	content: @Composable (ColumnScope.() -> Unit)? = null,
	onClose: () -> Unit,
	onBack: (() -> Unit)? = null
) =
	Column(Modifier.fillMaxSize(), horizontalAlignment = horizontal) {
		// Tapping the free space above the sheet closes it
		Box(
			modifier = Modifier
				.weight(1f)
				.fillMaxWidth()
				.clickable(
					interactionSource = remember { MutableInteractionSource() },
					indication = null,
					onClick = onClose
				)
				.semantics(false) {
					invisibleToUser()
				}
				.testTag("FREE_SPACE_CLOSE_PAYMENT_BUTTON")
		)
		Column(
			horizontalAlignment = horizontal,
			modifier = Modifier
				.background(SDKTheme.colors.background, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
				.height(LocalConfiguration.current.screenHeightDp.dp * 0.9f)
				.fillMaxWidth()
				.padding(top = 25.dp)
				.padding(horizontal = horizontalPadding.dp)
		) {
			// The top bar and its 15 dp gap are left out only when there is no title, showClose is
			// false and onBack is null.
			if (title != null || showClose || onBack != null) {
				SDKTopBar(
					title = title,
					showClose = showClose,
					onClose = onClose,
					onBack = onBack
				)
				Spacer(modifier = Modifier.height(15.dp))
			}
			header?.let {
				Column(modifier = modifier.fillMaxWidth(), verticalArrangement = vertical, horizontalAlignment = horizontal) {
					it()
				}
			}
			// The scroll state is remembered here, so the scroll position survives recomposition
			// while the top bar and header stay fixed above.
			content?.let {
				Column(
					verticalArrangement = vertical,
					horizontalAlignment = horizontal,
					modifier = modifier.verticalScroll(rememberScrollState()).fillMaxWidth()
				) {
					it()
				}
			}
		}
	}
