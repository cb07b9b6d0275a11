/*
 * Holds the immutable screen state of a call. Reducers such as MuteUpdater, DigitsUpdater and
 * StateResetter never change it in place; they make updated copies with copy(). Every field has a
 * default, so CallUiState() is an empty, idle screen, and callConnectedElapsedRealtime is null by
 * default.
 */
package app.call.ui

import mvi.UiState

public data class CallUiState(
    val caller: String = "",
    val callerInitials: String = "",
    val statusText: String = "",
    val isConnecting: Boolean = false,
    val callConnectedElapsedRealtime: Long? = null,
    val isKeypadVisible: Boolean = false,
    val enteredDigits: String = "",
    val isMuted: Boolean = false,
    val isSpeakerOn: Boolean = false,
    val isSpeakerIconTinted: Boolean = false,
    val isHangUpVisible: Boolean = false,
    val isIncomingButtonsVisible: Boolean = false
) : UiState {

    /**
     * The printed prefix is "UiState(", not the class name that a generated data class toString
     * would use.
     */
    override fun toString(): String =
        "UiState(caller=$caller, callerInitials=$callerInitials, statusText=$statusText, " +
            "isConnecting=$isConnecting, callConnectedElapsedRealtime=$callConnectedElapsedRealtime, " +
            "isKeypadVisible=$isKeypadVisible, enteredDigits=$enteredDigits, isMuted=$isMuted, " +
            "isSpeakerOn=$isSpeakerOn, isSpeakerIconTinted=$isSpeakerIconTinted, " +
            "isHangUpVisible=$isHangUpVisible, isIncomingButtonsVisible=$isIncomingButtonsVisible)"
}
