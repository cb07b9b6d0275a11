package app.call.layout

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.bridge.PlanDetailsComponents

// The "*" label gets extra top padding.
fun LabelComposable(
    text: String
): @Composable (Color) -> Unit = { textColor ->
    PlanDetailsComponents.CurrencySymbolText(
        text,
        textColor,
        if (text == "*") Modifier.padding(top = 12.dp) else Modifier
    )
}
