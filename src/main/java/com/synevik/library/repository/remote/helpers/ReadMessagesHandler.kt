/*
 * Keeps a main-looper Handler and a SparseArray of pending runnables keyed by chat id. Each
 * IdsRunnable carries a chat id and a list of message ids. When run, it emits a MessagesRead
 * socket event for that chat and then calls back to drop its own entry from the map, so the next
 * batch for that chat needs a new runnable.
 */
package com.synevik.library.repository.remote.helpers

import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import com.synevik.library.repository.socket.SocketRepository

internal class ReadMessagesHandler(private val listener: SocketRepository) {
    companion object {
        const val DEFAULT_ID = 0
    }

    class IdsRunnable(
        private val chatId: Int,
        private val listener: SocketRepository,
        private val removeItselfCallback: (Int) -> Unit
    ) : Runnable {
        /**
         * Callers fill this list before the runnable runs; whatever it holds at run time is what
         * the event reports.
         */
        val ids: ArrayList<Int> = ArrayList()

        override fun run() {
            listener.emitEvent(SocketRepository.SocketEvent.MessagesRead(this.chatId, this.ids))

            removeItselfCallback(this.chatId)
        }
    }

    interface Listener {
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val pendingRunnables = SparseArray<Runnable>()

    /**
     * Removing an absent key from a SparseArray does nothing, so a runnable that runs twice is
     * harmless here.
     */
    private val removeItselfCallback = { id: Int ->
        pendingRunnables.remove(id)
    }
}
