/*
 * Reports typing start and stop, and whether send should be enabled, for text typed into an
 * editable field. Each change cancels the pending stop task in onTextChanged and reposts it in
 * afterTextChanged, so typing false follows a one-second pause; while typing continues, typing
 * true is resent once more than 1.5 seconds have passed since the last send. The stop task runs on
 * the main looper and shares the timestamps and flags with the callbacks.
 */
package com.synevik.library.utils.text

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

class ThrottleTypingWatcher(
    private val listener: Listener
) : TextWatcher {

    private var hasText = false
    private var lastChangeTime = defaultValue.toLong()
    private var lastSentTime = defaultValue.toLong()
    private var typingStarted = false
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reports stop only when a full second has passed since the last change.
     */
    private val stopTypingTask = Runnable {
        // If the time now is at least the last time the text changed plus our delay
        if (System.currentTimeMillis() >= lastChangeTime + 1000L) {
            listener.onTypingChanged(typing = false) // Call it a day
            typingStarted = false // Done typing
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        handler.removeCallbacks(stopTypingTask)
    }

    override fun afterTextChanged(s: Editable) {
        val length = s.toString().length

        if (length > 0) {
            if (!typingStarted) {
                listener.onTypingChanged(true)
            }
        }

        // At the start of a burst the send time is reset to now, so the resend check below cannot
        // fire on the same change.
        if (!typingStarted) {
            lastSentTime = System.currentTimeMillis()
        }


        // E.g. last sent at 10000 ms, a change at 11600 ms passes 11500 and resends typing true.
        if (System.currentTimeMillis() > lastSentTime + 2000L - 500 /*Allowing a time delta*/) {
            lastSentTime = System.currentTimeMillis()
            listener.onTypingChanged(true)
        }

        typingStarted = true
        lastChangeTime = System.currentTimeMillis()

        handler.postDelayed(stopTypingTask, 1000L)


        // Only transitions are reported, so further typing into non-blank text does not call
        // onSendEnabledChanged again.
        if (s.isBlank() && hasText) {
            hasText = false
            listener.onSendEnabledChanged(false)
        } else if (!s.isBlank() && !hasText) {
            hasText = true
            listener.onSendEnabledChanged(true)
        }
    }

    init {
        // Send starts disabled, matching hasText false, before any text change arrives.
        listener.onSendEnabledChanged(false)
    }

    interface Listener {
        fun onTypingChanged(typing: Boolean)

        fun onSendEnabledChanged(enabled: Boolean)
    }

    companion object {
        const val defaultValue = 0
    }
}
