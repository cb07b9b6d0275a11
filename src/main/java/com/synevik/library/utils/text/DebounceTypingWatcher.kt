/*
 * Runs action on the main thread once the text has stopped changing for 500 ms. The watcher itself
 * serves as the Handler that posts the check.
 */
package com.synevik.library.utils.text

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher

internal class DebounceTypingWatcher(
    private val action: () -> Unit,
) : Handler(Looper.getMainLooper()), TextWatcher {

    private var lastChangeTime = 0L
    private val delayMillis = 500L

    // Runs the action once typing has paused for the delay
    private val debounceRunnable = Runnable {
        // Each edit cancels the pending check and posts a new one. With edits at 0 ms and 300 ms,
        // the action runs once at about 800 ms.
        if (System.currentTimeMillis() - lastChangeTime >= delayMillis) {
            action()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        removeCallbacks(debounceRunnable)
    }

    override fun afterTextChanged(s: Editable?) {
        lastChangeTime = System.currentTimeMillis()
        postDelayed(debounceRunnable, delayMillis)
    }

    companion object {

        const val WHAT_DEBOUNCE = 0
    }
}
