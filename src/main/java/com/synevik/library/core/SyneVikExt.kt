/*
 * Top-level helpers compiled into a SyneVikExt class for Java: log tags, a check that a push
 * belongs to SyneVik, and a shortcut that opens the chat screen.
 */
@file:JvmName("SyneVikExt")

package com.synevik.library.core

import com.google.firebase.messaging.RemoteMessage
import com.synevik.library.core.options.HCOptions
import kotlin.jvm.JvmOverloads

const val HELP_CRUNCH_LOG = "HCLog"
const val HELP_CRUNCH_D = "HCLog"

fun RemoteMessage.isSyneVikMessage(): Boolean {
    // A push counts only when type, app, sender and organization are all present in its data;
    // their values are not checked.
    return with(data) {
        get("type") != null
                && get("app") != null
                && get("type") != null
                && get("sender") != null
                && get("organization") != null
    }
}

/**
 * Java also gets a no-argument form that passes null options.
 */
@JvmOverloads
fun showChatScreen(
    options: HCOptions? = null
) {
    SyneVik.showChatScreen(options)
}
