package app.esim.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.esim.theme.EsimColorDefaults
import app.ui.search.TopBarIconButton

/**
 * Creates the action content for the top bar: an "Apply" icon button.
 */
internal fun ApplyButtonContent(
    onApply: () -> Unit
): @Composable RowScope.() -> Unit = {
    TopBarIconButton(
        icon = R.drawable.ic_action_tick_circle,
        onClick = onApply,
        label = "Apply",
        tint = EsimColorDefaults.localColors.current.bgSuccess
    )
}
