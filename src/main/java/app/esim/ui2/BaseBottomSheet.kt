package app.esim.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The modal sheet the app's sheets sit in: shown while [isVisible], fully expanded, over a
 * [scrimColor] scrim, with [padding] around the content, which draws its own background. A sheet
 * that is not [isCancelable] is not closed by dragging, an outside tap or the back button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BaseBottomSheet(
    onDismissRequest: () -> Unit,
    scrimColor: Color,
    isVisible: Boolean,
    isCancelable: Boolean,
    padding: Dp,
    content: @Composable () -> Unit,
) {
    if (!isVisible) return
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { isCancelable || it != SheetValue.Hidden },
    )
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        sheetGesturesEnabled = isCancelable,
        containerColor = Color.Transparent,
        scrimColor = scrimColor,
        dragHandle = null,
        properties = ModalBottomSheetProperties(
            shouldDismissOnBackPress = isCancelable,
            shouldDismissOnClickOutside = isCancelable,
        ),
    ) {
        Box(Modifier.padding(padding)) { content() }
    }
}
