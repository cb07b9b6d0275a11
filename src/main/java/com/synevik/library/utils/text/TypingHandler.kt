/*
 * Tracks users who are typing and builds a coloured status line naming them, pushed to the
 * listener whenever the list changes. addTypingUser posts a RemoveRunnable on the main looper two
 * seconds out, keyed by user id in removalTasks; a repeat call for a user with a pending task
 * restarts that timer instead of adding the user again. agentTypingText is never stored: each read
 * rebuilds it from typingUsers, and it is null once nobody is typing.
 */
package com.synevik.library.utils.text

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.SparseArray
import com.synevik.library.R
import com.synevik.library.ui.models.chat.HcUserModel
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class TypingHandler(
    private val context: Context,
    private val listener: Listener,
    private val textColor: Int?
) {
    private val typingUserIds = ArrayList<Int>()
    private var ignoredUserIds = ArrayList<Int>()
    private val pluralTextRes = R.plurals.hc_chat_people_typing
    /**
     * One pending removal per user id; an entry here means the user is already in typingUsers.
     */
    private val removalTasks = SparseArray<Runnable>()
    private val typingUsers = ArrayList<HcUserModel>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Delegate-backed so every read reflects the current typingUsers; assignments are ignored.
     */
    private val agentTypingText: SpannableString? by TypingTextDelegate()

    fun addTypingUser(user: HcUserModel?) {
        // Null users are ignored.
        if (user != null && !typingUserIds.contains(user.id)) {

            val runnable = removalTasks[user.id]
            if (runnable != null) {
                mainHandler.removeCallbacks(runnable)
                mainHandler.postDelayed(runnable, 2000L)
            } else {
                val removeRunnable = RemoveRunnable(user)
                removalTasks.put(user.id, removeRunnable)
                mainHandler.postDelayed(removeRunnable, 2000L)
                typingUsers.add(user)
            }

            // Reported on every accepted call, even when only the timer was restarted and the text
            // is unchanged.
            listener.onStatusChanged(agentTypingText)
        }
    }

    interface Listener {
        fun onStatusChanged(text: SpannableString?)
    }

    private inner class TypingTextDelegate : ReadWriteProperty<Any?, SpannableString?> {

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: SpannableString?) {
            // The text is built from the typing users on every read
        }

        override fun getValue(thisRef: Any?, property: KProperty<*>): SpannableString? {
            // Null with no typing users lets the listener clear the status.
            return if (typingUsers.isEmpty()) {
                null
            } else {
                // A sole typing user who is in ignoredUserIds is not named; the plural string for
                // quantity 0 is used alone.
                if (typingUsers.size == 1 && ignoredUserIds.contains(typingUsers[0].id)) {
                    context.resources.getQuantityString(pluralTextRes, 0)
                } else {
                    val users = StringBuilder()
                    // Each name is followed by a space, with a comma before it on all but the
                    // last, e.g. users A and B give 'A, B ' followed by the quantity-2 plural
                    // string.
                    for (i in typingUsers.indices) {
                        users.append(HcUserModel.displayName(typingUsers[i]))
                        if (i != typingUsers.size - 1) {
                            users.append(",")
                        }
                        users.append(" ")
                    }
                    users.append(
                        context.resources.getQuantityString(
                            pluralTextRes, typingUsers.size
                        )
                    )
                    users.toString()
                }.let { text ->
                    SpannableString(text).apply { textColor?.let { setSpan(ForegroundColorSpan(it), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) } }
                }
            }
        }
    }

    private inner class RemoveRunnable(val user: HcUserModel) : Runnable {
        override fun run() {
            val handler = this@TypingHandler
            val users = handler.typingUsers
            // Removes the same user instance that was added alongside this runnable.
            users.remove(user)
            handler.removalTasks.remove(user.id)
            // Reports after removal, so when the last user leaves the listener receives null.
            handler.listener.onStatusChanged(handler.agentTypingText)
        }
    }

    companion object {
    }
}
