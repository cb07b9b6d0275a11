/*
 * Builds the support chat screen as a full-screen Column with a back bar on top and a content slot
 * under it, which defaults to the empty placeholder. The close tap leaves through onAction as
 * OnCloseClick, and the slot receives the same WidgetConfig the screen was given.
 */
package app.support.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import common.rememberOnClick
import supportchat2.WidgetConfig
import com.velrato.feature_support_chat.internal.presentation.SupportChatAction

private val buttonSize = 44.dp
/**
 * The icon's size equals the bar's height, so the tap target fills the bar from top to bottom.
 */
private val iconSize = buttonSize
/**
 * Used as the icon's inner padding: 44 - 2 × 13 leaves an 18 dp arrow drawn inside a 44 dp tap
 * area.
 */
private val cornerRadius = 13.dp

@Composable
fun SupportChatContent(
    uiState: WidgetConfig,
    onAction: (SupportChatAction) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.(WidgetConfig) -> Unit = { SupportChatPlaceholder(it) }
) {
    val background = colorResource(R.color.backgroundContainer)
    // Union takes the larger inset on each side, so the content clears the system bars, cutouts
    // and an open keyboard together.
    val screenModifier = modifier
        .fillMaxSize()
        .background(background, RectangleShape)
        .windowInsetsPadding(
            WindowInsets.systemBars
                .union(WindowInsets.displayCutout)
                .union(WindowInsets.ime)
        )

    Column(modifier = screenModifier) {
        BackButton(onClick = { onAction(SupportChatAction.OnCloseClick) })
        // Content is called inside the Column, so ColumnScope modifiers such as weight work in it.
        content(uiState)
    }
}

@Composable
fun BackButton(
    onClick: () -> Unit
) {
    val clickHandler = rememberOnClick(onClick)
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(buttonSize)
            .background(colorResource(R.color.chatHeaderBackground), RectangleShape)
    ) {
        // Padding comes after clickable in the chain, so the whole 44 dp box reacts to taps while
        // only the padded centre is painted. The ripple is unbounded, the arrow sits at the end of
        // the bar, and it is tinted with backgroundPrimary.
        Image(
            painter = painterResource(R.drawable.ic_arrow_back),
            contentDescription = stringResource(R.string.other_back_button),
            colorFilter = ColorFilter.tint(colorResource(R.color.backgroundPrimary)),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(iconSize)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = false),
                    role = Role.Button,
                    onClick = clickHandler
                )
                .padding(cornerRadius)
        )
    }
}
