/*
 * Lays out a payment-method picker from a UiState and reports every user input through the single
 * onAction callback, leaving all state changes to the caller. From top to bottom it shows a title
 * row with a close button, an optional description, an optional heading, and the list of methods.
 * Closing sends UiAction.Close, and tapping a method sends UiAction.MethodClicked carrying that
 * method.
 */
package app.results

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import G5.CloseButton
import G5.ScreenTitle
import G5.screenModifier
import N5.toAnnotatedString
import N5.withLineSpacing
import N5.withoutFontPadding
import T5.LocalAppColors
import T5.LocalAppTypography
import app.auth3.PaymentMethodsList
import app.auth3.SelectMethodTitle
import app.payment.picker.UiAction
import app.payment.picker.UiState

@Composable
fun ResultsScreen(
    uiState: UiState,
    onAction: (UiAction) -> Unit,
) {
    // The full-width modifier is passed through helper calls and screenModifier, and then padded
    // by 20 dp on every side.
    Column(
        modifier = I.o1_2.b(
            z.h_2.a(Modifier.fillMaxWidth(), null, 3).screenModifier()
        ).padding(20.dp)
    ) {
        Row(verticalAlignment = Alignment.Top) {
            // weight(1f) gives the title the width left after the spacer and the close button, so
            // a long title wraps instead of pushing the button off the row.
            ScreenTitle(uiState.title, Modifier.weight(1f), null)
            Spacer(modifier = Modifier.width(8.dp))
            CloseButton(onClick = { onAction(UiAction.Close) })
        }

        // When description is null, neither the text nor its 12 dp top gap is drawn.
        uiState.description?.let { description ->
            val lineSpacing = with(LocalDensity.current) { 5.dp.toSp() }
            Text(
                text = toAnnotatedString(description, false),
                modifier = Modifier.padding(top = 12.dp),
                color = LocalAppColors.current.textSecondary,
                style = withoutFontPadding(
                    withLineSpacing(
                        LocalAppTypography.current.body.copy(letterSpacing = 0.sp),
                        lineSpacing
                    )
                )
            )
        }

        if (uiState.showSelectTitle) {
            SelectMethodTitle(modifier = Modifier.padding(top = 12.dp))
        }

        // Each tapped method is wrapped in MethodClicked, and the list gets 12 dp above and below
        // it.
        PaymentMethodsList(
            uiState.methods,
            { method -> onAction(UiAction.MethodClicked(method)) },
            Modifier.padding(top = 12.dp, bottom = 12.dp)
        )
    }
}
