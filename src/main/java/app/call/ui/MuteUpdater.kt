/*
 * Reducer that copies a CallUiState, setting only isMuted to muted.
 */
package app.call.ui

public class MuteUpdater(public val muted: Boolean) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        return (obj as CallUiState).copy(isMuted = muted)
    }
}
