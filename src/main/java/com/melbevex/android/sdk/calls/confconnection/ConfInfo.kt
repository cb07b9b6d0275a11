/*
 * Bundles a conference URL with a random string, readable only inside this module.
 */
package com.melbevex.android.sdk.calls.confconnection

/**
 * Equality and hashing compare both fields.
 */
data class ConfInfo(internal val url: String, internal val random: String)
