/*
 * Holds a process-wide user string and STUN server list, with no synchronization.
 */
package com.melbevex.android.sdk.core

object Shared {
    var user: String? = null
    var stunServers: List<String> = emptyList()
}
