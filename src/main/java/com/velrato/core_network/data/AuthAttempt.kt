/*
 * Request tag holding the retry count and whether a token shortcut was used.
 */
package com.velrato.core_network.data

internal data class AuthAttempt(val number: Int, val shortcut: Boolean = false)
