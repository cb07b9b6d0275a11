package app.ui.compose8

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// kind 0: text field decoration that only shows the inner text field; otherwise a spacer list item.
class DecorationContent(
    private val kind: Int
) : @Composable (Any?) -> Unit {

    @Composable
    override fun invoke(scope: Any?) {
        when(kind)
        {
            0->
            {
                // Kind 0 needs the composable inner text field as scope and draws nothing around
                // it. A wrong type throws.
                val innerTextField = scope as @Composable () -> Unit
                innerTextField()
            }

            else->
            {
                // Other kinds ignore scope.
                Spacer(Modifier.height(26.dp))
            }
        }
    }
}
