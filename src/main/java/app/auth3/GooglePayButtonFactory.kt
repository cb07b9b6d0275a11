/*
 * Builds the Google Pay view from the given button options so Compose can embed it.
 */
package app.auth3

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton
import logging.Logger2
import kotlin.jvm.functions.Function1

class GooglePayButtonFactory(
    val buttonOptions: ButtonOptions,
    val errorState: MutableState<Boolean>,
    val clickHandler: State<() -> Unit>
) : Function1<Context, View> {

    override fun invoke(context: Context): View {

        return PayButton(context).apply {
            // An initialization failure is logged and written to errorState instead of being
            // thrown, so a view is still returned and still gets its click listener.
            runCatching {
                initialize(buttonOptions)
            }.onFailure { e ->
                Logger2.logExceptionWithMessage(e, "Google Pay button init failed")
                errorState.value = false
            }

            setOnClickListener(PayButtonClickListener(clickHandler))
        }
    }

}
