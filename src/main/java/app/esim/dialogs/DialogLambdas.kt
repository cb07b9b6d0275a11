/*
 * Packs two unrelated bodies into one three-argument function object and picks between them by the
 * kind code fixed at construction. Kind 0 reads target as a no-argument dismiss callback. It then
 * draws a dialog body into the column scope, composer and change flags passed as the three
 * arguments. Every other kind reads target as a semaphore and releases it, ignoring all three
 * arguments.
 */
package app.esim.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColors
import app.esim.theme.Typography
import kotlin.jvm.functions.Function3
import app.ui.buttons.EsimButton
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl

/**
 * Target must match kind: a Function0 for kind 0 and a SemaphoreAndMutexImpl for every other
 * value; a mismatch throws ClassCastException at the cast inside invoke.
 */
class DialogLambdas(
    private val target: Any?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * For kind 0 the arguments must arrive as ColumnScope, Composer and Int in that order, or the
     * casts below throw.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                // Body of the simple dialog: icon, centered message and a full-width button
                val onDismissRequest = target as Function0<Unit>
                // The lambda is built and run at once within the same call, so it draws into the
                // caller's composition instead of being kept for later.
                val content: @Composable ColumnScope.() -> Unit = {
                    val painter = painterResource(2131231833)
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier.size(96.dp)
                    )
                    val message = stringResource(2131886143)
                    val style = Typography.LocalTypography.current.body
                    val textColor = EsimColors.LocalColors.current.text
                    Text(
                        text = message,
                        modifier = Modifier.padding(vertical = 16.dp),
                        color = textColor,
                        textAlign = TextAlign.Center,
                        style = style
                    )
                    EsimButton(
                        text = stringResource(2131886132),
                        modifier = Modifier.fillMaxWidth(1.0f),
                        onClick = onDismissRequest
                    )
                }
                // The dialog hands over its scope, composer and change flags
                @Suppress("UNCHECKED_CAST")
                (content as (ColumnScope, Composer, Int) -> Unit).invoke(p1 as ColumnScope, p2 as Composer, p3 as Int)
            }
            else -> {
                // Cancellation handler: gives the acquired permit back
                val channel = target as SemaphoreAndMutexImpl
                // Any kind other than 0 lands here, so an unexpected kind code also releases the
                // target.
                channel.release()
            }
        }
    }
}
