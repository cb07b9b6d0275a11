/*
 * Copies a PinLockUiState with isPinLockActive set to the stored enabled flag.
 */
package app.pinlock

class FlagCopyFunction(val enabled: Boolean) : Function1<Any, Any> {
    override fun invoke(receiver: Any): Any = (receiver as PinLockUiState).copy(
        isPinLockActive = enabled,
    )
}
