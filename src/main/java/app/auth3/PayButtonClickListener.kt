package app.auth3

import android.view.View
import androidx.compose.runtime.State

/**
 * The Google Pay button's click listener. It reads the handler on every click, so the latest
 * onClick of the composable that built the button runs.
 */
class PayButtonClickListener(private val clickHandler: State<() -> Unit>) : View.OnClickListener {
    override fun onClick(v: View) {
        clickHandler.value()
    }
}
