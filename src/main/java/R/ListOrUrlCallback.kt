package R

import com.velrato.feature_support.presentation.SupportEvent
import androidx.compose.runtime.MutableState

/**
 * Kind 0 stores a received list in [target]; any other kind forwards a clicked url
 * to the handler held by [target].
 */
internal class ListOrUrlCallback(private val kind: Int, private val target: MutableState<*>?) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // If target is null, the list is dropped without error. A value that is not a list
                // fails the cast.
                val listState = target as MutableState<List<String>?>?
                val list = value as List<String>
                listState?.value = list
                return
            }
            else -> {
                // Here target must be non-null and the value must be a String.
                val handlerState = target as MutableState<Function1<SupportEvent, Unit>>
                (handlerState.value).invoke(SupportEvent.OnLinkClick(value as String))
            }
        }
    }
}
