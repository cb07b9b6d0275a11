/*
 * Shows the caller's content in a modal bottom sheet that opens fully and stays in composition
 * through its hide animation. A local flag decides whether the sheet is composed at all. An effect
 * keyed on visible first awaits the show or hide call and only then changes that flag, so the
 * sheet leaves composition only after it is off screen.
 */
package com.velrato.core.ui.compose.dialog

import J0.i0_2
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import h0.G0_2
import theme.LocalAppColors

val sheetShape = 24.dp.let { RoundedCornerShape(topStart = it, topEnd = it) }
val scrimColor = i0_2.b.copy(alpha = 0.6f)

/**
 * Material 3 bottom sheet dialog wrapper.
 *
 * The sheet enters composition when [visible] turns true and leaves it only
 * after its hide animation has finished once [visible] turns false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterBottomSheet(
    visible: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
    )
    val sheetShown = remember { mutableStateOf(false) }

    LaunchedEffect(visible) {
        if (visible) {
            // On the first true, setting the flag is enough to add the sheet; show() is called
            // only when the sheet was already composed.
            if (sheetShown.value) sheetState.show()
            sheetShown.value = true
        } else if (sheetShown.value) {
            // hide() suspends until the animation ends; if visible flips back first, the effect is
            // cancelled and the flag stays true.
            sheetState.hide()
            sheetShown.value = false
        }
    }

    if (!sheetShown.value) return

    ModalBottomSheet(
        modifier = modifier,
        sheetState = sheetState,
        containerColor = i0_2.g,
        contentColor = LocalAppColors.current.contentColor,
        shape = sheetShape,
        scrimColor = scrimColor,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        properties = G0_2(null),
        onDismissRequest = onDismiss,
    ) {
        content()
    }
}
