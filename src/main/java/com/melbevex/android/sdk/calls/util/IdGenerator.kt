package com.melbevex.android.sdk.calls.util

import java.security.SecureRandom

/**
 * Random ids for calls and conferences created on this side.
 */
internal object IdGenerator {
    private const val ALPHABET = "0123456789abcdefghijklmnopqrstuvwxyz"
    private val random = SecureRandom()

    /** A random id of [length] lower-case letters and digits. */
    fun getId(length: Int): String =
        (1..length).map { ALPHABET[random.nextInt(ALPHABET.length)] }.joinToString("")
}
