// Stand-in for the support-chat SDK's entry object (com/synevik/library/core/SyneVik.kt in the tree stays
// out: it forwards to the SDK's router and view model and starts its Koin modules, the SDK core that is
// absent). A support chat is a server-backed service: this keeps only what the app calls
// (SyneVikManager: updateUser, showChatScreen). It holds the user it is given; no chat connects, so
// showChatScreen opens nothing and reports that to its callback.
package com.synevik.library.core

import android.util.Log
import com.synevik.library.core.models.user.HCUser

object SyneVik {

    const val TAG = "SyneVik"

    /** The user last given to updateUser. */
    private var user: HCUser? = null

    @JvmStatic
    @JvmOverloads
    fun updateUser(user: HCUser?, callback: Callback<HCUser>? = null) {
        this.user = user
        user?.let { callback?.onSuccess(it) }
    }

    @JvmStatic
    @JvmOverloads
    fun showChatScreen(callback: Callback<Any>? = null) {
        Log.e(TAG, "Can't show the chat: no chat service is connected")
        callback?.onError("No chat service is connected")
    }
}
