/*
 * Shows a bottom menu overlay driven by one progress value from 0 to 1. BottomMenuScreen animates
 * that value in on entry and out on close, and passes it as a lambda to BottomMenuContent.
 * BottomMenuContent uses it for the backdrop alpha, the panel's slide and the close icon's alpha.
 * Clicks leave as BottomMenuAction values, and BottomMenuScreen holds back the close action until
 * the exit animation ends.
 */
package com.velrato.core.ui.widgets

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velrato.core.R
import kotlinx.coroutines.launch
import theme.LocalAppColors
import theme.LocalAppTypography
import app.esim.theme.AppColors.background as OverlayColor
import app.esim.theme.AppColors.secondary as SecondaryTextColor
import uikit.singleClickable as clickableItem
import util.normalized
import uikit.rememberClickHandler as rememberCallback
import util.withDensity
import util.withLineHeight

val iconSize = 36.dp

/**
 * Holds no state. progress is read inside graphicsLayer blocks, so animation frames update draw
 * layers without recomposing this function.
 */
@Composable
fun BottomMenuContent(
    progress: () -> Float,
    onAction: (BottomMenuAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Each click maps to a fixed action object: the first item sends OnMobileDataClick, the second
    // OnVirtualNumberClick and the close icon OnCloseClick.
    val onSupportClick = rememberCallback { onAction(BottomMenuAction.OnMobileDataClick.INSTANCE) }
    val onTermsClick = rememberCallback { onAction(BottomMenuAction.OnVirtualNumberClick.INSTANCE) }
    val onCloseClick = rememberCallback { onAction(BottomMenuAction.OnCloseClick.INSTANCE) }

    // Box children draw in order, so the backdrop declared first stays under the panel.
    Box(modifier = Modifier.fillMaxSize()) {
        // Dimmed backdrop that fades in with the menu
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = progress() }
                .background(
                    Brush.verticalGradient(
                        listOf(OverlayColor.copy(alpha = 0.8f), OverlayColor)
                    )
                )
        )
        // The panel sits above the navigation bar at a fixed 343 dp width and slides by (1 -
        // progress) times its own height. At 0 it is one full height down, at 0.5 half a height,
        // and at 1 it is in place. The background drawable is appended after the translation, so
        // it moves with the panel.
        Column(
            modifier = iconModifier(
                R.drawable.bg_bottom_menu,
                Modifier
                    .align(Alignment.BottomCenter)
                    .windowInsetsPadding(WindowInsets.navigationBars)
                    .padding(bottom = 41.dp)
                    .width(343.dp)
                    .graphicsLayer { translationY = (1f - progress()) * size.height }
            ).padding(start = 12.dp, top = 12.dp, end = 12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight with fill = false lets the item list shrink and scroll when height runs
            // short, so the close icon keeps its place.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .verticalScroll(rememberScrollState())
            ) {
                MenuItem(
                    icon = R.drawable.material_ic_language,
                    title = stringResource(R.string.bottom_menu_support_title),
                    subtitle = stringResource(R.string.bottom_menu_support_subtitle),
                    onClick = onSupportClick,
                )
                Spacer(Modifier.height(4.dp))

                MenuItem(
                    icon = R.drawable.material_ic_edit_term,
                    title = stringResource(R.string.bottom_menu_terms_title),
                    subtitle = stringResource(R.string.bottom_menu_terms_subtitle),
                    onClick = onTermsClick,
                )
                Spacer(Modifier.height(4.dp))
            }
            Spacer(Modifier.height(14.dp))

            // Fades with the backdrop, so it is fully transparent at progress 0.
            Image(
                painter = painterResource(R.drawable.ic_bottom_menu_close),
                contentDescription = stringResource(R.string.close),
                modifier = Modifier
                    .size(56.dp)
                    .graphicsLayer { alpha = progress() }
                    .clickableItem(onCloseClick)
            )
            Spacer(Modifier.height(8.dp))
        }
    }
}

/**
 * A full-width clickable entry that stacks an icon, a title and a subtitle over the item
 * background. Text direction follows each string's content.
 */
@Composable
fun MenuItem(@DrawableRes icon: Int, title: String, subtitle: String, onClick: () -> Unit) {
    Column(
        modifier = iconModifier(
            R.drawable.bg_bottom_menu_item,
            Modifier.fillMaxWidth().clickableItem(onClick)
        ).padding(20.dp)
    ) {
        val density = LocalDensity.current
        Image(painter = painterResource(icon), contentDescription = null)
        Text(
            text = title,
            modifier = Modifier.padding(top = 16.dp),
            color = LocalAppColors.current.primaryText,
            style = LocalAppTypography.current.title
                .copy(letterSpacing = 0.sp, textDirection = TextDirection.Content)
                .withDensity(density)
                .withLineHeight((-3).sp, density, LineHeightStyle.Alignment.Center)
                .normalized()
        )
        Text(
            text = subtitle,
            modifier = Modifier.padding(top = 12.dp),
            color = SecondaryTextColor,
            style = LocalAppTypography.current.body
                .copy(letterSpacing = 0.sp, textDirection = TextDirection.Content)
                .withDensity(density)
                .withLineHeight(1.sp, density, LineHeightStyle.Alignment.Center)
        )
    }
}

/**
 * Stateful wrapper: it animates progress up when shown and back down before reporting a close,
 * whether the close comes from the close icon or from the back button.
 */
@Composable
fun BottomMenuScreen(onAction: (BottomMenuAction) -> Unit) {
    val animatable = remember { Animatable(0f) }
    val coroutineScope = rememberCoroutineScope()
    // Set on the first close request and never cleared. It blocks a second exit and drops later
    // item actions.
    var isClosing by remember { mutableStateOf(false) }

    // Animate the menu in once it enters the composition
    LaunchedEffect(Unit) {
        // The Unit key makes the 300 ms entry run only once, not on recomposition.
        animatable.animateTo(1f, tween(300, easing = FastOutSlowInEasing))
    }

    // Animate the menu out, then report the close to the caller
    val onClose: () -> Unit = {
        if (!isClosing) {
            isClosing = true
            // OnCloseClick reaches the caller only after the 250 ms exit ends. If the entry is
            // still running, animateTo cancels it and reverses from the current value.
            coroutineScope.launch {
                animatable.animateTo(0f, tween(250, easing = FastOutSlowInEasing))
                onAction(BottomMenuAction.OnCloseClick.INSTANCE)
            }
        }
    }
    // Back presses take the same animated close path.
    BackHandler(onBack = onClose)

    // Close actions are routed through onClose. Other actions pass through unless a close has
    // started.
    BottomMenuContent(
        progress = { animatable.value },
        onAction = { a: BottomMenuAction ->
            if (a is BottomMenuAction.OnCloseClick) {
                onClose()
            } else if (!isClosing) {
                onAction(a)
            }
        }
    )
}

/**
 * Paints the drawable stretched to the full size of the node, behind its content.
 */
@Composable
fun iconModifier(
    @DrawableRes res: Int,
    modifier: Modifier
): Modifier {
    val painter = painterResource(res)
    return modifier.drawBehind { with(painter) { draw(size) } }
}
